/*
 * View contract for the reminder screen, adding nothing beyond BaseView.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.notifications.view;

import bramerex.ru.fitnesskit.base.BaseView;

public interface ScheduleNotificationsView extends BaseView {
}
