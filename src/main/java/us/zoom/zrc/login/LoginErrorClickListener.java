/*
 * Handles the system-settings button of the login error dialog. With no pass code it opens system
 * settings directly. Otherwise it shows the unlock dialog, whose action opens settings, hides the
 * error dialog while that is up, and shows it again if the unlock dialog is cancelled.
 */
package us.zoom.zrc.login;

import android.content.DialogInterface;

import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.UIAction;
import us.zoom.zrc.R;
import us.zoom.zrc.model.AppSettings;
import us.zoom.zrc.settings.SettingsDialogHelper;
import us.zoom.zrc.system.SettingsLauncher;
import us.zoom.zrcsdk.util.StringUtil;
import us.zoom.zrcsdk.util.ZRCLog;

class LoginErrorClickListener implements DialogInterface.OnClickListener {
    final LoginErrorDialog fragment;

    LoginErrorClickListener(LoginErrorDialog dialog) {
        this.fragment = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null or empty pass code means settings open without unlocking.
        boolean hasPassCode = !StringUtil.isEmptyOrNull(AppSettings.getInstance().getPassCode());
        ZRCLog.i("LoginFragmentErrorDialog", "onClick: system settings, has pass code: " + hasPassCode);

        if (hasPassCode) {
            LoginErrorDialog errorDialog = LoginErrorDialog.findInstance(fragment.requireFragmentManager());
            // hide the error dialog while the unlock dialog is shown
            final boolean restore = errorDialog != null && errorDialog.isAdded();
            // restore is true only when the dialog is found and attached, and it is captured for
            // the cancel listener below.
            if (restore) {
                errorDialog.getDialog().hide();
            }

            SettingsDialogHelper.show(fragment.getFragmentManager(),
                    fragment.getString(R.string.unlock_settings_message),
                    new UIAction() {

                        @Override
                        public void run(IUIElement element) {
                            SettingsLauncher.launchSettings(fragment.getContext());
                        }
                    });

            // Runs the show transaction now, so findDialog can see the dialog just added.
            fragment.getFragmentManager().executePendingTransactions();
            SettingsDialogHelper unlockDialog = SettingsDialogHelper.findDialog(fragment.getFragmentManager());
            if (unlockDialog != null) {
                unlockDialog.setCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Only cancelling brings the error dialog back; the settings action above
                        // does not show it.
                        if (restore) {
                            errorDialog.getDialog().show();
                        }
                    }
                });
            }
        } else {
            SettingsLauncher.launchSettings(fragment.getContext());
        }
    }
}
