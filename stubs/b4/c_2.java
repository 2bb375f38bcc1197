// Stand-in for Firebase's global library version registrar (not served): the one shared instance lives in b.
package b4;

public final class c_2 {
    public static volatile c_2 b;
}
