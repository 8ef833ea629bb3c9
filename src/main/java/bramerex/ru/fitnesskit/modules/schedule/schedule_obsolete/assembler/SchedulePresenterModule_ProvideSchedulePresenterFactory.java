/*
 * Exposes the module's provider method as a Factory, so the graph can ask for a SchedulePresenter
 * on demand. Both paths call provideSchedulePresenter and reject a null result with Dagger's
 * Preconditions.checkNotNull.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.assembler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.interactor.ScheduleInteractor;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.presenter.SchedulePresenter;

public final class SchedulePresenterModule_ProvideSchedulePresenterFactory implements Factory<SchedulePresenter> {
    private final SchedulePresenterModule module;
    private final Provider<ScheduleInteractor> interactorProvider;

    public SchedulePresenterModule_ProvideSchedulePresenterFactory(SchedulePresenterModule module, Provider<ScheduleInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public SchedulePresenter get() {
        // A fresh interactor is pulled from the provider on every call, so whether it is shared
        // depends on that provider's own scoping.
        return Preconditions.checkNotNull(
                module.provideSchedulePresenter(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SchedulePresenterModule_ProvideSchedulePresenterFactory create(SchedulePresenterModule module, Provider<ScheduleInteractor> interactorProvider) {
        return new SchedulePresenterModule_ProvideSchedulePresenterFactory(module, interactorProvider);
    }

    /**
     * Same null check as get, but the module instance and interactor are passed in directly
     * instead of coming from stored providers.
     */
    public static SchedulePresenter proxyProvideSchedulePresenter(SchedulePresenterModule instance, ScheduleInteractor interactor) {
        return Preconditions.checkNotNull(
                instance.provideSchedulePresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
    }

}
