// Stand-in for a type of an outside UI library that is not available here.
package us.zoom.androidlib.util;

/**
 * An action run on the UI, given the element it runs for (may be null).
 */
public interface UIAction {
    void run(IUIElement element);
}
