package app.experience;

/**
 * Hilt_VellaNiaFragment casts its component to this and calls onTaskReady at most once
 * per fragment.
 */
public interface TaskBinder {
  void onTaskReady(VellaNiaFragment vellaNiaFragment);
}
