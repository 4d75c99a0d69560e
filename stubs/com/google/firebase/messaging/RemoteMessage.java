/*
 * Keeps the given map; Firebase builds its data from a Bundle.
 */
package com.google.firebase.messaging;

import java.util.Map;

/** Stand-in for Firebase Cloud Messaging's message (firebase-messaging): its data payload. */
public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
