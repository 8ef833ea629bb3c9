package bramerex.ru.fitnesskit.network.glide;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry point for image loading, standing for the class Glide's annotation processor generates:
 * every method hands over to Glide.with.
 */
public final class GlideApp {

    /**
     * Static entry point; never instantiated.
     */
    private GlideApp() {
    }

    /**
     * Requests follow the lifecycle of the activity behind the context, or live as long as the app
     * for the application context.
     */
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    /**
     * Requests stop and are cleared along with the fragment.
     */
    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }

    public static RequestManager with(View view) {
        return Glide.with(view);
    }
}
