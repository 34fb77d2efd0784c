// Stand-in for the support library's string-builder helper.
package android.support.v4.media;

public final class c_2 {

    /** A new StringBuilder that starts with the given text. */
    public static StringBuilder h(String start) {
        StringBuilder builder = new StringBuilder();
        builder.append(start);
        return builder;
    }
}
