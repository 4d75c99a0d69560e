/*
 * Component type that CommunicationBaseActivity casts to when it injects a CommunicationActivity.
 */
package com.selranex.walia.ui.comunication.view;

public interface CommunicationActivityComponent {
    void inject(CommunicationActivity activity);
}
