package app.userinfo;

import com.selranex.walia.ui.comunication.view.TermsAndConsView;

import presenters.MvpPresenter;

import user.UserInfoRepository;

/**
 * Adds loading state and user info retrieval to MvpPresenter.
 */
public interface UserInfoPresenter<V extends TermsAndConsView, I extends UserInfoRepository> extends MvpPresenter<V, I>
{
    void setLoading(boolean loading);

    void getUserInfo();
}
