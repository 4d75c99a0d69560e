/*
 * InjectableFragment casts its component to this to inject a BaseFragment.
 */
package com.selranex.walia.ui.base.view;

public interface FragmentGeneratedInjector {
    void injectFragment(BaseFragment baseFragment);
}
