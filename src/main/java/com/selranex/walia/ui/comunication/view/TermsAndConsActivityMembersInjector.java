/*
 * Stores the given user-info presenter in a TermsAndConsActivity's presenter field and does
 * nothing else.
 */
package com.selranex.walia.ui.comunication.view;

import app.userinfo.UserInfoPresenter;
import user.UserInfoRepository;

public final class TermsAndConsActivityMembersInjector {
  public static void injectPresenter(TermsAndConsActivity instance,
      UserInfoPresenter<TermsAndConsView, UserInfoRepository> presenter) {
    instance.presenter = presenter;
  }
}
