/*
 * Abstract base for LocationPermissionFragment that wraps its context with
 * FragmentComponentManager. It injects the fragment by passing itself to onAction on the generated
 * component, cast to ActionListenerS8. Attach creates the wrapper and then injects; getContext and
 * onGetLayoutInflater hand out wrapped contexts.
 */
package ui.installation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.ObjectComponentHolder;
import app.base.Preconditions;
import app.base.UncheckedCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.selranex.walia.ui.base.view.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragmentI extends BaseFragment {
    // Context wrapper handed out by getContext()
    private ContextWrapper context;
    /**
     * Set together with the wrapper and never updated afterwards; it lets getContext return the
     * wrapper when the base context is null.
     */
    private boolean isHiltContext;
    private boolean injected8 = false;

    private void initializeContext() {
        if (context == null) {
            context = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    protected void inject() {
        if (!injected8) {
            injected8 = true;
            ((ActionListenerS8) ((ObjectComponentHolder) UncheckedCasts.cast(this)).generatedComponent())
                    .onAction((LocationPermissionFragment) UncheckedCasts.cast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = context;
        // Holds unless an existing wrapper belongs to a different activity than the one now
        // attaching.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds the wrapper first, then injects, matching the Activity overload but without its
        // host check.
        initializeContext();
        inject();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !isHiltContext) {
            return null;
        } else {
            initializeContext();
            return context;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Each call wraps the base inflater anew rather than reusing the cached getContext
        // wrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

}
