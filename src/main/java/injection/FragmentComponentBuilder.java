/*
 * Builder contract for a Hilt FragmentComponent: supply the Fragment with setFragment, then call
 * build.
 */
package injection;

import dagger.hilt.android.components.FragmentComponent;

import androidx.fragment.app.Fragment;

public interface FragmentComponentBuilder {
  FragmentComponent build();

  FragmentComponentBuilder setFragment(Fragment fragment);
}
