// Stand-in for a type of an outside UI library that is not available here.
package us.zoom.androidlib.util;

/**
 * A UI element handed to a {@link UIAction}.
 */
public interface IUIElement {
}
