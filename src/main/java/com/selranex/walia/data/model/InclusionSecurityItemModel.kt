/*
 * Open, overridable holder for one inclusion security option and its integer level.
 */
package com.selranex.walia.data.model

open class InclusionSecurityItemModel(open var defaultname: String, open var description: String, open var enabled: Boolean, open var securityLevel:Int, open var translationKey:String)
