// Stand-in for the transport runtime's EventStore: the transport contexts that have pending events.
package j4;

public interface d_2 {
    Iterable<c4.q_2> J();
}
