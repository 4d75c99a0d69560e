/*
 * Dagger module that binds interfaces to implementations: each provider returns its injected
 * parameter unchanged, so a request for AuthRemoteService gets AuthRepositoryImpl and a request
 * for Presenter<SignUpView, AuthRemoteService> gets SignUpPresenter.
 */
package app.login.di

import app.auth2.AuthRemoteService
import app.auth2.AuthRepositoryImpl
import app.listeners.SignUpView
import dagger.Module
import dagger.Provides
import signup.Presenter
import signup.SignUpPresenter

@Module
class LoginSignUpModule {

    @Provides
    fun provideLoginSignUpInteractor(loginSignUpInteractor: AuthRepositoryImpl): AuthRemoteService {
        return loginSignUpInteractor
    }

    @Provides
    fun provideLoginSignUpPresenter(loginSignUpPresenter:
                                         SignUpPresenter<SignUpView,AuthRemoteService>):
            Presenter<SignUpView,AuthRemoteService> {
        return loginSignUpPresenter
    }
}
