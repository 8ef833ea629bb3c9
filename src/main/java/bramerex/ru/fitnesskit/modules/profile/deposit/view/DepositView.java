package bramerex.ru.fitnesskit.modules.profile.deposit.view;

import java.util.List;

import bramerex.ru.fitnesskit.base.BaseView;

/**
 * A Java interface, so the presenter can read the getters as properties.
 */
public interface DepositView extends BaseView {
    String getDepositId();

    String getDepositName();

    String getDepositAmount();

    /**
     * Read in Kotlin as the property isBonus.
     */
    boolean isBonus();

    void showDepositDetails(List<Object> data);
}
