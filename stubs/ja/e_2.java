// Stand-in for Gson's internal type tag.
package ja;

public class e_2 {
}
