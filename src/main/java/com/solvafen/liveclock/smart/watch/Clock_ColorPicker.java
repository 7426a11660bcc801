/*
 * A square view for choosing a color in HSV form: a central disc sets hue by angle and saturation
 * by distance from the center, and a half ring on the right sets value by angle from top to
 * bottom. onSizeChanged derives every radius, bound, path and the pre-rendered disc bitmap from
 * the width, and onDraw and onTouchEvent depend on them, so a size change must come before the
 * first draw. Touches write into the shared hsv array, redraw and notify the listener, and the
 * left half ring is filled with the current color.
 */
package com.solvafen.liveclock.smart.watch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class Clock_ColorPicker extends View {
    public Bitmap wheelBitmap;

    // Rotates the value ring's gradient so that it starts at the top
    public Matrix rotationMatrix;

    // Radii of the rings
    public int outerRadius;
    public int innerRadius;
    public int valueRadius;
    public int handLength;

    // Bounds of the rings and of the thumb
    public RectF outerBounds;
    public RectF innerBounds;
    public RectF thumbBounds;

    // The UI is drawn using these paths/path elements
    public Path colorRingPath;
    public Path hueRingPath;
    public Path handPath;

    // Selected color as HSV
    public float[] hsv = new float[]{0, 0, 1};

    // And these are to make the drawing easier, not reallocate anything
    public Paint wheelPaint;
    public Paint huePaint;
    public Paint colorPaint;
    public Paint thumbPaint;
    public Paint valuePaint;
    public Paint handPaint;

    public OnColorChangedListener listener;

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    public Clock_ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        thumbPaint = new Paint();
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(2);
        thumbPaint.setARGB(128, 0, 0, 0);

        valuePaint = new Paint();
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setStrokeWidth(2);

        handPaint = new Paint();

        wheelPaint = new Paint();
        wheelPaint.setAntiAlias(true);
        wheelPaint.setDither(true);

        huePaint = new Paint();
        huePaint.setAntiAlias(true);
        huePaint.setDither(true);

        colorPaint = new Paint();
        colorPaint.setAntiAlias(true);

        colorRingPath = new Path();
        hueRingPath = new Path();
        handPath = new Path();

        outerBounds = new RectF();
        innerBounds = new RectF();
        thumbBounds = new RectF();
    }

    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    /**
     * This form only overwrites hsv, with no redraw and no listener call; the two-argument form
     * below redraws and can notify.
     */
    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public void setColor(int color, boolean callback) {
        Color.colorToHSV(color, hsv);
        invalidate();
        if (callback && listener != null) listener.onColorChanged(getColor());
    }

    /** Space between the view's edge and the outer ring. */
    public float getDrawingOffset() {
        // At width 1000 the outer radius is 440, leaving 60 px for the ring border and the hand.
        return getWidth() / 2f - outerRadius;
    }

    @Override
    @SuppressLint("DrawAllocation")
    public final void onDraw(Canvas canvas) {
        final int halfWidth = getWidth() / 2;
        final int halfHeight = getHeight() / 2;

        // The disc bitmap is valueRadius * 2 square, so this offset centers it on the view.
        canvas.drawBitmap(wheelBitmap, halfWidth - valueRadius, halfHeight - valueRadius, null);

        colorPaint.setColor(Color.HSVToColor(hsv));
        canvas.drawPath(colorRingPath, colorPaint);

        // The value ring
        Shader shader = new SweepGradient(halfWidth, halfHeight, new int[] {Color.BLACK,
                Color.HSVToColor(new float[] {hsv[0], hsv[1], 1}), 0xFFFFFFFF }, null);
        // After the 270-degree rotation the sweep starts at the top and runs clockwise, so the
        // drawn right half fades from black at the top to the full-value hue at the bottom,
        // matching the marker angle; the white end falls on the left half, which this path does
        // not cover.
        shader.setLocalMatrix(rotationMatrix);
        huePaint.setShader(shader);
        canvas.drawPath(hueRingPath, huePaint);

        // The thumb on the color wheel
        final double thumbAngle = (float) Math.toRadians(hsv[0]);

        // The thumb is 7.5% of the disc radius wide and sits at saturation times radius along the
        // hue angle, negated because hue 0 lies at the disc's left; with valueRadius 290, hue 0
        // and saturation 1 on a 1000 px view its left edge is 500 - 290 - 10.875, cast to 199.
        final float thumbWidth = valueRadius * 0.075f;
        final float thumbLeft = (int) ((int) (hsv[1] * -Math.cos(thumbAngle) * valueRadius) + halfWidth - thumbWidth / 2);
        final float thumbTop = (int) ((int) (hsv[1] * -Math.sin(thumbAngle) * valueRadius) + halfHeight - thumbWidth / 2);
        thumbBounds.set(thumbLeft, thumbTop, thumbLeft + thumbWidth, thumbWidth + thumbTop);
        canvas.drawOval(thumbBounds, thumbPaint);

        // The marker on the value ring
        valuePaint.setColor(Color.HSVToColor(new float[] { 0, 0, 1 - hsv[2] }));
        // Value maps to an angle from -90 degrees (top, since y grows downward) through 0 (right)
        // to 90 (bottom); value 0.75 gives 45 degrees, lower right.
        final double a = (hsv[2] - 0.5f) * Math.PI;
        final float ca = (float) Math.cos(a);
        final float sa = (float) Math.sin(a);
        canvas.drawLine(halfWidth + innerRadius * ca, halfHeight + innerRadius * sa,
                halfWidth + outerRadius * ca, halfHeight + outerRadius * sa, valuePaint);

        // The hand is a thin triangle whose tip touches the outer ring at the marker angle and
        // whose base lies handLength further out, filled with the current color and outlined in
        // black; handLength is 0 for widths under 25 px, which skips it.
        if (handLength > 0) {
            final double aa = (hsv[2] - 0.5f) * Math.PI;
            final double a0 = aa + 0.032724923474893676;
            final double a1 = aa - 0.032724923474893676;

            final double x0 = Math.cos(aa) * outerRadius;
            final double y0 = Math.sin(aa) * outerRadius;
            final double x1 = Math.cos(a0) * (outerRadius + handLength);
            final double y1 = Math.sin(a0) * (outerRadius + handLength);
            final double x2 = Math.cos(a1) * (outerRadius + handLength);
            final double y2 = Math.sin(a1) * (outerRadius + handLength);

            handPath.reset();
            handPath.moveTo(halfWidth + (float) x0, halfHeight + (float) y0);
            handPath.lineTo(halfWidth + (float) x1, halfHeight + (float) y1);
            handPath.lineTo(halfWidth + (float) x2, halfHeight + (float) y2);
            handPath.lineTo(halfWidth + (float) x0, halfHeight + (float) y0);

            handPaint.setColor(Color.HSVToColor(hsv));
            handPaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(handPath, handPaint);

            handPaint.setStyle(Paint.Style.STROKE);
            handPaint.setStrokeJoin(Paint.Join.ROUND);
            handPaint.setColor(Color.BLACK);
            canvas.drawPath(handPath, handPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is always square, sized to the smaller of the two offered sizes; the measure
        // modes are not consulted.
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle b = (Bundle) state;
            // Takes back the array stored under "color" by onSaveInstanceState and unwraps the
            // parent state stored beside it under "super".
            hsv = b.getFloatArray("color");
            super.onRestoreInstanceState(b.getParcelable("super"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        final Bundle b = new Bundle();
        b.putFloatArray("color", hsv);
        b.putParcelable("super", super.onSaveInstanceState());
        return b;
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldw, int oldh) {
        final int centerX = width / 2;
        final int centerY = height / 2;

        // All sizes are percentages of the width: at 1000 px the border is 20, the hand 40 and the
        // pointer gap 50, so outer is 440, inner 340 and valueRadius 290, giving a 580 px disc
        // bitmap.
        final int thickness = 2 * width / 100;
        handLength = 4 * width / 100;
        final int colorPointerHalfThickness = 5 * width / 100;

        final int outer = centerX - thickness - handLength;
        final int inner = outer - 10 * width / 100;

        outerRadius = outer;
        innerRadius = inner;
        valueRadius = innerRadius - colorPointerHalfThickness;

        outerBounds.set(centerX - outer, centerY - outer, centerX + outer, centerY + outer);
        innerBounds.set(centerX - inner, centerY - inner, centerX + inner, centerY + inner);

        // Create the color wheel
        wheelBitmap = Bitmap.createBitmap(valueRadius * 2, valueRadius * 2, Bitmap.Config.ARGB_8888);

        int[] colors = new int[13];

        // The 13 sweep colors step 30 degrees from hue 180 and the last repeats the first so the
        // sweep closes without a seam; hue 180 sits at the sweep's start on the right, putting hue
        // 0 on the left, which the touch and thumb math assume.
        float hue = 180f, sat = 1f, val = 1f;

        float[] hsv = new float[]{hue, sat, val};
        for (int i = 0; i < 13; i++) {
            hsv[0] = (i * 30 + hue) % 360;
            colors[i] = Color.HSVToColor(hsv);
        }
        colors[12] = colors[0];

        int c = valueRadius * 2 / 2;

        SweepGradient s = new SweepGradient(c, c, colors, null);
        // The white-to-transparent radial layer drawn over the hues makes the center white,
        // meaning saturation 0, and leaves the edge fully saturated.
        RadialGradient r = new RadialGradient(c, c, valueRadius, 0xFFFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP);
        ComposeShader shader = new ComposeShader(s, r, PorterDuff.Mode.SRC_OVER);

        wheelPaint.setShader(shader);

        Canvas canvas = new Canvas(wheelBitmap);
        canvas.drawCircle(c, c, valueRadius, wheelPaint);

        // Preset our rotation matrix
        rotationMatrix = new Matrix();

        rotationMatrix.preRotate(270f, centerX, centerY);

        // colorRingPath traces the left half between the outer and inner circles and hueRingPath
        // the right half, which is where touches set value.
        colorRingPath.arcTo(outerBounds, 270f, -180f);
        colorRingPath.arcTo(innerBounds, 90f, 180f);
        hueRingPath.arcTo(outerBounds, 270f, 180f);
        hueRingPath.arcTo(innerBounds, 90f, -180f);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Touches inside the disc set hue and saturation, touches at or beyond the inner
                // radius on the right half set value, and anything else is consumed with no
                // change.
                int actionX = (int) event.getX();
                int actionY = (int) event.getY();

                int cenX = actionX - getWidth() / 2;
                int cenY = actionY - getHeight() / 2;

                double c = Math.sqrt(cenX * cenX + cenY * cenY);

                if (c <= valueRadius) {
                    // atan2 returns -180 to 180 degrees, so hue falls in 0 to 360 and matches the
                    // disc layout: a touch straight left gives 180 + 180 = 360, the red at the
                    // disc's left edge.
                    hsv[0] = (float) (180f + Math.toDegrees(Math.atan2(cenY, cenX)));
                    hsv[1] = Math.max(0f, Math.min(1f, (float) (c / (double) valueRadius)));
                    invalidate();
                    if (listener != null) listener.onColorChanged(getColor());
                } else if (actionX >= getWidth() / 2 && c >= innerRadius) {
                    // Inverts the angle mapping in onDraw: a touch straight up on the right gives
                    // 0.5 + (-0.5) = 0, straight right gives 0.5.
                    hsv[2] = (float) Math.max(0d, Math.min(1d, 0.5d + Math.atan2(cenY, cenX) / Math.PI));
                    invalidate();
                    if (listener != null) listener.onColorChanged(getColor());
                }
                return true;
        }

        return super.onTouchEvent(event);
    }
}
