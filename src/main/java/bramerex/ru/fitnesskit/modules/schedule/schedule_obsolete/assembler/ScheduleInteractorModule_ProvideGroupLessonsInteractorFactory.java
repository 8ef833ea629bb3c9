/*
 * Creates a GroupLessonInteractor on each get() by calling the module method. The Context and DB
 * are pulled from their providers at that moment. It does no caching itself.
 * DaggerScheduleInteractorComponent wraps it in DoubleCheck, which keeps one interactor per
 * component.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.assembler;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.group.GroupLessonInteractor;

public final class ScheduleInteractorModule_ProvideGroupLessonsInteractorFactory implements Factory<GroupLessonInteractor> {
    private final ScheduleInteractorModule module;

    private final Provider<Context> contextProvider;

    /**
     * Resolved on each get() rather than stored, so a new DB reported by the AppComponent would
     * reach the next interactor created.
     */
    private final Provider<DB> dbProvider;

    public ScheduleInteractorModule_ProvideGroupLessonsInteractorFactory(ScheduleInteractorModule module, Provider<Context> contextProvider, Provider<DB> dbProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.dbProvider = dbProvider;
    }

    @Override
    public GroupLessonInteractor get() {
      // Throws NullPointerException if the module method returns null, in line with the non-null
      // contract of @Provides methods.
      return Preconditions.checkNotNull(
          module.provideGroupLessonsInteractor(contextProvider.get(), dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point used by the component's initialize(); it is the same as calling the
     * constructor.
     */
    public static ScheduleInteractorModule_ProvideGroupLessonsInteractorFactory create(ScheduleInteractorModule module, Provider<Context> contextProvider, Provider<DB> dbProvider) {
      return new ScheduleInteractorModule_ProvideGroupLessonsInteractorFactory(module, contextProvider, dbProvider);
    }

    /** Proxies {@link ScheduleInteractorModule#provideGroupLessonsInteractor(Context, DB)}. */
    public static GroupLessonInteractor proxyProvideGroupLessonsInteractor(ScheduleInteractorModule instance, Context context, DB db) {
      // Calls the module directly with arguments the caller has already resolved, bypassing the
      // providers but keeping the same null check.
      return Preconditions.checkNotNull(
          instance.provideGroupLessonsInteractor(context, db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
