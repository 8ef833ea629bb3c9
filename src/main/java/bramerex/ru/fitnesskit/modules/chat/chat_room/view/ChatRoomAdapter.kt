/*
 * Fills each row of the chat-room list from a ChatRoomData: the client's name as title, the last
 * message's author, text and time, a tint for unread client messages, and the avatar. getView
 * reuses recycled rows, so every view is rewritten on each call, and timeFormatter turns a message
 * date into a time of day for today or a short date otherwise.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseListViewAdapter2
import bramerex.ru.fitnesskit.modules.chat.chat_room.presenter.ChatRoomData
import bramerex.ru.fitnesskit.modules.chat.chat_room.presenter.ChatRoomPresenterImpl
import bramerex.ru.fitnesskit.network.glide.GlideApp

class ChatRoomAdapter (context: Context?, presenter: ChatRoomPresenterImpl?) : BaseListViewAdapter2 <ChatRoomPresenterImpl, ChatRoomData>(context, presenter) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {

        // ListView hands back scrolled-off rows as convertView, and a new row is inflated only
        // when none is given, which is why each field below is set or cleared on every call.
        var currentItem: View? = convertView
        if (currentItem == null) {
            currentItem = lInflater.inflate(R.layout.chat_room_list_item, parent, false)
        }
        val data = getItem(position)

        // A blank or whitespace-only name falls back to "Клиент"; the result serves as both the
        // room title and the author label.
        val userName =  data.userProfile.userName.let {
            if (it.trim().isEmpty())  "Клиент"
            else it
        }
        // A last message whose userId matches the profile is credited to the client's name, any
        // other sender shows as "Вы", and no last message gives an empty string.
        val lastMessageAuthor = data.lastMessage?.let {
            if (it.userId == data.userProfile.userId) userName
            else "Вы"
        } ?: ""


        data.lastMessage?.let {
            currentItem?.findViewById<TextView>(R.id.userNameText)?.text = lastMessageAuthor + " :"
        } ?: run {
            currentItem?.findViewById<TextView>(R.id.userNameText)?.text = ""
        }

        currentItem?.findViewById<TextView>(R.id.lastMessageText)?.text = (data.lastMessage?.text?.trim() ?: "")

        data.lastMessage?.let {
            currentItem?.findViewById<TextView>(R.id.dateText)?.text = timeFormatter(it.date)
        } ?: run {
            currentItem?.findViewById<TextView>(R.id.dateText)?.text = ""
        }

        currentItem?.findViewById<TextView>(R.id.roomTitle)?.text = userName

        // Highlight rooms with an unread message from the client
        currentItem?.findViewById<LinearLayout>(R.id.chatRoomListItem)?.setBackgroundColor(Color.TRANSPARENT)
        // The transparent reset just above clears a tint a recycled row may still carry; the tint
        // is applied only when the message is unread and its userId is the client's.
        data.lastMessage?.let {
            if (!it.isRead) {
                if (it.userId == data.userProfile.userId) {
                    currentItem?.findViewById<LinearLayout>(R.id.chatRoomListItem)?.setBackgroundColor(ContextCompat.getColor(context, R.color.blueGray50))
                }
            }
        }
        if (!data.userProfile.userImage.isNullOrEmpty())  {

            currentItem?.findViewById<ImageView>(R.id.userProfileImage)?.let {
                // Glide shows the avatar drawable until the image loads, crops it to a circle and
                // requests a 500 by 500 pixel size without a fade.
                GlideApp.with(context)
                        .load(data.userProfile.userImage)
                        .placeholder(R.drawable.avatar)
                        .apply(RequestOptions.circleCropTransform())
                        .override(500)
                        .dontAnimate()
                        .into(it)
            }
        } else {
            // A load still running for the row's earlier room is cancelled so it cannot replace
            // the avatar.
            currentItem?.findViewById<ImageView>(R.id.userProfileImage)?.let { GlideApp.with(context).clear(it) }
            currentItem?.findViewById<ImageView>(R.id.userProfileImage)?.setImageResource(R.drawable.avatar)
            currentItem?.findViewById<ImageView>(R.id.userProfileImage)?.setBackgroundColor(Color.TRANSPARENT)

        }

        
        return currentItem
    }

    // Time of day for today's messages, otherwise dd.MM.yy
    private fun timeFormatter(serverDate: Date) : String {

        val calendar = Calendar.getInstance()
        // Both strings use the device's default time zone, so today means the local calendar day;
        // the Z suffix on the current date comes after the seconds and does not shift the indices
        // used below.
        val serverDateText = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(serverDate)
        val currentDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.getDefault()).format(calendar.time)

        // In a yyyy-MM-dd HH:mm:ss string the year sits at indices 0 to 4, the month at 5 to 7,
        // the day at 8 to 10 and HH:mm at 11 to 16.
        val currentMonth = currentDate.substring(5, 7)
        val serverMonth = serverDateText.substring(5, 7)

        val currentDay = currentDate.substring(8, 10)
        val serverDay = serverDateText.substring(8, 10)

        val currentYear = currentDate.substring(0, 4)
        val serverYear = serverDateText.substring(0, 4)


        // Only a match of year, month and day counts as today, giving the time of day, such as
        // 14:05.
        return if ((currentMonth == serverMonth) && (currentDay == serverDay) && (currentYear == serverYear)) {
            serverDateText.substring(11, 16)
        } else {
            // Any other day becomes dd.MM.yy, the year cut to its last two digits from indices 2
            // to 4.
            serverDateText.substring(8, 10) + "." + serverDateText.substring(5, 7) + "." + serverDateText.substring(2, 4)
        }

        }
    }
