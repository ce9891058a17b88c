/*
 * Draws the horizontal line that joins two indicator dots, colored for its state from the shared
 * style. Its height equals the largest dot size, so the line runs through the dots' vertical
 * center, and its width is the computed line length.
 */
package com.orange.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

class ConnectorLineView extends View {

    private final IndicatorStyle style;
    private ItemState itemState = ItemState.INCOMING;
    private Paint paint;

    public ConnectorLineView(Context context, ItemState state, IndicatorStyle style) {
        super(context);
        this.itemState= state;
        this.style = style;
        initPaint();
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    private float getItemSizePx() {
        return dpToPx(style.getMaxSize());
    }

    /**
     * Takes the larger of half the largest dot size and the style's item size, in dp; with the
     * defaults, max(28/2, 28) gives 28 dp.
     */
    private float getLineLengthPx() {
        return dpToPx(Math.max(style.getMaxSize()/2f, style.getItemSize()));
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        paint.setColor(style.getLineColor(itemState));
        // Unlike the sizes, the line width is already in pixels, so it is not passed through
        // dpToPx.
        paint.setStrokeWidth(style.getLineWidth());
        float y = getItemSizePx()/2;
        canvas.drawLine(0, y, getLineLengthPx(), y, paint);
    }

    /**
     * invalidate makes the next draw pick up the new state's line color.
     */
    public void setItemState(ItemState state) {
        itemState = state;
        invalidate();
    }

    @Override
    protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        int width = Math.round(getLineLengthPx());
        int height = Math.round(getItemSizePx());
        setMeasuredDimension(width, height);
    }
}
