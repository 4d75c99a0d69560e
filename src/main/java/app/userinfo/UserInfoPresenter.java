/*
 * Extends ErrorHandler, bounding its types by TermsAndConsView and UserInfoRepository, with a
 * loading flag setter and getUserInfo.
 */
package app.userinfo;

import com.selranex.walia.ui.comunication.view.TermsAndConsView;

import app.connection.ErrorHandler;

import user.UserInfoRepository;

public interface UserInfoPresenter<V extends TermsAndConsView, I extends UserInfoRepository> extends ErrorHandler<V, I>
{
    void setLoading(boolean loading);

    void getUserInfo();
}
