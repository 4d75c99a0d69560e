/*
 * Injects the view's dependencies from inside its constructor. inject gets the generated component
 * from componentManager, which creates a ViewComponentManager on first use and reuses it
 * afterwards. It then casts that component to BlindsActivityComponent and passes this view to it
 * as a BlindView.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Injects a {@link BlindView} once, through its view component.
 */
public abstract class BlindsActivityBaseView extends DeviceModuleView2 implements app.base.ObjectComponentHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  BlindsActivityBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Runs after the superclass constructor but before any subclass constructor body, so injected
    // fields are already set there.
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((BlindsActivityComponent) generatedComponent()).inject((BlindView) app.base.UncheckedCasts.cast(this));
    }
  }
}
