/*
 * Two static setters store an ElementListAdapter2 and a PickerView presenter in a
 * VellaNiaFragment's fields. Each call overwrites its field and stores null as given, and the two
 * are independent of each other.
 */
package app.experience;

import app.ui.adapter.ElementListAdapter2;
import app.inject.MembersInjector;
import app.data.providers.InstallationElementsRepositoryContract;
import app.device.ui.PickerView;

public final class ScreenMemberInjectorB implements MembersInjector<VellaNiaFragment> {
   public static void injectAdapter(VellaNiaFragment instance, ElementListAdapter2 adapter) {
      instance.adapter = adapter;
   }

   public static void injectPresenter(VellaNiaFragment instance,
      PickerView<InstallationView, InstallationElementsRepositoryContract> presenter) {
      instance.presenter = presenter;
   }
}
