/*
 * Holds a call name, an optional retry listener and optional argument list.
 */
package com.selranex.walia.data.model

import com.selranex.walia.data.network.error.RetryListener
import java.util.ArrayList

class ApiCall(
    var call: String,
    var retryListener: RetryListener?,
    var args: ArrayList<Any>?
)
