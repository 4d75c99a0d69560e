/*
 * A presenter drives this view one way: getViewContext lends it an Android Context, and each
 * no-argument show method reports one refused choice. Error display comes from ErrorView.
 */
package app.experience;

import android.content.Context;

import com.selranex.walia.ui.base.view.ErrorView;

/**
 * The create menu (the devices tab's "+") as its presenter sees it: each show*Unavailable tells
 * why an option the installation's devices don't allow can't be opened.
 */
public interface MassiveConfigMvpView extends ErrorView {
    Context getViewContext();

    void showGoodMorningUnavailable();

    void showSweetDreamsUnavailable();

    void showCustomExperienceUnavailable();

    void showMassiveChangeUnavailable();

    void showAddDeviceNotAllowed();
}
