/*
 * Runs as a JUnit test under Robolectric but asserts nothing; its output is printed. It registers
 * a ZRConnectionEventListener that prints each call. It then calls onConnect and onCloseWithReason
 * as the native SDK would, and stores and reloads an end point. After idling the main looper so
 * the posted deliveries print, it dumps the app's log file.
 */
package us.zoom.zrcsdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import us.zoom.zrc.ZRCApplication;

/**
 * The README's start: boots the app, plays the native SDK's part by calling a few callbacks, and
 * prints what reached the listeners and the log file.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void run() throws Exception {
        CallBackUI callBackUI = CallBackUI.getInstance();
        callBackUI.addZRConnectionEventListener(new ZRConnectionEventListener() {
            @Override
            public void onConnect(int reason) {
                System.out.println("listener: onConnect reason=" + reason);
            }

            @Override
            public void onClose(int reason) {
                System.out.println("listener: onClose reason=" + reason);
            }

            @Override
            public void onSendFailed(int reason) {
                System.out.println("listener: onSendFailed reason=" + reason);
            }
        });

        // These listener prints appear only once the main looper is idled below. The stored end
        // point is printed before them.
        callBackUI.onConnect(0);
        callBackUI.onCloseWithReason(3);
        callBackUI.onStoreEndPointsToDB("host", "https://rooms.example.test");
        // The load answers at once from storage, with no looper step needed.
        System.out.println("stored end point: " + callBackUI.onLoadEndPointsToDB("host"));
        shadowOf(Looper.getMainLooper()).idle();

        // The path is relative to the app's files directory. If the file is absent,
        // Files.readAllBytes throws and the run fails.
        File logFile = new File(ZRCApplication.getInstance().getFilesDir(), "logs/zrc.log");
        System.out.println("log file " + logFile + ":");
        System.out.print(new String(Files.readAllBytes(logFile.toPath()), StandardCharsets.UTF_8));
    }
}
