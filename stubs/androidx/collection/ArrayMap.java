// Stand-in for the collection library's array map: a Map.
package androidx.collection;

import java.util.HashMap;

/**
 * A HashMap subclass here, whereas the library's ArrayMap is not a HashMap and keeps its entries
 * in arrays.
 */
public class ArrayMap<K, V> extends HashMap<K, V> {
}
