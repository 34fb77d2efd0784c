// Stand-in for the transport runtime's TransportContext: the backend events go to.
package c4;

public final class q_2 {
    public final String a;

    public q_2(String backendName) {
        this.a = backendName;
    }
}
