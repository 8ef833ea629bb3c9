/*
 * Operations a presenter can ask of its screen: messages, progress, navigation and starting
 * intents; BaseFragment implements all of them.
 */
package bramerex.ru.fitnesskit.base;

import android.content.Intent;

import bramerex.ru.fitnesskit.app.FragmentNavigator;

public interface BaseView {
    void reload();
    FragmentNavigator getFragmentNavigator();
    void showAlert(String title, String message);
    void showCommonErrorMessage();
    void showToast(String message);
    void showProgressBar();
    void hideProgressBar();
    void start(Intent intent);
    void openUrl(String url);
    void openUrlInternal(String title, String url);
    void call(String number);
    void back();
}
