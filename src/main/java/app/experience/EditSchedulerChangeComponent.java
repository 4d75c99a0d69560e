/*
 * A single member-injection method that takes the fragment whose fields it fills.
 */
package app.experience;

/**
 * Injects EditSchedulerChangeFragment's members; the fragment component implements it (see Hilt_EditSchedulerChangeFragment).
 */
public interface EditSchedulerChangeComponent {
    void inject(EditSchedulerChangeFragment fragment);
}
