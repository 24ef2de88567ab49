/*
 * Exercises CallBackUI's trusted-certificate and end-point storage against the StorageManager that
 * ZrcAppHolder holds, whose "zrc" store is a DatabaseStorage. setUp records the app's manager and
 * the SSL policy value. restore puts both back, because tests swap the manager for a new one or
 * for null, and the policy is global. Certificates are read back as an ordered list, and certJson
 * reads their raw "cert_items" entry. End points are written under keys prefixed "zrc.web.".
 * zrcStore opens the store of any manager so a test can check what actually reached the database.
 */
package us.zoom.zrcsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import us.zoom.zrc.data.storage.DatabaseStorage;
import us.zoom.zrc.data.storage.StorageManager;
import us.zoom.zrcsdk.model.PolicyBlockUnknownSSLCert;
import us.zoom.zrcsdk.model.ZRCCertItem;

/**
 * The storage jobs of CallBackUI on the "zrc" store the app sets up at its start, called as the
 * native SDK calls them.
 */
@RunWith(RobolectricTestRunner.class)
public class TrustedStorageTest {
    /**
     * Two certificates with different hosts and fingerprints, used to check ordering and
     * duplicates.
     */
    private final ZRCCertItem a = new ZRCCertItem("rooms.example.test", "AA:BB:CC");
    private final ZRCCertItem b = new ZRCCertItem("web.example.test", "11:22:33");
    private Application app;
    private CallBackUI callBackUI;
    private StorageManager appStorage;
    /**
     * The policy value before the test, restored afterwards because
     * sslNeedVerifyAnswersThePolicysCurrentValue changes it.
     */
    private boolean sslNeedVerify;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        callBackUI = CallBackUI.getInstance();
        // Kept so restore can put it back after a test swaps the holder's manager.
        appStorage = ZrcAppHolder.getInstance().getStorageManager();
        sslNeedVerify = PolicyBlockUnknownSSLCert.isSSLNeedVerify();
    }

    /** Also lets the main looper deliver what the app's start posted (the log service's bind). */
    @After
    public void restore() {
        shadowOf(Looper.getMainLooper()).idle();
        // This undoes setStorageManager(null) or the swap to a new manager made by a test.
        ZrcAppHolder.getInstance().setStorageManager(appStorage);
        PolicyBlockUnknownSSLCert.setSSLNeedVerify(sslNeedVerify);
    }

    @Test
    public void trustedCertsAreStoredInOrderAndKeptInTheDatabase() {
        assertTrue(callBackUI.QueryAllTrustedCertsForZPController().isEmpty());

        callBackUI.AddTrustedCertForZPController(a);
        // The list comes back in insertion order, so adding b after a yields [a, b].
        assertEquals(List.of(a), callBackUI.QueryAllTrustedCertsForZPController());
        callBackUI.AddTrustedCertForZPController(b);
        assertEquals(List.of(a, b), callBackUI.QueryAllTrustedCertsForZPController());

        // A new manager over the same Application still returns both certificates, which shows
        // they were written to the database and not only kept in memory.
        ZrcAppHolder.getInstance().setStorageManager(new StorageManager(app));
        assertEquals(List.of(a, b), callBackUI.QueryAllTrustedCertsForZPController());
    }

    @Test
    public void addingAnEqualCertAgainLeavesOne() {
        callBackUI.AddTrustedCertForZPController(a);
        // The raw stored JSON after one add, compared again after the duplicate add.
        String stored = certJson();

        // A distinct instance with the same host and fingerprint counts as a duplicate, so neither
        // the list nor the stored JSON changes.
        callBackUI.AddTrustedCertForZPController(new ZRCCertItem("rooms.example.test", "AA:BB:CC"));

        assertEquals(List.of(a), callBackUI.QueryAllTrustedCertsForZPController());
        assertEquals(stored, certJson());
    }

    @Test
    public void endPointsAreStoredUnderTheWebPrefixAndLoadedBack() {
        callBackUI.onStoreEndPointsToDB("host", "https://rooms.example.test");
        // A value with a query string and a single quote comes back byte for byte.
        callBackUI.onStoreEndPointsToDB("web", "https://web.example.test/a?b=c'd");

        assertEquals("https://rooms.example.test", callBackUI.onLoadEndPointsToDB("host"));
        assertEquals("https://web.example.test/a?b=c'd", callBackUI.onLoadEndPointsToDB("web"));
        // The key "host" lands under "zrc.web.host" in the database, read here through a fresh
        // manager.
        assertEquals("https://rooms.example.test", zrcStore(new StorageManager(app)).getString("zrc.web.host", "", false));
        // An unknown key loads as an empty string, not null.
        assertEquals("", callBackUI.onLoadEndPointsToDB("never-stored"));
    }

    @Test
    public void withNoStorageManagerNothingIsStoredAndReadsAreEmpty() {
        // With no manager, writes are dropped without an exception and reads return empty results.
        ZrcAppHolder.getInstance().setStorageManager(null);

        callBackUI.AddTrustedCertForZPController(a);
        callBackUI.onStoreEndPointsToDB("host", "https://rooms.example.test");
        assertEquals(List.of(), callBackUI.QueryAllTrustedCertsForZPController());
        assertEquals("", callBackUI.onLoadEndPointsToDB("host"));

        ZrcAppHolder.getInstance().setStorageManager(appStorage);
        // Even after the real manager returns, nothing from the two writes above appears, so they
        // never reached storage.
        assertEquals(List.of(), callBackUI.QueryAllTrustedCertsForZPController());
        assertEquals("", callBackUI.onLoadEndPointsToDB("host"));
    }

    @Test
    public void sslNeedVerifyAnswersThePolicysCurrentValue() throws Exception {
        // Called by the native SDK through JNI.
        Method onGetSSLNeedVerify = CallBackUI.class.getDeclaredMethod("onGetSSLNeedVerify");
        // getDeclaredMethod finds the method whatever its access, and setAccessible lets invoke
        // call it even if it is not public.
        onGetSSLNeedVerify.setAccessible(true);

        // Going false, true, false shows each answer follows the current policy rather than a
        // value cached from an earlier call.
        for (boolean value : Arrays.asList(false, true, false)) {
            PolicyBlockUnknownSSLCert.setSSLNeedVerify(value);
            assertEquals(value, onGetSSLNeedVerify.invoke(callBackUI));
        }
    }

    private String certJson() {
        return zrcStore(appStorage).getString("cert_items", "", true);
    }

    private static DatabaseStorage zrcStore(StorageManager storageManager) {
        // The cast expects the "zrc" store to be a DatabaseStorage and throws ClassCastException
        // otherwise.
        return (DatabaseStorage) storageManager.getStore("zrc");
    }
}
