/*
 * Scoped component that gets its VKInteractor from a VKInteractorComponent and exposes one
 * presenter per instance.
 */
package bramerex.ru.fitnesskit.modules.news.assembler;

import dagger.Component;

import bramerex.ru.fitnesskit.modules.news.presenter.VKPresenter;
import bramerex.ru.fitnesskit.modules.news.view.VKFragment;

@VKPresenterScope
@Component(modules = {VKPresenterModule.class},
dependencies = {VKInteractorComponent.class})
public interface VKPresenterComponent {
    VKPresenter presenter();
    void inject(VKFragment fragment);
}
