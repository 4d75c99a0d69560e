/*
 * One row of personal account data: a title, its value, and whether a picker is shown.
 */
package com.selranex.walia.data.model

class PersonalAccountRow(
    val title: String,
    val value: String,
    val showsPicker: Boolean
)
