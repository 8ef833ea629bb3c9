/*
 * Callback through which an interactor hands the loaded MessageData list back to its presenter.
 */
package bramerex.ru.fitnesskit.modules.messages.model.interactor;

import java.util.List;

import bramerex.ru.fitnesskit.modules.messages.presenter.MessageData;

public interface MessagesInteractorOutput {

	void receivedNotificationMessages(List<MessageData> list);
}
