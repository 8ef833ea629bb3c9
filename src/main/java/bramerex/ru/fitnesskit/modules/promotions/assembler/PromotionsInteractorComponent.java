/*
 * Declares the component that exposes the promotions interactor and a SharedPreferences instance,
 * with AppComponent supplying what PromotionsInteractorModule needs.
 */
package bramerex.ru.fitnesskit.modules.promotions.assembler;

import android.content.SharedPreferences;

import dagger.Component;

import bramerex.ru.fitnesskit.app.dagger.AppComponent;
import bramerex.ru.fitnesskit.modules.promotions.model.interactor.PromotionsInteractor;

@PromotionsInteractorScope
@Component(dependencies = AppComponent.class, modules = PromotionsInteractorModule.class)
public interface PromotionsInteractorComponent {
	PromotionsInteractor interactor();
	SharedPreferences sharedPreferences();
}
