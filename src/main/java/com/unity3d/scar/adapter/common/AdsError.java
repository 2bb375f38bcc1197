/*
 * Base error holding a code, a message and the varargs it was built with. Only code and message
 * have getters, and each subclass fixes its domain through getDomain.
 */
package com.unity3d.scar.adapter.common;

/**
 * An error with a code, a message and the arguments it was raised with; subclasses name its
 * domain.
 */
public abstract class AdsError {
    protected final AdsErrorCode code;
    protected final String message;
    protected final Object[] args;

    public AdsError(AdsErrorCode code, String message, Object... args) {
        this.code = code;
        this.message = message;
        this.args = args;
    }

    public AdsErrorCode getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public abstract String getDomain();
}
