/*
 * Whether a step is the current page, already passed, or still ahead.
 */
package com.orange.viewpagerindicator;

enum ItemState {
    ACTIVE,
    TERMINATED,
    INCOMING
}
