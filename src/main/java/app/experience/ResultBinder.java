/*
 * Contract whose single method, onResult, receives a SweetDreamsSummaryFragment.
 */
package app.experience;

public interface ResultBinder {
  void onResult(SweetDreamsSummaryFragment sweetDreamsSummaryFragment);
}
