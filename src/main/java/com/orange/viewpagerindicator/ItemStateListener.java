/*
 * Lets ViewPagerIndicator update items and connectors through a single call.
 */
package com.orange.viewpagerindicator;

public interface ItemStateListener {
    void setItemState(ItemState state);
}
