package com.selranex.walia.data.model

/**
 * Data class that holds a name and an e-mail address.
 * */
data class NameAndEmail(var name: String, var email: String)
