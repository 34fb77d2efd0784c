// Stand-in for the tasks library's OnSuccessListener: d gets a successful task's result.
package j6;

public interface f_2<T> {
    void d(T result);
}
