/*
 * Builds the FormPresenter on top of a FormInteractorComponent. Builder collects an optional
 * FormPresenterModule and a required FormInteractorComponent. initialize wraps the interactor
 * component's interactor() in InteractorProvider, feeds it to the module's factory and caches the
 * result through DoubleCheck. As a result, presenter() returns a single FormPresenter per instance
 * of this component, built around the interactor that the interactor component holds at that time.
 */
package bramerex.ru.fitnesskit.modules.form.assembler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.modules.form.model.interactor.FormInteractor;
import bramerex.ru.fitnesskit.modules.form.presenter.FormPresenter;
import bramerex.ru.fitnesskit.modules.form.view.FormFragment;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerFormPresenterComponent implements FormPresenterComponent {
  private Provider<FormPresenter> providePresenterProvider;

  private InteractorProvider interactorProvider;

  private DaggerFormPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The interactor is not created here; InteractorProvider asks the component for it only when
    // the presenter is first built.
    this.interactorProvider = new InteractorProvider(builder.formInteractorComponent);

    // DoubleCheck keeps the first presenter, so later presenter() calls return the same object and
    // never call the factory again.
    this.providePresenterProvider =
        DoubleCheck.provider(
            FormPresenterModule_ProvidePresenterFactory.create(
                builder.formPresenterModule, interactorProvider));
  }

  @Override
  public FormPresenter presenter() {
    return providePresenterProvider.get();
  }

  @Override
  public void inject(FormFragment fragment) {}

  public static final class Builder {
    private FormPresenterModule formPresenterModule;

    private FormInteractorComponent formInteractorComponent;

    private Builder() {}

    public FormPresenterComponent build() {
      if (formPresenterModule == null) {
        this.formPresenterModule = new FormPresenterModule();
      }
      // Without an interactor component there is nothing to supply a FormInteractor, so build
      // fails with IllegalStateException.
      if (formInteractorComponent == null) {
        throw new IllegalStateException(
            FormInteractorComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFormPresenterComponent(this);
    }

    public Builder formPresenterModule(FormPresenterModule formPresenterModule) {
      this.formPresenterModule = Preconditions.checkNotNull(formPresenterModule);
      return this;
    }

    public Builder formInteractorComponent(FormInteractorComponent formInteractorComponent) {
      this.formInteractorComponent = Preconditions.checkNotNull(formInteractorComponent);
      return this;
    }
  }

  private static class InteractorProvider implements Provider<FormInteractor> {
    private final FormInteractorComponent formInteractorComponent;

    InteractorProvider(FormInteractorComponent formInteractorComponent) {
      this.formInteractorComponent = formInteractorComponent;
    }

    @Override
    public FormInteractor get() {
      // Returns whatever FormInteractor the component holds; because that component is scoped,
      // repeated calls give the same instance.
      return Preconditions.checkNotNull(
          formInteractorComponent.interactor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
