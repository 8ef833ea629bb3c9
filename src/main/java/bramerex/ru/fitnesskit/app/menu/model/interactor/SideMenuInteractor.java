package bramerex.ru.fitnesskit.app.menu.model.interactor;

import bramerex.ru.fitnesskit.base.BaseInteractor;
import bramerex.ru.fitnesskit.db.DB;

/**
 * Counts unread notifications and chats; results go to SideMenuInteractorOutput.
 */
public abstract class SideMenuInteractor extends BaseInteractor<SideMenuInteractorOutput> {

    public SideMenuInteractor(DB db) {
        super(db);
    }

    abstract public void requestUnreadMessages();
}
