// Stand-in for Firebase's global library version registrar (firebase-common serves it, but keeps its instance private): the one shared instance lives in b.
package b4;

public final class c_2 {
    public static volatile c_2 b;
}
