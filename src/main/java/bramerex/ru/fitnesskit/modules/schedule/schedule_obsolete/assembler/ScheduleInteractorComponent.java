/*
 * Declares a graph in ScheduleInteractorScope that depends on AppComponent and exposes four
 * interactors created by ScheduleInteractorModule.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.assembler;

import dagger.Component;

import bramerex.ru.fitnesskit.app.dagger.AppComponent;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.group.GroupLessonInteractor;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.martialarts.MartialArtsInteractor;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.interactor.ScheduleInteractor;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.sections.SectionsInteractor;

@ScheduleInteractorScope
@Component(dependencies = {AppComponent.class}, modules = {ScheduleInteractorModule.class})
public interface ScheduleInteractorComponent {
    // Each accessor returns one instance per component instance, because every matching module
    // method carries the same scope.
    ScheduleInteractor interactor();
    GroupLessonInteractor groupLessonsInteractor();
    MartialArtsInteractor martialArtsInteractor();
    SectionsInteractor sectionsInteractor();
}
