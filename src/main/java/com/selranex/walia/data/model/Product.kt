/*
 * Describes a product by image resource, device reference, description resource and inclusion
 * technology, with three boolean flags that all default to false.
 */
package com.selranex.walia.data.model

import com.selranex.walia.data.enums.InclusionTechType

class Product (var image: Int? = null,
               var reference: SimonDeviceReference,
               var descriptionId: Int,
               var tech: InclusionTechType?,
               var onlyGateway: Boolean = false,
               var isAutoInclusive: Boolean = false,
               var insideWallBox: Boolean = false)
