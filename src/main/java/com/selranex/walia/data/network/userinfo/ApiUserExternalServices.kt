/*
 * Realm object holding two nullable strings, google and amazon, both initially null.
 */
package com.selranex.walia.data.network.userinfo

import io.realm.RealmObject

open class ApiUserExternalServices(
    var google: String? = null,
    var amazon: String? = null
) : RealmObject()
