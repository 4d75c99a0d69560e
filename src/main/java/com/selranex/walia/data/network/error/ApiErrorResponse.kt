/*
 * Gathers the parts of an API error for the rest of the app. The origin defaults to "unknown", and
 * isCorrectParsed marks whether the body was parsed.
 */
package com.selranex.walia.data.network.error

import java.util.ArrayList

data class ApiErrorResponse(

        var origin : String = "unknown",
        var title : String? = null,
        var detail : String? = null,
        val validations : ArrayList<ApiValidationErrorResponse>? = null,
        var status : Int? = null,
        val type : String? = null,
        val technicalInfo : String? = null,
        /** indica si el cuerpo del error se ha parseado correctamente */
        var isCorrectParsed:Boolean = false
){
    /**
     * Joins the fields with no separators between them, and leaves out validations and
     * isCorrectParsed.
     */
    override fun toString(): String {
        return  "origin: $origin" +
                "title: $title" +
                "detail: $detail" +
                "status: $status" +
                "type: $type" +
                "technical info $technicalInfo"
    }
}
