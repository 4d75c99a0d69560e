package injection;

import android.view.View;

public interface ViewModelComponentBuilder {
  u8.f_2 build();

  /**
   * Takes a View, like ViewComponentBuilder, and returns a builder for chaining.
   */
  ViewModelComponentBuilder setView(View view);
}
