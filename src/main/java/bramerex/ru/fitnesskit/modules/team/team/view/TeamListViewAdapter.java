/*
 * Renders each CoachData from getItem as a list row that shows the coach's photo, name and
 * position.
 */
package bramerex.ru.fitnesskit.modules.team.team.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.base.BaseListViewAdapter2;
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData;
import bramerex.ru.fitnesskit.modules.team.team.presenter.TeamPresenter;
import bramerex.ru.fitnesskit.network.glide.GlideApp;

public class TeamListViewAdapter extends BaseListViewAdapter2<TeamPresenter, CoachData> {

    public TeamListViewAdapter(Context context, TeamPresenter presenter) {
        super(context, presenter);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused as it is and only a missing one is inflated; the child views
        // are looked up again on every call.
        if (view == null) {
            view = lInflater.inflate(R.layout.team_list_view_item, parent, false);
        }

        ImageView imageView = view.findViewById(R.id.image);
        TextView nameView = view.findViewById(R.id.name);
        TextView positionView = view.findViewById(R.id.position);

        // Glide shows the avatar drawable until the image arrives, loads the image at 300 by 300
        // pixels and skips the fade-in, so recycled rows switch photos without animation.
        GlideApp.with(context)
                .load(getItem(position).getImage())
                .placeholder(R.drawable.avatar)
                .override(300)
                .dontAnimate()
                .into(imageView);

        nameView.setText(getItem(position).getName());
        positionView.setText(getItem(position).getPosition());

        return view;
    }

}
