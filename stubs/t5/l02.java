// Stand-in for the library's shared empty iterator.
package t5;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class l02 implements Iterator<Object> {
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
