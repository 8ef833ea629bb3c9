/*
 * Shows news posts in a ListView fed by VKPostAdapter, which reads its data from the presenter.
 * requestData starts loading and shows a progress dialog, and scrolling to the end of the list
 * requests further pages. The presenter's updateView callback refreshes the adapter, dismisses the
 * dialog and shows a no-connection label when no posts are held. A share tap from the adapter
 * reports an analytics event and shares the post link. On teardown, the adapter's WebView is
 * destroyed on newer Android versions.
 */
package bramerex.ru.fitnesskit.modules.news.view;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;

import com.yandex.metrica.YandexMetrica;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.app.analytics.MetricaEvent;
import bramerex.ru.fitnesskit.base.BaseFragment;
import bramerex.ru.fitnesskit.modules.news.VKNewsSettings;
import bramerex.ru.fitnesskit.modules.news.presenter.VKPresenter;
import bramerex.ru.fitnesskit.util.CommonUtils;

public class VKFragment extends BaseFragment<VKPresenter> implements VKView, View.OnClickListener, VKPostAdapter.ShareCallback {

    public static final String TAG = "VKFragment";

    private VKPostAdapter vkPostAdapter = null;
    private ListView listView;
    private Button buttonOnFooter;
    private View listViewFooter;
    private View rootView;

    @Override
    protected void initPresenter() {
        // The presenter comes from the application's component graph, and setView attaches this
        // fragment so that receivePosts can reach updateView.
        presenter = ((FitnessKitApp)getActivity().getApplication()).components().vkComponents().presenter().presenter();
        presenter.setView(this);
    }

    @Override
    protected void requestData() {
        presenter.requestPosts();
        // The dialog is shown after the request. It is dismissed by updateView, or by the user,
        // because initViews makes it cancelable.
        progressDialogFragment.show(getChildFragmentManager(), "");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.vk_news_fragment;
    }

    @Override
    protected void initViews(View view, LayoutInflater inflater) {
        setToolbarTitle("Новости");

        listView = view.findViewById(R.id.list_view);
        vkPostAdapter = new VKPostAdapter(getActivity(), presenter, this);
        listView.setAdapter(vkPostAdapter);

        progressDialogFragment.setCancelable(true);

        // Load the next page once the last item becomes visible
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            // Remembers the end position at which a page was last requested, so repeated onScroll
            // calls while the same end stays visible request only once.
            private int currentLastVisibleItemIndex = -1;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Position just past the last visible row. For example, first visible row 15 with
                // 5 rows visible gives 20, which matches a list of 20 items.
                int lastInScreen = firstVisibleItem + visibleItemCount;
                // After a page arrives, totalItemCount grows (say to 40), so reaching the new end
                // gives a new value and triggers the next request.
                if((lastInScreen == totalItemCount) && (currentLastVisibleItemIndex != lastInScreen)) {
                    currentLastVisibleItemIndex = lastInScreen;
                    presenter.requestPosts();
                }
            }
        });
    }

    private View createFooter(LayoutInflater inflater) {
        return inflater.inflate(R.layout.vk_news_footer, null);
    }

    @Override
    public void onClick(View v) {
        // A click routed here asks the presenter for the next page, subject to its in-flight
        // guard.
        presenter.requestPosts();
    }

    @Override
    public void updateView() {
        vkPostAdapter.notifyDataSetChanged();
        progressDialogFragment.dismiss();
        // An empty list after a load is treated as a lost connection and shown with the label; any
        // loaded posts remove the label.
        if (presenter.getPostsCount() == 0)
            addErrorLabel("Нет соединения");
        else
            removeErrorLabel();
    }

    @Override
    public void shareClicked(int position) {
        YandexMetrica.reportEvent(MetricaEvent.SHARE_IN_SOCIALS);
        // position indexes the presenter's list directly. The shared text is the fixed prefix, a
        // space and the post link.
        CommonUtils.share(VKNewsSettings.SHARE_TEXT + " " + presenter.getPostData(position).getLink(), getActivity());
    }

    @Override
    public void onDestroyView() {
        // The WebView inside the adapter's recycler adapter is destroyed only above API 22, and
        // only when both adapters exist. super.onDestroyView runs afterwards in every case.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && vkPostAdapter != null && vkPostAdapter.recyclerViewAdapter != null) {
            WebView recyclerWebView = vkPostAdapter.recyclerViewAdapter.getRecyclerWebView();
            if (recyclerWebView != null) {
                recyclerWebView.destroy();
            }
        }
        super.onDestroyView();
    }
}
