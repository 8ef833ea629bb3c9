/*
 * Keeps the in-memory message list behind the messages screens and links view, interactor and
 * router. requesMessages shows progress and asks the interactor to load. The interactor answers
 * through receivedNotificationMessages, which replaces the list and refreshes the view. A tap
 * marks a message read, stores its index as current and routes to the full-message screen.
 */
package bramerex.ru.fitnesskit.modules.messages.presenter;

import java.util.ArrayList;
import java.util.List;

import bramerex.ru.fitnesskit.modules.messages.model.interactor.MessagesInteractor;
import bramerex.ru.fitnesskit.modules.messages.model.interactor.MessagesInteractorOutput;
import bramerex.ru.fitnesskit.modules.messages.router.MessageRouter;
import bramerex.ru.fitnesskit.modules.messages.router.MessageRouterImpl;
import bramerex.ru.fitnesskit.modules.messages.view.MessagesView;

public class MessagesPresenterImpl extends MessagesPresenter implements MessagesInteractorOutput {

	/**
	 * The whole list is replaced by receivedNotificationMessages, and adapter positions index
	 * straight into it.
	 */
	private List<MessageData> messages = new ArrayList<>();
	/**
	 * Index of the last tapped message. It starts at 0, so before any tap the first message, if
	 * there is one, counts as current.
	 */
	private int current = 0;
    private MessageRouter router;

	public MessagesPresenterImpl(MessagesInteractor interactor) {
		super(interactor);
	}

	@Override
	public int getMessagesCount() {
		return messages.size();
	}

    @Override
    public void setView(MessagesView view) {
        super.setView(view);
        if (view != null) {
            router = new MessageRouterImpl(view.getFragmentNavigator());
        } else {
            // With no view, a no-op router stands in, so messageTapped can still call
            // showFullMessage without navigating.
            router = new MessageRouter() {
                @Override
                public void showFullMessage() {

                }
            };
        }
    }

    @Override
	public MessageData getMessageData(int index) {
		return messages.get(index);
	}

	@Override
	public MessageData getCurrentMessageData() {
		// Example: if a delete shrinks a 3-item list to 2 while current is 2, this returns null
		// instead of throwing.
		if (current >= messages.size()) {
			return null;
		}
		return messages.get(current);
	}

	@Override
	public void requesMessages() {
		view.showProgressBar();
		interactor.requestMessages();
	}

	@Override
	public void deleteMessage(int position) {
		// The interactor receives the item before it is removed from the local list.
		interactor.deleteMessage(messages.get(position));
		messages.remove(position);
	}

	@Override
	public void messageTapped(int index) {
		current = index;
		MessageData data = messages.get(current);
		// Only an unread message triggers the interactor call and a redraw; the router is called
		// either way.
		if (!data.isRead) {
			data.isRead = true;
			interactor.setMessageRead(data);
			if (view != null) {
				view.updateView();
			}
		}
		router.showFullMessage();
	}

	@Override
	public void receivedNotificationMessages(List<MessageData> list) {
		messages = list;
		if (view != null) {
			view.hideProgressBar();
			view.updateView();
		}
	}
}
