/*
 * Error description whose title and message are string resource ids, with generic defaults and
 * code "000000".
 */
package com.selranex.walia.data.model

import com.selranex.walia.R

class ProcessError(val errorTitle: Int = R.string.message_title_error, val errorMessage: Int = R.string.message_detail_error, val errorCode: String = "000000")
