/*
 * Shows promotions cached in the database straight away, then asks the network for the selected
 * club's promotions. A successful response replaces the whole stored set and is delivered again,
 * so each request can reach interactorOutput twice: cached data first, fresh data second. Both
 * deliveries go through createPromotionsData, which turns entities into the PromotionData the
 * presenter displays.
 */
package bramerex.ru.fitnesskit.modules.promotions.model.interactor;

import java.util.ArrayList;
import java.util.List;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.error.ErrorHandler;
import bramerex.ru.fitnesskit.modules.promotions.model.entity.Promotion;
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionData;
import bramerex.ru.fitnesskit.network.BaseCallback;
import bramerex.ru.fitnesskit.network.ServiceFactory;

import retrofit2.Call;
import retrofit2.Response;

public class PromotionsInteractorImpl extends PromotionsInteractor {

    public PromotionsInteractorImpl(DB db) {
        super(db);
    }

    @Override
    public void requestPromotions() {
        List<Promotion> promotionsFromStorage = loadPromotionsFromDB();
        if (promotionsFromStorage.size() == 0) {
            addDummyPromotions();
        }

        // The cached list is delivered even when it is empty, so the view can update before the
        // network answers.
        interactorOutput.receivePromotionsData(createPromotionsData(promotionsFromStorage));

        // The club id comes from the stored selection, so a club must be selected before this
        // runs.
        int clubId = db.getSelectedClub().getClub().id;
        ServiceFactory.getPromotionsWebDataStore().getPromotions(clubId).enqueue(new BaseCallback<List<Promotion>>() {
            @Override
            public void onResponse(Call<List<Promotion>> call, Response<List<Promotion>> response) {
                super.onResponse(call, response);
                // On failure the error handler gets the response message, and the cached data
                // delivered above stays on screen.
                if (!response.isSuccessful()) {
                    new ErrorHandler().handle(response.message());
                    return;
                }

                List<Promotion> promotions = response.body();
                // Deleting before persisting makes storage mirror the last successful response, so
                // promotions missing from it do not linger.
                db.deleteAllObjects(Promotion.class);
                db.persistObjects(promotions);

                interactorOutput.receivePromotionsData(createPromotionsData(promotions));
            }
        });
    }

    private void addDummyPromotions() {
    }

    private List<Promotion> loadPromotionsFromDB() {
        return db.allObjects(Promotion.class);
    }

    /**
     * A new list is built on each call, which matters because the presenter inserts its info card
     * into the list it receives.
     */
    private List<PromotionData> createPromotionsData(List<Promotion> promotions) {
        List<PromotionData> data = new ArrayList<>();
        for (Promotion promotion : promotions) {
            data.add(new PromotionData(promotion.getTitle(), promotion.getDescription(), promotion.getImageUrl(), promotion.getUrl()));
        }
        return data;
    }
}
