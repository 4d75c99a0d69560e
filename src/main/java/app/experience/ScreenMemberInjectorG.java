/*
 * Static setter placing a DeviceConfigView presenter, typed on AdvancedConfigurationsView and the
 * device-config repository contract, into an AdvancedConfigurationsFragment.
 */
package app.experience;

import app.inject.MembersInjector;
import app.data.providers.DeviceConfigRepositoryContract;
import app.device.ui.DeviceConfigView;

public final class ScreenMemberInjectorG implements MembersInjector<AdvancedConfigurationsFragment> {
   public static void injectPresenter(AdvancedConfigurationsFragment instance,
      DeviceConfigView<AdvancedConfigurationsView, DeviceConfigRepositoryContract> presenter) {
      instance.presenter = presenter;
   }
}
