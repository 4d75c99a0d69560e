package com.selranex.walia.ui.base.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selranex.walia.data.enums.AppConnectionMode;
import com.selranex.walia.data.network.error.ApiErrorResponse;
import com.selranex.walia.data.network.error.OnErrorNavigation;

import org.jetbrains.anko.AnkoLogger;

import app.analytics.AnalyticsTracker;

/**
 * Base of the app's screens: sets up the toolbar and views once the view exists, tracks the screen
 * under its tag, and hands spinner and error display to the hosting activity.
 */
public abstract class BaseFragment extends InjectableFragment implements ErrorView, AnkoLogger {

    /** Builds the toolbar of the screen. */
    public void showProgressDialog() {
    }

    public void initViews() {
    }

    public void onBackPressedFromMenu() {
    }

    public void onConnectionModeChanged(@NonNull AppConnectionMode appConnectionMode) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showProgressDialog();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen(getTag());
    }

    public void trackScreen(@Nullable String screenName) {
        if (getActivity() != null) {
            AnalyticsTracker.INSTANCE.logScreenView(getActivity(), screenName);
        }
    }

    @Nullable
    public BaseActivity getBaseActivity() {
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }

    @Nullable
    public BaseActivity getAttachedHost() {
        return getBaseActivity();
    }

    /** Shows the fragment in the container of this screen's host and puts it on the back stack. */
    public void replaceFragment(int containerId, @NonNull Fragment fragment, @Nullable String tag) {
        getParentFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    public void popBackStackCount(int count) {
        for (int i = 0; i < count; i++) {
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public void showProgress() {
        BaseActivity activity = getBaseActivity();
        if (activity != null) activity.showProgress();
    }

    @Override
    public void hideProgress() {
        BaseActivity activity = getBaseActivity();
        if (activity != null) activity.hideProgress();
    }

    @Override
    public void hideLoading() {
        BaseActivity activity = getBaseActivity();
        if (activity != null) activity.hideLoading();
    }

    @Override
    public void showEmptyState() {
        BaseActivity activity = getBaseActivity();
        if (activity != null) activity.showEmptyState();
    }

    @Override
    public void showError(@NonNull ApiErrorResponse response, @Nullable Integer titleStringId, @Nullable Integer detailStringId,
                          @Nullable OnErrorNavigation onErrorNavigation, @Nullable ErrorDialogListener dialogListener) {
        BaseActivity activity = getBaseActivity();
        if (activity != null) activity.showError(response, titleStringId, detailStringId, onErrorNavigation, dialogListener);
    }

    @Override
    public void clearErrors() {
        BaseActivity activity = getBaseActivity();
        if (activity != null) activity.clearErrors();
    }

    @Override
    public void onSessionExpired() {
        BaseActivity activity = getBaseActivity();
        if (activity != null) activity.onSessionExpired();
    }

    @Override
    public void showMessage(@Nullable String title, @Nullable String message) {
        BaseActivity activity = getBaseActivity();
        if (activity != null) activity.showMessage(title, message);
    }

    /** Implemented by the activities that host these screens. */
    public interface BaseCallback {
        void onAction();
    }
}
