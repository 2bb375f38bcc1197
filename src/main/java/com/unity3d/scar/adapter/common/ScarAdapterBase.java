/*
 * Abstract ScarAdapter base. It keeps the executor given at construction, while adConfig and
 * bridge stay null until they are assigned.
 */
package com.unity3d.scar.adapter.common;

import java.util.concurrent.ConcurrentHashMap;

import admodels.AdConfig;
import bridge.AdapterBridge;

public abstract class ScarAdapterBase implements ScarAdapter {
    public final AdapterExecutor executor;
    /**
     * A ConcurrentHashMap, so several threads can use it without extra locking.
     */
    public final ConcurrentHashMap b = new ConcurrentHashMap<>();
    public AdConfig adConfig;
    public AdapterBridge bridge;

    public ScarAdapterBase(AdapterExecutor executor) {
        this.executor = executor;
    }
}
