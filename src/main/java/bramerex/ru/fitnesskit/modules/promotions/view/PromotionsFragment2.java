/*
 * The presenter owns the promotion list. The pager adapter reads its count and items by position,
 * requestData asks it to load, and updateView rebuilds the pages and shows or hides the empty
 * label. Card fragments report taps through cardClicked, which copies the current page's data into
 * the description overlay and keeps it in shownPromotion. The chat button and late image loads use
 * that promotion. Page changes go to the presenter by index.
 */
package bramerex.ru.fitnesskit.modules.promotions.view;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.yandex.metrica.YandexMetrica;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.app.analytics.MetricaEvent;
import bramerex.ru.fitnesskit.base.BaseFragment;
import bramerex.ru.fitnesskit.modules.promotions.PromotionsSettings;
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionData;
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionsPresenter;
import bramerex.ru.fitnesskit.util.CommonUtils;

/**
 * Shows promotions as pages of picture cards; tapping a card opens its description with the link,
 * chat and share actions.
 */
public class PromotionsFragment2 extends BaseFragment<PromotionsPresenter> implements PromotionsView, Promotion2CardFragment.CardClickListener {

    private ViewPager pager;
    private PromotionsPagerAdapter adapter;
    private View descriptionLayout;
    private ImageView descriptionImage;
    /**
     * Set on each card tap and not cleared when the overlay closes, so it keeps naming the last
     * opened promotion.
     */
    private PromotionData shownPromotion;

    @Override
    protected void initPresenter() {
        presenter = ((FitnessKitApp) getActivity().getApplication()).components().promotionsComponents().presenter().presenter();
        presenter.setView(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.promotions_fragment2;
    }

    @Override
    protected void initViews(View v) {
        setToolbarTitle(PromotionsSettings.TITLE);

        pager = v.findViewById(R.id.promotionsPager);
        // Uses the child fragment manager, because the card fragments live inside this fragment.
        adapter = new PromotionsPagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The presenter finds the current card by this index.
                presenter.discarded(position);
            }
        });

        descriptionLayout = v.findViewById(R.id.promotionDescriptionLayout);
        descriptionImage = v.findViewById(R.id.promotionDescriptionImage);
        // The fragment passes nothing here; the presenter decides which URL to open.
        v.findViewById(R.id.promotionGoToUrl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.goToUrlTapped();
            }
        });
        v.findViewById(R.id.promotionWriteToChat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes shownPromotion, which stays null until the first card tap.
                presenter.writeToChatClicked(shownPromotion);
            }
        });
        v.findViewById(R.id.promotionShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YandexMetrica.reportEvent(MetricaEvent.SHARE_IN_SOCIALS);
                // trim() removes the extra space when either setting is empty. For example, text
                // "Join" with an empty link gives "Join " and is sent as "Join".
                CommonUtils.share((PromotionsSettings.SHARE_TEXT + " " + PromotionsSettings.SHARE_LINK).trim(), getActivity());
            }
        });
        v.findViewById(R.id.promotionDescriptionClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the overlay; shownPromotion keeps its value.
                descriptionLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void requestData() {
        presenter.requestPromotions();
    }

    @Override
    public void updateView() {
        // Recreates every page, because getItemPosition returns POSITION_NONE.
        adapter.notifyDataSetChanged();
        // With no promotions, an empty-list label is shown over the empty pager. Any other count
        // removes the label.
        if (presenter.getPromotionsCount() == 0) {
            addErrorLabel("Нет акций");
        } else {
            removeErrorLabel();
        }
    }

    @Override
    public void cardClicked(View view, Bitmap bitmap) {
        YandexMetrica.reportEvent(MetricaEvent.OPEN_PROMOTION_DESCRIPTION);
        // Reads the data by the pager's current index, not from the tapped card, so it matches the
        // page now showing.
        shownPromotion = presenter.getPromotionData(pager.getCurrentItem());
        descriptionImage.setImageBitmap(bitmap);
        ((TextView) descriptionLayout.findViewById(R.id.promotionDescriptionTitle)).setText(shownPromotion.name);
        ((TextView) descriptionLayout.findViewById(R.id.promotionDescriptionText)).setText(shownPromotion.description);
        // Hides the link button when the promotion's url is null or empty.
        descriptionLayout.findViewById(R.id.promotionGoToUrl)
                .setVisibility(TextUtils.isEmpty(shownPromotion.url) ? View.GONE : View.VISIBLE);
        descriptionLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateDescriptionImage(String imageUrl, Bitmap bitmap) {
        // The picture of an open description is replaced once its card has loaded it.
        if (shownPromotion != null && imageUrl.equals(shownPromotion.imageUrl)) {
            descriptionImage.setImageBitmap(bitmap);
        }
    }

    /**
     * FragmentStatePagerAdapter may destroy and restore the card fragments.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible card.
     */
    private class PromotionsPagerAdapter extends FragmentStatePagerAdapter {

        PromotionsPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Each new card gets the presenter's data for its position and this fragment as its
            // tap listener.
            Promotion2CardFragment fragment = Promotion2CardFragment.Companion.newInstance(presenter.getPromotionData(position));
            fragment.setCardClickListener(PromotionsFragment2.this);
            return fragment;
        }

        @Override
        public int getCount() {
            // Read live from the presenter, so notifyDataSetChanged must follow any change to its
            // list.
            return presenter.getPromotionsCount();
        }

        @Override
        public int getItemPosition(Object object) {
            // New data rebuilds every card.
            return POSITION_NONE;
        }
    }
}
