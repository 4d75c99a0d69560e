/*
 * Converts failures from Retrofit calls into the app's error models by reading the HTTP error body
 * with Gson. parseApiError and both conflict parsers return an ApiErrorResponse,
 * parseRetrofitAuthError returns an ApiOAuthErrorResponse, and retrofitErrorCode extracts only the
 * status. The Throwable overload of parseRetrofitConflictError casts to HttpException and
 * delegates to the ResponseBody overload. A failed cast or an empty body yields a default object
 * instead of null.
 */
package com.selranex.walia.data.network

import retrofit2.HttpException
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.error.ApiOAuthErrorResponse
import java.net.HttpURLConnection
import com.google.gson.Gson
import okhttp3.ResponseBody

object RetrofitUtil {

    fun parseApiError(e: Throwable?): ApiErrorResponse {

        // Declared outside the try so the catch branch still reports a status read before a later
        // failure: a 409 with an empty body makes fromJson return null, reading newResponse.status
        // then throws, and the result is status 409 with isCorrectParsed false.
        var errorCode = -1
        return try {
            // A null or non-HttpException e makes this cast throw, which lands in the catch branch
            // with status -1 and isCorrectParsed false.
            val errorBody = (e as HttpException).response()?.errorBody()
            errorCode = e.response()?.code() ?: -1
            val newResponse = Gson().fromJson(errorBody?.string(), ApiErrorResponse::class.java)
            // The body is parsed as is; the HTTP status code is only assigned when the body has none.
            if (newResponse.status == null) {
                newResponse.status = errorCode
            }
            newResponse.isCorrectParsed = true
            newResponse
        } catch (ex: Exception) {
            ex.printStackTrace()

            val apiErrorResponse = ApiErrorResponse()
            apiErrorResponse.status = errorCode
            apiErrorResponse.isCorrectParsed = false

            return apiErrorResponse
        }
    }


    fun parseRetrofitAuthError(error: Throwable): ApiOAuthErrorResponse {
        // A 404 always gets the generic default, even when it carries a body; Gson returns null
        // for a null or empty body, and the elvis maps that to the same default.
        if (error is HttpException && error.code() != HttpURLConnection.HTTP_NOT_FOUND) {
            val responseStr = error.response()?.errorBody()?.string()
            return Gson().fromJson(responseStr, ApiOAuthErrorResponse::class.java)
                ?: ApiOAuthErrorResponse("error", "error description")
        }

        return ApiOAuthErrorResponse("error", "error description")
    }


    fun parseRetrofitConflictError(e: Throwable?): ApiErrorResponse {
        return try {
            parseRetrofitConflictError((e as HttpException).response()?.errorBody(), e.response()?.code() ?: -1)
        } catch (ex: Exception) {
            ex.printStackTrace()
            ApiErrorResponse()
        }
    }

    fun parseRetrofitConflictError(errorBody: ResponseBody?, errorCode: Int): ApiErrorResponse {
        return try {
            val newResponse = Gson().fromJson(errorBody?.string(), ApiErrorResponse::class.java)
            // Unlike parseApiError, any status in the body is always overwritten with errorCode; a
            // null parse result makes this assignment throw, so the catch returns a default
            // instance.
            newResponse.status = errorCode
            newResponse
        } catch (ex: Exception) {
            ex.printStackTrace()
            ApiErrorResponse()
        }
    }

    fun retrofitErrorCode(error: Throwable): Int {
        return if (error is HttpException) {
            error.response()?.code() ?: -1
        } else -1
    }
}
