/*
 * One indicator step: a DotView and, only while the step is ACTIVE, a bold label with its
 * one-based number centered on top. setItemState removes the label when the step leaves ACTIVE and
 * builds a new one when it enters ACTIVE, while the dot is updated in place.
 */
package com.orange.viewpagerindicator;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class IndicatorItem extends FrameLayout implements ItemStateListener {
    private DotView dot;
    private TextView label;
    private ItemState itemState = ItemState.INCOMING;
    private int index = 0;
    private final IndicatorStyle style;
    private final ItemPosition position;

    public IndicatorItem(Context context, ItemState state, ItemPosition position, int index, IndicatorStyle style) {
        super(context);
        this.itemState = state;
        this.index = index;
        this.style = style;
        this.position = position;
        init();
    }

    private void addDot() {
        dot = new DotView(getContext(), itemState, position, style);
        LayoutParams layoutParams = createLayoutParams();
        addView(dot, layoutParams);
    }

    /**
     * The label shows index+1, so index 0 reads 1, and it is hidden from accessibility services.
     */
    private void addLabel() {
        if (itemState == ItemState.ACTIVE) {
            label = new TextView(getContext());
            label.setText(String.format("%d", index+1));
            label.setTypeface(null, Typeface.BOLD);
            label.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
            LayoutParams layoutParams = createLayoutParams();
            label.setTextSize(style.getTextSize());
            label.setTextColor(style.getTextColor());
            addView(label, layoutParams);
        }
    }

    private LayoutParams createLayoutParams() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    private void init() {
        addDot();
        addLabel();
    }

    @Override
    public void setItemState(ItemState state) {
        // The label is removed before the state change and added again after it, so ACTIVE to
        // ACTIVE swaps it for a new one instead of stacking a second label.
        if (itemState == ItemState.ACTIVE) removeView(label);
        itemState = state;
        dot.setItemState(state);
        if (itemState == ItemState.ACTIVE) addLabel();
    }
}
