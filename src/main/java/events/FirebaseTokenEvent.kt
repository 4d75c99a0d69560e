package events

/**
 * Posted when the push token changes: MainActivity sends it to the cloud.
 */
class FirebaseTokenEvent
