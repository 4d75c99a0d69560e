/*
 * Abstract base for NetworkReportFragment. On attach it builds a FragmentComponentManager context
 * wrapper, then injects the fragment through the generated component cast to ScreenTarget.
 * getContext and onGetLayoutInflater both return wrapped contexts, so inflated views and callers
 * share the component-aware context.
 */
package ui.installation;

import com.selranex.walia.ui.base.view.BaseFragment;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.ObjectComponentHolder;
import app.base.Preconditions;
import app.base.UncheckedCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragmentB extends BaseFragment {
    // Context wrapper handed out by getContext()
    private ContextWrapper context4;
    private boolean isHiltContext4;
    private boolean injected29 = false;

    /**
     * Builds the wrapper only once; later calls keep the first wrapper and flag even if the base
     * context changes.
     */
    private void initializeContext() {
        if (context4 == null) {
            context4 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext4 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    protected void inject() {
        // The guard makes inject idempotent, so calling both onAttach overloads still injects only
        // once.
        if (!injected29) {
            injected29 = true;
            ((ScreenTarget) ((ObjectComponentHolder) UncheckedCasts.cast(this)).generatedComponent())
                    .inject((NetworkReportFragment) UncheckedCasts.cast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = context4;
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
        initializeContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null and the flag is still false, so this returns
        // null without building a wrapper.
        if (super.getContext() == null && !isHiltContext4) {
            return null;
        } else {
            initializeContext();
            return context4;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Each call makes a fresh wrapper around the inflater, unlike the cached one from
        // getContext.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

}
