package bramerex.ru.fitnesskit.app.menu.assembler;

import dagger.Component;

import bramerex.ru.fitnesskit.app.dagger.AppComponent;
import bramerex.ru.fitnesskit.app.menu.model.interactor.SideMenuInteractor;

@SideMenuInteractorScope
@Component(dependencies = AppComponent.class, modules = SideMenuInteractorModule.class)
public interface SideMenuInteractorComponent {
    SideMenuInteractor interactor();
}
