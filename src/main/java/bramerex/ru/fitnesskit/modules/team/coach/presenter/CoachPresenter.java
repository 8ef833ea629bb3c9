/*
 * Abstract presenter bound to CoachView, with Void as its second type argument, declaring four
 * user-action handlers that each subclass must implement.
 */
package bramerex.ru.fitnesskit.modules.team.coach.presenter;

import bramerex.ru.fitnesskit.base.BasePresenter;
import bramerex.ru.fitnesskit.modules.team.coach.view.CoachView;

public abstract class CoachPresenter extends BasePresenter<CoachView, Void> {
    public abstract void phoneClicked();

    public abstract void chatClicked();

    public abstract void enrollTapped();

    public abstract void servicesTapped();

}
