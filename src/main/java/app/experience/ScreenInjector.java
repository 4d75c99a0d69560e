/*
 * Hilt_DeviceThermostatSchedulerSelectorFragment casts its generated component to this type and
 * calls inject once per fragment instance.
 */
package app.experience;

public interface ScreenInjector {
  void inject(
      DeviceThermostatSchedulerSelectorFragment deviceThermostatSchedulerSelectorFragment);
}
