// Stand-in for the splitter's iterator: the pieces of a sequence between separators.
package t5;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class mk1 implements Iterator<String> {
    public final char b;
    public final CharSequence c;
    /** Start of the next piece, or -1 after the last one. */
    public int d;

    public mk1(pk1 strategy, i1.a_2 splitter, CharSequence sequence) {
        this.b = splitter.a;
        this.c = sequence;
    }

    @Override
    public boolean hasNext() {
        return d >= 0;
    }

    @Override
    public String next() {
        if (d < 0) {
            throw new NoSuchElementException();
        }
        int end = d;
        while (end < c.length() && c.charAt(end) != b) {
            end++;
        }
        String piece = c.subSequence(d, end).toString();
        d = end < c.length() ? end + 1 : -1;
        return piece;
    }
}
