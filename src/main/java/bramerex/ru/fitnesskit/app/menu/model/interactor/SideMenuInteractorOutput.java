package bramerex.ru.fitnesskit.app.menu.model.interactor;

public interface SideMenuInteractorOutput {

    void receivedUnreadNotificationsCount(int count);

    void receivedUnreadChatsCount(int count);
}
