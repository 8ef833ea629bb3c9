/*
 * The promotions screen: a blurred backdrop, a custom toolbar and a swipeable card stack fed by
 * CardsApapter. The presenter comes from the application's component and is bound in
 * initPresenter, and requestData starts loading. Card events go to the presenter, which calls
 * updateView whenever its list changes. updateView refreshes the adapter and resets the stack,
 * showing at most four cards. Tapping the top card flips it and wires its action to open the
 * promotion's URL.
 */
package bramerex.ru.fitnesskit.modules.promotions.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.content.ContextCompat;

import com.wenchao.cardstack.CardStack;

import jp.wasabeef.blurry.Blurry;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.app.MainActivity;
import bramerex.ru.fitnesskit.base.BaseFragment;
import bramerex.ru.fitnesskit.modules.promotions.PromotionsSettings;
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionsPresenter;

public class PromotionsFragment extends BaseFragment<PromotionsPresenter> implements PromotionsView, CardStack.CardEventListener {

    private CardsApapter mCardAdapter;
    private bramerex.ru.fitnesskit.ui.CardStack mCardStack;
    private View infoButton;

    @Override
    protected void initPresenter() {
        // setView, right after this, makes this fragment the presenter's view, which also builds
        // its router and resets its discard index.
        presenter = ((FitnessKitApp) getActivity().getApplication()).components().promotionsComponents().presenter().presenter();
        presenter.setView(this);
    }

    @Override
    protected void initViews(View rootView) {
        setToolbarTitle("", 0);
        setToolbarTitle(rootView, PromotionsSettings.TITLE);
        ImageView imageView = rootView.findViewById(R.id.image_view);
        // The layout's image_view must hold a BitmapDrawable; Blurry writes a blurred,
        // black-tinted copy back into the same view.
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        Blurry.with(getActivity())
                .color(R.color.black)
                .from(bitmap)
                .into(imageView);

        infoButton = rootView.findViewById(R.id.info_button);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.infoButtonTapped();
            }
        });

        mCardStack = rootView.findViewById(R.id.container);
        mCardStack.setContentResource(R.layout.promotion_view);
        mCardStack.setStackMargin(20);

        // The adapter reads everything through the presenter, so the presenter must already be
        // set.
        mCardAdapter = new CardsApapter(getActivity(), presenter);
        mCardStack.setAdapter(mCardAdapter);
        mCardStack.setListener(this);
    }

    public void setToolbarTitle(View view, String title) {
        TextView titleView = view.findViewById(R.id.title);
        titleView.setText(title);
        // The same colour is used for the title and the drawer-arrow icon below.
        titleView.setTextColor(ContextCompat.getColor(getActivity(), PromotionsSettings.NAVIGATION_BAR_TEXT_COLOR));

        ImageView navigationIcon = view.findViewById(R.id.navigation_icon);
        DrawerArrowDrawable drawerArrowDrawable = new DrawerArrowDrawable(getActivity());

        drawerArrowDrawable.setColor(ContextCompat.getColor(getActivity(), PromotionsSettings.NAVIGATION_BAR_TEXT_COLOR));
        navigationIcon.setImageDrawable(drawerArrowDrawable);
        navigationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).openSideMenu();
            }
        });

        // Make the status bar transparent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Lay the content out behind the status bar
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    protected void requestData() {
        presenter.requestPromotions();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.promotions_fragment;
    }

    @Override
    public boolean swipeEnd(int section, float distance) {
        Log.d("BaseFragment", "swipeEnd " + section);

        // Returning true lets the stack discard the card; drags of 300 or less return false.
        if (distance > 300) {
            return true;
        }
        return false;
    }

    @Override
    public boolean swipeStart(int section, float distance) {
        Log.d("BaseFragment", "swipeStart " + section);
        // Swipes can always start, and swipeContinue always lets them go on.
        return true;
    }

    @Override
    public boolean swipeContinue(int section, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public void discarded(int index, int direction) {
        Log.d("BaseFragment", "discarded " + index);
        // The stack's index becomes the presenter's discard index, which later picks the URL to
        // open.
        presenter.discarded(index);
    }

    @Override
    public void topCardTapped() {
        // The top view must contain a PromotionView; each tap sets its action listener again,
        // replacing the earlier one.
        PromotionView promotionView = mCardStack.getTopView().findViewById(R.id.promotion_view);
        promotionView.flipCard(promotionView);
        promotionView.setActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.goToUrlTapped();
            }
        });
    }

    public void updateView() {
        // The adapter is notified first, so the stack rebuilds from the presenter's current list.
        mCardAdapter.notifyDataSetChanged();

        int cardNum = presenter.getPromotionsCount();
        if (cardNum != 0) {
            // The visible count is capped at 4, so 7 cards show 4 and 2 show 2; an empty list
            // leaves the previous count unchanged.
            if (cardNum > 4) cardNum = 4;
            mCardStack.setVisibleCardNum(cardNum);
        }
        // Resetting returns the stack to the first card, which matches the presenter setting its
        // discard index back to 0.
        mCardStack.reset(true);
    }
}
