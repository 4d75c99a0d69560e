package com.selranex.walia.ui.main

import dagger.Module
import dagger.Provides

@Module
class MainActivityModule {


    /**
     * These bind the generic presenter and interactor to their interfaces, so MainActivity can
     * inject MainView<Any, MainViewComponent>.
     */
    @Provides
    fun provideMainActivityPresenter(mainActivityPresenter: MainActivityPresenter<Any, MainViewComponent>):MainView<Any,MainViewComponent>{

        return mainActivityPresenter
    }


    @Provides
    fun provideMainActivityInteractor(mainActivityInteractor: MainActivityInteractor):MainViewComponent{

        return mainActivityInteractor
    }
}
