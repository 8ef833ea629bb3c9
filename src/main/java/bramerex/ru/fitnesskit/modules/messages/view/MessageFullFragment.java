/*
 * Shows one message in full, taking its title and description from the presenter's current
 * message. If there is none when the views are built, it sets a flag, and on resume it posts a
 * back press so the screen closes itself. It requests no data and ignores list refreshes.
 */
package bramerex.ru.fitnesskit.modules.messages.view;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.base.BaseFragment;
import bramerex.ru.fitnesskit.modules.messages.presenter.MessagesPresenter;

public class MessageFullFragment extends BaseFragment<MessagesPresenter> implements MessagesView {

    private boolean shouldBackToMessages = false;

    @Override
    protected void initPresenter() {
        presenter = ((FitnessKitApp)getActivity().getApplication()).components()
                .messagesComponents()
                .presenter()
                .presenter();
        // Registering as the view also makes the presenter build its router from this fragment's
        // navigator.
        presenter.setView(this);
    }

    @Override
    protected void initViews(View view) {
        if (presenter.getCurrentMessageData() == null) {
            shouldBackToMessages = true;
            return;
        }
        setToolbarTitle(presenter.getCurrentMessageData().title);
        ((TextView) view.findViewById(R.id.body)).setText(presenter.getCurrentMessageData().description);
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.message_full;
    }

    @Override
    public void updateView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldBackToMessages) {
            // Posting to a Handler runs the back press after onResume returns, not inside the
            // lifecycle callback.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    getActivity().onBackPressed();
                }
            });
        }
    }

    @Override
    protected boolean shouldShowNotificationsView() {
        return false;
    }
}
