package us.zoom.zrcsdk.model.controlsystem;

import java.util.List;
import us.zoom.zrcsdk.util.ZRCLog;

/**
 * The devices of a room control system, as the native SDK reports them. Only the log helper is
 * used here.
 */
public class ZRCSDeviceList {

    private static final String TAG = "ZRCSDeviceList";

    /**
     * Logs one summary line (device type, error code, device count), then one line per device.
     * A null list is logged as having no devices.
     */
    public static void logZRCSDeviceList(int deviceType, int errorCode, List<ZRCSDeviceInfo> deviceInfos) {
        int count = deviceInfos == null ? 0 : deviceInfos.size();
        ZRCLog.i(TAG, "ZRCS device list: deviceType=%d, errorCode=%d, count=%d", deviceType, errorCode, count);
        for (int i = 0; i < count; i++) {
            ZRCLog.i(TAG, "ZRCS device index=(%d): %s", i, deviceInfos.get(i));
        }
    }
}
