package bramerex.ru.fitnesskit.modules.form.view;

import bramerex.ru.fitnesskit.base.BaseView;

/**
 * The form presenter needs only the common view operations.
 */
public interface FormView extends BaseView {
}
