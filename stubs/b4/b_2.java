// Stand-in for Firebase's user-agent publisher (firebase-common serves it, but with a package-private constructor): names each library version it was built with.
package b4;

import java.util.Set;

public final class b_2 {
    public final Set<d_2> a;
    public final c_2 b;

    public b_2(Set<d_2> libraryVersions, c_2 registrar) {
        this.a = libraryVersions;
        this.b = registrar;
    }
}
