// Stand-in for the ads SDK's client registry: f is the shared instance, b its client factory.
package t5;

public final class in {
    public static final in f = new in();
    public final gn b = new gn();
}
