// Stand-in for the tasks library's Continuation: n turns a finished task into a result.
package j6;

public interface a_2<T, R> {
    R n(i_2<T> task) throws Exception;
}
