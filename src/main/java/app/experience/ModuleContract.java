/*
 * AppComponent's fragment component implements it, giving the fragment a new ExperiencePresenter2
 * over an ExperienceRepository.
 */
package app.experience;

/**
 * Injects CreateExperienceFragment's members; the fragment component implements it (see HiltInjectedFragmentG).
 */
public interface ModuleContract {
    void attachFragment(CreateExperienceFragment fragment);
}
