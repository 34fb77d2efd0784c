// Stand-in for the transport runtime's WorkScheduler: schedules an upload of a context's events.
package app.events;

public interface x_2 {
    void b(c4.q_2 context, int attempt);
}
