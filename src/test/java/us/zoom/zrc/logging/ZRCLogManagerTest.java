/*
 * Drives ZRCLogManager the way the app does: lines go in through ZRCLog, LibLog and the native
 * callback, the main looper is idled so the service connection and its writes happen, and the log
 * file's text is read back and checked. Most tests put a fresh manager into the static instance
 * field, so a manager whose bind is still pending can be observed. The app's own manager is kept
 * in setUp and put back after each test, so no test leaves logging pointed at a released or
 * half-started manager.
 */
package us.zoom.zrc.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import us.zoom.androidlib.util.LibLog;
import us.zoom.zrcsdk.util.ZRCLog;

/**
 * Log lines reach zrc.log in the log folder through the bound ZRCLogService, as the app starts
 * the logging (TestZRCApplication hands the real service binder to the bind).
 */
@RunWith(RobolectricTestRunner.class)
public class ZRCLogManagerTest {
    private Application app;
    /**
     * Reflective handle on the manager's static instance field: setting it to null makes the next
     * getInstance build a new manager, and setting it back restores the app's.
     */
    private Field instanceField;
    /**
     * The manager created while TestZRCApplication started; it is the one put back after every
     * test.
     */
    private ZRCLogManager appManager;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        instanceField = ZRCLogManager.class.getDeclaredField("instance");
        instanceField.setAccessible(true);
        appManager = ZRCLogManager.getInstance();
    }

    /** Puts the app's manager back, so later tests (and other classes in this JVM) still log. */
    @After
    public void restoreManager() throws Exception {
        // Setting the field back is followed by init, since the tests' own managers also ran init,
        // and by idle, so any bind that init starts is delivered before the next test begins.
        instanceField.set(null, appManager);
        appManager.init();
        idle();
    }

    @Test
    public void linesFromTheAppsStartReachTheLogFile() throws Exception {
        // ZRCLog formats with Locale.US, so x=%d with 5 arrives as x=5 and the file line shows
        // level 1, ZRCLog's INFO; LibLog's info line is expected with level 4.
        ZRCLog.i("Tag", "x=%d", 5);
        LibLog.i("LibTag", "from the library");
        idle();

        // The log folder must be the logs directory under the app's files dir, and a crash
        // directory beside it must already exist once the app has started.
        assertEquals(new File(app.getFilesDir(), "logs").getAbsolutePath(), ZRCLogManager.logDir);
        assertTrue(new File(app.getFilesDir(), "crash").isDirectory());
        List<String> lines = logLines();
        assertLine(lines, "1 Tag: x=5");
        assertLine(lines, "4 LibTag: from the library");
    }

    @Test
    public void linesBeforeTheConnectionAreQueuedAndFlushedInOrder() throws Exception {
        // After init a fresh manager has started its bind but, until the looper is idled, has no
        // service, so the three lines below must wait in its queue.
        ZRCLogManager manager = freshManager();
        manager.init();
        ZRCLog.i("Q", "first");
        LibLog.i("Q", "second");
        // Native lines arrive as UTF-8 bytes that already end in a newline; the test expects them
        // written without the timestamp prefix, hence the search for a bare third line.
        manager.onNativeLogCallback(2, "N", 1, 1, "third\n".getBytes(StandardCharsets.UTF_8));
        assertNull(manager.logService);
        // Either there is no file yet or it lacks the queued line: nothing may be written before
        // the connection arrives.
        assertFalse(logFile().exists() && read().contains("first"));

        // Idling delivers the bind, and the queue is expected to be flushed in arrival order:
        // ZRCLog, then LibLog, then native.
        idle();

        assertNotNull(manager.logService);
        String text = read();
        int first = text.indexOf("1 Q: first");
        int second = text.indexOf("4 Q: second");
        int third = text.indexOf("\nthird\n");
        assertTrue(text, first >= 0 && first < second && second < third);
        ZRCLog.i("Q", "after the flush");
        idle();
        // A flushed line must be written once, and a line logged after the flush must land after
        // the flushed ones, so the queue is not replayed.
        assertEquals(1, countOf(read(), "first"));
        assertTrue(read().indexOf("after the flush") > third);
    }

    /** The native logger calls back on its own thread while the connection flushes the queue. */
    @Test
    public void nativeLinesFromTheirOwnThreadWhileTheQueueIsFlushedAreEachWrittenOnce() throws Exception {
        // Twenty rounds give the flush and the native thread many chances to interleave; each
        // round starts an unconnected manager, so its queue is still filling when the connection
        // arrives.
        for (int round = 0; round < 20; round++) {
            ZRCLogManager manager = freshManager();
            manager.init();
            String prefix = "round " + round + " native ";
            AtomicInteger sent = new AtomicInteger();
            AtomicBoolean stop = new AtomicBoolean();
            // The latch holds the test until at least one native line is sent, so the thread is
            // running when idle flushes the queue.
            CountDownLatch started = new CountDownLatch(1);
            Thread nativeThread = new Thread(() -> {
                while (!stop.get()) {
                    // Each line carries the round and a running number, for example round 3 native
                    // 0, round 3 native 1, so the loss or repeat of a single line shows up.
                    manager.onNativeLogCallback(1, "N", 1, 2,
                            (prefix + sent.getAndIncrement() + "\n").getBytes(StandardCharsets.UTF_8));
                    started.countDown();
                }
            });
            nativeThread.start();
            started.await();
            idle();
            stop.set(true);
            nativeThread.join();
            // After the thread stops, a second idle lets lines sent after the flush reach the file
            // as well.
            idle();

            Map<String, Long> counts = Files.readAllLines(logFile().toPath()).stream()
                    .filter(l -> l.startsWith(prefix)).collect(Collectors.groupingBy(l -> l, Collectors.counting()));
            // counts.get gives null for a lost line and 2 or more for a repeated one; either fails
            // the comparison with 1.
            for (int i = 0; i < sent.get(); i++) {
                assertEquals(prefix + i, Long.valueOf(1), counts.get(prefix + i));
            }
        }
    }

    @Test
    public void afterReleaseNothingIsSentOrQueuedAndTheServiceIsUnboundOnce() throws Exception {
        // Release is called twice but must unbind once; afterwards no path may write or queue a
        // line.
        ZRCLogManager manager = freshManager();
        manager.init();
        idle();
        assertNotNull(manager.logService);

        manager.release();
        manager.release();
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());

        ZRCLog.i("R", "released one");
        LibLog.i("R", "released two");
        manager.onNativeLogCallback(1, "R", 1, 1, "released three\n".getBytes(StandardCharsets.UTF_8));
        // Clearing the binder by hand mimics a dropped connection: even then a native line must
        // not be queued, and a ping must not bind again once released.
        manager.logService = null;
        manager.onNativeLogCallback(1, "R", 1, 1, "released four\n".getBytes(StandardCharsets.UTF_8));
        // Bound connections are counted before the ping, so any new bind would show as a larger
        // number.
        int bound = shadowOf(app).getBoundServiceConnections().size();
        manager.pingLogService();
        idle();

        assertFalse(logFile().exists() && read().contains("released"));
        assertEquals(bound, shadowOf(app).getBoundServiceConnections().size());
        // pendingLogs is private, so it is read by reflection to prove no line was queued after
        // release.
        Field pending = ZRCLogManager.class.getDeclaredField("pendingLogs");
        pending.setAccessible(true);
        assertTrue(((List<?>) pending.get(manager)).isEmpty());
    }

    @Test
    public void aThrowableAddsItsMessageAndOneLinePerStackFrame() throws Exception {
        idle();
        Throwable t = new IllegalStateException("boom");
        t.setStackTrace(new StackTraceElement[]{
                new StackTraceElement("a.B", "m", "B.java", 7),
                new StackTraceElement("c.D", "n", "D.java", 9)});
        // Expected lines, all at level 3 with tag T: the formatted message, the throwable's
        // message as its own line, then one line per frame in class.method(File:line) form.
        ZRCLog.e("T", t, "failed %s", "here");
        Throwable noMessage = new Throwable();
        noMessage.setStackTrace(t.getStackTrace());
        ZRCLog.e("T", noMessage, "no message");
        idle();

        String text = read();
        String[] expected = {"3 T: failed here", "3 T: boom", "3 T: a.B.m(B.java:7)", "3 T: c.D.n(D.java:9)",
                "3 T: no message"};
        // Each search starts just past the previous match and includes the newline, so the texts
        // must end whole lines and appear in this order; at starts at -1 so the first search
        // begins at 0.
        int at = -1;
        for (String line : expected) {
            int next = text.indexOf(line + "\n", at + 1);
            assertTrue(line + " in order in\n" + text, next > at);
            at = next;
        }
        // Both throwables carry the frame a.B.m, yet its text must occur once, so the message-less
        // throwable is expected to add no frame lines.
        assertEquals(1, countOf(text, "a.B.m(B.java:7)"));
    }

    @Test
    public void pingWithoutABinderBindsAgainOnce() throws Exception {
        idle();
        // Clearing the binder mimics a lost connection on the app's own manager.
        appManager.logService = null;
        int bound = shadowOf(app).getBoundServiceConnections().size();

        // Two pings while unbound must add one bind, not two.
        appManager.pingLogService();
        appManager.pingLogService();
        assertEquals(bound + 1, shadowOf(app).getBoundServiceConnections().size());

        // Idling delivers the new bind, after which a line must reach the file again.
        idle();
        assertNotNull(appManager.logService);
        ZRCLog.i("P", "after the ping");
        idle();
        assertLine(logLines(), "1 P: after the ping");
    }

    private ZRCLogManager freshManager() throws Exception {
        // Clearing the static instance makes getInstance build a new manager; the previous one
        // stays referenced in appManager for the restore.
        instanceField.set(null, null);
        return ZRCLogManager.getInstance();
    }

    private static void idle() {
        // Runs every task queued on the main looper, including the service connection that
        // Robolectric delivers for bindService.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File logFile() {
        return new File(ZRCLogManager.logDir, ZRCLogService.LOG_FILE_NAME);
    }

    private String read() throws Exception {
        String text = new String(Files.readAllBytes(logFile().toPath()), StandardCharsets.UTF_8);
        // Echoes the file to standard output, so a failing run shows what was written.
        System.out.print("--- " + logFile() + ":\n" + text);
        return text;
    }

    private List<String> logLines() throws Exception {
        return List.of(read().split("\n"));
    }

    /** A stand-in logger line: "yyyy-MM-dd HH:mm:ss.SSS pid-tid level tag: msg". */
    private static void assertLine(List<String> lines, String end) {
        // Matches a whole line: a timestamp with milliseconds, pid-tid digits, then the quoted
        // text, for example a line ending in 1 Tag: x=5.
        Pattern p = Pattern.compile("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3} \\d+-\\d+ " + Pattern.quote(end));
        assertTrue(end + " in " + lines, lines.stream().anyMatch(l -> p.matcher(l).matches()));
    }

    private static int countOf(String text, String part) {
        // Splitting with limit -1 keeps trailing empty pieces, so the count is pieces minus one:
        // splitting a first b first on first gives three pieces, so 2.
        return text.split(Pattern.quote(part), -1).length - 1;
    }
}
