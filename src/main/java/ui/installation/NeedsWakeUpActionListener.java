/*
 * Callback contract with one method that receives a NeedsWakeUpFragment.
 */
package ui.installation;

public interface NeedsWakeUpActionListener {
    void onAction(NeedsWakeUpFragment needsWakeUpFragment);
}
