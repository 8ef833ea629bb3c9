/*
 * Keeps the card list shown by the promotions stack, receives it from the interactor and may place
 * an explanation info card at its front. The info card is added on first use, tracked by a
 * SharedPreferences mark, when the info button is tapped, and again on each delivery while
 * infoCardVisible is set. Discarding the card clears that flag. discarded records the stack index
 * used to pick the URL to open, and the router exists only while a view is attached.
 */
package bramerex.ru.fitnesskit.modules.promotions.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import bramerex.ru.fitnesskit.modules.promotions.PromotionsSettings;
import bramerex.ru.fitnesskit.modules.promotions.model.interactor.PromotionsInteractor;
import bramerex.ru.fitnesskit.modules.promotions.model.interactor.PromotionsInteractorOutput;
import bramerex.ru.fitnesskit.modules.promotions.router.PromotionsRouter;
import bramerex.ru.fitnesskit.modules.promotions.router.PromotionsRouterImpl;
import bramerex.ru.fitnesskit.modules.promotions.view.PromotionsFragment2;
import bramerex.ru.fitnesskit.modules.promotions.view.PromotionsView;
import bramerex.ru.fitnesskit.user.User;

public class PromotionsPresenterImpl extends PromotionsPresenter implements PromotionsInteractorOutput {

    private PromotionsInteractor interactor;

    private Context context;
    private PromotionsRouter router;

    // UI state
    private boolean infoCardVisible = false;
    /**
     * Replaced whole by receivePromotionsData; index 0 may hold the info card.
     */
    private List<PromotionData> promotions = new ArrayList<>();
    /**
     * Last index reported by the stack; goToUrlTapped wraps it by the list size, so with 3 cards
     * an index of 4 opens card 1.
     */
    private int discarded = 0;
    private SharedPreferences sharedPreferences;

    public PromotionsPresenterImpl(PromotionsInteractor interactor,
                                   SharedPreferences sharedPreferences) {
        super(interactor);
        this.interactor = interactor;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void setView(PromotionsView view) {
        super.setView(view);
        // A newly attached view starts a fresh stack, so the discard index starts again at 0.
        discarded = 0;

        if (this.view != null) {
            this.router = new PromotionsRouterImpl(this.view.getFragmentNavigator());
        } else {
            router = null;
        }
    }

    @Override
    public int getPromotionsCount() {
        return promotions.size();
    }

    @Override
    public PromotionData getPromotionData(int position) {
        // Positions past the end wrap around by repeated subtraction: with 3 cards, position 7
        // goes to 4 and then to 1.
        while (promotions.size() <= position) {
            position -= promotions.size();
        }
        return promotions.get(position);
    }

    @Override
    public void requestPromotions() {
        interactor.requestPromotions();
    }

    @Override
    public void swipeEnd() {

    }

    @Override
    public void discarded(int discarded) {
        this.discarded = discarded;

        // The info card is dropped on any discard while it is first, whatever index the stack
        // reports.
        if (promotions.size() > 0 && promotions.get(0).isInfoPromotion) {
            infoCardVisible = false;
            promotions.remove(0);
            // The stack restarts from the first card, so no card counts as discarded.
            this.discarded = 0;
            view.updateView();
        }
    }

    @Override
    public void writeToChatClicked(PromotionData data) {
        // Without a view there is no router, so the click is ignored.
        if (router == null) return;

        // Users who are not signed in are sent to SMS login instead of the chat.
        if (User.Companion.getInstance().isAuthenticated()) {
            router.openChat(data);
        } else {
            router.openSmsLogin();
        }
    }

    @Override
    public void goToUrlTapped() {
        String url = promotions.get(discarded % promotions.size()).url;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        view.start(intent);
    }

    @Override
    public void infoButtonTapped() {
        // The check stops a second info card from stacking on the first; with an empty list
        // nothing is added, but the view still refreshes.
        if (promotions.size() > 0 && !promotions.get(0).isInfoPromotion) {
            promotions.add(0, new PromotionData(PromotionsSettings.INFO_CARD_EXPLANATION));
            infoCardVisible = true;
        }
        view.updateView();
    }

    @Override
    public void receivePromotionsData(List<PromotionData> promotions) {
        this.promotions = promotions;

        // shouldInsertInfoCard is evaluated first, so the first-run mark is written even when the
        // flag is already set. The flag keeps the card when the second delivery replaces the list.
        if (shouldInsertInfoCard() || infoCardVisible) {
            infoCardVisible = true;
            this.promotions.add(0, new PromotionData(PromotionsSettings.INFO_CARD_EXPLANATION));
        }

        // Data can arrive from the network after the view has been detached.
        if (view != null) {
            view.updateView();
        }
    }

    /**
     * Returns true only for the first call that finds no mark, because that call stores it. Views
     * of type PromotionsFragment2 never get the card and leave the mark unwritten.
     */
    private boolean shouldInsertInfoCard() {
        if (view instanceof PromotionsFragment2) return false;
        String infoCardMark = sharedPreferences.getString("INFO_CARD", null);
        if (infoCardMark == null) {
            Log.d("infocard", "null");
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("INFO_CARD", "INFO_CARD");
            editor.apply();
            return true;
        }
        return false;
    }
}
