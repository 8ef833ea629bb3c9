/*
 * Holds the promotions module's two components and builds each one on first request, with the
 * presenter component built on top of the interactor component. Clearing a field forces a fresh
 * component, and fresh scoped objects, on the next call.
 */
package bramerex.ru.fitnesskit.modules.promotions.assembler;

import bramerex.ru.fitnesskit.app.dagger.AppComponent;

public class PromotionsComponents {

	private AppComponent appComponent;

	private PromotionsInteractorComponent interactorComponent;
	private PromotionsPresenterComponent presenterComponent;

	public PromotionsComponents(AppComponent appComponent) {
		this.appComponent = appComponent;
	}

	/**
	 * Gets the interactor component through interactor(), which builds it first if needed.
	 */
	public void buildPromotionsPresenterComponent() {
		presenterComponent = DaggerPromotionsPresenterComponent
			.builder()
			.promotionsPresenterModule(new PromotionsPresenterModule())
			.promotionsInteractorComponent(interactor())
			.build();
	}

	public void buildPromotionsInteractorComponent() {
		interactorComponent = DaggerPromotionsInteractorComponent
			.builder()
			.promotionsInteractorModule(new PromotionsInteractorModule())
			.appComponent(appComponent)
			.build();
	}

	public PromotionsPresenterComponent presenter() {
		if (presenterComponent == null) {
			buildPromotionsPresenterComponent();
		}
		return presenterComponent;
	}

	public void clearPresenter() {
		presenterComponent = null;
	}

	public PromotionsInteractorComponent interactor() {
		if (interactorComponent == null) {
			buildPromotionsInteractorComponent();
		}
		return interactorComponent;
	}

	/**
	 * A presenter component that is already built keeps the old interactor component until
	 * clearPresenter is also called.
	 */
	public void clearInteractor() {
		interactorComponent = null;
	}

}
