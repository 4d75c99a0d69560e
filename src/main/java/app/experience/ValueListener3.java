/*
 * HiltInjectedFragmentE casts its component to this type and calls onValue with itself.
 */
package app.experience;

public interface ValueListener3 {
   void onValue(NewExperienceFragment fragment);
}
