/*
 * Screen contract the presenter calls to redraw after its message list changes.
 */
package bramerex.ru.fitnesskit.modules.messages.view;

import bramerex.ru.fitnesskit.base.BaseView;

public interface MessagesView extends BaseView {

	void updateView();
}
