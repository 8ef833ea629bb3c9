// Stand-in for WheelPicker (com.aigestudio.wheelpicker, not on Maven Central): a vertical picker
// that draws the visible items around the current one (highlighted) and changes the current item
// when dragged.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> data = new ArrayList<>();
    private int visibleItemCount = 7;
    private boolean atmospheric;
    private boolean curved;
    private int currentItemPosition;
    private float dragOffset;
    private float lastY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList<>() : data;
        currentItemPosition = Math.max(0, Math.min(currentItemPosition, this.data.size() - 1));
        requestLayout();
        invalidate();
    }

    /** Rounded up to an odd number, so the current item sits in the middle. */
    public void setVisibleItemCount(int count) {
        visibleItemCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
        invalidate();
    }

    /** Items further from the middle fade out. */
    public void setAtmospheric(boolean atmospheric) {
        this.atmospheric = atmospheric;
        invalidate();
    }

    /** Items further from the middle are drawn smaller, as on a drum. */
    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    private float itemHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (Object item : data) {
            width = Math.max(width, paint.measureText(String.valueOf(item)));
        }
        setMeasuredDimension(
                resolveSize((int) width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * visibleItemCount) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        int half = visibleItemCount / 2;
        for (int i = -half - 1; i <= half + 1; i++) {
            int index = currentItemPosition + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + dragOffset;
            float distance = Math.min(1f, Math.abs(y - centerY) / (centerY == 0 ? 1 : centerY));
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            paint.setAlpha(atmospheric ? (int) (255 * (1 - 0.8f * distance)) : 255);
            canvas.save();
            if (curved) {
                float scale = 1 - 0.4f * distance;
                canvas.scale(scale, scale, getWidth() / 2f, y);
            }
            canvas.drawText(String.valueOf(data.get(index)), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                float itemHeight = itemHeight();
                // Dragging down brings earlier items to the middle, dragging up later ones.
                while (dragOffset > itemHeight / 2 && currentItemPosition > 0) {
                    currentItemPosition--;
                    dragOffset -= itemHeight;
                }
                while (dragOffset < -itemHeight / 2 && currentItemPosition < data.size() - 1) {
                    currentItemPosition++;
                    dragOffset += itemHeight;
                }
                dragOffset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, dragOffset));
                invalidate();
                return true;
            // On release this stub just drops the drag offset, so the middle item snaps in place
            // with no fling. The library's picker instead keeps scrolling by the release speed
            // before it settles.
            case MotionEvent.ACTION_UP:
                performClick();
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
