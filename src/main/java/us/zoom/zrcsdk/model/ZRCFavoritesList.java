package us.zoom.zrcsdk.model;

import b.a.b.L2;
import java.util.List;

public class ZRCFavoritesList {
    private final List<L2.Item> items;

    public ZRCFavoritesList(L2 proto) {
        this.items = proto.getItemList();
    }

    public int size() {
        return items.size();
    }

    public L2.Item get(int index) {
        return items.get(index);
    }

    public List<L2.Item> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "ZRCFavoritesList{items=" + items + "}";
    }
}
