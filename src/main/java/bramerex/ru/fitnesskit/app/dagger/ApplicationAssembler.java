/*
 * Deprecated, stateless helper whose only method creates a new ScheduleFragment on each call.
 */
package bramerex.ru.fitnesskit.app.dagger;

import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.view.ScheduleFragment;

@Deprecated
public class ApplicationAssembler {

    public ApplicationAssembler() {}

    public ScheduleFragment getScheduleFragment() {
        return new ScheduleFragment();
    }
}
