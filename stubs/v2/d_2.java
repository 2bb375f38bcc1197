// Stand-in for Firebase's component factory (not served): builds a component from a container.
package v2;

public interface d_2 {
    Object b(s_2 container);
}
