/*
 * View contract for the coach list; the presenter calls updateView after new data arrives.
 */
package bramerex.ru.fitnesskit.modules.team.team.view;

import bramerex.ru.fitnesskit.base.BaseView;

public interface TeamView extends BaseView {
    void updateView();
}
