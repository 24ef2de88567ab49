package us.zoom.zrc.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import us.zoom.zrc.R;

/**
 * Shows the login error, with a button that opens the system settings.
 */
public class LoginErrorDialog extends DialogFragment {
    public static final String TAG = "LoginErrorDialog";

    public static void show(FragmentManager fragmentManager) {
        new LoginErrorDialog().show(fragmentManager, TAG);
    }

    public static LoginErrorDialog findInstance(FragmentManager fragmentManager) {
        return (LoginErrorDialog) fragmentManager.findFragmentByTag(TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.login_error_message)
                .setPositiveButton(R.string.login_error_system_settings, null)
                .setNegativeButton(R.string.close, null)
                .create();
        // The listener goes on the button itself: a listener given to the builder would close the
        // dialog after it runs, which removes this fragment while the unlock dialog still needs it
        // (its cancel shows this dialog again).
        final LoginErrorClickListener listener = new LoginErrorClickListener(this);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
        });
        return dialog;
    }

    public FragmentManager requireFragmentManager() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            throw new IllegalStateException("LoginErrorDialog is not attached to a fragment manager");
        }
        return fragmentManager;
    }
}
