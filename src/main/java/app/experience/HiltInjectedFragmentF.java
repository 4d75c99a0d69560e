/*
 * Adds Hilt field injection on top of DeviceTroubleshootingFragment. On attach it builds the
 * component context wrapper and then calls inject(). inject() passes this fragment, cast to
 * ExperienceListFragment, to attachFragment on the ConnectionContract from generatedComponent().
 * getContext and onGetLayoutInflater deliver contexts wrapped with the component.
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

public abstract class HiltInjectedFragmentF extends DeviceTroubleshootingFragment {
   // ContextWrapper for component context
   private ContextWrapper componentContext;
   private boolean contextIsHiltManaged;
   private boolean injected62 = false;

   /**
    * Only the first call does work; componentContext and contextIsHiltManaged are then fixed for
    * the instance.
    */
   private void initializeContext() {
      if (componentContext == null) {
         componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         contextIsHiltManaged = ContextUtils.isGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   protected void inject() {
      // The flag makes injection happen at most once. The concrete class must be an
      // ExperienceListFragment, or the cast fails.
      if (!injected62) {
         injected62 = true;
         ((ConnectionContract) ((ObjectComponentHolder) UncheckedCasts.cast(this)).generatedComponent()).attachFragment((ExperienceListFragment) UncheckedCasts.cast(this));
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = componentContext;
      // Read before initializeContext so that a stale wrapper from another activity is caught; a
      // fresh fragment passes with a null wrapper.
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
      // While the flag is false, a missing host context gives null. Otherwise the wrapper is built
      // if needed and returned.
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
