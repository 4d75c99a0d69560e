package injection;

import androidx.fragment.app.Fragment;

public interface FragmentComponentBuilder {
  u8.c_2 build();

  /**
   * Returns a builder, so setFragment and build can be chained.
   */
  FragmentComponentBuilder setFragment(Fragment fragment);
}
