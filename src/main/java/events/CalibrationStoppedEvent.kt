package events

/**
 * Posted when that process ends: MainActivity shows the bottom bar again.
 */
class CalibrationStoppedEvent
