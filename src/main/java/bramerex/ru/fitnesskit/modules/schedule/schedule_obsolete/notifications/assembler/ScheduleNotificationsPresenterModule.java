/*
 * Supplies the reminder presenter to ScheduleNotificationsPresenterComponent by wrapping the
 * Context from the app graph in RemindPresenterImpl.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.notifications.assembler;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.notifications.presenter.RemindPresenter;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.notifications.presenter.RemindPresenterImpl;

@Module
public class ScheduleNotificationsPresenterModule {

    /**
     * Scoped, so within one component instance every request after the first gets the same
     * presenter rather than a new one.
     */
    @ScheduleNotificationsPresenterScope
    @Provides
    public RemindPresenter provideScheduleNotificationsPresenter(Context context) {
        return new RemindPresenterImpl(context);
    }
}
