/*
 * Wraps the module's SectionsInteractor method as a Provider. Each get() fetches a Context and a
 * DB, passes them to the module, and null-checks the result. Caching to one instance per component
 * is left to the DoubleCheck wrapper in DaggerScheduleInteractorComponent. The static methods
 * either build this factory or invoke the module without providers.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.assembler;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.sections.SectionsInteractor;

public final class ScheduleInteractorModule_ProvideSectionsInteractorFactory implements Factory<SectionsInteractor> {
    private final ScheduleInteractorModule module;

    private final Provider<Context> contextProvider;

    /**
     * Together with the Context provider, this is the only input to the interactor; nothing is
     * read at construction time.
     */
    private final Provider<DB> dbProvider;

    public ScheduleInteractorModule_ProvideSectionsInteractorFactory(ScheduleInteractorModule module, Provider<Context> contextProvider, Provider<DB> dbProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.dbProvider = dbProvider;
    }

    @Override
    public SectionsInteractor get() {
      // Throws NullPointerException if the module returns null, so callers of the component never
      // receive a null SectionsInteractor.
      return Preconditions.checkNotNull(
          module.provideSectionsInteractor(contextProvider.get(), dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Factory method that initialize() in DaggerScheduleInteractorComponent uses in place of the
     * constructor.
     */
    public static ScheduleInteractorModule_ProvideSectionsInteractorFactory create(ScheduleInteractorModule module, Provider<Context> contextProvider, Provider<DB> dbProvider) {
      return new ScheduleInteractorModule_ProvideSectionsInteractorFactory(module, contextProvider, dbProvider);
    }

    /** Proxies {@link ScheduleInteractorModule#provideSectionsInteractor(Context, DB)}. */
    public static SectionsInteractor proxyProvideSectionsInteractor(ScheduleInteractorModule instance, Context context, DB db) {
      // Lets a caller with a Context and DB already in hand build the interactor through the
      // module, with the same null check.
      return Preconditions.checkNotNull(
          instance.provideSectionsInteractor(context, db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
