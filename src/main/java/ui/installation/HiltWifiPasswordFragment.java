/*
 * Hilt base for WifiPasswordFragment. On attach it lazily creates a component context wrapper
 * around the host context, then hands the fragment exactly once to the generated component, cast
 * to ComponentTarget. The overridden getContext and onGetLayoutInflater make the fragment's
 * contexts component-aware, so inflated views and context users reach its component.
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

public abstract class HiltWifiPasswordFragment extends BaseFragment {
    private ContextWrapper contextWrapper;
    private boolean hasParentContext;
    /**
     * Prevents a second injection when attach callbacks run more than once for the same instance.
     */
    private boolean injected = false;

    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded only when the wrapper is created; later contexts do not change it.
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ComponentTarget) ((ObjectComponentHolder) UncheckedCasts.cast(this)).generatedComponent()).inject((WifiPasswordFragment) UncheckedCasts.cast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // The order is parent attach, activity check, wrapper, then inject, so the component
        // receives a fragment whose getContext already returns the wrapper.
        super.onAttach(activity);
        ContextWrapper existingWrapper = this.contextWrapper;
        boolean sameActivity = true;
        if (existingWrapper != null && FragmentComponentManager.findActivity(existingWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Null only when the parent context is absent and the flag is false, as on a fresh
        // instance.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }
}
