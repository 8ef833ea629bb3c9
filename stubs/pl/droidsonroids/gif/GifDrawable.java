// Stand-in for pl.droidsonroids.gif.GifDrawable (its decoder is native code that cannot run on the
// JVM): draws the drawable resource as the platform loads it (for a GIF, its first frame) and keeps
// the loop count.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class GifDrawable extends Drawable {
    private final Drawable frame;
    /**
     * Starts at 1 for every file; the library reads the count from the GIF itself.
     */
    private int loopCount = 1;

    public GifDrawable(Resources res, int id) {
        frame = res.getDrawable(id, null);
    }

    /** 0 means the animation repeats without end. */
    public int getLoopCount() {
        return loopCount;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    @Override
    public void draw(Canvas canvas) {
        frame.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        frame.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return frame.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frame.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        frame.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        frame.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
