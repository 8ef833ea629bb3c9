// Stand-in for ChatMessageView's ChatView (com.github.bassaer.chatmessageview, not on Maven
// Central): a message list above an input row (text field and send button).
package com.github.bassaer.chatmessageview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.github.bassaer.chatmessageview.model.Message;

public class ChatView extends LinearLayout {
    private final MessageView messageView;
    private final EditText inputText;
    private final ImageButton sendButton;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        messageView = new MessageView(context);
        addView(messageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(HORIZONTAL);
        inputText = new EditText(context);
        inputRow.addView(inputText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new ImageButton(context);
        inputRow.addView(sendButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(inputRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Adds the message at the end of the list and scrolls to it. */
    public void send(Message message) {
        messageView.setMessage(message);
        messageView.setSelection(messageView.getCount() - 1);
    }

    public MessageView getMessageView() {
        return messageView;
    }

    public String getInputText() {
        return inputText.getText().toString();
    }

    public void setInputText(String text) {
        inputText.setText(text);
    }

    public void setInputTextHint(String hint) {
        inputText.setHint(hint);
    }

    public void setInputTextSize(int unit, float size) {
        inputText.setTextSize(unit, size);
    }

    public void setOnClickSendButtonListener(OnClickListener listener) {
        sendButton.setOnClickListener(listener);
    }

    public void setSendIcon(int resId) {
        sendButton.setImageResource(resId);
    }

    public void setSendButtonColor(int color) {
        sendButton.setColorFilter(color);
    }

    public void setRightBubbleColor(int color) {
        messageView.rightBubbleColor = color;
        messageView.refresh();
    }

    public void setLeftBubbleColor(int color) {
        messageView.leftBubbleColor = color;
        messageView.refresh();
    }

    public void setRightMessageTextColor(int color) {
        messageView.rightMessageTextColor = color;
        messageView.refresh();
    }

    public void setLeftMessageTextColor(int color) {
        messageView.leftMessageTextColor = color;
        messageView.refresh();
    }

    public void setUsernameTextColor(int color) {
        messageView.usernameTextColor = color;
        messageView.refresh();
    }

    public void setOutgoingTimeTextColor(int color) {
        messageView.outgoingTimeTextColor = color;
        messageView.refresh();
    }

    public void setIncomingTimeTextColor(int color) {
        messageView.incomingTimeTextColor = color;
        messageView.refresh();
    }

    public void setDateSeparatorColor(int color) {
        messageView.dateSeparatorColor = color;
        messageView.refresh();
    }

    public void setMessageMarginTop(int margin) {
        messageView.messageMarginTop = margin;
        messageView.refresh();
    }

    public void setMessageMarginBottom(int margin) {
        messageView.messageMarginBottom = margin;
        messageView.refresh();
    }
}
