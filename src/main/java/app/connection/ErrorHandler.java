/*
 * Generic over the view type V and the interactor type I. It brings together the view lifecycle,
 * the session values a presenter reads and writes (installation, user and credentials, language,
 * connection mode, unit scales, list grouping) and one entry point for failed calls.
 */
package app.connection;

import android.content.Context;

import com.selranex.walia.data.enums.AppConnectionMode;
import com.selranex.walia.data.enums.MagnitudeId;
import com.selranex.walia.data.model.Installation;
import com.selranex.walia.data.network.error.OnErrorNavigation;

import app.elements.group.GroupingType;
import presenters.BasePresenter;

/**
 * The contract of every presenter: its view, the session it reads through the interactor, and the
 * shared error handling. presenters.BasePresenter implements it.
 */
public interface ErrorHandler<V, I> {

    void attachView(V view);

    void detachView();

    void detachModel();

    boolean hasView();

    String getInstallationId();

    Installation getCurrentInstallation3();

    void setInstallation(Installation installation);

    void setCurrentInstallation(String currentInstallationName);

    String getCurrentInstallationIcon();

    void setCurrentInstallationIcon(String installationIcon);

    void setCurrentInstallationLanIp(String lanIp);

    String getUsername();

    void setUsername(String username);

    String getPassword();

    void setPassword(String password);

    String getPreferredLanguage();

    String getUserId();

    String getLoggedUsername();

    AppConnectionMode getConnectionMode();

    String getUserScaleForMagnitude(MagnitudeId magnitudeId);

    String getCurrentGroupingTypeName(Context context);

    GroupingType getCurrentGroupingTypeId();

    void setCurrentGroupingTypeId(GroupingType groupingType);

    void clearData();

    void resetInstallation();

    /**
     * Receives the failure, the name of the failed call, what to retry, a
     * BasePresenter.ErrorHandler and an OnErrorNavigation. Any further arguments come in as
     * varargs, so a call may pass none.
     */
    void handleError(Throwable throwable, String call, BasePresenter.RetryCallback retryListener,
                     BasePresenter.ErrorHandler errorHandler, OnErrorNavigation onErrorNavigation, Object... args);
}
