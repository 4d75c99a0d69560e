/*
 * The presenter sends back the saved experience's id, the wake-up time as minutes and as text with
 * hand rotations, a removal by position, and a name conflict.
 */
package app.experience;

import android.content.Context;

import com.selranex.walia.ui.base.view.ErrorView;

/**
 * The Good Morning summary screen as its presenter sees it.
 */
public interface ExperienceView extends ErrorView {
    Context getViewContext();

    void onExperienceSaved(int id);

    void setTimeInMinutes(int minutes);

    void showTime(String hourText, float hourRotation, float minuteRotation);

    void onExperienceRemoved(int position);

    void showConflictError();
}
