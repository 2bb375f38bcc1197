/*
 * Codes carried by AdsError; GMAAdsError uses all three.
 */
package com.unity3d.scar.adapter.common;

/**
 * Error codes.
 */
public enum AdsErrorCode {
    QUERY_NOT_FOUND_ERROR,
    AD_NOT_LOADED_ERROR,
    SCAR_NOT_PRESENT
}
