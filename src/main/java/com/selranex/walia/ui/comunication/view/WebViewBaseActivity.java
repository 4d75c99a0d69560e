/*
 * Runs member injection for WebViewActivity once the activity's context becomes available. The
 * constructor registers a listener, and that listener calls inject. inject casts the generated
 * component to WebViewActivityComponent and hands this activity to it.
 */
package com.selranex.walia.ui.comunication.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import com.selranex.walia.ui.base.view.BaseActivity;

/**
 * Injects a {@link WebViewActivity} once its context becomes available.
 */
public abstract class WebViewBaseActivity extends BaseActivity {
  /**
   * Set before injecting, so any later call from the listener or a subclass does nothing.
   */
  private boolean injected = false;

  WebViewBaseActivity() {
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
      ((WebViewActivityComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject((WebViewActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
