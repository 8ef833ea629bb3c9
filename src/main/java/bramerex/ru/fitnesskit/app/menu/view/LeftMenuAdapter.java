/*
 * Builds each row of the side menu list from a MenuItem: its name, its icon, an optional badge and
 * a divider that is hidden on the last row. Rows are recycled, so every property is set again on
 * each call, not only when the row is first inflated.
 */
package bramerex.ru.fitnesskit.app.menu.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.presenter.BadgeData;
import bramerex.ru.fitnesskit.app.menu.presenter.MenuItem;
import bramerex.ru.fitnesskit.app.menu.presenter.SideMenuPresenter;
import bramerex.ru.fitnesskit.base.BaseListViewAdapter2;

@SuppressLint("ViewHolder")
public class LeftMenuAdapter extends BaseListViewAdapter2<SideMenuPresenter, MenuItem> {

    public LeftMenuAdapter(Context context, SideMenuPresenter presenter) {
        super(context, presenter);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        if (view == null) {
            view = lInflater.inflate(R.layout.side_menu_list_item, parent, false);
        }

        // The divider is made visible first because a recycled view may come from the last row,
        // where it was hidden. For example, with 5 items, position 4 hides it, and position 0
        // reusing that view must show it again.
        view.findViewById(R.id.moreItemDivider).setVisibility(View.VISIBLE);
        // Последний элемент списка без разделителя.
        if (position == getCount() - 1) {
            view.findViewById(R.id.moreItemDivider).setVisibility(View.GONE);
        }

        ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).getName());
        ((ImageView) view.findViewById(R.id.icon)).setImageResource(getItem(position).getImage());

        // A null badge hides the counter. Otherwise the badge supplies both the text and a color
        // resource id, which is resolved against the adapter's context.
        BadgeData badgeData = getItem(position).getBadgeData();
        TextView textView = view.findViewById(R.id.notifications_number);

        if (badgeData == null) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(badgeData.text);
            textView.setTextColor(ContextCompat.getColor(context, badgeData.textColor));
        }

        return view;
    }
}
