// Stand-in for the ads SDK's native ad loader: hands each request to the loader it was built with.
package n4;

import android.content.Context;

public class e_2 {
    public final t5.dq loader;

    public e_2(Context context, t5.dq loader, t5.mm adapter) {
        this.loader = loader;
    }

    public void a(f_2 request) {
        loader.a(request);
    }
}
