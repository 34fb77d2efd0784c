/*
 * Narrows functions.Source to a source whose element type is plain Object.
 */
package app.tasks;

public interface ObjectSource extends functions.Source<Object> {}
