package us.zoom.zrc;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Asks the user for the user name and password of a proxy.
 */
public final class ProxyCredentialPrompt {

    private ProxyCredentialPrompt() {
    }

    public static AlertDialog show(Activity activity, String proxyIp, int proxyPort, String tips) {
        EditText userName = new EditText(activity);
        userName.setHint(R.string.proxy_user_name_hint);
        userName.setInputType(InputType.TYPE_CLASS_TEXT);
        EditText password = new EditText(activity);
        password.setHint(R.string.proxy_password_hint);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(userName);
        layout.addView(password);

        // Nothing takes the answer on to the SDK yet: both buttons just close the prompt.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.proxy_credential_title)
                .setMessage(proxyIp + ":" + proxyPort + (tips == null ? "" : "\n" + tips))
                .setView(layout)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
