/*
 * Serializable description of an info screen in which every part is optional, defaulting to
 * MESSAGE style, unstacked buttons and no background process, with its buttons and footer built
 * from InfoScreenButtonModel.
 */
package com.selranex.walia.data.model

import com.selranex.walia.data.enums.CommunicationType
import java.io.Serializable

class InfoScreenModel(var titleId: Int? = null, var textsIds: Array<Int?>? = null, var imageId: Int? = null, var style: CommunicationType = CommunicationType.MESSAGE, var buttonModels: Array<InfoScreenButtonModel>? = null, var stackedButtons: Boolean = false, var hasBackgroundProcess: Boolean? = false, var loadingImage: Int? = null, var footerModel: InfoScreenButtonModel? = null): Serializable
