/*
 * Field setter for ExclusionForceDeleteFragment: a static method stores the given presenter, typed
 * to PinView and DeviceGroupSource, in the fragment's presenter field.
 */
package ui.installation;

import app.installation2.DeviceListContract;
import app.inject.MembersInjector;
import app.installation.DeviceGroupSource;

public final class ExclusionForceDeleteFragmentMembersInjector implements MembersInjector<ExclusionForceDeleteFragment> {
    public static void injectMPresenter(ExclusionForceDeleteFragment instance, DeviceListContract<PinView, DeviceGroupSource> mPresenter) {
        instance.presenter = mPresenter;
    }
}
