/*
 * Navigation hook the presenter calls to open the full-message screen.
 */
package bramerex.ru.fitnesskit.modules.messages.router;

public interface MessageRouter {

	void showFullMessage();
}
