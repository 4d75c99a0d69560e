/*
 * Extends ErrorHandler and RetryCallback with two display methods. One takes only a level id; the
 * other takes the level id together with an ArrayList of SecurityLevelModel.
 */
package app.installation2;

import app.installation.SecurityLevelApi;

import com.selranex.walia.data.model.SecurityLevelModel;

import ui.installation.InclusionSecurityView;

import java.util.ArrayList;

import presenters.BasePresenter;
import app.connection.ErrorHandler;

public interface SecurityLevelContract<V extends InclusionSecurityView, I extends SecurityLevelApi> extends ErrorHandler<V, I>, BasePresenter.RetryCallback
{
    void showSecurityLevel(String levelId);

    void showSecurityLevels(String levelId, ArrayList<SecurityLevelModel> securityLevels);
}
