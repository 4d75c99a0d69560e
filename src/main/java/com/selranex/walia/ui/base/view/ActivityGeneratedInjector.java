/*
 * InjectableActivity casts its component to this to inject a BaseActivity.
 */
package com.selranex.walia.ui.base.view;

public interface ActivityGeneratedInjector {
    void injectActivity(BaseActivity baseActivity);
}
