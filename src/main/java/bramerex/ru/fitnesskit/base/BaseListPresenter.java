/*
 * Presenter keeping list rows in a list that starts empty, exposing its size and items by index;
 * getData throws on an out-of-range index.
 */
package bramerex.ru.fitnesskit.base;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListPresenter<View, Interactor extends BaseInteractor, Data> extends BasePresenter<View, Interactor> {
    protected List<Data> data;

    public BaseListPresenter(Interactor interactor) {
        super(interactor);

        data = new ArrayList<>();
    }

    public int getCount() {
        return data.size();
    }

    public Data getData(int i) {
        return data.get(i);
    }

}
