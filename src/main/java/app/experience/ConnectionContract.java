/*
 * A single member-injection method that takes the fragment to fill in.
 */
package app.experience;

/**
 * Injects ExperienceListFragment's members; the fragment component implements it (see HiltInjectedFragmentF).
 */
public interface ConnectionContract {
    void attachFragment(ExperienceListFragment fragment);
}
