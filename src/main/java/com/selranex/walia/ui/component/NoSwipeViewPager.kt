/*
 * ViewPager that never intercepts or consumes touches, so swiping cannot change pages and only
 * code can.
 */
package com.selranex.walia.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoSwipeViewPager : ViewPager {
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  override fun onInterceptTouchEvent(ev: MotionEvent) = false

  override fun onTouchEvent(ev: MotionEvent) = false
}
