// Stand-in for Hilt's GeneratedComponent: marks a generated component.
package dc;

public interface GeneratedComponent {
}
