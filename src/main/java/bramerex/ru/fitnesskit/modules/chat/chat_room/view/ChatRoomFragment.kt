/*
 * Shows the list of chat rooms, with the presenter holding the data and ChatRoomAdapter drawing
 * the rows. Data is requested in onStart, and a NotificationReceiver listens for the app's
 * notification broadcast only between onStart and onStop. updateView toggles an empty-list label
 * and refreshes the adapter.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room.view

import android.content.IntentFilter
import android.view.View
import android.widget.AdapterView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.android.synthetic.main.chat_room_fragment.view.*
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.chat.chat.view.NotificationReceiver
import bramerex.ru.fitnesskit.modules.chat.chat_room.ChatRoomAssembler
import bramerex.ru.fitnesskit.modules.chat.chat_room.presenter.ChatRoomPresenterImpl

class ChatRoomFragment : BaseFragment<ChatRoomPresenterImpl>(), ChatRoomView {

    override fun getLayoutResource(): Int {
        return R.layout.chat_room_fragment
    }

    /**
     * Row taps forward only the list position to presenter.itemClicked.
     */
    override fun initViewsKotlin(view: View?) {

        setToolbarTitle("Сообщения")
        super.initViews(view)
        adapter = ChatRoomAdapter(context, presenter)
        requireView().listViewChats.adapter = adapter
        requireView().listViewChats?.setOnItemClickListener(object : AdapterView.OnItemClickListener{
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.itemClicked(position)
            }
        })
    }

    private val receiver: NotificationReceiver = NotificationReceiver(this)

    /**
     * A zero count shows "Нет сообщений" in place of the list; otherwise the label is removed
     * before the rows are redrawn.
     */
    override fun updateView() {
        if (presenter.count == 0) {
            addErrorLabel("Нет сообщений")
        } else  removeErrorLabel()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Left empty, because loading goes through presenter.requestData in onStart instead.
     */
    override fun requestData() {
    }

    /**
     * Runs on every start, so returning to the screen requests the rooms again.
     */
    override fun onStart() {
        super.onStart()
        presenter.requestData()

        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(receiver,
                    IntentFilter(FitnessKitApp.NOTIFICATION_RECEIVED_ACTION))
        }
    }

    override fun onStop() {
        super.onStop()
        context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(receiver) }
    }


       /**
        * Puts a plus icon in the toolbar, and tapping it opens client search.
        */
       override fun showAddChatButton() {
        setToolbarRightButtonImage(R.drawable.plus)
        setToolbarRightButtonAction(object : View.OnClickListener{
            override fun onClick(v: View?) {
                fragmentNavigator.openClientSearch()
            }
        })
    }

    override fun reload() {
        super.reload()
        presenter?.reloadData()
    }
    override fun initPresenter() {
        ChatRoomAssembler().assemble(this)
    }

    /**
     * Assigned in initViewsKotlin; because it is lateinit, reading it before then throws.
     */
    lateinit var adapter: ChatRoomAdapter
}
