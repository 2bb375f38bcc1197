/*
 * Errors reported under the GMA domain. They come from the two placement factories or from the
 * varargs constructor, which defaults to SCAR_NOT_PRESENT.
 */
package com.unity3d.scar.adapter.common;

import admodels.AdPlacementInfo;

/**
 * Errors in the "GMA" domain. The factories pass the placement id and query id as extra arguments
 * after the message.
 */
public final class GMAAdsError extends AdsError {

    public static GMAAdsError queryNotFoundError(AdPlacementInfo info) {
        String message = String.format("Missing queryInfoMetadata for ad %s", info.placementId);
        // The message is passed twice, so args holds the placement id, the query id and the
        // message. For placement p1 the last argument is "Missing queryInfoMetadata for ad p1".
        return new GMAAdsError(AdsErrorCode.QUERY_NOT_FOUND_ERROR, message, info.placementId, info.queryId, message);
    }

    public static GMAAdsError adNotLoadedError(AdPlacementInfo info) {
        String message = String.format("Cannot show ad that is not loaded for placement %s", info.placementId);
        return new GMAAdsError(AdsErrorCode.AD_NOT_LOADED_ERROR, message, info.placementId, info.queryId, message);
    }

    /**
     * With no explicit code, the error is SCAR_NOT_PRESENT and has no message.
     */
    public GMAAdsError(Object... args) {
        super(AdsErrorCode.SCAR_NOT_PRESENT, null, args);
    }

    /**
     * A call starting with an AdsErrorCode and a String resolves here rather than to the Object...
     * constructor, because Java picks the more specific varargs overload.
     */
    public GMAAdsError(AdsErrorCode errorCode, String message, Object... args) {
        super(errorCode, message, args);
    }

    @Override
    public final String getDomain() {
        return "GMA";
    }
}
