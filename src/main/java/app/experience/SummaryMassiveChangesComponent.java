/*
 * AppComponent's fragment component implements it, giving the fragment a BulkChangesPresenter over
 * a new BulkChangesRepository.
 */
package app.experience;

/**
 * Injects SummaryMassiveChangesFragment's members; the fragment component implements it (see Hilt_SummaryMassiveChangesFragment).
 */
public interface SummaryMassiveChangesComponent {
    void inject(SummaryMassiveChangesFragment fragment);
}
