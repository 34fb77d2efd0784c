// Stand-in for Crashlytics' analytics proxy: the breadcrumb handlers waiting and the receivers set once analytics is there.
package l8;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public n8.c_2 b;
    public t5.dr c;
    public final List<o8.a_2> d = new ArrayList<>();
}
