package com.selranex.walia.ui.base.view;

import connection.ConnectionContract;
import app.installation3.AppVersionRepository;

import dagger.MembersInjector;

public final class ViewMembersInjector implements MembersInjector<BaseCheckVersionActivity> {
    /**
     * Sets checkVersionPresenter directly, so that field must stay visible within this package.
     */
    public static void injectDispatcher(BaseCheckVersionActivity baseCheckVersionActivity, ConnectionContract<ConnectionView, AppVersionRepository> connectionContract) {
        baseCheckVersionActivity.checkVersionPresenter = connectionContract;
    }
}
