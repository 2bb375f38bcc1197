package bridge;

/**
 * The bridge an adapter reports through.
 */
public class AdapterBridge {
}
