/*
 * Shows one chat room through the chatmessageview widget, with a header drop-down that describes
 * the companion. initViewsKotlin first builds the header from the title or club name, then asks
 * the presenter for companion info, which arrives through enableDropDown. It then styles the
 * widget and sends any pending promotion text. History is loaded by requestMessages, and the
 * presenter hands it back to updateView, which rebuilds the whole list. promotionText and
 * shouldWaitForPromotionSend tie the automatic send to onStart and to the send callbacks, and the
 * receiver is registered only between onStart and onStop.
 */
package bramerex.ru.fitnesskit.modules.chat.chat.view

import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.github.bassaer.chatmessageview.model.Message

import java.util.Calendar

import kotlinx.android.synthetic.main.chat_fragment.*
import kotlinx.android.synthetic.main.collapsed_drop_down_view.view.*
import kotlinx.android.synthetic.main.expanded_drop_down_view.view.*

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.chat.chat.ChatAssembler
import bramerex.ru.fitnesskit.modules.chat.chat.presenter.ChatMessageData
import bramerex.ru.fitnesskit.modules.chat.chat.presenter.ChatPresenter
import bramerex.ru.fitnesskit.modules.chat.chat.presenter.CompanionInfoData
import bramerex.ru.fitnesskit.network.glide.GlideApp
import bramerex.ru.fitnesskit.util.ChatDateFormatter

class ChatFragment : BaseFragment<ChatPresenter>(), ChatView {
    /**
     * me has id "0" and you has id "1"; updateView picks one for each message by isMyMessage.
     */
    private lateinit var me: ChatUser
    private lateinit var you: ChatUser
    private val receiver = NotificationReceiver(this)

    /**
     * This is true from the moment initChatView sends the promotion text until sendSuccess or
     * sendError clears it.
     */
    private var shouldWaitForPromotionSend = false

    companion object {
        private const val ARG_ID = "ARG_ID"
        private const val TITLE_ARGUMENT = "TITLE_ARGUMENT"
        // Text sent automatically once the chat view is set up
        private var promotionText: String = ""

        fun newInstance(id: Int, text: String, title: String = ""): ChatFragment {
            val fragment = ChatFragment()
            // promotionText is stored in the companion object, so every instance shares it. The
            // text from the latest newInstance call is sent by whichever fragment next runs
            // initChatView, and that call then clears it.
            promotionText = text
            val args = Bundle()
            args.putInt(ARG_ID, id)
            // An empty title is not stored, so the title getter returns null and initDropDownViews
            // falls back to clubNameDisplay.
            if (title.isNotEmpty()) args.putString(TITLE_ARGUMENT, title)
            fragment.arguments = args
            return fragment
        }
    }

    init {
        me = ChatUser("", "0")
        you = ChatUser("", "1")
    }

    /**
     * The list is cleared and every message is sent again, so the widget mirrors exactly the given
     * data. For example, three messages are appended in order and then position 3 is selected.
     */
    override fun updateView(messagesData: List<ChatMessageData>) {
        chatView?.getMessageView()?.removeAll()
        messagesData.forEach {
            val user = if (it.isMyMessage) me else you
            val calendar = Calendar.getInstance()
            calendar.time = it.date
            val message = Message.Builder()
                .setDateFormatter(ChatDateFormatter)
                .setDateCell(true)
                .setUser(user)
                .setText(it.text)
                .setRight(it.isMyMessage)
                .setSendTime(calendar)
                .hideIcon(true)
                .build()
            chatView?.send(message)
        }
        chatView?.getMessageView()?.setSelection(messagesData.size)
    }

    override fun sendSuccess() {
        // Ordinary sends leave the flag false, so only the automatic promotion send triggers this
        // reload.
        if (shouldWaitForPromotionSend) {
            shouldWaitForPromotionSend = false
            reload()
        }
    }

    override fun sendError() {
        // A failed automatic send is not waited for any longer, so the history still loads.
        sendSuccess()
    }

    override fun initPresenter() {
        ChatAssembler().assemble(this)
    }

    override fun reload() {
        presenter?.requestMessages()
    }

    override fun onStart() {
        super.onStart()
        // While a message is pending, loading is left to its send result (sendSuccess or
        // sendError), so after a successful send the history already contains it.
        if (!shouldWaitForPromotionSend) presenter?.requestMessages()
        // With no context, no receiver is registered.
        val manager = context?.let { LocalBroadcastManager.getInstance(it) }
        val intentFilter = IntentFilter(FitnessKitApp.NOTIFICATION_RECEIVED_ACTION)
        manager?.registerReceiver(receiver, intentFilter)
    }

    override fun onStop() {
        super.onStop()
        val manager = context?.let { LocalBroadcastManager.getInstance(it) }
        manager?.unregisterReceiver(receiver)
    }

    /**
     * Bundle.getInt returns 0 when ARG_ID is absent; the value is null only when the fragment has
     * no arguments.
     */
    override val roomId: Int?
        get() = arguments?.getInt(ARG_ID)

    override fun getLayoutResource() = R.layout.chat_fragment

    private val title: String?
        get() = arguments?.getString(TITLE_ARGUMENT)

    private lateinit var collapsedView: View
    private lateinit var expandedView: View

    override fun initViewsKotlin(view: View) {
        super.initViewsKotlin(view)
        // This runs first because enableDropDown and setDropDownView write into the lateinit
        // collapsedView and expandedView created here.
        initDropDownViews()
        presenter?.getCompanionInfo()
        initChatView()
    }

