/*
 * Gives ManageUsersFragment its Hilt wiring. On attach, a component context wrapper is created
 * once around the host context, and inject passes the fragment a single time to the component,
 * cast to ActivityTarget. getContext and onGetLayoutInflater expose wrapped contexts, so code that
 * uses them reaches this fragment's component.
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

public abstract class HiltManageUsersFragment extends BaseFragment {
    private ContextWrapper contextWrapper;
    private boolean hasParentContext;
    private boolean injected = false;

    private void initializeContext() {
        // The null check means the wrapper and flag are set on the first call and reused
        // afterwards.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        // The injected flag turns the call from the second attach overload, and any later call,
        // into a no-op.
        if (!this.injected) {
            this.injected = true;
            ((ActivityTarget) ((ObjectComponentHolder) UncheckedCasts.cast(this)).generatedComponent()).inject((ManageUsersFragment) UncheckedCasts.cast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existingWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // findActivity resolves the stored wrapper to its activity, and a mismatch with the new
        // activity hands false to checkState.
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
        // Returns null before any attach when there is no parent context.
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
