/*
 * Holds a presenter's view and interactor, and keeps the interactor's output pointed at this
 * presenter.
 */
package bramerex.ru.fitnesskit.base;

public class BasePresenter<View, Interactor> {
    protected View view;
    protected Interactor interactor;

    public BasePresenter(View view, Interactor interactor) {
        this.setView(view);
        this.setInteractor(interactor);
    }

    public BasePresenter(Interactor interactor) {
        this.setInteractor(interactor);
    }

    public BasePresenter() {
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setInteractor(Interactor interactor) {
        // The old interactor's output is cleared first, so it stops reporting here. The new
        // interactor must be a non-null BaseInteractor, or the cast or setOutput throws.
        if (this.interactor != null) {
            ((BaseInteractor)this.interactor).setOutput(null);
        }

        this.interactor = interactor;
        ((BaseInteractor)this.interactor).setOutput(this);
    }

}
