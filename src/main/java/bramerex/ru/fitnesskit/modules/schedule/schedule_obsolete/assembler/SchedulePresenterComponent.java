/*
 * Declares a presenter-scoped graph that takes its ScheduleInteractor from a
 * ScheduleInteractorComponent and exposes one SchedulePresenter per component.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.assembler;

import dagger.Component;

import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.presenter.SchedulePresenter;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.view.DayFragment;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.view.ScheduleFragment;

@SchedulePresenterScope
@Component(dependencies = { ScheduleInteractorComponent.class },
        modules = {SchedulePresenterModule.class})
public interface SchedulePresenterComponent {
    // Returns the same presenter on every call to one component instance.
    SchedulePresenter presenter();

    void inject(ScheduleFragment fragment);
    void inject(DayFragment fragment);
}
