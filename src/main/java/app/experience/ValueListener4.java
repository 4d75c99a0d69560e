/*
 * One-method callback that receives an AdvancedConfigurationsFragment through onValue.
 */
package app.experience;

public interface ValueListener4 {
   void onValue(AdvancedConfigurationsFragment fragment);
}
