/*
 * Adds two callbacks to ErrorView, each taking a series name, a float id and a float value.
 */
package app.experience;

import com.selranex.walia.ui.base.view.ErrorView;

public interface ChartView extends ErrorView {
   void showValueLine(String serie, float id, float value);

   void showValuePoint(String serie, float id, float value);
}