    override fun enableDropDown(companionInfoData: CompanionInfoData) {
        // The indicator stays invisible from initDropDownViews until companion info arrives.
        collapsedView.dropDownIndicator.visibility = View.VISIBLE
        setDropDownView(companionInfoData)
    }

    private fun setDropDownView(companionInfo: CompanionInfoData) {
        // The collapsed name is trimmed and the expanded name is not. With name "A" and an empty
        // lastName, the collapsed name is "A" and the expanded name is "A ". When both parts are
        // empty, the fallback label is used.
        collapsedView.personName.text = if (companionInfo.name.isEmpty() && companionInfo.lastName.isEmpty()) {
            "Клиент"
        } else {
            "${companionInfo.name} ${companionInfo.lastName}".trim()
        }
        collapsedView.backArrow.setOnClickListener {
            back()
        }

        GlideApp
            .with(this)
            .load(companionInfo.image)
            .placeholder(R.drawable.placeholder_dark)
            .override(500)
            .dontAnimate()
            .into(expandedView.avatarImageView)

        expandedView.name?.text = if (companionInfo.name.isEmpty() && companionInfo.lastName.isEmpty()) {
            "Клиент"
        } else {
            "${companionInfo.name} ${companionInfo.lastName}"
        }

        expandedView.membershipLayout?.visibility = View.GONE

        // The phone is shown with a "+" prefix. When it is empty, the row is removed and the icon
        // hidden, but the call listener is still attached.
        expandedView.phoneNumber?.text = "+${companionInfo.phone}"
        collapsedView.phoneImage.visibility = if (companionInfo.phone.isEmpty()) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        expandedView.phoneLayout.visibility = if (companionInfo.phone.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        collapsedView.phoneImage.setOnClickListener {
            call("+${companionInfo.phone}")
        }

        setDropDownViewHeader(collapsedView, expandedView, collapsedView.dropDownIndicator)
    }

    private fun initDropDownViews() {
        collapsedView = LayoutInflater.from(activity).inflate(R.layout.collapsed_drop_down_view, null, false)
        expandedView = LayoutInflater.from(activity).inflate(R.layout.expanded_drop_down_view, null, false)
        collapsedView.dropDownIndicator.visibility = View.INVISIBLE
        // A non-empty title wins after trimming, so "  X " becomes "X". Otherwise the trimmed club
        // name is used, or " " when the presenter or its result is null.
        val companionName = if (!title.isNullOrEmpty()) title?.trim() ?: " " else presenter?.clubNameDisplay()?.trim() ?: " "
        setDropDownView(CompanionInfoData(companionName))
    }

    private fun initChatView() {
        chatView?.getMessageView()?.removeAll()
        context?.let {
            chatView.setRightBubbleColor(ContextCompat.getColor(it, R.color.outgoing_messages_bubble_color))
            chatView.setLeftBubbleColor(ContextCompat.getColor(it, R.color.incoming_messages_bubble_color))
            chatView.setBackgroundColor(ContextCompat.getColor(it, R.color.white))
            chatView.setSendButtonColor(ContextCompat.getColor(it, R.color.colorPrimary))
            chatView.setOutgoingTimeTextColor(ContextCompat.getColor(it, R.color.outgoing_time_color))
            chatView.setIncomingTimeTextColor(ContextCompat.getColor(it, R.color.incoming_time_color))
            chatView.setRightMessageTextColor(ContextCompat.getColor(it, R.color.outgoing_message_text_color))
            chatView.setLeftMessageTextColor(ContextCompat.getColor(it, R.color.incoming_message_text_color))
        }
        chatView.setSendIcon(R.drawable.ic_action_send)
        chatView.setUsernameTextColor(Color.BLACK)
        chatView.setDateSeparatorColor(Color.WHITE)
        // An empty promotionText means there is nothing to send automatically.
        if (promotionText == "") {
            chatView.setInputTextHint("Новое сообщение...")
        } else {
            // The message is drawn locally at once, with no send time and no date cell, before the
            // presenter sends it. The flag makes sendSuccess or sendError reload the history
            // afterwards.
            shouldWaitForPromotionSend = true
            val message = Message.Builder()
                .setDateFormatter(ChatDateFormatter)
                .setDateCell(false)
                .setUser(me)
                .setText(promotionText)
                .setRight(true)
                .hideIcon(true)
                .build()
            chatView.send(message)
            presenter?.sendTapped(promotionText)
            chatView.setInputTextHint("Новое сообщение...")
        }
        // The text is cleared so that rebuilding this view, or opening another chat, does not send
        // it again.
        promotionText = ""
        chatView.setMessageMarginTop(0)
        chatView.setInputTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        chatView.setMessageMarginBottom(16)
        chatView.setOnClickSendButtonListener {
            // Blank or whitespace-only input is not sent, but the field is emptied either way.
            // Non-blank text is sent untrimmed.
            if (chatView.getInputText().trim() != "") {
                val message = Message.Builder()
                    .setDateFormatter(ChatDateFormatter)
                    .setDateCell(true)
                    .setUser(me)
                    .setText(chatView.getInputText())
                    .setRight(true)
                    .hideIcon(true)
                    .build()
                chatView.send(message)
                presenter?.sendTapped(chatView.getInputText())
            }
            chatView.setInputText("")
        }
    }

    override fun requestData() {
    }

    override fun getScreenName() = "Чат с пользователем"
}
