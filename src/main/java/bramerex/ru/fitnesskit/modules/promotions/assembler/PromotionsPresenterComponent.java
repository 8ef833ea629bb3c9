/*
 * Declares the component that exposes the promotions presenter and a fragment injection method,
 * taking the interactor and SharedPreferences from PromotionsInteractorComponent.
 */
package bramerex.ru.fitnesskit.modules.promotions.assembler;

import dagger.Component;

import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionsPresenter;
import bramerex.ru.fitnesskit.modules.promotions.view.PromotionsFragment;

@PromotionsPresenterScope
@Component(dependencies = PromotionsInteractorComponent.class, modules = PromotionsPresenterModule.class)
public interface PromotionsPresenterComponent {

	PromotionsPresenter presenter();

	void inject(PromotionsFragment fragment);

}
