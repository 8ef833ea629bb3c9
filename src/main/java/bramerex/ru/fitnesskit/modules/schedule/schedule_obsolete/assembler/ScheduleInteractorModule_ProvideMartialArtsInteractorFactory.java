/*
 * Produces a MartialArtsInteractor whenever get() is called, by forwarding a freshly fetched
 * Context and DB to the module. Without the DoubleCheck wrapper that
 * DaggerScheduleInteractorComponent adds, every call would return a new interactor. The static
 * helpers build the factory or call the module directly.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.assembler;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.martialarts.MartialArtsInteractor;

public final class ScheduleInteractorModule_ProvideMartialArtsInteractorFactory implements Factory<MartialArtsInteractor> {
    /**
     * Every get() goes through this module instance, which the Builder supplies or creates by
     * default.
     */
    private final ScheduleInteractorModule module;

    private final Provider<Context> contextProvider;

    private final Provider<DB> dbProvider;

    public ScheduleInteractorModule_ProvideMartialArtsInteractorFactory(ScheduleInteractorModule module, Provider<Context> contextProvider, Provider<DB> dbProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.dbProvider = dbProvider;
    }

    @Override
    public MartialArtsInteractor get() {
      // Both providers are called before the module method runs. A failure in either one aborts
      // creation, and a null interactor raises NullPointerException.
      return Preconditions.checkNotNull(
          module.provideMartialArtsInteractor(contextProvider.get(), dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Used by initialize() in DaggerScheduleInteractorComponent to build this factory around the
     * shared Context and DB adapters.
     */
    public static ScheduleInteractorModule_ProvideMartialArtsInteractorFactory create(ScheduleInteractorModule module, Provider<Context> contextProvider, Provider<DB> dbProvider) {
      return new ScheduleInteractorModule_ProvideMartialArtsInteractorFactory(module, contextProvider, dbProvider);
    }

    /** Proxies {@link ScheduleInteractorModule#provideMartialArtsInteractor(Context, DB)}. */
    public static MartialArtsInteractor proxyProvideMartialArtsInteractor(ScheduleInteractorModule instance, Context context, DB db) {
      // Direct call path for code that already holds a Context and DB. It does no caching and
      // makes the same null check.
      return Preconditions.checkNotNull(
          instance.provideMartialArtsInteractor(context, db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
