/*
 * Generic ListView adapter over its own copy of the items, so later changes to the caller's list
 * don't reach it. addAll appends and then refreshes the list view.
 */
package bramerex.ru.fitnesskit.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListViewAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> items;
    protected LayoutInflater lInflater;

    public BaseListViewAdapter(Context context, List<T> items) {
        this.context = context;

        this.items = new ArrayList<>();
        this.items.addAll(items);

        lInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int i) {
        return items.get(i);
    }

    public void addAll(List<T> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so an item's id changes whenever items before it are added or
        // removed.
        return i;
    }
}
