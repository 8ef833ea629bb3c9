/*
 * Supplies the promotions presenter by building a PromotionsPresenterImpl from the interactor and
 * SharedPreferences; the scope annotation makes the component keep one presenter per component
 * instance.
 */
package bramerex.ru.fitnesskit.modules.promotions.assembler;

import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import bramerex.ru.fitnesskit.modules.promotions.model.interactor.PromotionsInteractor;
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionsPresenter;
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionsPresenterImpl;

@Module
public class PromotionsPresenterModule {

	@Provides
	@PromotionsPresenterScope
	public PromotionsPresenter providePresenter(PromotionsInteractor interactor, SharedPreferences sharedPreferences) {
		return new PromotionsPresenterImpl(interactor, sharedPreferences);
	}

}
