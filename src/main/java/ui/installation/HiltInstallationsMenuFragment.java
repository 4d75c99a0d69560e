/*
 * Adds Hilt wiring to the installations menu fragment. After the superclass handles onAttach, the
 * wrapper is built once and members are injected. inject casts the generated component to
 * ComponentInjector, whose single method takes an InstallationsMenuFragment, and passes this
 * object cast to that type, so the class only works as its base.
 */
package ui.installation;

import com.selranex.walia.ui.base.view.BaseFragment;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Hilt base of {@link InstallationsMenuFragment}: wraps the fragment context and injects the
 * fragment's members once it is attached.
 */
public abstract class HiltInstallationsMenuFragment extends BaseFragment {
  /**
   * Wrapper over the superclass context, set lazily and reused for the life of the instance.
   */
  private ContextWrapper componentContext;
  private boolean usesHiltContext;
  private boolean injected = false;

  private void initializeContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager
          .createContextWrapper(super.getContext(), this);
      usesHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before the inject call, so both onAttach overloads together still inject only once.
      injected = true;
      ((ComponentInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject((InstallationsMenuFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects attaching to an activity other than the one the existing wrapper was made for.
    dagger.hilt.internal.Preconditions.checkState(
        componentContext == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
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
  public Context getContext() {
    // With no base context and the flag false, this returns null instead of wrapping null.
    if (super.getContext() == null && !usesHiltContext) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is rebuilt around a wrapped context so that inflated layouts see the component.
    return LayoutInflater.from(
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
