/*
 * One-method callback that receives a DeviceSchedulerFragment through onValue.
 */
package app.experience;

public interface ValueListener2 {
   void onValue(DeviceSchedulerFragment fragment);
}
