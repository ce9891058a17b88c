/*
 * Draws one indicator step: a filled circle sized and colored for its state, on top of a line
 * segment that reaches toward its neighbors. The view is a square as wide as the largest dot size.
 * The extent of the segment depends on the item's position, so the first dot has no line on its
 * left and the last has none on its right.
 */
package com.orange.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

public class DotView extends View {
    private final IndicatorStyle style;
    private final ItemPosition position;
    private ItemState itemState = ItemState.INCOMING;
    private Paint paint;

    public DotView(Context context, ItemState state, ItemPosition position, IndicatorStyle style) {
        super(context);
        this.itemState = state;
        this.style = style;
        this.position = position;
        initPaint();
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        float centerX = dpToPx(style.getMaxSize()) / 2;
        float centerY = centerX;
        // Radius is half the state's size, so a default ACTIVE dot (28 dp) fills the square, while
        // 10 dp INCOMING and TERMINATED dots leave the line showing beside them.
        float radius = dpToPx(style.getSize(itemState)) / 2;
        paint.setStrokeWidth(style.getLineWidth());
        paint.setColor(style.getLineColor(itemState));

        // FIRST runs from the center to the right edge, LAST from the center to the left edge, and
        // OTHER across the full width; for a 28 dp square at density 2, centerX is 28 px and FIRST
        // spans 28 to 56.
        switch (position) {
            case FIRST:
                canvas.drawLine(centerX, centerY, centerX * 2, centerY, paint);
                break;

            case LAST:
                canvas.drawLine(centerX, centerY, 0, centerY, paint);
                break;

            case OTHER:
                canvas.drawLine(0, centerY, centerX * 2, centerY, paint);
                break;
        }

        // The circle is drawn after the line so it covers the segment at the center; the stroke
        // width set for the line is put back to 1 first.
        paint.setStrokeWidth(1);
        paint.setColor(style.getCircleColor(itemState));
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(dpToPx(style.getMaxSize()));
        setMeasuredDimension(size, size);
    }

    public void setItemState(ItemState state) {
        this.itemState = state;
        invalidate();
    }
}
