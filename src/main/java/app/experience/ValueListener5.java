/*
 * Declares the same onValue(DevicesWithIssuesFragment) signature as ValueListener, under a
 * separate type.
 */
package app.experience;

public interface ValueListener5 {
   void onValue(DevicesWithIssuesFragment fragment);
}
