/*
 * Field setter for InstallationSelectBackupFragment: a static method stores the given presenter,
 * typed to ErrorView and ExclusionApi2, in the fragment's presenter field, overwriting any earlier
 * value.
 */
package ui.installation;

import app.installation2.EmptyStateContract;
import app.inject.MembersInjector;
import app.installation.ExclusionApi2;
import com.selranex.walia.ui.base.view.ErrorView;

public final class InstallationSelectBackupFragmentMembersInjector implements MembersInjector<InstallationSelectBackupFragment> {
    public static void injectMPresenter(InstallationSelectBackupFragment instance, EmptyStateContract<ErrorView, ExclusionApi2> mPresenter) {
        instance.presenter = mPresenter;
    }
}
