/*
 * Adds Hilt field injection on top of DeviceTroubleshootingFragment. Either onAttach overload
 * first builds the component context wrapper and then calls inject(). inject() passes this
 * fragment, as a CreateCustomExperienceSchedulerFragment, to the ComponentBinder returned by
 * generatedComponent(). After that, getContext and onGetLayoutInflater hand out wrapped contexts.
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

public abstract class HiltInjectedFragmentA extends DeviceTroubleshootingFragment {
   // ContextWrapper for component context
   private ContextWrapper componentContext;
   private boolean contextIsHiltManaged;
   private boolean injected54 = false;

   /**
    * Builds the wrapper only once, so later attaches reuse the first one. The flag is read at that
    * same moment from the unwrapped host context.
    */
   private void initializeContext() {
      if (componentContext == null) {
         componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         contextIsHiltManaged = ContextUtils.isGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   protected void inject() {
      // The flag keeps injection to one run per instance. The cast requires the concrete class to
      // be a CreateCustomExperienceSchedulerFragment.
      if (!injected54) {
         injected54 = true;
         ((ComponentBinder) ((ObjectComponentHolder) UncheckedCasts.cast(this)).generatedComponent()).attachListener((CreateCustomExperienceSchedulerFragment) UncheckedCasts.cast(this));
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = componentContext;
      // The field is read before initializeContext can fill it, so a repeat attach whose activity
      // differs from the wrapper's fails this check.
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
