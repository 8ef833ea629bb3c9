/*
 * Supplies the promotions interactor, built on the app's DB, and the private SharedPreferences
 * file named "GLOBAL"; both are scoped to the interactor component.
 */
package bramerex.ru.fitnesskit.modules.promotions.assembler;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.promotions.model.interactor.PromotionsInteractor;
import bramerex.ru.fitnesskit.modules.promotions.model.interactor.PromotionsInteractorImpl;

@Module
public class PromotionsInteractorModule {

	@Provides
	@PromotionsInteractorScope
	public PromotionsInteractor providePromotionsInteractor(DB db) {
		return new PromotionsInteractorImpl(db);
	}

	@Provides
	@PromotionsInteractorScope
	public SharedPreferences provideSharedPreferences(Context context) {
		// MODE_PRIVATE keeps the file private to this app, and any code using the name GLOBAL
		// reads and writes the same preferences.
		return context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE);
	}

}
