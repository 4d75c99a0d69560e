/*
 * Turns a region code into its calling code and an example national number, using one
 * PhoneNumberUtil shared by all callers.
 */
package phone

import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * Phone prefixes by country, read from libphonenumber's metadata.
 */
class CountryPhoneCodes private constructor(private val phoneNumberUtil: PhoneNumberUtil) {

    /**
     * @param countryCode the calling code, e.g. 34 for "ES"
     * @param number an example national number of the country
     */
    class CountryInfo(val countryCode: Int, val number: Long)

    /**
     * Null for a region libphonenumber does not know.
     */
    fun getCountryInfo(iso: String): CountryInfo? {
        val countryCode = phoneNumberUtil.getCountryCodeForRegion(iso)
        /**
         * libphonenumber returns 0 for a region it cannot resolve, such as "ZZ".
         */
        if (countryCode == 0) return null
        /**
         * A known region with no example number also yields null.
         */
        val example = phoneNumberUtil.getExampleNumber(iso) ?: return null
        return CountryInfo(countryCode, example.nationalNumber)
    }

    companion object {
        /**
         * Built on the first getInstance call; lazy's default mode makes that thread-safe.
         */
        private val shared by lazy { CountryPhoneCodes(PhoneNumberUtil.getInstance()) }

        @JvmStatic
        fun getInstance(): CountryPhoneCodes = shared
    }
}
