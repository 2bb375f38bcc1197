// Stand-in for Firebase's library version (firebase-common serves it, but with a package-private constructor): a library name and its version.
package b4;

public final class d_2 {
    public final String a;
    public final String b;

    public d_2(String name, String version) {
        this.a = name;
        this.b = version;
    }
}
