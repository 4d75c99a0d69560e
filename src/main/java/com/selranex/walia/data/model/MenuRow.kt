package com.selranex.walia.data.model

import java.io.Serializable

/**Data model for a single row of a menu's [androidx.recyclerview.widget.RecyclerView].
 *
 * @param title Name of the feature.
 * @param icon Feature icon.
 * @param navigation If this row can navigate to another fragment.
 * @param info Feature description.
 * @param tagToNavigate The key it needs to access on the navigation `HashMap`.
 * @param featureDisplayInfo An optional parameter used to identify which feature helper it should use.
 * @param bigDivider If the divider under this row should be [android.view.View.VISIBLE]. It occupies the whole width.
 * @param smallDivider If the divider under this row should be [android.view.View.VISIBLE]. It is the width of the dp defined value.
 * @param enabled If this row is enabled for interaction.
 * */
data class MenuRow(val title: String, var icon: Int, val navigation: Boolean = true, val info: String? = "", val tagToNavigate: String, val featureDisplayInfo: FeatureDisplayInfo? = null, var bigDivider: Boolean = false, var smallDivider: Boolean = true, var enabled: Boolean = true): Serializable
