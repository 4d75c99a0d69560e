/*
 * Serializable language record; alpha3 and name are taken but not stored.
 */
package models

import java.io.Serializable

class LanguageInfo(val alpha2: String, alpha3: String, val code : String, name: String, val nativeName: String) : Serializable {
}
