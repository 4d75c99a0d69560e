/*
 * Component type that TermsAndConsBaseActivity casts to when it injects a TermsAndConsActivity.
 */
package com.selranex.walia.ui.comunication.view;

public interface TermsAndConsActivityComponent {
    void inject(TermsAndConsActivity activity);
}
