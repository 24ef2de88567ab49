/*
 * Shows LoginErrorDialog from a plain Activity and presses its buttons, checking which dialog is
 * showing and whether an activity was started. Without a pass code the positive button starts the
 * system Settings action. With one, an unlock dialog replaces the error dialog, and whether
 * Settings starts depends on the code typed; cancelling brings the error dialog back. Each click
 * idles the main looper so the posted dismiss and show work has run before the checks.
 */
package us.zoom.zrc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import us.zoom.zrc.R;
import us.zoom.zrc.model.AppSettings;

/** The login error dialog's "System Settings" button, with and without a pass code. */
@RunWith(RobolectricTestRunner.class)
public class LoginErrorDialogTest {
    private Application app;
    private AlertDialog errorDialog;

    @Before
    public void showErrorDialog() {
        app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginErrorDialog.show(activity.getFragmentManager());
        // Commits the fragment transaction now, so the dialog exists before the looper is idled
        // and the latest dialog is read.
        activity.getFragmentManager().executePendingTransactions();
        idle();
        errorDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(errorDialog.isShowing());
    }

    @Test
    public void withoutPassCodeOpensSettings() {
        click(errorDialog, DialogInterface.BUTTON_POSITIVE);

        assertSettingsStarted();
    }

    @Test
    public void rightPassCodeOpensSettingsAndKeepsErrorHidden() {
        // The same code is set and typed, so the unlock must succeed and both dialogs end hidden.
        AlertDialog unlock = openUnlockDialog("1234");
        passCodeField(unlock).setText("1234");
        click(unlock, DialogInterface.BUTTON_POSITIVE);

        assertSettingsStarted();
        assertFalse(unlock.isShowing());
        assertFalse(errorDialog.isShowing());
    }

    @Test
    public void wrongPassCodeOpensNothing() {
        AlertDialog unlock = openUnlockDialog("1234");
        // A wrong code must leave the unlock dialog showing for another try, with the error dialog
        // still hidden.
        passCodeField(unlock).setText("9999");
        click(unlock, DialogInterface.BUTTON_POSITIVE);

        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(unlock.isShowing());
        assertFalse(errorDialog.isShowing());
    }

    @Test
    public void cancellingUnlockShowsErrorAgain() {
        AlertDialog unlock = openUnlockDialog("1234");
        // The negative button must close the unlock dialog and show the error dialog again without
        // starting anything.
        click(unlock, DialogInterface.BUTTON_NEGATIVE);

        assertFalse(unlock.isShowing());
        assertTrue(errorDialog.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Sets a pass code and clicks "System Settings": the unlock dialog replaces the error dialog. */
    private AlertDialog openUnlockDialog(String passCode) {
        // The pass code is set before the click, since the click chooses between starting Settings
        // and showing the unlock dialog.
        AppSettings.getInstance().setPassCode(passCode);
        click(errorDialog, DialogInterface.BUTTON_POSITIVE);

        AlertDialog unlock = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(errorDialog, unlock);
        assertTrue(unlock.isShowing());
        assertFalse(errorDialog.isShowing());
        assertEquals(app.getString(R.string.unlock_settings_message),
                shadowOf(unlock).getMessage().toString());
        // getNextStartedActivity consumes the intent it returns, so null here means the click has
        // started nothing yet.
        assertNull(shadowOf(app).getNextStartedActivity());
        return unlock;
    }

    private static EditText passCodeField(AlertDialog unlock) {
        // The unlock dialog's custom view is expected to be the EditText itself; any other view
        // type fails the cast.
        return (EditText) shadowOf(unlock).getView();
    }

    private void assertSettingsStarted() {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_SETTINGS, started.getAction());
    }

    private static void click(AlertDialog dialog, int which) {
        // performClick runs the button's listener; idle then runs the dismiss or show work it
        // posted.
        dialog.getButton(which).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
