/*
 * Extends ErrorView with a callback that receives ApiBulkChanges data and a no-argument loading
 * call.
 */
package app.experience;

import com.selranex.walia.data.network.vellania.ApiBulkChanges;
import com.selranex.walia.ui.base.view.ErrorView;

public interface ScreenView extends ErrorView {
   void showBulkChanges(ApiBulkChanges data);

   void showLoading();
}
