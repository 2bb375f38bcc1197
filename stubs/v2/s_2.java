// Stand-in for Firebase's component container (not served): hands out the registered components.
package v2;

import java.util.Set;

public interface s_2 {
    <T> Set<T> c(Class<T> type);
}
