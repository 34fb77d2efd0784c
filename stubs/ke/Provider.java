// Stand-in for the injection runtime's Provider under the name the app component uses; it is ke.a_2.
package ke;

public interface Provider<T> extends a_2<T> {
}
