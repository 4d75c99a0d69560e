/*
 * Static injection helpers that set the presenter and the preference helper on an
 * EditSchedulerValueFragment. Each method writes one field, and they can be called in either
 * order.
 */
package app.experience;

import com.selranex.walia.ui.base.view.ErrorView;

import app.installation3.SessionStore;

import com.selranex.walia.data.preferences.PreferenceHelper;

import app.device.ui.StringPickerView;

import app.inject.MembersInjector;

public final class EditSchedulerValueFragment_MembersInjector implements MembersInjector<EditSchedulerValueFragment> {
  public static void injectPresenter(EditSchedulerValueFragment instance,
      StringPickerView<ErrorView, SessionStore> presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferenceHelper(EditSchedulerValueFragment instance,
      PreferenceHelper preferenceHelper) {
    // The PreferenceHelper goes into the field named preferences, and each call replaces the
    // previous value.
    instance.preferences = preferenceHelper;
  }
}
