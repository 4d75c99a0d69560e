package device

/**
 * Sensors are read-only on the dashboard: their repository sends nothing.
 */
interface DefaultDeviceUpdater : ApiInteractor
