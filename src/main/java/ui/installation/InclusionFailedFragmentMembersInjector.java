/*
 * Field setter for InclusionFailedFragment: a static method stores the given presenter, typed to
 * the plain ErrorView and ConfigMarkerApi, in the fragment's presenter field.
 */
package ui.installation;

import app.installation2.EmptyStepContract;
import app.inject.MembersInjector;
import app.installation.ConfigMarkerApi;

public final class InclusionFailedFragmentMembersInjector implements MembersInjector<InclusionFailedFragment> {
    public static void injectMPresenter(InclusionFailedFragment instance, EmptyStepContract<com.selranex.walia.ui.base.view.ErrorView, ConfigMarkerApi> mPresenter) {
        instance.presenter = mPresenter;
    }
}
