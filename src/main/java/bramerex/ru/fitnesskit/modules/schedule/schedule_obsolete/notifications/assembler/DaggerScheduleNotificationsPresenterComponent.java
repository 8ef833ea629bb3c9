/*
 * Dagger component. The Builder requires an AppComponent and supplies a default module.
 * initialize() wraps the module's presenter factory in DoubleCheck, feeding it a Context provider
 * that reads from the AppComponent, and presenter() returns the value that wrapper holds.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.notifications.assembler;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.app.dagger.AppComponent;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.notifications.presenter.RemindPresenter;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.notifications.view.NotificationsFragment;

/**
 * Builds one cached reminder presenter over the Context of the app component.
 */
public final class DaggerScheduleNotificationsPresenterComponent
    implements ScheduleNotificationsPresenterComponent {
  /**
   * Adapts the AppComponent's context to a Provider for the presenter factory.
   */
  private ContextProvider contextProvider;

  /**
   * DoubleCheck makes every presenter() call on this component return the first presenter built.
   */
  private Provider<RemindPresenter> provideScheduleNotificationsPresenterProvider;

  private DaggerScheduleNotificationsPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only creates providers here. The presenter itself is built on the first presenter() call, when
   * the Context is read too.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.contextProvider = new ContextProvider(builder.appComponent);
    this.provideScheduleNotificationsPresenterProvider =
        DoubleCheck.provider(
            ScheduleNotificationsPresenterModule_ProvideScheduleNotificationsPresenterFactory.create(
                builder.scheduleNotificationsPresenterModule, contextProvider));
  }

  /**
   * Empty because nothing in the fragment is marked for field injection.
   */
  @Override
  public void inject(NotificationsFragment fragment) {}

  @Override
  public RemindPresenter presenter() {
    return provideScheduleNotificationsPresenterProvider.get();
  }

  public static final class Builder {
    private ScheduleNotificationsPresenterModule scheduleNotificationsPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module is replaced by a new one. A missing AppComponent throws
     * IllegalStateException naming AppComponent.
     */
    public ScheduleNotificationsPresenterComponent build() {
      if (scheduleNotificationsPresenterModule == null) {
        this.scheduleNotificationsPresenterModule = new ScheduleNotificationsPresenterModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScheduleNotificationsPresenterComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once, instead of falling back to the default
     * in build().
     */
    public Builder scheduleNotificationsPresenterModule(
        ScheduleNotificationsPresenterModule scheduleNotificationsPresenterModule) {
      this.scheduleNotificationsPresenterModule =
          Preconditions.checkNotNull(scheduleNotificationsPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls AppComponent.context() on every get(). A null context raises NullPointerException with
   * the message shown.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
