/*
 * Element of type VIRTUAL built from a fixed key string and the given name.
 */
package com.selranex.walia.data.model

import app.elements.group.ElementType

class MasterKeyVirtualDeviceModel( name: String) : Element(
    "experience_master_key_virtual",
    null,
    "",
    name,
    ElementType.VIRTUAL,
    true
)
