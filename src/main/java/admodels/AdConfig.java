package admodels;

/**
 * An adapter's ad settings.
 */
public class AdConfig {
}
