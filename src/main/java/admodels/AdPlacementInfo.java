/*
 * Immutable pair of ids, passed to ScarAdapter loads and copied into GMAAdsError messages and
 * arguments.
 */
package admodels;

/**
 * An ad placement and the query that loads it.
 */
public final class AdPlacementInfo {
    public final String placementId;
    public final String queryId;

    public AdPlacementInfo(String placementId, String queryId) {
        this.placementId = placementId;
        this.queryId = queryId;
    }
}
