package com.unity3d.scar.adapter.common;

/**
 * The executor an adapter runs its work on.
 */
public class AdapterExecutor {
}
