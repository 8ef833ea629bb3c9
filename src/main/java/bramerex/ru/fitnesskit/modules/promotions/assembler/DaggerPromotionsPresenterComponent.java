/*
 * Implements PromotionsPresenterComponent by connecting a presenter factory to two adapters that
 * take the interactor and SharedPreferences from a PromotionsInteractorComponent. A Builder
 * collects the module and the interactor component, and the constructor runs initialize once to
 * wire them together. The presenter factory is wrapped so that the first presenter() call creates
 * the presenter and later calls on the same component return that same object.
 */
package bramerex.ru.fitnesskit.modules.promotions.assembler;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.modules.promotions.model.interactor.PromotionsInteractor;
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionsPresenter;
import bramerex.ru.fitnesskit.modules.promotions.view.PromotionsFragment;

public final class DaggerPromotionsPresenterComponent implements PromotionsPresenterComponent {
  private InteractorProvider interactorProvider;

  private SharedPreferencesProvider sharedPreferencesProvider;

  private Provider<PromotionsPresenter> providePresenterProvider;

  private DaggerPromotionsPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both adapters are created before the presenter factory because the factory stores them when it
   * is created; reversing the order would give it null providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.interactorProvider =
        new InteractorProvider(builder.promotionsInteractorComponent);
    this.sharedPreferencesProvider =
        new SharedPreferencesProvider(builder.promotionsInteractorComponent);
    // DoubleCheck memoizes the factory, so the presenter is built on the first get() and reused
    // after that, which gives one presenter per component instance.
    this.providePresenterProvider =
        DoubleCheck.provider(
            PromotionsPresenterModule_ProvidePresenterFactory.create(
                builder.promotionsPresenterModule, interactorProvider, sharedPreferencesProvider));
  }

  @Override
  public PromotionsPresenter presenter() {
    return providePresenterProvider.get();
  }

  @Override
  public void inject(PromotionsFragment fragment) {}

  public static final class Builder {
    private PromotionsPresenterModule promotionsPresenterModule;

    private PromotionsInteractorComponent promotionsInteractorComponent;

    private Builder() {}

    /**
     * Only the interactor component is required; a missing module is replaced by a new default
     * PromotionsPresenterModule. For example, builder().promotionsInteractorComponent(c).build()
     * succeeds, while builder().build() throws IllegalStateException naming
     * PromotionsInteractorComponent.
     */
    public PromotionsPresenterComponent build() {
      if (promotionsPresenterModule == null) {
        this.promotionsPresenterModule = new PromotionsPresenterModule();
      }
      if (promotionsInteractorComponent == null) {
        throw new IllegalStateException(
            PromotionsInteractorComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPromotionsPresenterComponent(this);
    }

    public Builder promotionsPresenterModule(PromotionsPresenterModule promotionsPresenterModule) {
      // A null argument is rejected here with a NullPointerException instead of failing later in
      // build().
      this.promotionsPresenterModule = Preconditions.checkNotNull(promotionsPresenterModule);
      return this;
    }

    public Builder promotionsInteractorComponent(
        PromotionsInteractorComponent promotionsInteractorComponent) {
      this.promotionsInteractorComponent = Preconditions.checkNotNull(promotionsInteractorComponent);
      return this;
    }
  }

  /**
   * Forwards to the interactor component on every get(), so whether the interactor is cached
   * depends on that component and not on this adapter.
   */
  private static class InteractorProvider
      implements Provider<PromotionsInteractor> {
    private final PromotionsInteractorComponent promotionsInteractorComponent;

    InteractorProvider(PromotionsInteractorComponent promotionsInteractorComponent) {
      this.promotionsInteractorComponent = promotionsInteractorComponent;
    }

    @Override
    public PromotionsInteractor get() {
      // A null from the component becomes a NullPointerException with this message instead of
      // reaching the presenter.
      return Preconditions.checkNotNull(
          promotionsInteractorComponent.interactor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SharedPreferencesProvider
      implements Provider<SharedPreferences> {
    private final PromotionsInteractorComponent promotionsInteractorComponent;

    SharedPreferencesProvider(PromotionsInteractorComponent promotionsInteractorComponent) {
      this.promotionsInteractorComponent = promotionsInteractorComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(
          promotionsInteractorComponent.sharedPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
