/*
 * Callback contract whose single method, bind, receives a SelectFunctionAndRoomFragment.
 */
package app.experience;

public interface AppearanceBinder {
  void bind(SelectFunctionAndRoomFragment selectFunctionAndRoomFragment);
}
