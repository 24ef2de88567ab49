/*
 * Camera callbacks: boolean outcomes for zoom, preset actions and camera switching, plus the
 * current camera's named presets as a map with a count and a default index.
 */
package us.zoom.zrcsdk;

import java.util.HashMap;

public interface CameraControlListener {
    void onCameraIntelligentZoomFinished(boolean success);
    void onCameraPresetActionFinished(boolean success);
    void onCameraPresetsChanged();
    void onNamedPresetsOfCurrentCameraChangedTo(HashMap<Integer, String> name_presets_of_current_camera, int number_of_named_presets, int default_camera_preset_index);
    void onSwitchCameraForVideoResult(boolean result);
}
