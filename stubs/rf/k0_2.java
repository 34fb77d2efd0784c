// Stand-in for the BSON library's Document: an ordered map of field names to values.
package rf;

public class k0_2 extends java.util.LinkedHashMap<String, Object> {
}
