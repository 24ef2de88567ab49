/*
 * Wraps the proto's favorites items: the constructor keeps the list returned by getItemList, and
 * size, get and getItems all work on that same list.
 */
package us.zoom.zrcsdk.model;

import zrc.proto.messages.FavoritesListProto;
import java.util.List;

public class ZRCFavoritesList {
    private final List<FavoritesListProto.Item> items;

    public ZRCFavoritesList(FavoritesListProto proto) {
        this.items = proto.getItemList();
    }

    public int size() {
        return items.size();
    }

    /**
     * Delegates to List.get, so an index outside 0..size()-1 throws IndexOutOfBoundsException.
     */
    public FavoritesListProto.Item get(int index) {
        return items.get(index);
    }

    public List<FavoritesListProto.Item> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "ZRCFavoritesList{items=" + items + "}";
    }
}
