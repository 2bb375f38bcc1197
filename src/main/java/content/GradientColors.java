/*
 * Both arrays are kept as passed, without copying, so later writes to them show through.
 */
package content;

/**
 * A gradient: colors[i] sits at positions[i].
 */
public final class GradientColors {

    public final float[] positions;
    public final int[] colors;

    public GradientColors(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

}
