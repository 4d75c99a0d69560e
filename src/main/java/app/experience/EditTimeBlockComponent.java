/*
 * A single method that receives the fragment to be injected.
 */
package app.experience;

/**
 * Injects EditSchedulerTimeBlockFragment's members; the fragment component implements it (see HiltInjectedFragmentB).
 */
public interface EditTimeBlockComponent {
    void attachFragment(EditSchedulerTimeBlockFragment fragment);
}
