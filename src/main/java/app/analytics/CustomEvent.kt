/*
 * Base type holding the event name that AnalyticsTracker.logEvent sends.
 */
package app.analytics

open class CustomEvent(open val tag: String)
