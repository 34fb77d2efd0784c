// Stand-in for the transport runtime's LogEventDropped record: the reasons an event is dropped.
package g4;

public final class c_2 {

    public enum a_2 {
        MAX_RETRIES_REACHED,
        INVALID_PAYLOD
    }
}
