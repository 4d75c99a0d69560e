/*
 * Contract whose single method, onEventBound, receives an EditSchedulerValueFragment.
 */
package app.experience;

public interface EventBinder {
  void onEventBound(EditSchedulerValueFragment editSchedulerValueFragment);
}
