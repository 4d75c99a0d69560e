/*
 * Drives a profile screen: loads the user's info and maps the API model to UserInfo for display,
 * validates and submits partial updates held in a map keyed by field name, and loads countries,
 * storing them in Realm before handing them to the view. Every network call subscribes on the IO
 * scheduler and delivers on the main thread. Failures go through handleError with a string key
 * ("GET_USER_INFO", "UPDATE_USER_INFO" or "GET_CONTRIES") that onRetryCall matches to repeat the
 * call. An update retry expects the original update map as its first param.
 */
package app.presenter

import account.UserInfoSource
import app.account.ProfileView
import com.selranex.walia.data.model.UserInfo
import com.selranex.walia.data.network.RetrofitUtil
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.error.OnErrorNavigation
import com.selranex.walia.data.network.userinfo.ApiCountry
import com.selranex.walia.data.network.userinfo.ApiUserInfo
import events.UserInfoChangedEvent
import io.realm.Realm
import models.LanguageInfo
import presenters.BasePresenter
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class UserInfoPresenter<V : ProfileView, I : UserInfoSource>(interactor: I) :
        BasePresenter<V, I>(interactor), UserInfoPresenterContract<V, I>, BasePresenter.RetryCallback {

    private fun onUserInfoError(e: Throwable) {
        view?.hideLoading()
        handleError(e, "GET_USER_INFO", this, null, OnErrorNavigation.BACK)
    }

    private fun isValidPhone(phone: String?): Boolean {
        // A NumberParseException thrown during the check marks the phone invalid instead of propagating.
        return try {
            // A null or empty phone counts as valid, so it never blocks an update; otherwise the
            // number is parsed with an empty default region, so text without a leading + and
            // country code, such as "600000000", throws and returns false.
            return if (phone.isNullOrEmpty())
                true
            else {
                val numberProto = PhoneNumberUtil.getInstance().parse(phone, "")
                PhoneNumberUtil.getInstance().isValidNumber(numberProto)
            }

        } catch (e: NumberParseException) {
            false
        }
    }

    private fun onUserInfoUpdated(userUpdate: HashMap<String, Any>, userInfo: UserInfo) {
        view?.hideLoading()

        // A language change calls changeLanguage with "" when the returned language is null and
        // posts UserInfoChangedEvent instead of redisplaying; any other update shows the returned
        // info.
        if (userUpdate.containsKey("language")) {
            changeLanguage(userInfo.language ?: "")
            EventBus.getDefault().post(UserInfoChangedEvent())
        } else {
            view?.showUserInfo(userInfo)
        }

    }

    private fun onUserInfoUpdateError(userUpdate: HashMap<String, Any>, e: Throwable) {

        handleError(e, "UPDATE_USER_INFO", this,
                BasePresenter.ErrorHandler { apiErrorResponse: ApiErrorResponse ->
                    if (apiErrorResponse.status == 400 || apiErrorResponse.status == 409) {
                        view?.showEmptyState()
                        view?.showApiError(RetrofitUtil.parseRetrofitConflictError(e))
                    }
                }, null, userUpdate)
    }

    /**
     * Stops at the first failing field and returns false, so updateUserInfo sends nothing; name
     * and lastName fail only on an empty string, so a key mapped to null passes, e.g. {"name": ""}
     * fails while {"name": null} passes.
     */
    private fun validateUpdate(userUpdate: HashMap<String, Any>): Boolean {

        if (userUpdate.contains("phone")) {
            if (!isValidPhone(userUpdate["phone"] as String?)) {
                view?.showName(null)
                return false
            }
        }

        if (userUpdate.contains("name")) {
            if (userUpdate["name"] != null && userUpdate["name"] == "") {
                view?.showPhone(null)
                return false
            }
        }

        if (userUpdate.contains("lastName")) {
            if (userUpdate["lastName"] != null && userUpdate["lastName"] == "") {
                view?.showEmail(null)
                return false
            }
        }

        return true

    }

    private fun toUserInfo(info: ApiUserInfo): UserInfo =
            UserInfo(info.id,
                    info.name,
                    info.lastName,
                    info.email,
                    info.region,
                    info.phone, info.language,
                    info.gender,
                    info.installer,
                    info.installerType,
                    info.installerName,
                    info.commercialAccepted,
                    info.termsPrivacyAccepted)

    // Stores the countries in Realm and passes the same list on down the chain
    private fun saveCountries(list: ArrayList<ApiCountry>): SingleSource<ArrayList<ApiCountry>> {
        // The default instance is opened and closed inside this call, on whichever thread runs the
        // flatMap, so it never crosses threads.
        val realm = Realm.getDefaultInstance()

        realm.executeTransaction {
            saveCountriesToRealm(list, it)
        }
        realm.close()
        return Single.just(list)
    }

    private fun saveCountriesToRealm(list: ArrayList<ApiCountry>, realm: Realm) {
        // insertOrUpdate adds new objects and overwrites existing ones that share a primary key.
        realm.insertOrUpdate(list)

    }

    private fun onCountriesLoaded(list: ArrayList<ApiCountry>?) {
        view?.showEmptyState()
        // A null list becomes an empty one, so the view always gets a list.
        view?.showCountries(list ?: arrayListOf())
    }

    private fun onCountriesError(e: Throwable) {
        view?.hideLoading()
        handleError(e, "GET_CONTRIES", this, null, OnErrorNavigation.BACK)
    }

    private fun onUserInfoLoaded(info: ApiUserInfo) {

        view?.showUser(toUserInfo(info))

    }

    /**
     * Yields one LanguageInfo per ApiCountry, in the same order; an empty input gives an empty
     * list.
     */
    override fun mapCountries(apiCountryList: ArrayList<ApiCountry>): ArrayList<LanguageInfo> {

        val list = arrayListOf<LanguageInfo>()

        apiCountryList.forEach { item ->
            list.add(LanguageInfo(alpha2 = item.alpha2, alpha3 = item.alpha3, code = item.code, name = item.name,
                    nativeName = item.nativeName))
        }

        return list
    }


    override fun getUserInfo() {
        view?.showLoading()

        model?.
                getUserInfo()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(::onUserInfoLoaded, ::onUserInfoError)
    }

    override fun onRetryCall(call: String, params: ArrayList<Any>?) {
        when (call) {
            "UPDATE_USER_INFO" -> {
                params?.let {
                    // When params is null or its first element is not a map, the retry does
                    // nothing; the cast to HashMap<String, Any> is unchecked.
                    if (params[0] is HashMap<*, *>) {
                        updateUserInfo(params[0] as HashMap<String, Any>)
                    }
                }
            }
            "GET_CONTRIES" -> loadCountries()
            "GET_USER_INFO" -> getUserInfo()
        }
    }

    override fun loadCountries() {
        // Countries are saved to Realm before reaching onCountriesLoaded, so a failure while
        // saving also ends in onCountriesError.
        model
                ?.getCountries2()
                ?.flatMap { list ->
                    saveCountries(list)
                }
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(::onCountriesLoaded, ::onCountriesError)
    }

    override fun updateUserInfo(userUpdate: HashMap<String, Any>) {
        // An invalid update shows no loading and sends no request.
        if (validateUpdate(userUpdate)) {
            view?.showLoading()

            model
                    ?.let {
                        // userUpdate is captured so both handlers know which fields were sent and
                        // can pass the map on for a retry.
                        it.updateUserInfo(userUpdate)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ userInfo -> onUserInfoUpdated(userUpdate, userInfo) }, { e -> onUserInfoUpdateError(userUpdate, e) })
                    }
        }
    }
}
