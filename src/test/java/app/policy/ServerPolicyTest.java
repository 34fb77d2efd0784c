/*
 * Checks ServerPolicy.create, which wraps a list in a ProfileSource that hands out items in an
 * order set by the select mode, up to a limit. get(true) advances to the next item and get(false)
 * returns the current one. Both return null when nothing is current or the limit is spent, and
 * reset starts a fresh pass.
 */
package app.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import app.common.ProfileSource;
import app.config2.ProxyConfig;

public class ServerPolicyTest {

    /**
     * Only id and groupId are set: grouping uses groupId, and the ids helper reads getId.
     */
    private static ProxyConfig config(int id, int group) {
        ProxyConfig config = new ProxyConfig();
        config.id = id;
        config.groupId = group;
        return config;
    }

    private static List<Integer> ids(ProfileSource<ProxyConfig> source, int count) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ids.add(source.get(true).getId());
        }
        return ids;
    }

    /** FIRST_SELECT keeps the list order, wraps around, stops at the limit; reset starts over. */
    @Test
    public void firstSelectOrderLimitAndReset() {
        ProfileSource<String> messages = ServerPolicy.create(Arrays.asList("a", "b", "c"), ServerPolicy.SelectMode.FIRST_SELECT, 4);
        // Nothing has been selected yet, so peeking returns null.
        assertNull(messages.get(false));
        assertEquals("a", messages.get(true));
        assertEquals("a", messages.get(false));
        assertEquals("b", messages.get(true));
        assertEquals("c", messages.get(true));
        // The fourth advance wraps back to a; the fifth exceeds the limit of 4 and gives null.
        assertEquals("a", messages.get(true));
        assertNull(messages.get(true));
        messages.reset();
        assertEquals("a", messages.get(true));
        // An empty list gives null even on the first advance.
        assertNull(ServerPolicy.create(new ArrayList<String>(), ServerPolicy.SelectMode.FIRST_SELECT, 3).get(true));
    }

    /** RANDOM_GROUPED: groups in the order they first appear, each group shuffled; reset reshuffles. */
    @Test
    public void randomGroupedKeepsGroupsInOrder() {
        // Group 7 appears first (ids 1, 3, 5) and group 3 second (2, 4), so every pass must yield
        // 1, 3 and 5 in some order, then 2 and 4.
        List<ProxyConfig> configs = Arrays.asList(config(1, 7), config(2, 3), config(3, 7), config(4, 3), config(5, 7));
        ProfileSource<ProxyConfig> source = ServerPolicy.create(configs, ServerPolicy.SelectMode.RANDOM_GROUPED, configs.size());
        HashSet<List<Integer>> orders = new HashSet<>();
        for (int round = 0; round < 40; round++) {
            List<Integer> ids = ids(source, 5);
            assertNull(source.get(true));
            assertEquals(new HashSet<>(Arrays.asList(1, 3, 5)), new HashSet<>(ids.subList(0, 3)));
            assertEquals(new HashSet<>(Arrays.asList(2, 4)), new HashSet<>(ids.subList(3, 5)));
            orders.add(ids);
            source.reset();
        }
        // Group 7 allows 6 orders and group 3 allows 2, for 12 in all; if all 40 reshuffles gave
        // the same one, this assertion would fail.
        assertTrue("shuffled within groups", orders.size() > 1);
    }
}
