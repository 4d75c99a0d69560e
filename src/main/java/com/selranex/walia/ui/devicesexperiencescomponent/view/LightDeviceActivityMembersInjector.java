package com.selranex.walia.ui.devicesexperiencescomponent.view;

import app.vellania.presenter.SwitchPresenter;
import device.ExperienceInteractor;
import r8.a_2;

public final class LightDeviceActivityMembersInjector implements a_2<ExperienceItemView> {
  /**
   * Writes the field directly, so presenter cannot be private in ExperienceItemView.
   */
  public static void injectPresenter(ExperienceItemView instance,
      SwitchPresenter<ToggleDeviceView, ExperienceInteractor> presenter) {
    instance.presenter = presenter;
  }
}
