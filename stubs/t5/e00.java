// Stand-in for the ads SDK's mediation adapter creator.
package t5;

public class e00 {
}
