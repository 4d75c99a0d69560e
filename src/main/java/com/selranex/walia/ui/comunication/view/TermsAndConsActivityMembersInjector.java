package com.selranex.walia.ui.comunication.view;

import app.userinfo.UserInfoPresenter;
import user.UserInfoRepository;
import r8.a_2;

public final class TermsAndConsActivityMembersInjector implements a_2<TermsAndConsActivity> {
  /**
   * Writes the field directly, so presenter cannot be private in TermsAndConsActivity.
   */
  public static void injectPresenter(TermsAndConsActivity instance,
      UserInfoPresenter<TermsAndConsView, UserInfoRepository> presenter) {
    instance.presenter = presenter;
  }
}
