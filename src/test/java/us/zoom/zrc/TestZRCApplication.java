package us.zoom.zrc;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import us.zoom.zrc.logging.ZRCLogService;

/**
 * The app as the tests start it (robolectric.properties): before ZRCApplication.onCreate binds
 * the log service, the host's part is played by handing the real ZRCLogService binder to
 * Robolectric for that bind, as Android would.
 */
public class TestZRCApplication extends ZRCApplication {

    @Override
    public void onCreate() {
        Intent intent = new Intent(this, ZRCLogService.class);
        shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, ZRCLogService.class),
                new ZRCLogService().onBind(intent));
        super.onCreate();
        // Deliver the bind now: ZRCLogManager outlives each test's app, and a bind left pending
        // when a test ends would never connect.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
