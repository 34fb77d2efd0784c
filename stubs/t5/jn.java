// Stand-in for the ads SDK's flag reader: d.c.a(flag) gives the flag's value.
package t5;

public final class jn {
    public static final jn d = new jn();
    public final Reader c = new Reader();

    public static final class Reader {
        public Boolean a(er flag) {
            return flag.a;
        }
    }
}
