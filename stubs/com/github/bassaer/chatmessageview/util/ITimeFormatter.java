// Stand-in for ChatMessageView's date/time formatter interface (com.github.bassaer.chatmessageview,
// not on Maven Central): turns a message's send time into the text shown for it.
package com.github.bassaer.chatmessageview.util;

import java.util.Calendar;

public interface ITimeFormatter {
    String getFormattedTimeText(Calendar createdAt);
}
