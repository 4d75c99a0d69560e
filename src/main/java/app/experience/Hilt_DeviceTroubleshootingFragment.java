/*
 * Base for DeviceTroubleshootingFragment that manages a wrapped Context and a one-shot member
 * injection tied to attach. onAttach calls the superclass, creates the ContextWrapper from the
 * attached base context, and then calls inject, which reaches TroubleshootingComponent through the
 * generated component. getContext hands back the same wrapper on every call once it exists. The
 * Activity overload also checks that a second attach targets the same Activity as the wrapper
 * already built.
 */
package app.experience;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.selranex.walia.ui.base.view.BaseFragment;

import app.base.ObjectComponentHolder;
import app.base.Preconditions;
import app.base.UncheckedCasts;
import app.util.ContextUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_DeviceTroubleshootingFragment extends BaseFragment {
  private ContextWrapper contextWrapper;

  private boolean hasParentContext;

  private boolean injected = false;

  @Override
  public Context getContext() {
    if (super.getContext() == null) {
      if (!hasParentContext) {
        return null;
      }
    }
    initializeContext();
    return contextWrapper;
  }

  private void initializeContext() {
    if (contextWrapper == null) {
      // The wrapper is created once; later attaches reuse it, which is why the Activity overload
      // checks that the host has not changed.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentContext = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  // Injects the members once, through the generated component.
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TroubleshootingComponent) ((ObjectComponentHolder) UncheckedCasts.cast(this)).generatedComponent()).inject((DeviceTroubleshootingFragment) UncheckedCasts.cast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // A null wrapper means this is the first attach; otherwise findActivity on the wrapper must
    // return this very Activity.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }
}
