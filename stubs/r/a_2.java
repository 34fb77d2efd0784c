// Stand-in for the collection library's array map: a Map.
package r;

import java.util.HashMap;

public class a_2<K, V> extends HashMap<K, V> {
}
