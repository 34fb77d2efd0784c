// Stand-in for the analytics SDK's set-user-id job, run on the measurement service's executor.
package z5;

public final class g1_2 implements Runnable {
    private final g2_2 measurement;
    private final String userId;

    public g1_2(g2_2 measurement, String userId) {
        this.measurement = measurement;
        this.userId = userId;
    }

    @Override
    public void run() {
        measurement.userId = userId;
    }
}
