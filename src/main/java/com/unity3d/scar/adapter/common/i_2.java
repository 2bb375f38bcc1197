package com.unity3d.scar.adapter.common;

import java.util.concurrent.ConcurrentHashMap;

import admodels.AdConfig;
import bridge.AdapterBridge;

public abstract class i_2 implements f_2 {
    public final d_2 d;
    /**
     * A ConcurrentHashMap, so several threads can use it without extra locking.
     */
    public final ConcurrentHashMap b = new ConcurrentHashMap<>();
    public AdConfig c;
    public AdapterBridge a;

    public i_2(d_2 executor) {
        this.d = executor;
    }
}
