package injection;

public interface ApplicationComponentBuilder {
  /**
   * Needs no input, unlike the activity, fragment, service and view builders.
   */
  u8.b_2 build();
}
