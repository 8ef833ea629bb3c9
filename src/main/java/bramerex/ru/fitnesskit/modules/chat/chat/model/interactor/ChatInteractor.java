package bramerex.ru.fitnesskit.modules.chat.chat.model.interactor;

import bramerex.ru.fitnesskit.base.BaseInteractor;
import bramerex.ru.fitnesskit.db.DB;

/**
 * Room id 0 stands for the chat with the selected club's administrators, which has its own calls.
 */
public abstract class ChatInteractor extends BaseInteractor<ChatInteractorOutput> {

    public ChatInteractor(DB db) {
        super(db);
    }

    public abstract String getClubName();

    public abstract void requestMessages();

    public abstract void requestMessages(int roomId);

    /**
     * Results come back through ChatInteractorOutput, not as return values.
     */
    public abstract void getCompanionInfo(int roomId);

    /**
     * The outcome arrives as sendSuccess or sendError on the output.
     */
    public abstract void send(String text, int roomId);

    public abstract void sendToAdmin(String text);
}
