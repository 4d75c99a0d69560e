package com.selranex.walia.data.network.error;

import java.util.ArrayList;

/**
 * Arguments arrive untyped, so each listener picks and casts them by tag.
 */
public interface RetryListener {
    /**
     * Call this function
     *
     * @param tag tag for the function
     * @param arrayList arrayList of arguments
     */
    void onRetryCall(String tag,  ArrayList<Object> arrayList);
}
