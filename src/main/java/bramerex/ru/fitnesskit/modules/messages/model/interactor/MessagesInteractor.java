/*
 * Abstract model layer for the messages screens. Subclasses load messages, delete one and mark one
 * read, and report back through the MessagesInteractorOutput type given to BaseInteractor, over a
 * DB.
 */
package bramerex.ru.fitnesskit.modules.messages.model.interactor;

import bramerex.ru.fitnesskit.base.BaseInteractor;
import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.messages.presenter.MessageData;

public abstract class MessagesInteractor extends BaseInteractor<MessagesInteractorOutput> {

	public MessagesInteractor(DB db) {
		super(db);
	}

	public abstract void deleteMessage(MessageData messageData);

	public abstract void requestMessages();

	@Deprecated
	public abstract void setMessageRead(MessageData messageData);
}
