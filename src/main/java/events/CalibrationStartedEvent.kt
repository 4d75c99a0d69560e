package events

/**
 * Posted when a calibration or device process starts: MainActivity hides the bottom bar.
 */
class CalibrationStartedEvent
