// Stand-in for the runtime Clock: a() is the current time in milliseconds.
package l4;

public interface a_2 {
    long a();
}
