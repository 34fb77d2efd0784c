// Stand-in for the Firebase components' Deferred: a_3 is told when the deferred value becomes available.
package y9;

public interface a_2 {
    interface a_3 {
        void a(b_2 provider);
    }
}
