/*
 * Declares the presenter-level component. It depends on FreezeInteractorComponent for the
 * interactor and uses FreezePresenterModule to turn it into a FreezePresenter kept once per
 * component instance.
 */
package bramerex.ru.fitnesskit.modules.freeze.assembler;

import dagger.Component;

import bramerex.ru.fitnesskit.modules.freeze.presenter.FreezePresenter;
import bramerex.ru.fitnesskit.modules.freeze.view.FreezeFragment;

@FreezePresenterScope
@Component(
        dependencies = {
                FreezeInteractorComponent.class
        },
        modules = {
                FreezePresenterModule.class
        }
)
public interface FreezePresenterComponent {
    void inject(FreezeFragment fragment);

    FreezePresenter presenter();
}
