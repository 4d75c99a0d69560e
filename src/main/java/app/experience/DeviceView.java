/*
 * Extends ErrorView with show calls that take int arguments, a Context accessor, a progress-hiding
 * call, and the same two series, id and value callbacks that ChartView declares.
 */
package app.experience;

import android.content.Context;
import com.selranex.walia.ui.base.view.ErrorView;

public interface DeviceView extends ErrorView {
   void showErrorRes(int message);

   Context getViewContext();

   void hideProgress4();

   void showTitleRes(int title);

   void showSubtitleRes(int message);

   void showMessageRes(int message);

   void showValueLine(String serie, float id, float value);

   void showValuePoint(String serie, float id, float value);
}
