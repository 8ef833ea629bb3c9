/*
 * Lists notification messages in a ListView fed by a MessagesAdapter over the presenter.
 * requestData asks the presenter to load, and the presenter calls updateView when results arrive,
 * which refreshes the list and toggles an empty-state label. Tapping a row passes its position to
 * the presenter, which marks the message read and opens it in full.
 */
package bramerex.ru.fitnesskit.modules.messages.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.base.BaseFragment;
import bramerex.ru.fitnesskit.modules.messages.presenter.MessagesPresenter;

public class MessagesFragment extends BaseFragment<MessagesPresenter> implements MessagesView {

	private ListView listView;
	private MessagesAdapter adapter;

	@Override
	protected void initPresenter() {
        presenter = ((FitnessKitApp)getActivity().getApplication()).components()
                .messagesComponents()
                .presenter()
                .presenter();
		presenter.setView(this);
	}

	@Override
	protected void initViews(View view) {
		setToolbarTitle("Уведомления");
		listView = view.findViewById(R.id.list_view);
		// The adapter captures the presenter field as it is here, so initPresenter must already
		// have set it.
		adapter = new MessagesAdapter(getContext(), presenter);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The ListView position equals the presenter's list index because the adapter maps
				// positions one to one.
				presenter.messageTapped(position);
			}
		});
	}

	@Override
	protected void requestData() {
		presenter.requesMessages();
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.messages_fragment;
	}

	@Override
	public void updateView() {
		// An empty list shows the label; a delete that empties the list does not come through
		// here.
		if (presenter.getMessagesCount() == 0) {
			// Both branches notify the adapter, so the rows always match the presenter's count.
			adapter.notifyDataSetChanged();
			addErrorLabel("Нет сообщений");
		} else {
			removeErrorLabel();
			adapter.notifyDataSetChanged();
		}
	}

    @Override
    protected boolean shouldShowNotificationsView() {
        return false;
    }
}
