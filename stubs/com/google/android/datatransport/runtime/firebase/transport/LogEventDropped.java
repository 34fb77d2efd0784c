// Stand-in for the transport runtime's LogEventDropped record: the reasons an event is dropped.
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {

    public enum Reason {
        MAX_RETRIES_REACHED,
        INVALID_PAYLOD
    }
}
