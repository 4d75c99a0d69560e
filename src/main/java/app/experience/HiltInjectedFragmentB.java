/*
 * Adds Hilt field injection on top of BaseFragment. Each onAttach overload creates the component
 * context wrapper before inject() runs. inject() hands this fragment, cast to
 * EditSchedulerTimeBlockFragment, to attachFragment on the EditTimeBlockComponent from
 * generatedComponent(). getContext returns that wrapper, and the layout inflater is wrapped the
 * same way.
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
import com.selranex.walia.ui.base.view.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.util.ContextUtils;

public abstract class HiltInjectedFragmentB extends BaseFragment {
   // ContextWrapper for component context
   private ContextWrapper componentContext;
   private boolean contextIsHiltManaged;
   private boolean injected46 = false;

   /**
    * Lazy and one-shot: once componentContext is set, later calls change neither it nor
    * contextIsHiltManaged.
    */
   private void initializeContext() {
      if (componentContext == null) {
         componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         contextIsHiltManaged = ContextUtils.isGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   protected void inject() {
      // Guarded so that a second onAttach does not inject again. The concrete instance must be an
      // EditSchedulerTimeBlockFragment, or the cast fails.
      if (!injected46) {
         injected46 = true;
         ((EditTimeBlockComponent) ((ObjectComponentHolder) UncheckedCasts.cast(this)).generatedComponent()).attachFragment((EditSchedulerTimeBlockFragment) UncheckedCasts.cast(this));
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = componentContext;
      // Compares the existing wrapper's activity with the new one before initializeContext runs. A
      // first attach passes because the wrapper is still null.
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
      // Returns null while there is no host context and the flag is false. Otherwise it builds the
      // wrapper if needed and returns it.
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
