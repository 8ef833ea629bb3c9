/*
 * Tells the interactor component how to create each of the four schedule interactors. Each one is
 * constructed from the same Context and DB, which the component obtains from AppComponent. Every
 * method is scoped, so each component keeps one instance of each interactor.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.assembler;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.group.GroupLessonInteractor;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.martialarts.MartialArtsInteractor;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.interactor.ScheduleInteractor;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.interactor.ScheduleInteractorImpl;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.sections.SectionsInteractor;

@Module
public class ScheduleInteractorModule {

    /**
     * This scope has to match the component's scope for Dagger to accept the binding. It makes the
     * component keep the first ScheduleInteractorImpl it creates.
     */
    @Provides
    @ScheduleInteractorScope
    public ScheduleInteractor provideScheduleInteractor(Context context, DB db) {
        // Binds the interface to its implementation, so users of the component see only
        // ScheduleInteractor.
        return new ScheduleInteractorImpl(context, db);
    }

    @Provides
    @ScheduleInteractorScope
    public GroupLessonInteractor provideGroupLessonsInteractor(Context context, DB db) {
        // This interactor and the two below are concrete classes built directly, with no interface
        // between them and their users.
        return new GroupLessonInteractor(context, db);
    }

    @Provides
    @ScheduleInteractorScope
    public MartialArtsInteractor provideMartialArtsInteractor(Context context, DB db) {
        return new MartialArtsInteractor(context, db);
    }

    @Provides
    @ScheduleInteractorScope
    public SectionsInteractor provideSectionsInteractor(Context context, DB db) {
        return new SectionsInteractor(context, db);
    }
}
