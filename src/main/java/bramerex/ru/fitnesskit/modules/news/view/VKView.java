/*
 * View contract that the presenter calls after new posts arrive, so the screen can redraw.
 */
package bramerex.ru.fitnesskit.modules.news.view;

import bramerex.ru.fitnesskit.base.BaseView;

public interface VKView extends BaseView {
    void updateView();
}
