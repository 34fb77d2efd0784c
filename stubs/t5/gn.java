// Stand-in for the ads SDK's client factory.
package t5;

public class gn {
}
