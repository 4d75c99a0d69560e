/*
 * Static injection helper that gives a SweetDreamsRoomFragment its ElementPickerView presenter.
 */
package app.experience;

import app.installation3.SessionStore;

import com.selranex.walia.ui.base.view.ErrorView;

import app.device.ui.ElementPickerView;

import app.inject.MembersInjector;

public final class SweetDreamsRoomFragment_MembersInjector implements MembersInjector<SweetDreamsRoomFragment> {
  public static void injectPresenter(SweetDreamsRoomFragment instance,
      app.device.ui.ElementPickerView<ErrorView, SessionStore> presenter) {
    // A direct assignment with no null check; a later call overwrites the presenter.
    instance.presenter = presenter;
  }
}
