/*
 * Marker view type for the freeze screen that adds nothing to FormView.
 */
package bramerex.ru.fitnesskit.modules.freeze.view;

import bramerex.ru.fitnesskit.modules.form.view.FormView;

public interface FreezeView extends FormView{
}
