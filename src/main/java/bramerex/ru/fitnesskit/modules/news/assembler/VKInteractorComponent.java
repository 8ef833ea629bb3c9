/*
 * Scoped component that takes its DB from AppComponent and exposes one VKInteractor per component
 * instance.
 */
package bramerex.ru.fitnesskit.modules.news.assembler;

import dagger.Component;

import bramerex.ru.fitnesskit.app.dagger.AppComponent;
import bramerex.ru.fitnesskit.modules.news.model.interactor.VKInteractor;

@VKInteractorScope
@Component(modules = {VKInteractorModule.class},
        dependencies = {AppComponent.class})
public interface VKInteractorComponent {

    VKInteractor interactor();
}
