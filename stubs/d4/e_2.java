// Stand-in for the transport runtime's BackendRegistry (the backends events can be sent to).
package d4;

public interface e_2 {
}
