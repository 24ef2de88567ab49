/*
 * Stand-in for the outside library's AppUtil, which is not available here: the parent folder of
 * the log folders is the app's own data folder.
 */
package com.zipow.cmmlib;

import us.zoom.zrc.ZRCApplication;

public class AppUtil {

    public static String getLogParentPath() {
        return ZRCApplication.getInstance().getFilesDir().getAbsolutePath();
    }
}
