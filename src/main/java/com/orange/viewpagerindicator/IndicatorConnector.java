/*
 * Centers one ConnectorLineView in a FrameLayout so the indicator can drive connectors and items
 * the same way through ItemStateListener. State changes go straight to the line, which redraws
 * itself.
 */
package com.orange.viewpagerindicator;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

class IndicatorConnector extends FrameLayout implements ItemStateListener {

    private ConnectorLineView line;
    private ItemState itemState = ItemState.INCOMING;
    private final IndicatorStyle style;

    public IndicatorConnector(Context context, ItemState state, IndicatorStyle style) {
        super(context);
        this.itemState = state;
        this.style = style;
        init();
    }

    /**
     * Runs from the constructor; setItemState relies on line having been created here.
     */
    private void addLine() {
        line = new ConnectorLineView(getContext(), itemState, style);
        LayoutParams layoutParams = createLayoutParams();
        addView(line, layoutParams);
    }

    private LayoutParams createLayoutParams() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    private void init() {
        addLine();
    }


    @Override
    public void setItemState(ItemState state) {
        itemState = state;
        line.setItemState(state);
    }
}
