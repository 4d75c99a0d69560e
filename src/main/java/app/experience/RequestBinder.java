/*
 * Contract whose single method, setRequest, receives a GoodMorningRoomFragment.
 */
package app.experience;

public interface RequestBinder {
  void setRequest(GoodMorningRoomFragment goodMorningRoomFragment);
}
