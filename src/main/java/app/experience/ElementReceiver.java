/*
 * Contract whose single method, onElementSelected, receives a SelectExperienceDevicesFragment.
 */
package app.experience;

public interface ElementReceiver {
  void onElementSelected(SelectExperienceDevicesFragment selectExperienceDevicesFragment);
}
