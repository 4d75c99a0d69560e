/*
 * Builder contract for a Hilt ViewModelComponent whose setter takes a View; set it, then call
 * build.
 */
package injection;

import dagger.hilt.android.components.ViewModelComponent;

import android.view.View;

public interface ViewModelComponentBuilder {
  ViewModelComponent build();

  ViewModelComponentBuilder setView(View view);
}
