package app.res.values;

/**
 * String resource ids read by the app's code.
 */
public final class StringResources {
    public static final int unlock_settings_message = us.zoom.zrc.R.string.unlock_settings_message;

    private StringResources() {
    }
}
