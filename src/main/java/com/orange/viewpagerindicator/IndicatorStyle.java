/*
 * Holds the drawing settings shared by every dot and connector of one indicator, read once from
 * the ViewPagerIndicator XML attributes with built-in defaults. Per-state sizes are stored in dp
 * and per-state colors as resolved color ints; text and line settings are single values. Views
 * read them at draw and measure time, so setter changes show up the next time a view is drawn or
 * measured.
 */
package com.orange.viewpagerindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.Map;

import com.orange.maison.connectee.R;

class IndicatorStyle {

    /**
     * These default maps hold color resource ids, not colors; the constructor turns them into
     * colors with Resources.getColor.
     */
    private final static Map<ItemState, Integer> DEFAULT_LINE_COLORS = new HashMap<ItemState, Integer>();
    private final static Map<ItemState, Integer> DEFAULT_CIRCLE_COLORS = new HashMap<ItemState, Integer>();
    private final static Map<ItemState, Integer> DEFAULT_SIZES = new HashMap<ItemState, Integer>();

    static {
        DEFAULT_CIRCLE_COLORS.put(ItemState.ACTIVE, R.color.highlight);
        DEFAULT_CIRCLE_COLORS.put(ItemState.INCOMING, R.color.inactive);
        DEFAULT_CIRCLE_COLORS.put(ItemState.TERMINATED, R.color.connected);

        DEFAULT_LINE_COLORS.put(ItemState.INCOMING, R.color.inactive);
        DEFAULT_LINE_COLORS.put(ItemState.ACTIVE, R.color.inactive);
        DEFAULT_LINE_COLORS.put(ItemState.TERMINATED, R.color.connected);

        // Default sizes are in dp.
        DEFAULT_SIZES.put(ItemState.ACTIVE, 28);
        DEFAULT_SIZES.put(ItemState.INCOMING, 10);
        DEFAULT_SIZES.put(ItemState.TERMINATED, 10);
    }

    private final Map<ItemState, Integer> circleColors = new HashMap<ItemState, Integer>();
    private final Map<ItemState, Integer> lineColors = new HashMap<ItemState, Integer>();
    private final Map<ItemState, Integer> sizes = new HashMap<ItemState, Integer>();

    private int textColor;
    private int textSize;
    private int lineWidth;
    private int itemSize;

    public IndicatorStyle(Context context, AttributeSet attributeSet) {
        TypedArray a=context.getTheme().obtainStyledAttributes(
                attributeSet, R.styleable.ViewPagerIndicator, 0, 0);
        float density = context.getResources().getDisplayMetrics().density;
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Dimensions are divided by density (by scaledDensity for text) to get back to dp or sp,
        // because the views scale them up again with dpToPx; for example, 56 px at density 2.0
        // becomes 28.
        itemSize = toUnits(a, R.styleable.ViewPagerIndicator_itemSize, 28f, density);
        textSize = toUnits(a, R.styleable.ViewPagerIndicator_android_textSize, 14f, scaledDensity);
        textColor = a.getColor(R.styleable.ViewPagerIndicator_android_textColor, Color.WHITE);
        // lineWidth stays in pixels, and an unset attribute gives 10 px.
        lineWidth = Math.round(a.getDimension(R.styleable.ViewPagerIndicator_lineWidth, 10f));

        setSize(ItemState.ACTIVE, toUnits(a, R.styleable.ViewPagerIndicator_activeSize, DEFAULT_SIZES.get(ItemState.ACTIVE), density));
        setSize(ItemState.INCOMING, toUnits(a, R.styleable.ViewPagerIndicator_incomingSize, DEFAULT_SIZES.get(ItemState.INCOMING), density));
        setSize(ItemState.TERMINATED, toUnits(a, R.styleable.ViewPagerIndicator_terminatedSize, DEFAULT_SIZES.get(ItemState.TERMINATED), density));

        // When the single circleColor attribute is set, it overrides all three states alike; only
        // the defaults differ from state to state.
        setCircleColor(ItemState.ACTIVE, a.getColor(R.styleable.ViewPagerIndicator_circleColor, context.getResources().getColor(DEFAULT_CIRCLE_COLORS.get(ItemState.ACTIVE))));
        setCircleColor(ItemState.INCOMING, a.getColor(R.styleable.ViewPagerIndicator_circleColor, context.getResources().getColor(DEFAULT_CIRCLE_COLORS.get(ItemState.INCOMING))));
        setCircleColor(ItemState.TERMINATED, a.getColor(R.styleable.ViewPagerIndicator_circleColor, context.getResources().getColor(DEFAULT_CIRCLE_COLORS.get(ItemState.TERMINATED))));

        // INCOMING and ACTIVE share one line color; TERMINATED reads its own attribute.
        int defLineColor = a.getColor(R.styleable.ViewPagerIndicator_lineColor, context.getResources().getColor(DEFAULT_LINE_COLORS.get(ItemState.INCOMING)));
        setLineColor(ItemState.INCOMING, defLineColor);
        setLineColor(ItemState.ACTIVE, defLineColor);

        setLineColor(ItemState.TERMINATED, a.getColor(R.styleable.ViewPagerIndicator_terminatedLineColor, context.getResources().getColor(DEFAULT_LINE_COLORS.get(ItemState.TERMINATED))));
        a.recycle();
    }

    /**
     * Returns the attribute divided by scale and rounded, or the rounded default when the
     * attribute is absent; for example, 21 px at scale 1.5 gives 14.
     */
    private static int toUnits(TypedArray a, int index, float defValue, float scale) {
        return a.hasValue(index) ? Math.round(a.getDimension(index, 0f) / scale) : Math.round(defValue);
    }

    /**
     * Unboxing fails for a state with no entry; the constructor fills all three states.
     */
    public int getLineColor(ItemState state) { return lineColors.get(state); }

    public int getCircleColor(ItemState state) { return circleColors.get(state); }

    public int getTextColor() { return textColor; }

    public int getTextSize() { return textSize; }

    public int getLineWidth() { return lineWidth; }

    /**
     * Returns the largest per-state size, or 0 when none is set; with the defaults this is 28,
     * from ACTIVE, and it fixes the height of every dot and line view.
     */
    public int getMaxSize() {
        int maxSize = 0;
        for(int size : sizes.values()) {
            if (size > maxSize) maxSize = size;
        }
        return maxSize;
    }

    public int getSize(ItemState state) {
        return sizes.get(state);
    }

    public int getItemSize() {
        return itemSize;
    }

    public void setCircleColor(ItemState state, int color) {
        circleColors.put(state, color);
    }

    public void setLineColor(ItemState state, int color) {
        lineColors.put(state, color);
    }

    public void setSize(ItemState state, int size) {
        sizes.put(state, size);
    }
}
