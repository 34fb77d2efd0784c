// Stand-in for the splitter strategy interface: gives the pieces of a sequence.
package t5;

import java.util.Iterator;

public interface pk1 {
    Iterator b(i1.a_2 splitter, CharSequence sequence);
}
