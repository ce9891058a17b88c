/*
 * Place of a step in the row; DotView draws its segment from it.
 */
package com.orange.viewpagerindicator;

public enum ItemPosition {
    FIRST,
    LAST,
    OTHER
}
