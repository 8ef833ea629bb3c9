/*
 * Builds the graph that supplies a FreezePresenter backed by an interactor from a separate
 * FreezeInteractorComponent. The Builder requires that component and creates a
 * FreezePresenterModule when none is given. initialize wraps the component's interactor() in
 * InteractorProvider and passes it to the module factory, and DoubleCheck caches the result. The
 * first presenter() call creates the presenter and asks the interactor component for its
 * interactor at that moment. Later calls on the same instance return that same presenter.
 */
package bramerex.ru.fitnesskit.modules.freeze.assembler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.modules.freeze.model.interactor.FreezeInteractor;
import bramerex.ru.fitnesskit.modules.freeze.presenter.FreezePresenter;
import bramerex.ru.fitnesskit.modules.freeze.view.FreezeFragment;

public final class DaggerFreezePresenterComponent implements FreezePresenterComponent {
  private InteractorProvider interactorProvider;

  private Provider<FreezePresenter> providePresenterProvider;

  private DaggerFreezePresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.interactorProvider =
            new InteractorProvider(builder.freezeInteractorComponent);
    // DoubleCheck keeps one presenter per component instance, as the module's scope annotation
    // requires. Without it, every presenter() call would build a new FreezePresenterImpl.
    this.providePresenterProvider =
        DoubleCheck.provider(
            FreezePresenterModule_ProvidePresenterFactory.create(
                builder.freezePresenterModule, interactorProvider));
  }

  @Override
  public FreezePresenter presenter() {
    return providePresenterProvider.get();
  }

  @Override
  public void inject(FreezeFragment fragment) {}

  public static final class Builder {
    private FreezePresenterModule freezePresenterModule;

    private FreezeInteractorComponent freezeInteractorComponent;

    private Builder() {}

    public FreezePresenterComponent build() {
      if (freezePresenterModule == null) {
        this.freezePresenterModule = new FreezePresenterModule();
      }
      if (freezeInteractorComponent == null) {
        throw new IllegalStateException(
            FreezeInteractorComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFreezePresenterComponent(this);
    }

    public Builder freezePresenterModule(FreezePresenterModule freezePresenterModule) {
      this.freezePresenterModule = Preconditions.checkNotNull(freezePresenterModule);
      return this;
    }

    public Builder freezeInteractorComponent(
        FreezeInteractorComponent freezeInteractorComponent) {
      this.freezeInteractorComponent = Preconditions.checkNotNull(freezeInteractorComponent);
      return this;
    }
  }

  private static class InteractorProvider implements Provider<FreezeInteractor> {
    private final FreezeInteractorComponent freezeInteractorComponent;

    InteractorProvider(
        FreezeInteractorComponent freezeInteractorComponent) {
      this.freezeInteractorComponent = freezeInteractorComponent;
    }

    @Override
    public FreezeInteractor get() {
      // Delegates to the interactor component on every call. With DaggerFreezeInteractorComponent,
      // which caches its interactor, repeated calls return the same object for as long as that
      // component lives.
      return Preconditions.checkNotNull(
          freezeInteractorComponent.interactor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
