// Stand-in for the library's shared empty iterable.
package t5;

import java.util.Iterator;

public class m02 implements Iterable<Object> {
    @Override
    public Iterator<Object> iterator() {
        return new l02();
    }
}
