package events

/**
 * Asks the gateway Wi-Fi password screen to check its two password fields again.
 */
class CheckPasswordsEvent
