/*
 * Builds the card-freeze form from a masked phone field, name and card-number fields, and a wheel
 * of freeze lengths. The action button sends all four values as strings to the presenter.
 * initPresenter takes the presenter from the application's component graph and binds it to this
 * fragment, and it must run before the button is used.
 */
package bramerex.ru.fitnesskit.modules.freeze.view;

import android.view.View;
import android.widget.EditText;

import com.aigestudio.wheelpicker.WheelPicker;
import com.redmadrobot.inputmask.MaskedTextChangedListener;

import java.util.ArrayList;
import java.util.List;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.base.BaseFragment;
import bramerex.ru.fitnesskit.modules.freeze.presenter.FreezePresenter;

public class FreezeFragment extends BaseFragment<FreezePresenter> implements FreezeView {
  /**
   * Static, so every instance shares the same list. The static block fills it once with "7" to
   * "30", which is 24 entries: position 0 is 7 days and position 23 is 30.
   */
  private static List<String> freezeValues = new ArrayList<>();

  static {
    for (int i=7; i<31; i++) {
      freezeValues.add(String.valueOf(i));
    }
  }

  @Override
  protected void initPresenter() {
    presenter = ((FitnessKitApp) getActivity().getApplication())
            .components()
            .freezeComponents()
            .presenter()
            .presenter();

    // Gives the presenter the view that freezeCardTapped later uses for showAlert and
    // showProgressBar.
    presenter.setView(this);
  }

  @Override
  protected void requestData() {

  }

  @Override
  protected void initViews(View view) {
    setToolbarTitle("Заморозка карты");

    final EditText phone = view.findViewById(R.id.phone);
    // The mask fixes the +7 prefix and a 3-3-2-2 digit layout, and one listener handles both text
    // and focus changes. getText later returns the formatted text, mask characters included.
    MaskedTextChangedListener listener = new MaskedTextChangedListener("+7 ([___]) [___]-[__]-[__]", true, phone, null, null);
    phone.addTextChangedListener(listener);
    phone.setOnFocusChangeListener(listener);

    final EditText name = view.findViewById(R.id.name);
    final EditText cardNumber = view.findViewById(R.id.card_number);

    // The picker shows the same freezeValues list that the click handler indexes, so a wheel
    // position maps straight to a day count.
    final WheelPicker freezeTime = view.findViewById(R.id.freeze_time);
    freezeTime.setData(freezeValues);
    freezeTime.setVisibleItemCount(3);
    freezeTime.setAtmospheric(true);
    freezeTime.setCurved(true);

    view.findViewById(R.id.action).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The period is looked up by the wheel's current position in the list given to setData, so
        // the index falls in 0..23; position 7, for example, sends "14".
        presenter.freezeCardTapped(
                phone.getText().toString(),
                name.getText().toString(),
                cardNumber.getText().toString(),
                freezeValues.get(freezeTime.getCurrentItemPosition()));
      }
    });
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.freeze_fragment;
  }
}
