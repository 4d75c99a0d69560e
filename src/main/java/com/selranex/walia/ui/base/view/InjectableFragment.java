/*
 * Base for fragments that inject their fields through a FragmentComponentManager and expose a
 * context wrapped by that manager. Either onAttach overload builds the wrapper once and then
 * injects; getContext and onGetLayoutInflater return wrapped contexts so code and inflated views
 * see the fragment's component. The Activity overload also rejects reattachment to a different
 * activity.
 */
package com.selranex.walia.ui.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.util.ContextUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.base.ObjectComponentHolder;
import app.base.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManagerHolder, ObjectComponentHolder {
    /**
     * Built once on first attach and reused; null until then.
     */
    private ContextWrapper contextWrapper;
    /**
     * Lets getContext return the wrapper even after super.getContext() turns null.
     */
    private boolean hasAppContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    InjectableFragment() {}

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initializeContext() {
        // The null check keeps the wrapper and the flag from the first attach.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasAppContext = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper already existing means an earlier attach; if its activity differs from this
        // one, the state check below throws.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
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
        // With no host context and the flag unset, returns null as a detached Fragment would.
        if (super.getContext() == null && !this.hasAppContext) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Rewraps the inflater's context so views inflated here get the fragment's component
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    protected void inject() {
        // Marked first so a second onAttach does not inject again.
        if (!this.injected) {
            this.injected = true;
            ((FragmentGeneratedInjector) generatedComponent())
                    .injectFragment((BaseFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
