package app.experience;

import app.device.ui.ElementPickerView;
import app.data.providers.SweetDreamsRoomRepository;

import app.inject.MembersInjector;

public final class SweetDreamsRoomFragment_MembersInjector implements MembersInjector<SweetDreamsRoomFragment> {
  /**
   * Writes the field directly and stores null as is. The field cannot be private.
   */
  public static void injectPresenter(SweetDreamsRoomFragment instance,
      ElementPickerView<Object, SweetDreamsRoomRepository> presenter) {
    instance.presenter = presenter;
  }
}
