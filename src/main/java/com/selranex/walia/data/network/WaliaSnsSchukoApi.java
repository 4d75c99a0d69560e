/*
 * Declares no methods, so it defines no network calls.
 */
package com.selranex.walia.data.network;

public interface WaliaSnsSchukoApi {
}
