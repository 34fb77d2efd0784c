/*
 * create wraps the list in an OrderedSource. The source builds its order through order() at
 * construction and on every reset, then walks it with a cursor that wraps and a counter capped by
 * limit. get and reset are synchronized on the source, so a get never sees a new order paired with
 * the old cursor.
 */
package app.policy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.common.ProfileSource;
import app.config2.ProxyConfig;

/**
 * Orders a list of items (servers, loading messages) for a ProfileSource.
 */
public final class ServerPolicy {

    public enum SelectMode {
        /** The list's own order. */
        FIRST_SELECT,
        /**
         * Items grouped by group id (ProxyConfig.groupId; any other item is in one group), the
         * groups in the order they first appear, shuffled within each group.
         */
        RANDOM_GROUPED
    }

    private ServerPolicy() {
    }

    /**
     * @param limit how many items get(true) hands out before it answers null, until reset()
     */
    public static <T> ProfileSource<T> create(List<T> items, SelectMode mode, int limit) {
        return new OrderedSource<>(items, mode, limit);
    }

    static <T> List<T> order(List<T> items, SelectMode mode, Random random) {
        if (mode == SelectMode.FIRST_SELECT) {
            return new ArrayList<>(items);
        }
        Map<Integer, List<T>> groups = new LinkedHashMap<>();
        for (T item : items) {
            // Every non-ProxyConfig item falls into group 0, shared with ProxyConfigs whose
            // groupId is 0. Example: groupIds 2,1,2,1 for a,b,c,d give groups 2:[a,c] then
            // 1:[b,d], so a result such as c,a,d,b.
            int group = item instanceof ProxyConfig ? ((ProxyConfig) item).getGroupId() : 0;
            groups.computeIfAbsent(group, g -> new ArrayList<>()).add(item);
        }
        List<T> ordered = new ArrayList<>();
        for (List<T> group : groups.values()) {
            Collections.shuffle(group, random);
            ordered.addAll(group);
        }
        return ordered;
    }

    static final class OrderedSource<T> implements ProfileSource<T> {
        private final List<T> items;
        private final SelectMode mode;
        private final int limit;
        private final Random random = new Random();
        private List<T> order;
        private int cursor;
        private int handedOut;

        OrderedSource(List<T> items, SelectMode mode, int limit) {
            // The caller's list is kept by reference, so changes to it show up at the next reset.
            this.items = items;
            this.mode = mode;
            this.limit = limit;
            reset();
        }

        @Override
        public synchronized T get(boolean next) {
            if (!next) {
                return cursor < 0 ? null : order.get(cursor);
            }
            // An empty list or a spent limit answers null without moving the cursor; a limit of 0
            // or less always answers null.
            if (order.isEmpty() || handedOut >= limit) {
                return null;
            }
            // Wraps: with 3 items and limit 5, the indexes go 0,1,2,0,1, then null.
            cursor = (cursor + 1) % order.size();
            handedOut++;
            return order.get(cursor);
        }

        @Override
        public synchronized void reset() {
            order = order(items, mode, random);
            cursor = -1;
            handedOut = 0;
        }
    }
}
