/*
 * Adds Hilt field injection on top of DeviceTroubleshootingFragment. Attaching creates one
 * component context wrapper and then injects a single time. Injection casts the component from
 * generatedComponent() to ValueListener3 and calls onValue with this fragment as a
 * NewExperienceFragment. getContext and the layout inflater return wrapped contexts.
 */
package app.experience;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.ObjectComponentHolder;
import app.base.Preconditions;
import app.base.UncheckedCasts;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.util.ContextUtils;

public abstract class HiltInjectedFragmentE extends DeviceTroubleshootingFragment {
   // ContextWrapper for component context
   private ContextWrapper componentContext;
   private boolean contextIsHiltManaged;
   private boolean injected61 = false;

   /**
    * Creates the wrapper once, so every later getContext returns the same instance.
    */
   private void initializeContext() {
      if (componentContext == null) {
         componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         contextIsHiltManaged = ContextUtils.isGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   protected void inject() {
      // Prevents double injection when onAttach runs more than once. The concrete instance must be
      // a NewExperienceFragment for the cast to succeed.
      if (!injected61) {
         injected61 = true;
         ((ValueListener3) ((ObjectComponentHolder) UncheckedCasts.cast(this)).generatedComponent()).onValue((NewExperienceFragment) UncheckedCasts.cast(this));
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = componentContext;
      // Checks the stored wrapper's activity against the one now attaching. A mismatch fails with
      // the message given.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
      // Returns null before any wrapper exists if the host context is absent and the flag is still
      // false.
      if (super.getContext() == null && !contextIsHiltManaged) {
         return null;
      } else {
         initializeContext();
         return componentContext;
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
   }
}
