package events

/**
 * Posted when the user's data changes: MainActivity restarts the app.
 */
class UserInfoChangedEvent
