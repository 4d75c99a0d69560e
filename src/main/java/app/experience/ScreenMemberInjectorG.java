package app.experience;

import injection.MemberInjector;
import app.data.providers.DeviceConfigRepository2;
import app.device.ui.DeviceConfigView;

public final class ScreenMemberInjectorG implements MemberInjector<AdvancedConfigurationsFragment> {
   public static void injectPresenter(AdvancedConfigurationsFragment instance, DeviceConfigView<AdvancedConfigurationsView, DeviceConfigRepository2> presenter) {
      // Writes the field directly, no null check; a later call replaces the presenter.
      instance.presenter = presenter;
   }
}
