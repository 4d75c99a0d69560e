/*
 * Builder contract for a Hilt ActivityComponent: supply the Activity with setActivity, then call
 * build.
 */
package injection;

import dagger.hilt.android.components.ActivityComponent;

import android.app.Activity;

public interface ActivityComponentBuilder {
  ActivityComponent build();

  ActivityComponentBuilder setActivity(Activity activity);
}
