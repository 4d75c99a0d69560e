package com.selranex.walia.ui.main

import dagger.Module
import dagger.Provides
import com.selranex.walia.ui.base.view.ErrorView

@Module
class MainActivityModule {


    /**
     * These bind the generic presenter and interactor to their interfaces, so MainActivity can
     * inject MainView<ErrorView, MainViewComponent>.
     */
    @Provides
    fun provideMainActivityPresenter(mainActivityPresenter: MainActivityPresenter<ErrorView, MainViewComponent>):MainView<ErrorView,MainViewComponent>{

        return mainActivityPresenter
    }


    @Provides
    fun provideMainActivityInteractor(mainActivityInteractor: MainActivityInteractor):MainViewComponent{

        return mainActivityInteractor
    }
}
