// Stand-in for the transport runtime's ClientHealthMetricsStore: counts the events it is told were dropped.
package j4;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public interface c_2 {

    /** Records that count events of source were dropped for reason. */
    void recordLogEventDropped(long count, LogEventDropped.Reason reason, String source);

    /** Loads the metrics recorded so far. */
    Object e();

    /** Clears the recorded metrics. */
    void j();
}
