/*
 * Sets a BaseCheckVersionActivity's checkVersionPresenter to the given connection contract by
 * direct field assignment, so that field must be visible from this package.
 */
package com.selranex.walia.ui.base.view;

import app.connection.ConnectionContract;
import app.installation3.AppVersionRepository;

public final class ViewMembersInjector {
    public static void injectDispatcher(BaseCheckVersionActivity baseCheckVersionActivity, ConnectionContract<ConnectionView, AppVersionRepository> connectionContract) {
        baseCheckVersionActivity.checkVersionPresenter = connectionContract;
    }
}
