/*
 * Assembles the side menu presenter on top of a SideMenuInteractorComponent: the builder requires
 * that component, initialize() wires a memoized presenter factory fed by its interactor, and
 * presenter() and the inject methods hand out that one presenter. SideMenu and BottomNavigationBar
 * receive their presenter field through the members injectors, so both views get the same instance
 * from one component.
 */
package bramerex.ru.fitnesskit.app.menu.assembler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.app.menu.model.interactor.SideMenuInteractor;
import bramerex.ru.fitnesskit.app.menu.presenter.SideMenuPresenter;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBar;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBar_MembersInjector;
import bramerex.ru.fitnesskit.app.menu.view.MoreFragment;
import bramerex.ru.fitnesskit.app.menu.view.SideMenu;
import bramerex.ru.fitnesskit.app.menu.view.SideMenu_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSideMenuPresenterComponent
    implements SideMenuPresenterComponent {
  private Provider<SideMenuPresenter> providePresenterProvider;

  private DaggerSideMenuPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The presenter is memoized, so the interactor is fetched from the interactor component once,
    // when the first presenter is created.
    this.providePresenterProvider =
        DoubleCheck.provider(
            SideMenuPresenterModule_ProvidePresenterFactory.create(
                builder.sideMenuPresenterModule,
                new InteractorProvider(builder.sideMenuInteractorComponent)));
  }

  @Override
  public SideMenuPresenter presenter() {
    return providePresenterProvider.get();
  }

  @Override
  public void inject(SideMenu sideMenu) {
    injectSideMenu(sideMenu);
  }

  @Override
  public void inject(BottomNavigationBar bottomNavigationBar) {
    injectBottomNavigationBar(bottomNavigationBar);
  }

  @Override
  public void inject(MoreFragment moreFragment) { }

  public static final class Builder {
    private SideMenuPresenterModule sideMenuPresenterModule;
    private SideMenuInteractorComponent sideMenuInteractorComponent;

    private Builder() {}

    /**
     * Like the interactor component's builder, the module defaults to a new instance but the
     * dependency component must be set, otherwise IllegalStateException.
     */
    public SideMenuPresenterComponent build() {
      if (sideMenuPresenterModule == null) {
        this.sideMenuPresenterModule = new SideMenuPresenterModule();
      }
      if (sideMenuInteractorComponent == null) {
        throw new IllegalStateException(
            SideMenuInteractorComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSideMenuPresenterComponent(this);
    }

    public Builder sideMenuPresenterModule(SideMenuPresenterModule sideMenuPresenterModule) {
      this.sideMenuPresenterModule = Preconditions.checkNotNull(sideMenuPresenterModule);
      return this;
    }

    public Builder sideMenuInteractorComponent(
        SideMenuInteractorComponent sideMenuInteractorComponent) {
      this.sideMenuInteractorComponent = Preconditions.checkNotNull(sideMenuInteractorComponent);
      return this;
    }
  }

  private SideMenu injectSideMenu(SideMenu instance) {
    // Calls get() on the memoized provider, so this is the same presenter that presenter() and the
    // bottom bar injection return.
    SideMenu_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  private BottomNavigationBar injectBottomNavigationBar(BottomNavigationBar instance) {
    BottomNavigationBar_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  private static class InteractorProvider implements Provider<SideMenuInteractor> {
    private final SideMenuInteractorComponent sideMenuInteractorComponent;

    InteractorProvider(
        SideMenuInteractorComponent sideMenuInteractorComponent) {
      this.sideMenuInteractorComponent = sideMenuInteractorComponent;
    }

    @Override
    public SideMenuInteractor get() {
      // Delegates to the interactor component's own cached interactor, rejecting a null result
      // with a NullPointerException.
      return Preconditions.checkNotNull(
          sideMenuInteractorComponent.interactor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
