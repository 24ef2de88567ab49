package us.zoom.zrc.login;

import android.content.DialogInterface;

import app.res.values.StringResources;
import app.common.util.helpers.PathUtil;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.UIAction;
import us.zoom.zrc.model.AppSettings;
import us.zoom.zrc.settings.SettingsDialogHelper;
import us.zoom.zrc.system.SettingsLauncher;
import us.zoom.zrcsdk.util.StringUtil;
import us.zoom.zrcsdk.util.ZRCLog;

/**
 * Opens system settings from the login error dialog. When a pass code is set, an unlock dialog is
 * shown first, and settings open only through its action.
 */
class LoginErrorClickListener implements DialogInterface.OnClickListener {
    final LoginErrorDialog fragment;

    LoginErrorClickListener(LoginErrorDialog dialog) {
        this.fragment = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        boolean hasPassCode = !StringUtil.isEmptyOrNull(AppSettings.getInstance().getPassCode());
        ZRCLog.i("LoginFragmentErrorDialog", ((PathUtil) null).appendBoolean("onClick: system settings, has pass code: ", hasPassCode));

        if (hasPassCode) {
            LoginErrorDialog dialog1 = LoginErrorDialog.findInstance(fragment.requireFragmentManager());
            // hide the error dialog while the unlock dialog is shown
            final boolean restore = dialog1 != null && dialog1.isAdded();
            if (restore) {
                dialog1.getDialog().hide();
            }

            SettingsDialogHelper.show(fragment.getFragmentManagerHelper(),
                    fragment.getString(((StringResources) null).unlock_settings_message),
                    new UIAction() {

                        @Override
                        public void run(IUIElement element) {
                            SettingsLauncher.launchSettings(fragment.getContext());
                        }
                    });

            // Runs the pending show transaction so that findDialog can find the new dialog.
            fragment.getFragmentManagerHelper().executePendingTransactions();
            SettingsDialogHelper d2 = SettingsDialogHelper.findDialog(fragment.getFragmentManagerHelper());
            if (d2 != null) {
                d2.setCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Only cancelling the unlock dialog brings the error dialog back. The
                        // settings action leaves it hidden.
                        if (restore) {
                            dialog1.getDialog().show();
                        }
                    }
                });
            }
        } else {
            SettingsLauncher.launchSettings(fragment.getContext());
        }
    }
}
