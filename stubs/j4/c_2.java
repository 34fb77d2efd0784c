// Stand-in for the transport runtime's ClientHealthMetricsStore: counts the events it is told were dropped.
package j4;

public interface c_2 {

    /** Records that count events of source were dropped for reason. */
    void d(long count, g4.c_2.a_2 reason, String source);

    /** Loads the metrics recorded so far. */
    Object e();

    /** Clears the recorded metrics. */
    void j();
}
