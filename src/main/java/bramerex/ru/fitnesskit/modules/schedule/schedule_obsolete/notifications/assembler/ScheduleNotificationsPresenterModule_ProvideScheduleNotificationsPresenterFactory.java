/*
 * Dagger factory for the reminder presenter: get() pulls a Context from its provider, passes it to
 * ScheduleNotificationsPresenterModule and returns the result. The static create and proxy methods
 * let callers build the factory or call the module method directly.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.notifications.assembler;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.notifications.presenter.RemindPresenter;

public final class ScheduleNotificationsPresenterModule_ProvideScheduleNotificationsPresenterFactory
    implements Factory<RemindPresenter> {
  private final ScheduleNotificationsPresenterModule module;

  private final Provider<Context> contextProvider;

  public ScheduleNotificationsPresenterModule_ProvideScheduleNotificationsPresenterFactory(
      ScheduleNotificationsPresenterModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemindPresenter get() {
    // A Context is fetched from the provider on each call, and a null from the module method
    // throws a NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideScheduleNotificationsPresenter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScheduleNotificationsPresenterModule_ProvideScheduleNotificationsPresenterFactory create(
      ScheduleNotificationsPresenterModule module, Provider<Context> contextProvider) {
    return new ScheduleNotificationsPresenterModule_ProvideScheduleNotificationsPresenterFactory(
        module, contextProvider);
  }

  /**
   * Same null check as get(), but the caller passes the Context instead of a provider.
   */
  public static RemindPresenter proxyProvideScheduleNotificationsPresenter(
      ScheduleNotificationsPresenterModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideScheduleNotificationsPresenter(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
