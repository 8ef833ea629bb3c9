// Stand-in for ChatMessageView's IChatUser (com.github.bassaer.chatmessageview, not on Maven
// Central): the sender of a chat message.
package com.github.bassaer.chatmessageview.model;

import android.graphics.Bitmap;

public interface IChatUser {
    String getId();

    String getName();

    Bitmap getIcon();

    void setIcon(Bitmap icon);
}
