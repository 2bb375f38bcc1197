package com.unity3d.scar.adapter.common;

import admodels.AdPlacementInfo;

/**
 * Errors in the "GMA" domain. The factories pass the placement id and query id as extra arguments
 * after the message.
 */
public final class b_2 extends j_2 {

    public static b_2 b(AdPlacementInfo info) {
        String message = String.format("Missing queryInfoMetadata for ad %s", info.placementId);
        return new b_2(c_2.QUERY_NOT_FOUND_ERROR, message, info.placementId, info.queryId, message);
    }

    public static b_2 a(AdPlacementInfo info) {
        String message = String.format("Cannot show ad that is not loaded for placement %s", info.placementId);
        return new b_2(c_2.AD_NOT_LOADED_ERROR, message, info.placementId, info.queryId, message);
    }

    /**
     * With no explicit code, the error is SCAR_NOT_PRESENT and has no message.
     */
    public b_2(Object... args) {
        super(c_2.SCAR_NOT_PRESENT, null, args);
    }

    public b_2(c_2 errorCode, String message, Object... args) {
        super(errorCode, message, args);
    }

    @Override
    public final String getDomain() {
        return "GMA";
    }
}
