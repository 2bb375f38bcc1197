package com.unity3d.scar.adapter.common;

/**
 * An error with a code, a message and the arguments it was raised with; subclasses name its
 * domain.
 */
public abstract class j_2 {
    protected final c_2 code;
    protected final String message;
    protected final Object[] args;

    public j_2(c_2 code, String message, Object... args) {
        this.code = code;
        this.message = message;
        this.args = args;
    }

    public c_2 getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public abstract String getDomain();
}
