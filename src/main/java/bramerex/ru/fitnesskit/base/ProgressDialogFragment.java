/*
 * A transparent, untitled dialog that shows the progress layout. A static flag, shared by every
 * instance, records whether progress should be visible: show sets it and a dismiss that actually
 * runs clears it. onResume dismisses the dialog if it is still added while the flag is false.
 */
package bramerex.ru.fitnesskit.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import bramerex.ru.fitnesskit.R;

public class ProgressDialogFragment extends DialogFragment {
    /**
     * Static, so it is shared by all instances: hiding one dialog clears it for every other.
     */
    private static boolean isInProgress = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.progress_dialog, container, false);
    }

    @Override
    @Deprecated
    public int show(FragmentTransaction transaction, String tag) {
        isInProgress = true;
        return super.show(transaction, tag);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A second show while this instance is already added is skipped, so repeated calls show
        // only one dialog.
        if (!isAdded()) {
            isInProgress = true;

            super.show(manager, tag);
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Dismissing a dialog never shown is a no-op, so hide may be called repeatedly. A shown
        // dialog has its fragment manager at once, before the add transaction has run.
        if (getFragmentManager() != null) {
            super.dismissAllowingStateLoss();
            // Cleared only when a dismiss actually ran.
            isInProgress = false;
        }
    }

    @Override
    public void dismiss() {
        // Dismissal goes through the state-loss variant, so hiding after the host has saved its
        // state doesn't throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!isInProgress && isAdded()) {
            dismiss();
        }
    }
}
