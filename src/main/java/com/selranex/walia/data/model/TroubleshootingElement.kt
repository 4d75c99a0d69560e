/*
 * One troubleshooting entry made of an id, a title and text. An optional button text, button id
 * and priority default to null, while expanded and wasExpanded both start true.
 */
package com.selranex.walia.data.model

class TroubleshootingElement(var id: String,
                             var title: String,
                             var text: String,
                             var buttonText: String? = null,
                             var buttonId: String? = null,
                             var expanded: Boolean = true,
                             var wasExpanded: Boolean = true,
                             var priority: String? = null)
