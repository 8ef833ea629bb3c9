/*
 * Supplies one SchedulePresenter per component, built by SchedulePresenterModule from a
 * ScheduleInteractor that a separate ScheduleInteractorComponent exposes. The Builder takes the
 * module and the interactor component. initialize() wraps the interactor component in an adapter
 * and passes it to the presenter factory, whose result DoubleCheck caches. The adapter calls
 * interactor() on the dependency. When that dependency is a DaggerScheduleInteractorComponent,
 * presenter components built on the same dependency therefore share one interactor.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.assembler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.interactor.ScheduleInteractor;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.presenter.SchedulePresenter;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.view.DayFragment;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.view.ScheduleFragment;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerSchedulePresenterComponent implements SchedulePresenterComponent {

    private Provider<SchedulePresenter> provideSchedulePresenterProvider;

    // Adapter over the dependency component, handed to the presenter factory in place of a
    // ScheduleInteractor.
    private InteractorProvider interactorProvider;

    private DaggerSchedulePresenterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    // The adapter must exist before the factory is created, because the factory keeps the
    // reference it is given.
    private void initialize(final Builder builder) {
        this.interactorProvider = new InteractorProvider(builder.scheduleInteractorComponent);
        // DoubleCheck keeps the first presenter the factory returns, so presenter() gives the same
        // object for the life of this component.
        this.provideSchedulePresenterProvider = DoubleCheck.provider(SchedulePresenterModule_ProvideSchedulePresenterFactory.create(builder.schedulePresenterModule, interactorProvider));
    }

    @Override
    public SchedulePresenter presenter() {
        return provideSchedulePresenterProvider.get();
    }

    @Override
    public void inject(ScheduleFragment fragment) {

    }

    @Override
    public void inject(DayFragment fragment) {

    }

    public static final class Builder {

        private SchedulePresenterModule schedulePresenterModule;

        private ScheduleInteractorComponent scheduleInteractorComponent;

        private Builder() {
        }

        /**
         * The presenter module defaults to a new instance when it is not set. The interactor
         * component has no default and must be passed in, or build() throws IllegalStateException.
         */
        public SchedulePresenterComponent build() {
            if (schedulePresenterModule == null) {
                this.schedulePresenterModule = new SchedulePresenterModule();
            }
            if (scheduleInteractorComponent == null) {
                throw new IllegalStateException(ScheduleInteractorComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSchedulePresenterComponent(this);
        }

        public Builder schedulePresenterModule(SchedulePresenterModule schedulePresenterModule) {
            this.schedulePresenterModule = Preconditions.checkNotNull(schedulePresenterModule);
            return this;
        }

        /**
         * Rejects null at once with NullPointerException.
         */
        public Builder scheduleInteractorComponent(ScheduleInteractorComponent scheduleInteractorComponent) {
            this.scheduleInteractorComponent = Preconditions.checkNotNull(scheduleInteractorComponent);
            return this;
        }
    }

    private static class InteractorProvider implements Provider<ScheduleInteractor> {

        private final ScheduleInteractorComponent scheduleInteractorComponent;

        InteractorProvider(ScheduleInteractorComponent scheduleInteractorComponent) {
            this.scheduleInteractorComponent = scheduleInteractorComponent;
        }

        @Override
        public ScheduleInteractor get() {
            // Asks the dependency for its interactor on every get() and rejects a null result with
            // NullPointerException.
            return Preconditions.checkNotNull(scheduleInteractorComponent.interactor(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
