/*
 * Contract whose single method, attachListener, receives a
 * CreateCustomExperienceSchedulerFragment.
 */
package app.experience;

public interface ComponentBinder {
  void attachListener(CreateCustomExperienceSchedulerFragment createCustomExperienceSchedulerFragment);
}
