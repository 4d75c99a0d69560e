/*
 * Adds Hilt field injection on top of BaseFragment. onAttach builds the component context wrapper,
 * then inject() gives this fragment, cast to EditSchedulerValueFragment, to onEventBound on the
 * EventBinder obtained from generatedComponent(). Views inflated through onGetLayoutInflater and
 * callers of getContext see the wrapped context.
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

public abstract class HiltInjectedFragmentD extends BaseFragment {
   // ContextWrapper for component context
   private ContextWrapper componentContext;
   private boolean contextIsHiltManaged;
   private boolean injected52 = false;

   /**
    * Wrapper creation must precede inject(), which is why both onAttach overloads call this first.
    */
   private void initializeContext() {
      if (componentContext == null) {
         componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         contextIsHiltManaged = ContextUtils.isGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   protected void inject() {
      // One-time guard: repeat attaches skip injection. The cast requires the concrete class to be
      // an EditSchedulerValueFragment.
      if (!injected52) {
         injected52 = true;
         ((EventBinder) ((ObjectComponentHolder) UncheckedCasts.cast(this)).generatedComponent()).onEventBound((EditSchedulerValueFragment) UncheckedCasts.cast(this));
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = componentContext;
      // Must run before initializeContext, since that call would fill the field this check reads.
      // A different activity on a second attach fails here.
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
      // Null comes back only when both the host context is missing and the flag is false.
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
