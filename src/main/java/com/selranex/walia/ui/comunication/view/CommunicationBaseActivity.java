/*
 * Runs member injection for CommunicationActivity the first time the activity's context becomes
 * available. The constructor registers a listener, and that listener calls inject. inject gets the
 * generated component through GeneratedComponentManager and passes this activity to it.
 */
package com.selranex.walia.ui.comunication.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import com.selranex.walia.ui.base.view.BaseActivity;

/**
 * Injects a {@link CommunicationActivity} once its context becomes available.
 */
public abstract class CommunicationBaseActivity extends BaseActivity {
  /**
   * Guards inject so that repeated calls, whether from the listener or a subclass, inject at most
   * once.
   */
  private boolean injected = false;

  CommunicationBaseActivity() {
    _registerInjectionCallback();
  }

  private void _registerInjectionCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommunicationActivityComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject((CommunicationActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
