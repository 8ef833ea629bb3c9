/*
 * Builds the booking form screen and passes its raw input to the form presenter when the button is
 * tapped. The presenter comes from the app-wide form components and is given this fragment as its
 * view before use. The phone field gets an input mask from the form settings, and validation and
 * sending are left to the presenter. requestData does nothing because the form needs no data
 * before input.
 */
package bramerex.ru.fitnesskit.modules.form.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.redmadrobot.inputmask.MaskedTextChangedListener;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.base.BaseFragment;
import bramerex.ru.fitnesskit.modules.form.FormSettings;
import bramerex.ru.fitnesskit.modules.form.presenter.FormPresenter;

/**
 * Booking request form: phone, name and consent to personal data processing.
 */
public class FormFragment extends BaseFragment<FormPresenter> implements FormView {

    @Override
    protected void initPresenter() {
        presenter = ((FitnessKitApp) getActivity().getApplication())
                .components()
                .formComponents()
                .presenter()
                .presenter();

        presenter.setView(this);
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initViews(View view) {
        setToolbarTitle(FormSettings.TITLE);

        final EditText phone = view.findViewById(R.id.phone);
        // The mask is the country code followed by the phone format from the settings, and the
        // same listener is attached for both text changes and focus changes.
        MaskedTextChangedListener listener = new MaskedTextChangedListener(
                FormSettings.COUNTRY_CODE + FormSettings.PHONE_FORMAT, true, phone, null, null);
        phone.addTextChangedListener(listener);
        phone.setOnFocusChangeListener(listener);

        final EditText name = view.findViewById(R.id.name);

        final CheckBox userAgreement = view.findViewById(R.id.user_agreement);
        userAgreement.setText(FormSettings.USER_AGREEMENT_FIRST_PART + FormSettings.USER_AGREEMENT_SECOND_PART);

        view.findViewById(R.id.action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read at tap time, so the presenter gets the current text and
                // checkbox state.
                presenter.sendTapped(
                        phone.getText().toString(),
                        name.getText().toString(),
                        userAgreement.isChecked());
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.form_fragment;
    }
}
