/*
 * Runnable that reaches the MainFragment behind a ConnectionManager.UpdateTask through its outer
 * field and calls startVpn, so the restart can be posted as a task.
 */
package app.main;

public final class RefreshRunnable implements Runnable {
    public final ConnectionManager.UpdateTask helper;

    public RefreshRunnable(ConnectionManager.UpdateTask animPojo) {
        this.helper = animPojo;
    }

    @Override
    public final void run() {
        MainFragment animPojo = this.helper.outer;
        animPojo.startVpn();
    }
}
