/*
 * Stores the switch presenter, typed over ToggleDeviceView and ExperienceInteractor, in an
 * ExperienceItemView's presenter field and does nothing else.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view;

import app.vellania.presenter.SwitchPresenter;
import device.ExperienceInteractor;
import app.inject.MembersInjector;

public final class LightDeviceActivityMembersInjector implements MembersInjector<ExperienceItemView> {
  public static void injectPresenter(ExperienceItemView instance,
      SwitchPresenter<ToggleDeviceView, ExperienceInteractor> presenter) {
    instance.presenter = presenter;
  }
}
