/*
 * Common base for the app's fragments. onViewCreated runs the initViews and showProgressDialog
 * hooks, onResume logs a screen view under the fragment tag, and the ErrorView methods forward to
 * the hosting BaseActivity. Forwarding goes through getBaseActivity, so each such call is skipped
 * silently when the fragment is detached or its host is another activity type. The navigation
 * helpers act on the parent fragment manager, and the permission helpers check grants against the
 * attached context.
 */
package com.selranex.walia.ui.base.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selranex.walia.data.enums.AppConnectionMode;
import com.selranex.walia.data.network.error.ApiErrorResponse;
import com.selranex.walia.data.network.error.OnErrorNavigation;

import org.jetbrains.anko.AnkoLogger;

import app.analytics.AnalyticsTracker;
import app.analytics.CustomEvent;
import app.dialog.AppDialogs;
import com.selranex.walia.R;

/**
 * Base of the app's screens: sets up the toolbar and views once the view exists, tracks the screen
 * under its tag, and hands spinner and error display to the hosting activity.
 */
public abstract class BaseFragment extends InjectableFragment implements ErrorView, AnkoLogger {

    /** Builds the toolbar of the screen. */
    public void showProgressDialog() {
    }

    /**
     * Empty here; subclasses override it to set up their views, and onViewCreated calls it once
     * the view exists.
     */
    public void initViews() {
    }

    public void onBackPressedFromMenu() {
    }

    /**
     * Empty here; subclasses override it to react when the connection mode changes.
     */
    public void onConnectionModeChanged(@NonNull AppConnectionMode appConnectionMode) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initViews runs before showProgressDialog, both after the superclass set-up and once per
        // created view, so both run again whenever the view is recreated.
        super.onViewCreated(view, savedInstanceState);
        initViews();
        showProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tag given when the fragment was added names the screen; without a tag, null is
        // logged.
        trackScreen(getTag());
    }

    public void trackScreen(@Nullable String screenName) {
        if (getActivity() != null) {
            AnalyticsTracker.INSTANCE.logScreenView(getActivity(), screenName);
        }
    }

    @Nullable
    public BaseActivity getBaseActivity() {
        // null when the fragment is detached or hosted by any other activity, which makes the
        // forwarding methods below do nothing.
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }

    @Nullable
    public BaseActivity getAttachedHost() {
        return getBaseActivity();
    }

    /** Shows the fragment in the container of this screen's host and puts it on the back stack. */
    public void replaceFragment(int containerId, @NonNull Fragment fragment, @Nullable String tag) {
        // The parent manager is used, so the container belongs to this fragment's host. The
        // back-stack entry is named tag so navigateBackTo(tag) can return to it. commit runs later
        // and throws IllegalStateException once the host has saved its state.
        getParentFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    public void popBackStackCount(int count) {
        // Pops one entry per pass; each pop is queued, and a count of zero or less pops nothing.
        for (int i = 0; i < count; i++) {
            getParentFragmentManager().popBackStack();
        }
    }

    /** Goes back to the screen put on the back stack under tag, which stays shown. */
    public void navigateBackTo(@Nullable String tag) {
        // Flag 0 keeps the named entry. If no entry has that name nothing is popped, and a null
        // tag pops only the top entry.
        getParentFragmentManager().popBackStack(tag, 0);
    }

    public void hideSoftInput(@NonNull View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard without conditions for the window that holds the view.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** True while fine location is still to be granted. */
    public boolean needsFineLocationPermission() {
        return !hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Android 12 and later need this permission to scan for Bluetooth devices; true while it is still to be granted. */
    public boolean needsBluetoothScanPermission() {
        return !hasPermission(android.Manifest.permission.BLUETOOTH_SCAN);
    }

    public boolean isLocationEnabled() {
        // requireContext throws when the fragment isn't attached; a missing location service
        // counts as disabled.
        android.location.LocationManager locationManager = (android.location.LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && androidx.core.location.LocationManagerCompat.isLocationEnabled(locationManager);
    }

    private boolean hasPermission(@NonNull String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), permission)
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    public void showWarning(@Nullable String message) {
        AppDialogs.INSTANCE.showInfoDialog(getContext(), getString(R.string.message_title_warning), message,
                getString(R.string.general_accept), null);
    }

    public void trackEvent(@NonNull CustomEvent event) {
        // Unlike trackScreen, this throws IllegalStateException when called while detached.
        AnalyticsTracker.INSTANCE.logEvent(requireContext(), event);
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
        // All arguments are passed to the host unchanged; the dialog and any navigation are the
        // host's.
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
