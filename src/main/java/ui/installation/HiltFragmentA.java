/*
 * Abstract base for NetworkHealthCheckFragment that wraps its context through
 * FragmentComponentManager and runs member injection from the generated component. The attach
 * calls build the wrapper and then inject. getContext and onGetLayoutInflater hand out wrapped
 * contexts instead of the raw host one.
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

public abstract class HiltFragmentA extends BaseFragment {
    // Context wrapper handed out by getContext()
    private ContextWrapper context2;
    /**
     * Holds the result of isFragmentGetContextFixDisabled, taken once when the wrapper is built;
     * while it is false, getContext returns null whenever the base context is null.
     */
    private boolean isHiltContext2;
    private boolean injected18 = false;

    private void initializeContext() {
        if (context2 == null) {
            context2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    protected void inject() {
        if (!injected18) {
            // Set before the component call, so a call that throws is never retried on a later
            // attach.
            injected18 = true;
            ((DialogInjector) ((ObjectComponentHolder) UncheckedCasts.cast(this)).generatedComponent())
                    .inject((NetworkHealthCheckFragment) UncheckedCasts.cast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = context2;
        // Passes only when no wrapper exists yet or the wrapper's activity is this same activity,
        // so attaching a retained instance to a new activity fails here.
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
        if (super.getContext() == null && !isHiltContext2) {
            return null;
        } else {
            initializeContext();
            return context2;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

}
