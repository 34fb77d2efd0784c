package zb;

/**
 * The lifecycle of an activity's retained component.
 */
public interface ActivityRetainedLifecycle {
}
