/*
 * A plain view whose whole area is painted with the ARGB value in color, opaque black until
 * setColor is called; setColor invalidates, so the next draw picks up the new value.
 */
package com.solvafen.liveclock.smart.watch;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view filled with one colour.
 */
public class Clock_ColorPickerPanelView extends View {
    public int color = 0xFF000000;

    public Clock_ColorPickerPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(color);
    }
}
