package app.data.providers

import app.installation3.SessionRepository
import com.selranex.walia.data.network.SnsProxyApi
import com.selranex.walia.data.preferences.PreferenceHelper

/**
 * Declares no body; all behaviour comes from SessionRepository and ThermostatRepositoryContract.
 */
class ThermostatRepository(preferenceHelper: PreferenceHelper, private val snsProxy: SnsProxyApi) :
    SessionRepository(preferenceHelper), ThermostatRepositoryContract
