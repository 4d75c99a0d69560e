/*
 * One-method callback receiving a DevicesWithIssuesFragment; ValueListener5 declares the same
 * signature.
 */
package app.experience;

public interface ValueListener {
   void onValue(DevicesWithIssuesFragment fragment);
}
