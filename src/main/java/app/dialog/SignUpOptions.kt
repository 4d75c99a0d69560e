/*
 * Turns paired string-array resources into code and name pairs for language and gender choices. It
 * also resolves a code back to one of those pairs, to a Locale, to an installer option or to a
 * country. The lookups reuse getLanguages and getGenders, so a null context or arrays of unequal
 * length give an empty list, and therefore the default or null result.
 */
package app.dialog

import android.content.Context

import com.selranex.walia.R
import com.selranex.walia.data.network.userinfo.ApiCountry

import java.util.ArrayList
import java.util.Locale

object SignUpOptions {
    fun getLanguages(context: Context?): ArrayList<Pair<String, String>> {
        val lst = ArrayList<Pair<String, String>>()
        if (context != null) {
            val listOfLanguageCodes = context.resources.getStringArray(R.array.language_values)
            val listOfLanguageName = context.resources.getStringArray(R.array.language_names)

            // Codes and names are matched by index, so arrays of different lengths are dropped
            // entirely rather than half-paired.
            if (listOfLanguageCodes.size == listOfLanguageName.size) {
                for (i in 0..listOfLanguageCodes.size - 1) {
                    lst.add(Pair(listOfLanguageCodes[i], listOfLanguageName[i]))
                }
            }
        }
        return lst
    }

    fun getGenders(context: Context?): ArrayList<Pair<String, String>> {
        val lst = ArrayList<Pair<String, String>>()
        if (context != null) {
            val listOfGendersCodes = context.resources.getStringArray(R.array.gender_values)
            val listOfGendersNames = context.resources.getStringArray(R.array.gender_names)

            if (listOfGendersCodes.size == listOfGendersNames.size) {
                for (i in 0..listOfGendersCodes.size - 1) {
                    lst.add(Pair(listOfGendersCodes[i], listOfGendersNames[i]))
                }
            }
        }
        return lst
    }

    fun getLanguageByCode(context: Context?, languageCode: String): Pair<String, String>? {
        val languages = getLanguages(context)
        val defaultValue = Pair("en", "English")
        // Hyphens become underscores, so a tag such as pt-BR is compared as pt_BR against the
        // resource codes.
        val fixedcode = languageCode.replace("-", "_")

        // first try to find the exact fixed code
        for (l in languages) {
            if (fixedcode == l.first) {
                return l
            }
        }

        // fallback to the language code
        val lcode = fixedcode.split("_").get(0)
        for (l in languages) {
            if (lcode == l.first) {
                return l
            }
        }

        return defaultValue
    }

    fun toLocale(languageCode: String): Locale {
        val lcode = languageCode.split("_").first()
        val scode = languageCode.split("_").drop(1).lastOrNull()
        // The switch is on the whole code. zh_CN and zh map to simplified Chinese, and pt_BR
        // becomes Locale("pt", "br"). For a code like a_b_c, only the last segment c is kept as
        // the country.
        return when (languageCode) {
            "" -> Locale.getDefault()
            "zh_CN", "zh" -> Locale.SIMPLIFIED_CHINESE
            else -> if (scode != null) {
                Locale(lcode, scode.lowercase())
            } else {
                Locale(lcode)
            }
        }
    }

    fun getGenderByCode(context: Context?, code: String?): Pair<String, String>? {
        val list = getGenders(context)
        for (it in list) {
            if (code == it.first) {
                return it
            }
        }
        return null
    }

    fun getInstallerType(context: Context?, installerType: String): Pair<String, String>? {
        if (context == null) {
            return null
        }
        return if (installerType == "company") {
            Pair("company", context.getString(R.string.sign_up_installer_company))
        } else if (installerType == "self-employed") {
            Pair("self-employed", context.getString(R.string.sign_up_installer_self_employed))
        } else {
            null
        }
    }

    /**
     * Matches on alpha2 and returns a new empty ApiCountry instead of null when nothing matches.
     */
    fun findCountryByCode(countryCode: String, countries: ArrayList<ApiCountry>): ApiCountry {
        for (c in countries) {
            if (c.alpha2 == countryCode) {
                return c
            }
        }
        return ApiCountry()
    }
}
