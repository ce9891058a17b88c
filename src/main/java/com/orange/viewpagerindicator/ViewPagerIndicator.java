/*
 * Lays out a row of numbered steps that alternates IndicatorItem and IndicatorConnector views, and
 * colors each by whether its page is behind, at or ahead of the current page. setItemCount
 * rebuilds the whole row starting at page 0, while setCurrentItem only pushes new states into the
 * existing views. All views share one IndicatorStyle read from the layout attributes.
 */
package com.orange.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a horizontal indicator for a ViewPager.
 */
public class ViewPagerIndicator extends LinearLayout {

    private ViewPager viewPager;
    /**
     * Both lists keep build order, so connector i is the one between items i and i+1.
     */
    private List<ItemStateListener> items = new ArrayList<>();
    private List<ItemStateListener> connectors = new ArrayList<>();
    private int itemCount;
    private int currentItem;
    private IndicatorStyle style;

    public ViewPagerIndicator(Context context, final AttributeSet attrs) {
        super(context, attrs);
        new PageScrollListener();
        new AdapterChangeListener();
        style = new IndicatorStyle(context, attrs);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);
    }

    /**
     * Index 0 is checked first, so a row with a single item gets FIRST.
     */
    private ItemPosition getItemPosition(int itemIndex) {
        if (itemIndex == 0)
            return ItemPosition.FIRST;
        else {
            if (itemIndex == itemCount-1)
                return ItemPosition.LAST;
            return ItemPosition.OTHER;
        }
    }

    private ItemState getItemState(int itemIndex) {
        if (itemIndex == currentItem) return  ItemState.ACTIVE;
        else if (itemIndex < currentItem) return ItemState.TERMINATED;
        else return ItemState.INCOMING;
    }

    private void buildItems() {
        // Views and entries of an earlier build are dropped, so each build starts empty.
        removeAllViews();
        items.clear();
        connectors.clear();
        int viewIndex = 0;
        // Views go in as item, connector, item, and so on, so n items give 2n-1 children; 3 items
        // give 5 views at indices 0 to 4.
        for(int i = 0; i < itemCount; i++) {
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            ItemState state = getItemState(i);
            IndicatorItem item = new IndicatorItem(getContext(), state, getItemPosition(i), i, style);
            addView(item, viewIndex, layoutParams);
            viewIndex++;
            if (i < itemCount-1) {
                // A connector starts in the state of the item on its left; for the current item
                // that is ACTIVE, whose line color IndicatorStyle shares with INCOMING.
                IndicatorConnector connector = new IndicatorConnector(getContext(), state, style);
                addView(connector, viewIndex, layoutParams);
                viewIndex++;
                connectors.add(connector);
            }
            items.add(item);
        }
    }

    private void onAdapterChanged() {
        final PagerAdapter adapter = viewPager.getAdapter();
        currentItem = viewPager.getCurrentItem();
        buildItems();
    }

    /**
     * Connector i turns TERMINATED when i < currentItem, once the page on its right is reached;
     * with currentItem 2, items 0 and 1 and connectors 0 and 1 are TERMINATED and item 2 is
     * ACTIVE.
     */
    private void updateItemStates() {
        for(int i =0; i < items.size(); i++) {
            if (i < currentItem) items.get(i).setItemState(ItemState.TERMINATED);
            else if (i == currentItem) items.get(i).setItemState(ItemState.ACTIVE);
            else items.get(i).setItemState(ItemState.INCOMING);
        }

        for(int i = 0; i < connectors.size(); i++) {
            if (i < currentItem) {
                connectors.get(i).setItemState(ItemState.TERMINATED);
            }
            else {
                connectors.get(i).setItemState(ItemState.INCOMING);
            }
        }
    }

    /**
     * Goes back to the first page before rebuilding; a count of 0 leaves the row empty.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        this.currentItem = 0;
        buildItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Indices at or past itemCount are ignored; a negative index is accepted and makes every step
     * INCOMING.
     */
    public void setCurrentItem(int item) {
        if (item < itemCount) {
            this.currentItem = item;
            updateItemStates();
        }
    }

    /**
     * Reacts only to page selection; scroll progress and scroll-state changes do nothing.
     */
    private class PageScrollListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int i) {

        }

        @Override
        public void onPageScrolled(int i, float v, int i2) {

        }

        @Override
        public void onPageSelected(int position) {
            setCurrentItem(position);
        }

    }

    /**
     * Rebuilds the row from the pager's current page, using the itemCount already stored.
     */
    private class AdapterChangeListener implements ViewPager.OnAdapterChangeListener {

        @Override
        public void onAdapterChanged(ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
            ViewPagerIndicator.this.onAdapterChanged();
        }
    }
}
