/*
 * Contract for the profile presenter: it fetches user info and countries, sends changes as a
 * field-to-value map, and turns ApiCountry entries into LanguageInfo items for pickers.
 */
package app.presenter

import account.UserInfoSource
import app.account.ProfileView
import com.selranex.walia.data.network.userinfo.ApiCountry
import models.LanguageInfo
import app.connection.ErrorHandler

/**
 * Presenter of the personal data screen.
 */
interface UserInfoPresenterContract<V : ProfileView, I : UserInfoSource> : ErrorHandler<V, I> {
    fun getUserInfo()
    fun loadCountries()
    fun updateUserInfo(userUpdate: HashMap<String, Any>)
    fun mapCountries(apiCountryList: ArrayList<ApiCountry>): ArrayList<LanguageInfo>
}
