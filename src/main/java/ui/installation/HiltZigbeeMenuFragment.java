/*
 * Hilt base for ZigbeeMenuFragment. Attach ensures there is one component context wrapper around
 * the host context, then injects by passing the fragment a single time to the component's
 * ZigbeeMenuActionListener.onAction. The wrapper backs getContext and the layout inflater gets its
 * own wrapper, so lookups through either reach this fragment's component.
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

public abstract class HiltZigbeeMenuFragment extends BaseFragment {
    /**
     * Created on first need and kept; a new host context does not replace it, which the activity
     * check in onAttach relies on.
     */
    private ContextWrapper contextWrapper;
    private boolean hasParentContext;
    private boolean injected = false;

    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        // Only the first of the calls that attach triggers gets past this guard.
        if (!this.injected) {
            this.injected = true;
            ((ZigbeeMenuActionListener) ((ObjectComponentHolder) UncheckedCasts.cast(this)).generatedComponent()).onAction((ZigbeeMenuFragment) UncheckedCasts.cast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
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
        // Example: a fresh instance with no parent context returns null. After an attach with the
        // flag true, once the parent context is cleared, the kept wrapper is returned.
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
