/*
 * Base for FullScreenInfoFragment, a dialog fragment that is its own ObjectComponentHolder: it
 * creates and holds the FragmentComponentManager that backs generatedComponent. The manager is
 * built lazily on first use, and createComponentManager can be overridden to supply a different
 * one. On attach, the superclass runs first, then the ContextWrapper is built from the attached
 * base context, then injectIfNeeded casts the generated component to FullScreenInfoComponent and
 * injects this fragment. getContext and onGetLayoutInflater return FragmentComponentManager
 * wrappers.
 */
package app.experience;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.selranex.walia.ui.base.view.BaseDialogFragment;

import app.base.ObjectComponentHolder;
import app.base.Preconditions;
import app.base.UncheckedCasts;
import app.util.ContextUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_FullScreenInfoFragment extends BaseDialogFragment implements ObjectComponentHolder {
  /**
   * volatile lets the unlocked first null check in componentManager see a fully built manager once
   * another thread has published it.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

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
    ensureContextWrapper();
    return contextWrapper;
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentContext = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Hook called at most once, inside componentLock, the first time componentManager finds no
   * manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Creates the component manager lazily, double-checked under componentLock.
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * The flag is set before the component call, so calling injectIfNeeded again, or calling it
   * re-entrantly, does nothing.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((FullScreenInfoComponent) generatedComponent()).inject((FullScreenInfoFragment) UncheckedCasts.cast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // A repeat attach must point at the same Activity as the existing wrapper; a first attach
    // passes because the wrapper is still null.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }
}
