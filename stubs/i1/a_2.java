// Stand-in for a string splitter: the separator it splits on.
package i1;

public class a_2 {
    public char a;
}
