/*
 * View contract for the contacts screen: updateView renders the full club list, and showAlert is
 * declared again from BaseView.
 */
package bramerex.ru.fitnesskit.modules.contacts.view;

import java.util.List;

import bramerex.ru.fitnesskit.base.BaseView;
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData;

public interface ContactsView extends BaseView {
    void updateView(List<ClubData> clubs);

    @Override
    void showAlert(String title, String message);
}
