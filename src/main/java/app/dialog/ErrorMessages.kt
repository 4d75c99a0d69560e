/*
 * Maps error codes to user-facing string resources. HTTP status codes map to separate title and
 * detail resource ids, and six-digit string codes map to entries of a fixed ProcessError table.
 * The Res functions pick an id with a when, and getMessageTitle and getMessageDetail resolve that
 * id through a Context. The object holds no mutable state, so calls can come in any order.
 */
package app.dialog

import android.content.Context
import com.selranex.walia.R
import com.selranex.walia.data.model.ProcessError

object ErrorMessages {
    /**
     * Fixed table read only by findProcessError. All seven entries share one title and differ only
     * in detail text: "010002" through "010004" show the general detail, and "010005" and "010006"
     * show the OTA detail.
     */
    private val processErrors: ArrayList<ProcessError> = arrayListOf(
        ProcessError(
            R.string.inclusion_last_error_title,
            R.string.inclusion_last_error_connecting_wifi,
            "010000"
        ),
        ProcessError(
            R.string.inclusion_last_error_title,
            R.string.inclusion_last_error_ip_router,
            "010001"
        ),
        ProcessError(
            R.string.inclusion_last_error_title,
            R.string.inclusion_last_error_general,
            "010002"
        ),
        ProcessError(
            R.string.inclusion_last_error_title,
            R.string.inclusion_last_error_general,
            "010003"
        ),
        ProcessError(
            R.string.inclusion_last_error_title,
            R.string.inclusion_last_error_general,
            "010004"
        ),
        ProcessError(
            R.string.inclusion_last_error_title,
            R.string.inclusion_last_error_ota,
            "010005"
        ),
        ProcessError(
            R.string.inclusion_last_error_title, R.string.inclusion_last_error_ota, "010006"
        )
    )

    /**
     * Get the message detail resource id from the HttpErrorCode.
     * @param errorCode: HttpErrorCode code.
     */
    fun getMessageDetailRes(errorCode: Int?): Int? {
        // A null code or any unlisted code falls to else and yields null, so callers must handle a
        // missing message.
        return when (errorCode) {
            400,
            405,
            500,
            503 -> R.string.message_detail_error

            401,
            403 -> R.string.message_detail_error_unauthorized

            404 -> R.string.message_detail_error_not_found

            // 408 and 504 share the timeout detail, but getMessageTitleRes gives both the generic
            // title.
            408 -> R.string.message_detail_error_request_timeout
            409 -> R.string.message_detail_error_conflict
            423 -> R.string.message_detail_error_not_available
            501 -> R.string.message_detail_error_not_implemented
            502 -> R.string.message_detail_error_device_not_reached

            504 -> R.string.message_detail_error_request_timeout

            else -> null
        }
    }

    /**
     * Get the message title resource id from the provided code.
     * @param errorCode: HttpErrorCode code.
     */
    fun getMessageTitleRes(errorCode: Int?): Int? {
        // Title groups differ from detail groups. 408, 409, 502 and 504 get the generic title but
        // specific details, so a 409 pairs message_title_error with message_detail_error_conflict.
        return when (errorCode) {
            400,
            405,
            408,
            409,
            500,
            502,
            503,
            504 -> R.string.message_title_error

            401,
            403 -> R.string.message_title_error_unauthorized

            404 -> R.string.message_title_error_not_found
            423 -> R.string.message_title_error_not_available
            501 -> R.string.message_title_error_not_implemented

            else -> null
        }
    }

    /**
     * Get the message detail string from the provided code.
     * @param context: The application context.
     * @param errorCode: HttpErrorCode code.
     */
    fun getMessageDetail(context: Context?, errorCode: Int?): String? {
        // A null context short-circuits the safe call to null before the id is looked up. For an
        // unmapped code, the elvis returns null from the function without calling getString.
        return context?.getString(getMessageDetailRes(errorCode) ?: return null)
    }

    /**
     * Get the message title string from the provided code.
     * @param context: The application context.
     * @param errorCode: HttpErrorCode code.
     */
    fun getMessageTitle(context: Context?, errorCode: Int?): String? {
        // Same null handling as getMessageDetail, applied to the title mapping.
        return context?.getString(getMessageTitleRes(errorCode) ?: return null)
    }

    fun findProcessError(errorCode: String): ProcessError {
        val foundPair = processErrors.firstOrNull {
            it.errorCode == errorCode
        }
        // Exact string match where the first hit wins. An unknown code yields a default
        // ProcessError instead of null, so callers always receive an object.
        return foundPair ?: ProcessError()
    }
}
