/*
 * Checks that a native request for proxy credentials, once the main looper runs, shows an
 * AlertDialog over a set-up Activity. The dialog's message holds the address as host:port together
 * with the given tip text. Its view holds exactly two EditText fields.
 */
package us.zoom.zrcsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The native SDK's request for proxy credentials reaches the user over the Activity in front. */
@RunWith(RobolectricTestRunner.class)
public class ProxyPromptTest {

    @Test
    public void promptShowsAddressTipsAndFields() {
        // setup() creates, starts and resumes the Activity, so one is in front when the prompt is
        // posted.
        Robolectric.buildActivity(Activity.class).setup();

        CallBackUI.getInstance().PromptToInputUserNamePasswordForProxyServer("proxy.example.test", 3128, "Sign in to the proxy");
        // The dialog is looked up only after the main looper has run the posted work.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        String message = shadowOf(prompt).getMessage().toString();
        // The host and port appear joined by a colon, as in proxy.example.test:3128.
        assertTrue(message, message.contains("proxy.example.test:3128"));
        assertTrue(message, message.contains("Sign in to the proxy"));
        ViewGroup fields = (ViewGroup) shadowOf(prompt).getView();
        assertEquals(2, fields.getChildCount());
        assertTrue(fields.getChildAt(0) instanceof EditText);
        assertTrue(fields.getChildAt(1) instanceof EditText);
    }
}
