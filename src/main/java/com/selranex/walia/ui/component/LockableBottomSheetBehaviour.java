/*
 * Extends the Material bottom sheet behaviour so that one flag gates each touch and nested-scroll
 * callback it overrides. While locked, the boolean callbacks return false without calling the
 * parent class and the void callbacks do nothing. The sheet therefore neither intercepts touches
 * nor reacts to drags, flings or nested scrolls. Once unlocked, each call passes straight to the
 * parent.
 */
package com.selranex.walia.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom sheet behaviour that ignores touches, drags and nested scrolling while locked.
 */
public class LockableBottomSheetBehaviour<V extends View> extends BottomSheetBehavior<V> {
    /**
     * Starts as true, so a new behaviour ignores all input until setLocked(false) is called.
     */
    private boolean locked = true;

    public LockableBottomSheetBehaviour() {
        super();
    }

    public LockableBottomSheetBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes, int type) {
        // The && short-circuits, so while locked the parent method is never called and the nested
        // scroll is declined.
        return (!locked) && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int type) {
        // Skipped while locked, which matches the start call that declined the scroll.
        if (!locked) super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return (!locked) && super.onTouchEvent(parent, child, event);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return (!locked) && super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        return (!locked) && super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int type) {
        if (!locked) super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }
}
