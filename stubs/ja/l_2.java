// Stand-in for Gson's internal insertion-ordered map.
package ja;

public class l_2<K, V> extends java.util.LinkedHashMap<K, V> {
}
