/*
 * Dagger component that builds the reminder presenter from ScheduleNotificationsPresenterModule on
 * top of AppComponent, which must expose the Context the module asks for. Because of the scope
 * annotation, presenter() returns one shared instance per component.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.notifications.assembler;

import dagger.Component;

import bramerex.ru.fitnesskit.app.dagger.AppComponent;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.notifications.presenter.RemindPresenter;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.notifications.view.NotificationsFragment;

@Component(
        dependencies = AppComponent.class,
        modules = ScheduleNotificationsPresenterModule.class
)
@ScheduleNotificationsPresenterScope
public interface ScheduleNotificationsPresenterComponent {
    void inject(NotificationsFragment fragment);
    RemindPresenter presenter();
}
