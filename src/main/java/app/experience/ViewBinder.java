/*
 * Hilt_DeviceDaySchedulerFragment casts its generated component to this type and calls onViewBound
 * once per instance.
 */
package app.experience;

public interface ViewBinder {
  void onViewBound(DeviceDaySchedulerFragment deviceDaySchedulerFragment);
}
