package com.selranex.walia.ui.comunication.view;

import android.content.Context;

import com.selranex.walia.ui.base.view.BaseActivity;

/**
 * Injects a {@link CommunicationActivity} once its context becomes available.
 */
public abstract class CommunicationBaseActivity extends BaseActivity {
  /**
   * Set before injecting, so the callback and any direct call inject only once.
   */
  private boolean injected = false;

  /**
   * Registers the callback at construction so that injection runs when it fires.
   */
  CommunicationBaseActivity() {
    _registerInjectionCallback();
  }

  private void _registerInjectionCallback() {
    N(new b.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Later calls do nothing once the flag is set.
    if (!injected) {
      injected = true;
      ((CommunicationActivityComponent) ((z8.c_2) z8.e_2.a(this)).generatedComponent())
          .inject((CommunicationActivity) z8.e_2.a(this));
    }
  }
}
