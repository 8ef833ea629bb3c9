/*
 * Serves a news list whose count and posts are read from VKPresenter by position, so the adapter
 * keeps no list of its own and shows whatever the presenter holds when the list asks. Each row
 * shows the avatar, header, date, text and hash tags, and gets a fresh VKPostMediaAdapter that
 * pages the post's media in a horizontal, snapping RecyclerView with a line indicator. The share
 * button reports the row position through ShareCallback.
 */
package bramerex.ru.fitnesskit.modules.news.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.modules.news.VKNewsSettings;
import bramerex.ru.fitnesskit.modules.news.model.entity.VKPost;
import bramerex.ru.fitnesskit.modules.news.presenter.VKPresenter;
import bramerex.ru.fitnesskit.util.UIUtils;

/**
 * News list adapter; posts are read from the presenter, the media of a post are paged in a
 * horizontal list inside its row.
 */
public class VKPostAdapter extends BaseAdapter {

    /**
     * Receives the list position of the row whose share button was tapped, not the post itself.
     */
    public interface ShareCallback {
        void shareClicked(int position);
    }

    /**
     * Media adapter of the row bound last.
     */
    public VKPostMediaAdapter recyclerViewAdapter;

    private Context context;
    private VKPresenter presenter;
    private ShareCallback shareCallback;
    private LayoutInflater inflater;

    public VKPostAdapter(Context context, VKPresenter presenter, ShareCallback shareCallback) {
        this.context = context;
        this.presenter = presenter;
        this.shareCallback = shareCallback;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return presenter.getPostsCount();
    }

    @Override
    public VKPost getItem(int position) {
        return presenter.getPostData(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id belongs to a slot in the list and does not
        // follow a post if the presenter's list shifts.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Layout manager, snap helper and indicator are set up only when a row is first inflated.
        // A recycled row keeps them; adding them again would stack a second indicator decoration,
        // and a second PagerSnapHelper on the same RecyclerView would throw.
        if (view == null) {
            view = inflater.inflate(R.layout.vk_post_item, parent, false);
            RecyclerView mediaRecyclerView = view.findViewById(R.id.mediaRecyclerView);
            mediaRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            new PagerSnapHelper().attachToRecyclerView(mediaRecyclerView);
            mediaRecyclerView.addItemDecoration(new LinePagerIndicatorDecoration(context));
        }
        VKPost post = getItem(position);

        ImageView avatar = view.findViewById(R.id.postAvatar);
        avatar.setVisibility(VKNewsSettings.DISABLE_POST_AVATAR ? View.GONE : View.VISIBLE);
        ViewGroup.LayoutParams params = avatar.getLayoutParams();
        // The avatar size is given in dp in VKNewsSettings and is converted to pixels on every
        // bind.
        params.width = (int) UIUtils.convertDpToPixel(VKNewsSettings.POST_ICON_WIDTH);
        params.height = (int) UIUtils.convertDpToPixel(VKNewsSettings.POST_ICON_HEIGHT);
        avatar.setLayoutParams(params);

        ((TextView) view.findViewById(R.id.postHeader)).setText(presenter.getPostHeader());
        ((TextView) view.findViewById(R.id.postDate)).setText(post.getFullDate());
        ((TextView) view.findViewById(R.id.postText)).setText(post.getText());
        TextView hashTags = view.findViewById(R.id.postHashTags);
        hashTags.setText(post.getHashTags());
        // A post without hash tags hides this row as GONE, so an empty line takes no space.
        hashTags.setVisibility(post.getHashTags().isEmpty() ? View.GONE : View.VISIBLE);

        RecyclerView mediaRecyclerView = view.findViewById(R.id.mediaRecyclerView);
        // Each bind creates a new media adapter, so a reused row never keeps the previous post's
        // media.
        recyclerViewAdapter = new VKPostMediaAdapter(post);
        mediaRecyclerView.setAdapter(recyclerViewAdapter);
        // With no media the strip is GONE rather than empty, so a text-only post leaves no blank
        // gap.
        mediaRecyclerView.setVisibility(recyclerViewAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);

        // The listener is replaced on every bind, so the captured position matches the post now
        // shown in a recycled row.
        view.findViewById(R.id.postShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareCallback.shareClicked(position);
            }
        });
        return view;
    }
}
