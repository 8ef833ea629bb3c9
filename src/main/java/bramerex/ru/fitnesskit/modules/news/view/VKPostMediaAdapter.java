/*
 * Builds the media pages of one post from its media list. When that list is empty and the post's
 * single image has a URL, that image is used instead. Videos get a JavaScript-enabled WebView that
 * loads the player link. Every other item gets a center-cropped ImageView filled by Glide, with a
 * gif's preview as the thumbnail when there is one and a placeholder drawable otherwise. Each page
 * is as wide as its parent, so one item fills the strip.
 */
package bramerex.ru.fitnesskit.modules.news.view;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.modules.news.model.entity.Album;
import bramerex.ru.fitnesskit.modules.news.model.entity.Gif;
import bramerex.ru.fitnesskit.modules.news.model.entity.Image;
import bramerex.ru.fitnesskit.modules.news.model.entity.Media;
import bramerex.ru.fitnesskit.modules.news.model.entity.VKPost;
import bramerex.ru.fitnesskit.modules.news.model.entity.Video;
import bramerex.ru.fitnesskit.network.glide.GlideApp;

/**
 * Pages through the media of one post: pictures, gifs and album covers as images, videos in the
 * VK player page.
 */
public class VKPostMediaAdapter extends RecyclerView.Adapter<VKPostMediaAdapter.ViewHolder> {

    /**
     * These are the view type keys. Only Video items get VIDEO; everything else is drawn as an
     * image.
     */
    private static final int IMAGE = 0;
    private static final int VIDEO = 1;

    /**
     * The list is filled once in the constructor and never changed afterwards, so getItemCount
     * stays fixed for the adapter's whole life.
     */
    private List<Media> media = new ArrayList<>();
    private WebView recyclerWebView;

    public VKPostMediaAdapter(VKPost post) {
        media.addAll(post.getMediaList());
        // Posts built from the Facebook feed carry a single picture outside the media lists.
        if (media.isEmpty() && !post.getImage().getUrl().isEmpty()) {
            media.add(post.getImage());
        }
    }

    /**
     * The player view created last, or null when the post has no video.
     */
    public WebView getRecyclerWebView() {
        return recyclerWebView;
    }

    @Override
    public int getItemViewType(int position) {
        return media.get(position) instanceof Video ? VIDEO : IMAGE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIDEO) {
            WebView webView = new WebView(parent.getContext());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            recyclerWebView = webView;
            view = webView;
        } else {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view = imageView;
        }
        // The page takes the parent's measured width, so a 1080px strip gives 1080px pages. Before
        // layout that width is 0, and MATCH_PARENT is used instead.
        view.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth() > 0 ? parent.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Media item = media.get(position);
        if (item instanceof Video) {
            ((WebView) holder.itemView).loadUrl(((Video) item).getPlayerLink());
            return;
        }
        // A Media that is none of the handled kinds keeps this empty URL and has no preview.
        String url = "";
        String placeholder = null;
        if (item instanceof Image) {
            url = ((Image) item).getUrl();
        } else if (item instanceof Gif) {
            url = ((Gif) item).getGifLink();
            placeholder = ((Gif) item).getGifPlaceholder();
        } else if (item instanceof Album) {
            url = ((Album) item).getThumb();
        }
        ImageView imageView = (ImageView) holder.itemView;
        // A gif with a preview shows that preview as a thumbnail while the animation loads. An
        // image, an album cover or a gif without a preview shows the placeholder drawable instead.
        if (placeholder != null && !placeholder.isEmpty()) {
            GlideApp.with(imageView).load(url)
                    .thumbnail(GlideApp.with(imageView).load(placeholder))
                    .into(imageView);
        } else {
            GlideApp.with(imageView).load(url)
                    .placeholder(R.drawable.placeholder)
                    .into(imageView);
        }
    }

    @Override
    public int getItemCount() {
        return media.size();
    }

    /**
     * Holds only the item view. Binding casts itemView to WebView or ImageView by the item's kind,
     * which matches the type chosen in getItemViewType.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
