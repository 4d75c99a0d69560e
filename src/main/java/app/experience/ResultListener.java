/*
 * One-method callback that hands a SelectTimeExperienceFragment to its implementer.
 */
package app.experience;

public interface ResultListener {
   void onResult(SelectTimeExperienceFragment fragment);
}
