/*
 * Realm-stored location record whose address, city, country, country code, postal code and
 * coordinates are all nullable strings that default to null.
 */
package com.selranex.walia.data.model

import io.realm.RealmObject

open class InstallationLocation(
        var address: String? = null,
        var city: String? = null,
        var country: String? = null,
        var countryCode: String? = null,
        var postalCode: String? = null,
        var coordinates: String? = null
) : RealmObject()
