/*
 * Callback contract with one method that receives an AdvancedInfoFragment and returns nothing.
 */
package ui.installation;

public interface AdvancedInfoActionListener {
    void onAction(AdvancedInfoFragment advancedInfoFragment);
}
