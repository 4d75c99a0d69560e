/*
 * Hilt_DeviceInfoFragment casts its generated component to this type and calls onSession at most
 * once per instance.
 */
package app.experience;

public interface SessionBinder {
  void onSession(DeviceInfoFragment deviceInfoFragment);
}
