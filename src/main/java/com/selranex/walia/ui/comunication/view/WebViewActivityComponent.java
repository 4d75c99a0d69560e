/*
 * Component type that WebViewBaseActivity casts to when it injects a WebViewActivity.
 */
package com.selranex.walia.ui.comunication.view;

public interface WebViewActivityComponent {
    void inject(WebViewActivity activity);
}
