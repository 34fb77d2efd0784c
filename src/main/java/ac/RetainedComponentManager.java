package ac;

/**
 * Marks the retained component of an activity.
 */
public interface RetainedComponentManager {
}
