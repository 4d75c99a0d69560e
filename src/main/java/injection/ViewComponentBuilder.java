/*
 * Builder contract for a Hilt ViewComponent: supply the View, then call build.
 */
package injection;

import dagger.hilt.android.components.ViewComponent;

import android.view.View;

public interface ViewComponentBuilder {
  ViewComponent build();

  ViewComponentBuilder setView(View view);
}
