// Stand-in for ChatMessageView's Message (com.github.bassaer.chatmessageview, not on Maven
// Central): one chat message, built with Message.Builder.
package com.github.bassaer.chatmessageview.model;

import com.github.bassaer.chatmessageview.util.ITimeFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Message {
    private final IChatUser user;
    private final String text;
    private final boolean right;
    private final Calendar sendTime;
    private final boolean dateCell;
    private final boolean iconVisible;
    private final ITimeFormatter dateFormatter;

    private Message(Builder builder) {
        user = builder.user;
        text = builder.text;
        right = builder.right;
        sendTime = builder.sendTime != null ? builder.sendTime : Calendar.getInstance();
        dateCell = builder.dateCell;
        iconVisible = builder.iconVisible;
        dateFormatter = builder.dateFormatter;
    }

    public IChatUser getUser() {
        return user;
    }

    public String getText() {
        return text;
    }

    /** True for a message shown on the right (sent by this side). */
    public boolean isRight() {
        return right;
    }

    public Calendar getSendTime() {
        return sendTime;
    }

    /** True when a date row is shown above the message where the day changes. */
    public boolean isDateCell() {
        return dateCell;
    }

    public boolean isIconVisible() {
        return iconVisible;
    }

    /** The text of the date row, by the date formatter when one is set. */
    public String getDateSeparateText() {
        if (dateFormatter != null) {
            return dateFormatter.getFormattedTimeText(sendTime);
        }
        return new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(sendTime.getTime());
    }

    public String getTimeText() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(sendTime.getTime());
    }

    public static class Builder {
        private IChatUser user;
        private String text = "";
        private boolean right;
        private Calendar sendTime;
        private boolean dateCell;
        private boolean iconVisible = true;
        private ITimeFormatter dateFormatter;

        public Builder setUser(IChatUser user) {
            this.user = user;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setRight(boolean right) {
            this.right = right;
            return this;
        }

        public Builder setSendTime(Calendar sendTime) {
            this.sendTime = sendTime;
            return this;
        }

        public Builder setDateCell(boolean dateCell) {
            this.dateCell = dateCell;
            return this;
        }

        public Builder hideIcon(boolean hide) {
            this.iconVisible = !hide;
            return this;
        }

        public Builder setDateFormatter(ITimeFormatter dateFormatter) {
            this.dateFormatter = dateFormatter;
            return this;
        }

        public Message build() {
            return new Message(this);
        }
    }
}
