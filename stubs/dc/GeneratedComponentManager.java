// Stand-in for Hilt's GeneratedComponentManager: something that holds a component.
package dc;

public interface GeneratedComponentManager {
    Object generatedComponent();
}
