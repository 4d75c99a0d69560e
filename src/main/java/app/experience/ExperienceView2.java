/*
 * Callbacks for a save with the new id, a deletion by experience id and a duplicate name;
 * getViewContext supplies a Context.
 */
package app.experience;

import android.content.Context;

import com.selranex.walia.ui.base.view.ErrorView;

/**
 * The Sweet Dreams summary screen as its presenter sees it.
 */
public interface ExperienceView2 extends ErrorView {
    Context getViewContext();

    void onSameNameError();

    void onExperienceSaved(int newId);

    void onExperienceDeleted(int experienceId);

}
