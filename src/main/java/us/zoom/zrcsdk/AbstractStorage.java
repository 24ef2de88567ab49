package us.zoom.zrcsdk;

/**
 * A storage whose writes go through a handle.
 */
public abstract class AbstractStorage {
    public abstract Handle getHandle();

    public interface Handle {
    }
}
