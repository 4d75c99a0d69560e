/*
 * Declares the single injection entry point for TroubleshootingGenericFragment; AppComponent's
 * fragment component fills it with a DeviceActionsPresenter over a DevicesRemoteSource.
 */
package app.experience;

import app.selection.TroubleshootingGenericFragment;

/**
 * Injects TroubleshootingGenericFragment's members; the fragment component implements it (see Hilt_InjectedTroubleshootingFragment).
 */
public interface InjectedTroubleshootingComponent {
    void inject(TroubleshootingGenericFragment fragment);
}
