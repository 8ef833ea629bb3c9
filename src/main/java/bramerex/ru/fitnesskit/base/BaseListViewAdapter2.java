package bramerex.ru.fitnesskit.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

/**
 * Unlike BaseListViewAdapter, keeps no copy of the items: count and items are read from the
 * presenter, so notifyDataSetChanged shows the presenter's current data.
 */
public abstract class BaseListViewAdapter2<Presenter extends BaseListPresenter, Data> extends BaseAdapter {
    protected Context context;
    protected Presenter presenter;
    protected LayoutInflater lInflater;

    public BaseListViewAdapter2(Context context, Presenter presenter) {
        this.context = context;
        this.presenter = presenter;

        lInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return presenter.getCount();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Data getItem(int i) {
        return (Data) presenter.getData(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
