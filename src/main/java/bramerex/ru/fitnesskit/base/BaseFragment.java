/*
 * Common base for the app's screens. It wraps each screen layout in a shared container that also
 * holds an error label, and implements BaseView so presenters can show dialogs, toasts, progress
 * and navigation. Creation runs in a fixed order: onCreateView inflates the layouts, calls
 * initPresenter, then both initViews hooks; onViewCreated then calls initViewsKotlin and
 * requestData. onDestroyView drops the view references and detaches a BasePresenter. Toolbar
 * helpers work only inside MainActivity.
 */
package bramerex.ru.fitnesskit.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.yandex.metrica.YandexMetrica;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FragmentNavigator;
import bramerex.ru.fitnesskit.app.MainActivity;
import bramerex.ru.fitnesskit.app.analytics.MetricaEvent;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.error.ErrorHandler;
import bramerex.ru.fitnesskit.modules.web_view_screen.view.WebViewScreenFragment;

public abstract class BaseFragment<Presenter> extends Fragment implements BaseView {
    public Presenter presenter;
    protected TextView errorLabel;

    private View view;
    private ViewGroup containerView;
    protected ProgressDialogFragment progressDialogFragment;

    public static final String TAG = "BaseFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created once per fragment instance. With setRetainInstance(true), the fragment, and so
        // this dialog object, survives configuration changes.
        progressDialogFragment = new ProgressDialogFragment();
        progressDialogFragment.setCancelable(true);
        setRetainInstance(true);
    }

    public void showProgressBar() {
        // ProgressDialogFragment ignores show while it is already added, so repeated calls don't
        // stack dialogs.
        progressDialogFragment.show(getChildFragmentManager(), "");
    }

    public void hideProgressBar() {
        progressDialogFragment.dismiss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The screen's own layout is placed inside the base container, so errorLabel and the
        // screen view are siblings that addErrorLabel and removeErrorLabel switch between.
        containerView = (ViewGroup) inflater.inflate(R.layout.base_fragment, container, false);
        view = inflater.inflate(getLayoutResource(), container, false);
        containerView.addView(view);
        errorLabel = containerView.findViewById(R.id.error_label);
        // The presenter is set up before the initViews hooks so they can use it. requestData runs
        // only later, in onViewCreated, after the views exist.
        initPresenter();

        initViews(view);
        initViews(view, inflater);

        return containerView;
    }

    public void hideKeyboard() {
        // getCurrentFocus is null when nothing has focus; the keyboard is then left alone.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void showKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViewsKotlin(view);

        requestData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment is retained but its views are not, so these fields would otherwise keep a
        // destroyed hierarchy alive. addErrorLabel checks containerView so it does nothing after
        // this point.
        view = null;
        containerView = null;
        clearPresenter();
    }

    protected void clearPresenter() {
        // Only a BasePresenter has setView. Clearing it stops the presenter from calling into
        // views that are gone; a presenter of any other type is left as is.
        if (presenter != null && presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).setView(null);
        }
    }

    protected String getScreenName() {
        return "";
    }

    protected void yandexMetricaEvent(String name) {
        YandexMetrica.reportEvent(MetricaEvent.OPEN_SCREEN + name);
    }

    protected void setToolbarTitle(String title) {
        setToolbarTitle(title, Settings.NAVIGATION_BAR_COLOR);
    }

    protected void setToolbarTitle(String title, @ColorInt int color) {
        // An empty screen name falls back to the title as the analytics event suffix. For example,
        // title "Schedule" with no screen name reports OPEN_SCREEN followed by "Schedule".
        if (getScreenName().isEmpty()) {
            yandexMetricaEvent(title);
        } else {
            yandexMetricaEvent(getScreenName());
        }

        FragmentActivity activity = getActivity();
        // Only MainActivity offers the toolbar calls; any other host is reported through
        // ErrorHandler instead. The three helpers below follow the same rule.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setToolbar(title, color, shouldShowNotificationsView());
        } else {
            new ErrorHandler().handle(activity.getClass().getName() + " unknown activity");
        }
    }

    protected void setDropDownViewHeader(View view, View sheetView, View peekView) {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setDropDownHeader(view, sheetView, peekView);
        } else {
            new ErrorHandler().handle(activity.getClass().getName() + " unknown activity");
        }
    }

    protected void setToolbarRightButtonImage(int drawable) {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setToolbarRightButtonImage(drawable);
        } else {
            new ErrorHandler().handle(activity.getClass().getName() + " unknown activity");
        }
    }

    protected void setToolbarRightButtonAction(View.OnClickListener clickListener) {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setToolbarRightButtonAction(clickListener);
        } else {
            new ErrorHandler().handle(activity.getClass().getName() + " unknown activity");
        }
    }

    /**
     * Subclasses override this to choose whether the toolbar shows the notifications view; the
     * default comes from Settings.
     */
    protected boolean shouldShowNotificationsView() {
        return Settings.IS_NOTIFICATIONS_VIEW_VISIBLE;
    }

    @Override
    public void showAlert(String title, String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setTitle(title);
        alert.setMessage(message);

        alert.setPositiveButton("Хорошо", null);
        alert.create().show();
    }

    @Override
    public void showCommonErrorMessage() {
        showAlert("", Settings.COMMON_ERROR_MESSAGE);
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void reload() {

    }

    public void addErrorLabel(String error) {
        // A detached fragment has no activity, so the call is ignored then. containerView is null
        // after onDestroyView, so the label is shown only while the views exist.
        if (getActivity() == null) {
            return;
        }

        if (containerView != null) {
            errorLabel.setVisibility(View.VISIBLE);
            errorLabel.setText(error);
            view.setVisibility(View.GONE);
        }
    }

    protected void removeErrorLabel() {
        // Needs the views to exist, so it may only be called between onCreateView and
        // onDestroyView.
        errorLabel.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Called from onCreateView, before both initViews hooks.
     */
    protected abstract void initPresenter();

    /**
     * Called from onViewCreated, after every view hook has run.
     */
    protected abstract void requestData();

    /**
     * Layout resource inflated into the base container.
     */
    protected abstract int getLayoutResource();

    protected void initViews(View v) {
    }

    protected void initViewsKotlin(View v) {
    }

    protected void initViews(View v, LayoutInflater inflater) {
    }

    public void setPresenter(Presenter presenter) {
        this.presenter = presenter;
    }

    public FragmentNavigator getFragmentNavigator() {
        // The host is cast without a check, so this needs MainActivity as the host.
        return ((MainActivity) getActivity()).getNavigator();
    }

    public void start(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void openUrl(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        start(i);
    }

    @Override
    public void openUrlInternal(String title, String url) {
        // Opens the page inside the app as a new fragment, while openUrl hands the link to another
        // app through ACTION_VIEW.
        getFragmentNavigator().changeFragment(WebViewScreenFragment.Companion.newInstance(url, title));
    }

    public void call(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        start(i);
    }

    public void back() {
        getActivity().onBackPressed();
    }
}
