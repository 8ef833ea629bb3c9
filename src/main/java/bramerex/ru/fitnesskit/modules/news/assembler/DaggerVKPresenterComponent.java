/*
 * Builds and caches the news presenter for one component instance, on top of a
 * VKInteractorComponent that the Builder requires. initialize links an InteractorProvider, which
 * forwards to that component's interactor(), to the presenter module's factory. DoubleCheck wraps
 * that factory, so presenter() builds the presenter once and then keeps returning it. Because the
 * interactor component caches its own interactor, every presenter component built on the same
 * interactor component shares one interactor.
 */
package bramerex.ru.fitnesskit.modules.news.assembler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.modules.news.model.interactor.VKInteractor;
import bramerex.ru.fitnesskit.modules.news.presenter.VKPresenter;
import bramerex.ru.fitnesskit.modules.news.view.VKFragment;

public final class DaggerVKPresenterComponent implements VKPresenterComponent {
  private Provider<VKPresenter> providePresenterProvider;
  private InteractorProvider interactorProvider;

  private DaggerVKPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * interactorProvider must exist before the factory is created, since the factory keeps it and
   * calls it when the presenter is first built.
   */
  private void initialize(final Builder builder) {
    this.interactorProvider = new InteractorProvider(builder.vKInteractorComponent);
    this.providePresenterProvider =
        DoubleCheck.provider(
            VKPresenterModule_ProvidePresenterFactory.create(
                builder.vKPresenterModule, interactorProvider));
  }

  @Override
  public VKPresenter presenter() {
    return providePresenterProvider.get();
  }

  @Override
  public void inject(VKFragment fragment) {}

  public static final class Builder {
    private VKPresenterModule vKPresenterModule;
    private VKInteractorComponent vKInteractorComponent;

    private Builder() {}

    /**
     * Defaults the module like the interactor builder does; without an interactor component build
     * throws IllegalStateException.
     */
    public VKPresenterComponent build() {
      if (vKPresenterModule == null) {
        this.vKPresenterModule = new VKPresenterModule();
      }
      if (vKInteractorComponent == null) {
        throw new IllegalStateException(
            VKInteractorComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVKPresenterComponent(this);
    }

    public Builder vKPresenterModule(VKPresenterModule vKPresenterModule) {
      this.vKPresenterModule = Preconditions.checkNotNull(vKPresenterModule);
      return this;
    }

    public Builder vKInteractorComponent(VKInteractorComponent vKInteractorComponent) {
      this.vKInteractorComponent = Preconditions.checkNotNull(vKInteractorComponent);
      return this;
    }
  }

  private static class InteractorProvider implements Provider<VKInteractor> {
    private final VKInteractorComponent vKInteractorComponent;

    InteractorProvider(VKInteractorComponent vKInteractorComponent) {
      this.vKInteractorComponent = vKInteractorComponent;
    }

    /**
     * Calls interactor() on each request and rejects a null result with the message below.
     */
    @Override
    public VKInteractor get() {
      return Preconditions.checkNotNull(
          vKInteractorComponent.interactor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
