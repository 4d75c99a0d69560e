/*
 * Adds Hilt field injection on top of DeviceTroubleshootingFragment. Attaching builds one
 * component context wrapper and then injects once. Injection passes this fragment, as a
 * SelectFunctionAndRoomFragment, to bind on the AppearanceBinder from generatedComponent().
 * getContext and onGetLayoutInflater both expose the wrapper's context instead of the raw host.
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

public abstract class HiltInjectedFragmentC extends DeviceTroubleshootingFragment {
   // ContextWrapper for component context
   private ContextWrapper componentContext;
   private boolean contextIsHiltManaged;
   /**
    * Stays true after the first inject() call for the life of the instance; nothing here resets
    * it.
    */
   private boolean injected59 = false;

   /**
    * Sets componentContext and contextIsHiltManaged together, only on the first call. Both are
    * derived from super.getContext() as it was at that time.
    */
   private void initializeContext() {
      if (componentContext == null) {
         componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         contextIsHiltManaged = ContextUtils.isGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   protected void inject() {
      if (!injected59) {
         injected59 = true;
         ((AppearanceBinder) ((ObjectComponentHolder) UncheckedCasts.cast(this)).generatedComponent()).bind((SelectFunctionAndRoomFragment) UncheckedCasts.cast(this));
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = componentContext;
      // A retained fragment reattached to a new activity keeps its old wrapper, and this check
      // rejects that case with the message shown.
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
      // Before the first initializeContext the flag is false, so a missing host context yields
      // null rather than a wrapper.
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
