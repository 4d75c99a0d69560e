/*
 * Static setters for a DevicesWithIssuesFragment. Eighteen of them each store a
 * DeviceElementAdapter in one issue-specific field, and one stores the BaseDeviceView presenter.
 * Every setter is a plain field assignment with no null check. Passing one adapter instance to two
 * setters therefore makes both fields refer to the same object, and a second call to any setter
 * replaces the first value.
 */
package app.experience;

import app.installation3.SessionStore;
import com.selranex.walia.ui.base.view.ErrorView;

import app.ui.adapter.DeviceElementAdapter;
import app.inject.MembersInjector;
import app.device.ui.BaseDeviceView;

public final class ScreenMemberInjectorH implements MembersInjector<DevicesWithIssuesFragment> {
   /**
    * Parameter names drop the devices prefix that the target fields carry; for example,
    * antifreezeAdapter lands in devicesAntifreezeAdapter.
    */
   public static void injectAntifreezeAdapter(DevicesWithIssuesFragment instance, DeviceElementAdapter antifreezeAdapter) {
      instance.devicesAntifreezeAdapter = antifreezeAdapter;
   }

   public static void injectFailedAdapter(DevicesWithIssuesFragment instance, DeviceElementAdapter failedAdapter) {
      instance.devicesFailedAdapter = failedAdapter;
   }

   /**
    * Flood and gas alarms each have their own setter and field, so the same adapter can be passed
    * to both only if sharing is wanted.
    */
   public static void injectFloodAlarmAdapter(DevicesWithIssuesFragment instance, DeviceElementAdapter floodAlarmAdapter) {
      instance.devicesFloodAlarmAdapter = floodAlarmAdapter;
   }

   public static void injectGasAlarmAdapter(DevicesWithIssuesFragment instance, DeviceElementAdapter gasAlarmAdapter) {
      instance.devicesGasAlarmAdapter = gasAlarmAdapter;
   }

   /**
    * Lost devices get a separate field from failed devices, even though both setters take the same
    * adapter type.
    */
   public static void injectLostAdapter(DevicesWithIssuesFragment instance, DeviceElementAdapter lostAdapter) {
      instance.devicesLostAdapter = lostAdapter;
   }

   public static void injectLowBatteryAdapter(DevicesWithIssuesFragment instance, DeviceElementAdapter lowBatteryAdapter) {
      instance.devicesLowBatteryAdapter = lowBatteryAdapter;
   }

   public static void injectMotionAdapter(DevicesWithIssuesFragment instance, DeviceElementAdapter motionAdapter) {
      instance.devicesMotionAdapter = motionAdapter;
   }

   /**
    * Open doors and open windows go to two distinct fields, devicesOpenDoorAdapter and
    * devicesOpenWindowAdapter.
    */
   public static void injectOpenDoorAdapter(DevicesWithIssuesFragment instance, DeviceElementAdapter openDoorAdapter) {
      instance.devicesOpenDoorAdapter = openDoorAdapter;
   }

   public static void injectOpenWindowAdapter(DevicesWithIssuesFragment instance, DeviceElementAdapter openWindowAdapter) {
      instance.devicesOpenWindowAdapter = openWindowAdapter;
   }

   public static void injectOverHeatingAdapter(DevicesWithIssuesFragment instance, DeviceElementAdapter overHeatingAdapter) {
      instance.devicesOverHeatingAdapter = overHeatingAdapter;
   }

   /**
    * Mandatory pending updates are stored apart from ordinary pending updates, which
    * injectPendingUpdateAdapter writes to its own field.
    */
   public static void injectPendingMandatoryUpdateAdapter(DevicesWithIssuesFragment instance, DeviceElementAdapter pendingMandatoryUpdateAdapter) {
      instance.devicesPendingMandatoryUpdateAdapter = pendingMandatoryUpdateAdapter;
   }

   /**
    * Pending sync, pending update and updating are three separate fields, each filled only by its
    * own setter.
    */
   public static void injectPendingSyncAdapter(DevicesWithIssuesFragment instance, DeviceElementAdapter pendingSyncAdapter) {
      instance.devicesPendingSyncAdapter = pendingSyncAdapter;
   }

   public static void injectPendingUpdateAdapter(DevicesWithIssuesFragment instance, DeviceElementAdapter pendingUpdateAdapter) {
      instance.devicesPendingUpdateAdapter = pendingUpdateAdapter;
   }

   public static void injectShockAdapter(DevicesWithIssuesFragment instance, DeviceElementAdapter shockAdapter) {
      instance.devicesShockAdapter = shockAdapter;
   }

   public static void injectSmokeAlarmAdapter(DevicesWithIssuesFragment instance, DeviceElementAdapter smokeAlarmAdapter) {
      instance.devicesSmokeAlarmAdapter = smokeAlarmAdapter;
   }

   /**
    * Unassociated and uncalibrated devices are likewise kept in separate fields.
    */
   public static void injectUnassociatedAdapter(DevicesWithIssuesFragment instance, DeviceElementAdapter unassociatedAdapter) {
      instance.devicesUnassociatedAdapter = unassociatedAdapter;
   }

   public static void injectUncalibratedAdapter(DevicesWithIssuesFragment instance, DeviceElementAdapter uncalibratedAdapter) {
      instance.devicesUncalibratedAdapter = uncalibratedAdapter;
   }

   public static void injectUpdatingAdapter(DevicesWithIssuesFragment instance, DeviceElementAdapter updatingAdapter) {
      instance.devicesUpdatingAdapter = updatingAdapter;
   }

   /**
    * The only setter here whose argument is not an adapter; its presenter is typed on ErrorView
    * and SessionStore.
    */
   public static void injectPresenter(DevicesWithIssuesFragment instance, BaseDeviceView<ErrorView, SessionStore> presenter) {
      instance.presenter = presenter;
   }
}
