/*
 * Attaches ExclusionForceDeleteFragment to Hilt. On attach it wraps the host context once in a
 * component context wrapper, then passes the fragment to the component's
 * ExclusionForceDeleteActionListener.onAction at most once. getContext and onGetLayoutInflater
 * hand out component-aware contexts, so code that inflates views or asks for the context reaches
 * this fragment's component.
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

public abstract class HiltExclusionForceDeleteFragment extends BaseFragment {
    private ContextWrapper contextWrapper;
    private boolean hasParentContext;
    private boolean injected = false;

    private void initializeContext() {
        // Only the first call builds the wrapper and reads the flag, so both stay bound to the
        // first context seen.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        // Both attach overloads reach this method, and the flag lets only the first call hand the
        // fragment to the component.
        if (!this.injected) {
            this.injected = true;
            ((ExclusionForceDeleteActionListener) ((ObjectComponentHolder) UncheckedCasts.cast(this)).generatedComponent()).onAction((ExclusionForceDeleteFragment) UncheckedCasts.cast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existingWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // A wrapper tied to a different activity means the fragment survived into a new host, so
        // checkState receives false.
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
        // With no parent context and the flag false, as before any attach, this returns null. With
        // the flag true, the cached wrapper is returned even after detach.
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
