/*
 * Dagger module that supplies the schedule presenter by wrapping whichever ScheduleInteractor the
 * graph provides in a SchedulePresenterImpl, scoped so each component of that scope keeps one
 * instance.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.assembler;

import dagger.Module;
import dagger.Provides;

import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.interactor.ScheduleInteractor;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.presenter.SchedulePresenter;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.presenter.SchedulePresenterImpl;

@Module
public class SchedulePresenterModule {

    @SchedulePresenterScope
    @Provides
    public SchedulePresenter provideSchedulePresenter(ScheduleInteractor interactor) {
        return new SchedulePresenterImpl(interactor);
    }
}
