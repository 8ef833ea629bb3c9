/*
 * Builds the message list shown to `interactorOutput`, from stored messages and, when the push
 * token is on the backend, from a server fetch. `requestMessages` reads non-deleted messages from
 * `db` first. If there is no single token marked as saved, it sends them and stops. Otherwise it
 * starts the fetch on a new thread and sends the stored list at once. When the fetch finishes on
 * the main thread, the stored messages are replaced with the fetched ones (keeping their old read
 * and deleted flags and converting their dates) and a reloaded list is sent. Every list sent is
 * sorted newest first. `setMessageRead` stores a copy of a message with `isRead` set to true.
 */
package bramerex.ru.fitnesskit.modules.messages.model.interactor

import android.text.format.DateUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Comparator
import java.util.Date
import java.util.TimeZone
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.fcm.FcmToken
import bramerex.ru.fitnesskit.modules.messages.model.entity.Message
import bramerex.ru.fitnesskit.modules.messages.presenter.MessageData
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.util.DateTimeFormatter

class MessagesInteractorImpl(
        db: DB
) : MessagesInteractor(db) {

    override fun requestMessages() {
        // Read once, before the token check, so the early return and the immediate display below
        // send the same snapshot.
        val diskMessages = loadExistingMessages()

        val fcmTokens = db.loadObjects(FcmToken::class.java)
        // Zero tokens or several tokens take the early path, just as an unsaved one does.
        if (fcmTokens.size != 1 || !fcmTokens[0].savedOnBackend) {
            //если на бэкенде еще нет токена, нет смысла проверять новые сообщения
            interactorOutput.receivedNotificationMessages(createMessagesData(diskMessages))
            return
        }

        // Includes deleted messages, so a fetched message keeps its deleted flag across the
        // refresh.
        val localMessages = db.allObjects(Message::class.java).map { MessageData(it.id, it.title, it.text, it.date, it.isRead, it.isDeleted) }

        // Nothing runs until `subscribeBy` subscribes; the request and the `map` run off the main
        // thread.
        val messagesRequest = ServiceFactory.getMessagesWebDataStore()
                .messagesV2
                .subscribeOn(Schedulers.newThread())
                .map { messages ->
                    messages.forEach { message ->
                        val local = localMessages.firstOrNull { message.id == it.id }
                        // A fetched id with no stored match gets both flags false, so it shows as
                        // new and unread.
                        message.isDeleted = local?.isDeleted ?: false
                        message.isRead = local?.isRead ?: false
                        message.date = translateDateTime(message.date)
                    }
                    return@map messages
                }
                .observeOn(AndroidSchedulers.mainThread())

        // This emits after the synchronous call below, so the disk list is shown first and then
        // replaced by the fetched list; a failed request keeps the stored list.
        messagesRequest.subscribeBy(
                onError = {
                    ErrorHandler().handle(it)
                    interactorOutput.receivedNotificationMessages(createMessagesData(loadExistingMessages()))
                },
                onNext = {
                    db.deleteAllObjects(Message::class.java)
                    db.persistObjects(it.map { Message(it.id, it.title, it.description, it.date, it.isRead, it.isDeleted) })
                    interactorOutput.receivedNotificationMessages(createMessagesData(loadExistingMessages()))
                }
        )

        //display existing messages immediately, details will be downloaded later
        interactorOutput.receivedNotificationMessages(createMessagesData(diskMessages))
    }

    /***
     * Сдвигает время из строки с UTC на часовой пояс устройства и форматирует его.
     * При ошибке разбора берется текущее время.
     */
    private fun translateDateTime(dateTime: String): String {

        // Shadows the parameter so the colon removal below can rewrite it.
        var dateTime = dateTime
        var resultDate: Date? = null

        // Убираем двоеточия из последних 5 символов строки (смещение часового пояса)
        val offsetStart = dateTime.length - 5
        // Strings shorter than five characters skip this step; a suffix "+03:00" becomes "+0300".
        if (offsetStart >= 0) {
            dateTime = dateTime.substring(0, offsetStart) + dateTime.substring(offsetStart).replace(":", "")
        }

        // The pattern has no zone field, and `parse` ignores trailing text, so the offset suffix
        // does not change the result; fields are read in the device's default zone.
        val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")

        try {

            val dt = dateTimeFormat.parse(dateTime)

            val cal = Calendar.getInstance()
            val tz = TimeZone.getTimeZone("UTC")
            val deviceTz = TimeZone.getDefault()
            cal.timeZone = tz
            cal.time = dt

            // `rawOffset` ignores daylight saving and UTC's is 0; a device at UTC+3 gives 10800000
            // ms.
            val offset = deviceTz.rawOffset - tz.rawOffset
            // `toInt` truncates toward zero, so 10800000 ms gives 3 hours and a 5.5-hour offset
            // gives 5.
            val hourOffset = (offset.toDouble() / DateUtils.HOUR_IN_MILLIS.toDouble()).toInt()

            cal.add(Calendar.HOUR_OF_DAY, hourOffset)

            resultDate = cal.time

        } catch (e: ParseException) {
            // `resultDate` stays null here, so the current time is used below.
            ErrorHandler().handle(e.localizedMessage + "   " + offsetStart)
        }

        var date = Date()
        if (resultDate != null) {
            date = resultDate
        }
        // Output is in the form the comparator later parses back with `DateTimeFormatter.parse`.
        return DateTimeFormatter.format(date)

    }

    private fun loadExistingMessages(): List<Message> {
        return db.findObjects(Message::class.java, "isDeleted", false)
    }

    private fun createMessagesData(messages: List<Message>): List<MessageData> {
        val messagesData = ArrayList<MessageData>()
        for (message in messages) {
            messagesData.add(MessageData(message.id, message.title, message.text, message.date, message.isRead, message.isDeleted))
        }
        // The result is the same list, sorted in place.
        return sortMessagesDataByDate(messagesData)
    }

    private fun sortMessagesDataByDate(messagesData: List<MessageData>): List<MessageData> {
        // Mutates the list passed in; here it is always the `ArrayList` just built.
        Collections.sort(messagesData, SortMessagesDataByDate)
        return messagesData
    }

    override fun setMessageRead(messageData: MessageData) {
        // Throws if no stored message has this id.
        val message = db.findObject(Message::class.java, messageData.id)!!
        val messageWithChangedRead = Message(
                message.id,
                message.title,
                message.text,
                message.date,
                true,
                message.isDeleted
        )
        // A new `Message` with the same id and only `isRead` changed; the found object is not
        // modified.
        db.persistObject(messageWithChangedRead)
    }

    override fun deleteMessage(messageData: MessageData) {
    }

    /**
     * Orders messages by parsed date, newest first.
     */
    private object SortMessagesDataByDate : Comparator<MessageData> {

        override fun compare(messageDataV1: MessageData, messageDataV2: MessageData): Int {
            try {
                val dateV1 = DateTimeFormatter.parse(messageDataV1.date)
                val dateV2 = DateTimeFormatter.parse(messageDataV2.date)
                if (dateV1.after(dateV2)) {
                    // The first message is later, so it sorts ahead.
                    return -1
                } else if (dateV1 == dateV2) {
                    // `Date` equality compares milliseconds.
                    return 0
                } else {
                    return 1
                }

            } catch (e: ParseException) {
                ErrorHandler().handle(e)
                // Unparseable dates compare as equal, so `Collections.sort`, which is stable,
                // keeps their existing order.
                return 0
            }

        }
    }

}
