package ui.installation;

import app.installation2.EmptyStateContract;
import app.inject.MembersInjector;
import app.installation.SelectBackupApi;

/**
 * Static setter for the presenter. mPresenter must stay reachable from this package for this
 * assignment.
 */
public final class InstallationSelectBackupFragmentMembersInjector implements MembersInjector<InstallationSelectBackupFragment> {
    public static void injectMPresenter(InstallationSelectBackupFragment instance, EmptyStateContract<Object, SelectBackupApi> mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
