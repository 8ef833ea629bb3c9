/*
 * Android display and bitmap helpers. getResizedBitmap scales an image in place, and
 * resizeMapIcons decodes a drawable and scales it by proportion. resizeMapIcons then turns its dp
 * sizes into pixels through convertDpToPixel. disableShiftMode has an empty body.
 */
package bramerex.ru.fitnesskit.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class UIUtils {

    public static float convertDpToPixel(float dp) {
        // Uses the system-wide metrics instead of a Context, so a density of 2.0 turns 10 dp into
        // 20 px.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return dp * metrics.density;
    }

    public static Point getScreenSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);
        return size;
    }

    public static Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        Log.d("Test", "width: " + width);
        Log.d("Test", "height: " + height);
        Log.d("Test", "maxSize: " + maxSize);

        float bitmapRatio = (float)width / (float) height;
        // The longer side becomes maxSize, and the image can also grow. For example, 400x200 with
        // maxSize 100 has ratio 2, giving 100x50. A square takes the else branch and becomes
        // maxSize on both sides.
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }

        Log.d("Test", "width: " + width);
        Log.d("Test", "height: " + height);
        Log.d("Test", "maxSize: " + maxSize);
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    public static Bitmap resizeMapIcons(Context context, int currentDrawable, int targetSize) {
        Bitmap imageBitmap = BitmapFactory.decodeResource(context.getResources(), currentDrawable);
        int iconHeight;
        int iconWidth;
        //resize icon
        if (imageBitmap.getWidth() > imageBitmap.getHeight()) {
            iconWidth = targetSize;
            // Integer math truncates here, and targetSize is taken as dp. For example, 200x100
            // with target 40 gives 40x20 dp, which becomes 80x40 px at density 2.
            iconHeight = imageBitmap.getHeight() * iconWidth / imageBitmap.getWidth();
        } else {
            iconHeight = targetSize;
            iconWidth = imageBitmap.getWidth() * iconHeight / imageBitmap.getHeight();
        }
        return Bitmap.createScaledBitmap(imageBitmap, (int) UIUtils.convertDpToPixel
                (iconWidth), (int) UIUtils.convertDpToPixel (iconHeight), false);
    }

    // Does nothing.
    public static void disableShiftMode(BottomNavigationView view) {
    }
}
