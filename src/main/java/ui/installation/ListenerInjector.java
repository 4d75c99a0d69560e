/*
 * Holds one static setter that stores a MenuAdapter in an InstallationResetFragment's
 * installationResetMenuAdapter field.
 */
package ui.installation;

import app.inject.MembersInjector;
import ui.adapters.MenuAdapter;

public final class ListenerInjector implements MembersInjector<InstallationResetFragment> {
    public static void injectListener(final InstallationResetFragment instance, final MenuAdapter adapter) {
        instance.installationResetMenuAdapter = adapter;
    }
}
