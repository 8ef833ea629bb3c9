// Stand-in for ChatMessageView's MessageView (com.github.bassaer.chatmessageview, not on Maven
// Central): the list of messages inside ChatView, one row per message (an optional date row, the
// sender's name and icon, the text bubble and the time).
package com.github.bassaer.chatmessageview.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.github.bassaer.chatmessageview.model.Message;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MessageView extends ListView {
    private final List<Message> messages = new ArrayList<>();
    private final BaseAdapter adapter = new MessageAdapter();

    int rightBubbleColor = Color.rgb(0x77, 0xC4, 0xF2);
    int leftBubbleColor = Color.rgb(0xE0, 0xE0, 0xE0);
    int rightMessageTextColor = Color.WHITE;
    int leftMessageTextColor = Color.BLACK;
    int usernameTextColor = Color.GRAY;
    int outgoingTimeTextColor = Color.GRAY;
    int incomingTimeTextColor = Color.GRAY;
    int dateSeparatorColor = Color.GRAY;
    int messageMarginTop = 5;
    int messageMarginBottom = 5;

    public MessageView(Context context) {
        this(context, null);
    }

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setAdapter(adapter);
    }

    void setMessage(Message message) {
        messages.add(message);
        adapter.notifyDataSetChanged();
    }

    public void removeAll() {
        messages.clear();
        adapter.notifyDataSetChanged();
    }

    void refresh() {
        adapter.notifyDataSetChanged();
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Message message = messages.get(position);
            Context context = parent.getContext();
            int side = message.isRight() ? Gravity.END : Gravity.START;

            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(16, messageMarginTop, 16, messageMarginBottom);

            if (message.isDateCell() && (position == 0
                    || !sameDay(messages.get(position - 1).getSendTime(), message.getSendTime()))) {
                TextView date = new TextView(context);
                date.setText(message.getDateSeparateText());
                date.setTextColor(dateSeparatorColor);
                row.addView(date, params(Gravity.CENTER_HORIZONTAL));
            }
            String name = message.getUser() != null ? message.getUser().getName() : null;
            if (name != null) {
                TextView username = new TextView(context);
                username.setText(name);
                username.setTextColor(usernameTextColor);
                row.addView(username, params(side));
            }
            if (message.isIconVisible() && message.getUser() != null && message.getUser().getIcon() != null) {
                ImageView icon = new ImageView(context);
                icon.setImageBitmap(message.getUser().getIcon());
                row.addView(icon, params(side));
            }

            TextView bubble = new TextView(context);
            bubble.setText(message.getText());
            bubble.setPadding(24, 12, 24, 12);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(24);
            background.setColor(message.isRight() ? rightBubbleColor : leftBubbleColor);
            bubble.setBackground(background);
            bubble.setTextColor(message.isRight() ? rightMessageTextColor : leftMessageTextColor);
            row.addView(bubble, params(side));

            TextView time = new TextView(context);
            time.setText(message.getTimeText());
            time.setTextColor(message.isRight() ? outgoingTimeTextColor : incomingTimeTextColor);
            row.addView(time, params(side));
            return row;
        }

        private LinearLayout.LayoutParams params(int gravity) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = gravity;
            return params;
        }
    }
}
