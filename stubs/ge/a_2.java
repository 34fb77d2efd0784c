// Stand-in for Realm's first-result request of a find() iterable.
package ge;

import io.realm.internal.network.NetworkRequest;
import io.realm.mongodb.mongo.iterable.FindIterable;

public class a_2 extends NetworkRequest<Object> {
    public final FindIterable a;

    public a_2(FindIterable iterable) {
        this.a = iterable;
    }

    @Override
    public Object run() throws Exception {
        return a.first();
    }
}
