/*
 * A RoundedImageView that, while it is constructed, swaps its drawable for a resized copy of the
 * source bitmap. The target width is the layout_width attribute when that is an exact size, and
 * 150dp otherwise; the constructor without attributes always uses 150dp. The drawable must be a
 * RoundedDrawable for the cast to hold.
 */
package bramerex.ru.fitnesskit.modules.promotions.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.makeramen.roundedimageview.RoundedImageView;

import bramerex.ru.fitnesskit.util.UIUtils;

public class CornerImageView extends RoundedImageView {

    public CornerImageView(Context context) {
        super(context);

        init();
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public CornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init() {
        // As in the attribute-based init, a view without a drawable has nothing to rescale.
        if (getDrawable() == null) return;
        // The cast reaches the bitmap the rounded drawable was built from.
        Bitmap bitmap = ((RoundedDrawable) getDrawable()).getSourceBitmap();
        bitmap = UIUtils.getResizedBitmap(bitmap, (int) UIUtils.convertDpToPixel(150));
        setImageBitmap(bitmap);
    }

    private void init(Context context, AttributeSet attrs) {
        final RoundedDrawable drawable = (RoundedDrawable) getDrawable();
        if (drawable == null) return;

        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {
                android.R.attr.layout_width
        });

        // match_parent and wrap_content come back as negative values, as does the -1 default when
        // the attribute is absent, so all three fall back to 150dp.
        int width = a.getLayoutDimension(0, -1);
        // The TypedArray is recycled as soon as its single value has been read.
        a.recycle();
        if (width <= 0) {
            Log.d("CornerImageView", "Width: " + width);
            width = (int) UIUtils.convertDpToPixel(150);
        }

        Bitmap bitmap = drawable.getSourceBitmap();
        bitmap = UIUtils.getResizedBitmap(bitmap, width);
        // Setting the resized bitmap replaces the drawable that was read above.
        setImageBitmap(bitmap);
    }
}
