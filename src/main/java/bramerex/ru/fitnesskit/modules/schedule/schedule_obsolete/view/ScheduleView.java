/*
 * Lets the presenter ask the screen to redraw after its lessons change.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.view;

import bramerex.ru.fitnesskit.base.BaseView;

public interface ScheduleView extends BaseView {

    void updateView();

}
