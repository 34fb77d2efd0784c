// Stand-in for the protobuf runtime's MapFieldLite: a map field kept in insertion order.
package ra;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike protobuf's MapFieldLite, this map keeps null keys and values and never becomes immutable.
 */
public class i0_2<K, V> extends LinkedHashMap<K, V> {
    public i0_2() {
    }

    public i0_2(Map<K, V> entries) {
        super(entries);
    }
}
