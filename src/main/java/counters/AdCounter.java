/*
 * These static fields live as long as the process, and sharedUrl starts empty rather than null.
 */
package counters;

/**
 * State shared between screens: the ad gate's call count and the link handed from home to the
 * download screen.
 */
public final class AdCounter
{
	public static int count;
	public static String sharedUrl = "";
}
