/*
 * Adds Hilt field injection on top of ExperienceSummaryFragment. Either onAttach overload creates
 * the component context wrapper, then injects once. Injection passes this fragment, cast to
 * CreateExperienceFragment, to attachFragment on the ModuleContract from generatedComponent().
 * getContext and the layout inflater then return component-wrapped contexts.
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

public abstract class HiltInjectedFragmentG extends ExperienceSummaryFragment {
   // ContextWrapper for component context
   private ContextWrapper componentContext;
   private boolean contextIsHiltManaged;
   /**
    * Flips to true on the first inject() and is never cleared here, so injection does not repeat.
    */
   private boolean injected45 = false;

   /**
    * The wrapper and the flag are captured together, once, from the host context at first use.
    */
   private void initializeContext() {
      if (componentContext == null) {
         componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         contextIsHiltManaged = ContextUtils.isGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   protected void inject() {
      if (!injected45) {
         injected45 = true;
         ((ModuleContract) ((ObjectComponentHolder) UncheckedCasts.cast(this)).generatedComponent()).attachFragment((CreateExperienceFragment) UncheckedCasts.cast(this));
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = componentContext;
      // This reads the field ahead of initializeContext. A reattach to a different activity than
      // the stored wrapper's fails this state check.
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
      // Yields null only if the host context is missing and the flag is false; otherwise it yields
      // the wrapper.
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
