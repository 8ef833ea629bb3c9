/*
 * Wires the four schedule interactors to a Context and a DB that it reads from an AppComponent.
 * The Builder collects the module and the AppComponent, and build() checks them. The constructor
 * then calls initialize(), which chains two adapters over the AppComponent into one factory per
 * interactor. DoubleCheck wraps each factory, so the first call of an accessor creates the
 * interactor and later calls on the same component return that instance. Context and DB are read
 * only when an interactor is first created, not at build time.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.assembler;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.app.dagger.AppComponent;
import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.group.GroupLessonInteractor;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.martialarts.MartialArtsInteractor;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.interactor.ScheduleInteractor;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.sections.SectionsInteractor;

/**
 * Implements each ScheduleInteractorComponent accessor by delegating to a memoizing provider.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerScheduleInteractorComponent implements ScheduleInteractorComponent {

    // These providers each hold at most one instance for the life of this component, so a newly
    // built component creates new interactors.
    private Provider<ScheduleInteractor> provideScheduleInteractorProvider;

    private Provider<GroupLessonInteractor> provideGroupLessonsInteractorProvider;

    private Provider<MartialArtsInteractor> provideMartialArtsInteractorProvider;

    private Provider<SectionsInteractor> provideSectionsInteractorProvider;

    // This adapter and the DB adapter below are shared by all four factories, so every interactor
    // gets the Context and DB the AppComponent reports when that interactor is created.
    private ContextProvider contextProvider;

    private DbProvider dbProvider;

    private DaggerScheduleInteractorComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    // The two adapters must be assigned before the factories that capture them. A factory given a
    // null adapter would throw NullPointerException on its first get().
    private void initialize(final Builder builder) {
        this.contextProvider = new ContextProvider(builder.appComponent);
        this.dbProvider = new DbProvider(builder.appComponent);
        // DoubleCheck.provider keeps the first result of the factory, which makes the interactor a
        // per-component singleton and matches the scope on the module method.
        this.provideScheduleInteractorProvider = DoubleCheck.provider(ScheduleInteractorModule_ProvideScheduleInteractorFactory.create(builder.scheduleInteractorModule, contextProvider, dbProvider));
        this.provideGroupLessonsInteractorProvider = DoubleCheck.provider(ScheduleInteractorModule_ProvideGroupLessonsInteractorFactory.create(builder.scheduleInteractorModule, contextProvider, dbProvider));
        this.provideMartialArtsInteractorProvider = DoubleCheck.provider(ScheduleInteractorModule_ProvideMartialArtsInteractorFactory.create(builder.scheduleInteractorModule, contextProvider, dbProvider));
        this.provideSectionsInteractorProvider = DoubleCheck.provider(ScheduleInteractorModule_ProvideSectionsInteractorFactory.create(builder.scheduleInteractorModule, contextProvider, dbProvider));
    }

    @Override
    public ScheduleInteractor interactor() {
        return provideScheduleInteractorProvider.get();
    }

    @Override
    public GroupLessonInteractor groupLessonsInteractor() {
        return provideGroupLessonsInteractorProvider.get();
    }

    @Override
    public MartialArtsInteractor martialArtsInteractor() {
        return provideMartialArtsInteractorProvider.get();
    }

    @Override
    public SectionsInteractor sectionsInteractor() {
        return provideSectionsInteractorProvider.get();
    }

    public static final class Builder {

        private ScheduleInteractorModule scheduleInteractorModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * A missing module is replaced with a new one, since the module holds no fields. A missing
         * AppComponent cannot be defaulted, so the build fails with IllegalStateException.
         */
        public ScheduleInteractorComponent build() {
            if (scheduleInteractorModule == null) {
                this.scheduleInteractorModule = new ScheduleInteractorModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerScheduleInteractorComponent(this);
        }

        public Builder scheduleInteractorModule(ScheduleInteractorModule scheduleInteractorModule) {
            // Rejects null at once with NullPointerException rather than at build time or on first
            // use.
            this.scheduleInteractorModule = Preconditions.checkNotNull(scheduleInteractorModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    // Adapter that reads the Context from the AppComponent on every get(). It does no caching
    // itself; only the interactors built from it are cached.
    private static class ContextProvider implements Provider<Context> {

        private final AppComponent appComponent;

        ContextProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Context get() {
            // Throws NullPointerException if the AppComponent returns null, because the module
            // methods expect a non-null Context.
            return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class DbProvider implements Provider<DB> {

        private final AppComponent appComponent;

        DbProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DB get() {
            // Same as the Context adapter: the DB is fetched again on each call, and a null DB is
            // rejected.
            return Preconditions.checkNotNull(appComponent.db(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
