package bramerex.ru.fitnesskit.app.menu.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.app.menu.presenter.SideMenuPresenter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BottomNavigationBar_MembersInjector implements MembersInjector<BottomNavigationBar> {
  private final Provider<SideMenuPresenter> presenterProvider;

  public BottomNavigationBar_MembersInjector(Provider<SideMenuPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BottomNavigationBar> create(Provider<SideMenuPresenter> presenterProvider) {
    return new BottomNavigationBar_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BottomNavigationBar instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BottomNavigationBar instance, SideMenuPresenter presenter) {
    instance.presenter = presenter;
  }
}
