/*
 * An ArrayAdapter that keeps no items of its own: the count and each item come from the presenter,
 * so positions wrap the way the presenter maps them. getView fills the promotion_view layout and
 * shows either the promotion image, loaded with Glide, or the info-card front. The title,
 * description and link button are set from the same PromotionData.
 */
package bramerex.ru.fitnesskit.modules.promotions.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionData;
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionsPresenter;
import bramerex.ru.fitnesskit.network.glide.GlideApp;

public class CardsApapter extends ArrayAdapter<PromotionData> {

    private PromotionsPresenter presenter;
    private LayoutInflater inflater;
    private Context context;

    public CardsApapter(Context context, PromotionsPresenter presenter) {
        // The resource id 0 is unused because getView inflates the layout itself.
        super(context, 0);
        this.presenter = presenter;
        this.context = context;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Reading the count live means notifyDataSetChanged reflects the presenter's current list.
        return presenter.getPromotionsCount();
    }

    @Override
    public PromotionData getItem(int position) {
        return presenter.getPromotionData(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A card asked for without a recycled view is inflated here.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.promotion_view, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.image_view);
        View infoCardFront = convertView.findViewById(R.id.info_card_front);

        // A recycled view may come from either kind of card, so both visibility states are set
        // each time.
        if (getItem(position).isInfoPromotion) {
            imageView.setVisibility(View.GONE);
            infoCardFront.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            infoCardFront.setVisibility(View.GONE);

            // The placeholder shows until the image loads; override(500) limits the decoded size,
            // and dontAnimate skips the fade-in.
            GlideApp.with(context)
                    .load(getItem(position).imageUrl)
                    .placeholder(R.drawable.placeholder)
                    .override(500)
                    .dontAnimate()
                    .into(imageView);
        }

        TextView title = convertView.findViewById(R.id.promotion_title);
        // The title is shown only when the name is non-null.
        title.setVisibility(getItem(position).name != null ? View.VISIBLE : View.GONE);
        title.setText(getItem(position).name);

        TextView description = convertView.findViewById(R.id.description);
        description.setText(getItem(position).description);

        // TextUtils.isEmpty covers both null and empty URLs, and either hides the link button.
        convertView.findViewById(R.id.go_to_url).setVisibility(TextUtils.isEmpty(getItem(position).url) ? View.GONE : View.VISIBLE);

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the position rather than the promotion.
        return position;
    }
}
