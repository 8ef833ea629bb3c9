/*
 * ListView adapter that reads the message count and items straight from the presenter instead of
 * keeping its own copy, so each notifyDataSetChanged shows the presenter's current list. Each row
 * shows title, description and date and is styled by read state. Unread rows get a
 * primary-coloured icon tint, a bold title and a medium-weight body; read rows get a grey tint and
 * normal weight.
 */
package bramerex.ru.fitnesskit.modules.messages.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.modules.messages.presenter.MessageData;
import bramerex.ru.fitnesskit.modules.messages.presenter.MessagesPresenter;

public class MessagesAdapter extends BaseAdapter {

	protected Context context;
	protected LayoutInflater lInflater;
	protected MessagesPresenter presenter;
	/**
	 * Created once per adapter and reused for the body of every unread row.
	 */
	private Typeface mediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);

	MessagesAdapter(Context context, MessagesPresenter presenter) {
		this.context = context;
		this.presenter = presenter;
		lInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return presenter.getMessagesCount();
	}

	@Override
	public MessageData getItem(int position) {
		return presenter.getMessageData(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when an earlier message is deleted.
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		View v = view;
		// Recycled rows are reused as they are. Both branches below set every styled property, and
		// the date is always set, so a recycled row never keeps its previous read state.
		if (v == null) {
			v = lInflater.inflate(R.layout.message_list_item, parent, false);
		}

        TextView title = v.findViewById(R.id.title);
		title.setText(getItem(position).title);
        ImageView image = v.findViewById(R.id.notificationImage);

        TextView body = v.findViewById(R.id.body);
        body.setText(getItem(position).description);


        if (getItem(position).isRead) {
            ImageViewCompat.setImageTintList(image, ColorStateList.valueOf(context.getResources().getColor(R.color.grey_dark)));
            title.setTypeface(null, Typeface.NORMAL);
            body.setTypeface(null, Typeface.NORMAL);
        } else {
            ImageViewCompat.setImageTintList(image, ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary)));
            title.setTypeface(null, Typeface.BOLD);
            body.setTypeface(mediumTypeface, Typeface.NORMAL);
        }

        ((TextView)v.findViewById(R.id.date)).setText(getItem(position).date);


		return v;
	}
}
