/*
 * Delivers all of a meeting's share sources as a list plus an int array.
 */
package us.zoom.zrcsdk;

import java.util.List;
import us.zoom.zrcsdk.model.ZRCShareSource;

public interface MeetingShareEventListener {
    void onMeetingAllShareSourcesNotification(List<ZRCShareSource> allShareSources, int[] zrwShareSources);
}
