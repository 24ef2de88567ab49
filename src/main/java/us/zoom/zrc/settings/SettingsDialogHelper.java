/*
 * Shows a pass-code prompt as a DialogFragment and runs a given UIAction only once the typed code
 * matches the stored one. show puts the message into the fragment arguments, which survive
 * re-creation, but puts the action straight into a field. findDialog finds the showing fragment by
 * TAG, so a caller can attach a listener with setCancelListener. OK is checked in a click listener
 * attached once the dialog is shown. Cancel and the back key both end in onCancel, which passes
 * the event on to that listener.
 */
package us.zoom.zrc.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import us.zoom.androidlib.util.UIAction;
import us.zoom.zrc.R;
import us.zoom.zrc.model.AppSettings;

/**
 * The unlock dialog: asks for the pass code and runs its action only when the code is right.
 */
public class SettingsDialogHelper extends DialogFragment {
    public static final String TAG = "SettingsDialogHelper";
    private static final String ARG_MESSAGE = "message";

    // Not Parcelable: set by show() and lost when the fragment is re-created.
    private UIAction action;
    /**
     * Not restored either, so a re-created fragment has no cancel listener until setCancelListener
     * is called again.
     */
    private DialogInterface.OnCancelListener cancelListener;

    public static void show(FragmentManager helper, String message, UIAction action) {
        SettingsDialogHelper dialog = new SettingsDialogHelper();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        dialog.setArguments(args);
        dialog.action = action;
        // The action is assigned before show, so it is in place before onCreateDialog can run.
        dialog.show(helper, TAG);
    }

    public static SettingsDialogHelper findDialog(FragmentManager helper) {
        return (SettingsDialogHelper) helper.findFragmentByTag(TAG);
    }

    public void setCancelListener(DialogInterface.OnCancelListener listener) {
        this.cancelListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText passCode = new EditText(getActivity());
        passCode.setHint(R.string.pass_code_hint);
        // Number input with the password variation: digits only, shown masked.
        passCode.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(getArguments() == null ? null : getArguments().getString(ARG_MESSAGE))
                .setView(passCode)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Calls cancel rather than dismiss so that the fragment's onCancel runs
                        // and the cancel listener hears of it.
                        d.cancel();
                    }
                })
                .create();
        // OK is handled on the button itself so that a wrong code keeps the dialog open (a
        // listener given to the builder would close it, neither running the action nor cancelling).
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String code = AppSettings.getInstance().getPassCode();
                        // With no stored pass code, no input can match and the dialog cannot be
                        // unlocked; after a mismatch the field is cleared for another try.
                        if (code == null || !code.equals(passCode.getText().toString())) {
                            passCode.setText("");
                            return;
                        }
                        // dismiss does not call onCancel, and it closes this prompt before the
                        // action runs, so any dialog the action shows appears after this one is
                        // gone.
                        dismiss();
                        if (action != null) {
                            action.run(null);
                        }
                    }
                });
            }
        });
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }
}
