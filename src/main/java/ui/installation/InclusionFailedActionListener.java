/*
 * Callback contract with one method that receives an InclusionFailedFragment and returns nothing.
 */
package ui.installation;

public interface InclusionFailedActionListener {
    void onAction(InclusionFailedFragment inclusionFailedFragment);
}
