/*
 * Static injection helper that gives a GoodMorningRoomFragment its OptionPickerView presenter.
 */
package app.experience;

import app.installation3.SessionStore;

import com.selranex.walia.ui.base.view.ErrorView;

import app.device.ui.OptionPickerView;

import app.inject.MembersInjector;

public final class GoodMorningRoomFragment_MembersInjector implements MembersInjector<GoodMorningRoomFragment> {
  public static void injectPresenter(GoodMorningRoomFragment instance,
      OptionPickerView<ErrorView, SessionStore> presenter) {
    // A direct field write: any earlier presenter is replaced, and null is not rejected.
    instance.presenter = presenter;
  }
}
