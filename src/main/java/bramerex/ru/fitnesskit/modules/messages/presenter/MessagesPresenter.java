package bramerex.ru.fitnesskit.modules.messages.presenter;

import bramerex.ru.fitnesskit.base.BasePresenter;
import bramerex.ru.fitnesskit.modules.messages.model.interactor.MessagesInteractor;
import bramerex.ru.fitnesskit.modules.messages.view.MessagesView;

public abstract class MessagesPresenter extends BasePresenter<MessagesView, MessagesInteractor> {

	public MessagesPresenter(MessagesInteractor interactor) {
		super(interactor);
	}

	/**
	 * Drives the adapter's row count; rows are indexed 0 to count minus 1.
	 */
	public abstract int getMessagesCount();

	public abstract MessageData getMessageData(int index);

	/**
	 * Null when no message is loaded at the current index; the full-message screen relies on this
	 * to close itself.
	 */
	public abstract MessageData getCurrentMessageData();

	public abstract void requesMessages();

	public abstract void deleteMessage(int position);

	public abstract void messageTapped(int position);
}
