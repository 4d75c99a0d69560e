/*
 * Decides whether each info-menu feature is available for the current connection mode.
 * getFeatureInfo dispatches on the feature to one private helper per feature, and each helper maps
 * the mode to a FeatureDisplayInfo. All eight helpers apply the same rule: LAN, WAN and VIRTUAL
 * get the default FeatureDisplayInfo, and a null or any other mode gets NOT_AVAILABLE with the
 * info_menu_feature_not_available message. The object keeps no state.
 */
package app.dialog

import com.selranex.walia.R
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.enums.FeatureAvailability
import com.selranex.walia.data.enums.InfoFeature
import com.selranex.walia.data.model.FeatureDisplayInfo

/**
 * Utility object into charge to return the state of a specific feature
 */
object FeatureInfoProvider {
    /**
     * The when is an expression over the enum with no else branch. Adding an InfoFeature constant
     * therefore fails to compile until a matching branch is added here.
     */
    fun getFeatureInfo(infoFeature: InfoFeature, appMode: AppConnectionMode?): FeatureDisplayInfo {
        return when (infoFeature) {
            InfoFeature.PERSONAL_DATA -> getPersonalDataInfo(appMode)

            InfoFeature.UNIT_PREFS -> getUnitPrefsInfo(appMode)

            InfoFeature.CHANGE_PASSWORD -> getChangePasswordInfo(appMode)

            InfoFeature.ABOUT_US -> getAboutUsInfo(appMode)

            InfoFeature.TERMS_AND_CONS -> getTermsAndConditionsInfo(appMode)

            InfoFeature.PRIVACY_POLICY -> getPrivacyPolicyInfo(appMode)

            InfoFeature.SEND_LOGS -> getSendLogsInfo(appMode)

            InfoFeature.FAQ -> getFaqInfo(appMode)
        }
    }

    /**
     * The default-constructed FeatureDisplayInfo is the available case. A null appMode falls to
     * else, so an unknown mode counts as not available.
     */
    private fun getPersonalDataInfo(appMode: AppConnectionMode?): FeatureDisplayInfo {
        return when (appMode) {
            AppConnectionMode.LAN,
            AppConnectionMode.WAN,
            AppConnectionMode.VIRTUAL -> FeatureDisplayInfo()

            else -> FeatureDisplayInfo(
                availability = FeatureAvailability.NOT_AVAILABLE,
                messageId = R.string.info_menu_feature_not_available
            )
        }
    }

    /**
     * Each feature has its own helper, so one feature's rule can change without touching the
     * others. This one enables the same three modes.
     */
    private fun getUnitPrefsInfo(appMode: AppConnectionMode?): FeatureDisplayInfo {
        return when (appMode) {
            AppConnectionMode.LAN,
            AppConnectionMode.WAN,
            AppConnectionMode.VIRTUAL -> FeatureDisplayInfo()

            else -> FeatureDisplayInfo(
                availability = FeatureAvailability.NOT_AVAILABLE,
                messageId = R.string.info_menu_feature_not_available
            )
        }
    }

    /**
     * Editing this branch affects only CHANGE_PASSWORD; today it follows the shared three-mode
     * rule.
     */
    private fun getChangePasswordInfo(appMode: AppConnectionMode?): FeatureDisplayInfo {
        return when (appMode) {
            AppConnectionMode.LAN,
            AppConnectionMode.WAN,
            AppConnectionMode.VIRTUAL -> FeatureDisplayInfo()

            else -> FeatureDisplayInfo(
                availability = FeatureAvailability.NOT_AVAILABLE,
                messageId = R.string.info_menu_feature_not_available
            )
        }
    }

    /**
     * ABOUT_US is enabled for LAN, WAN and VIRTUAL; for example, a null appMode returns
     * NOT_AVAILABLE.
     */
    private fun getAboutUsInfo(appMode: AppConnectionMode?): FeatureDisplayInfo {
        return when (appMode) {
            AppConnectionMode.LAN,
            AppConnectionMode.WAN,
            AppConnectionMode.VIRTUAL -> FeatureDisplayInfo()

            else -> FeatureDisplayInfo(
                availability = FeatureAvailability.NOT_AVAILABLE,
                messageId = R.string.info_menu_feature_not_available
            )
        }
    }

    /**
     * Same mode rule for the terms and conditions entry; the else branch also covers any mode
     * added to AppConnectionMode later.
     */
    private fun getTermsAndConditionsInfo(appMode: AppConnectionMode?): FeatureDisplayInfo {
        return when (appMode) {
            AppConnectionMode.LAN,
            AppConnectionMode.WAN,
            AppConnectionMode.VIRTUAL -> FeatureDisplayInfo()

            else -> FeatureDisplayInfo(
                availability = FeatureAvailability.NOT_AVAILABLE,
                messageId = R.string.info_menu_feature_not_available
            )
        }
    }

    /**
     * The privacy policy entry uses the shared rule, with the same not-available message id as
     * every other helper.
     */
    private fun getPrivacyPolicyInfo(appMode: AppConnectionMode?): FeatureDisplayInfo {
        return when (appMode) {
            AppConnectionMode.LAN,
            AppConnectionMode.WAN,
            AppConnectionMode.VIRTUAL -> FeatureDisplayInfo()

            else -> FeatureDisplayInfo(
                availability = FeatureAvailability.NOT_AVAILABLE,
                messageId = R.string.info_menu_feature_not_available
            )
        }
    }

    /**
     * Availability of log sending depends only on the mode; nothing else about the app is checked
     * here.
     */
    private fun getSendLogsInfo(appMode: AppConnectionMode?): FeatureDisplayInfo {
        return when (appMode) {
            AppConnectionMode.LAN,
            AppConnectionMode.WAN,
            AppConnectionMode.VIRTUAL -> FeatureDisplayInfo()

            else -> FeatureDisplayInfo(
                availability = FeatureAvailability.NOT_AVAILABLE,
                messageId = R.string.info_menu_feature_not_available
            )
        }
    }

    /**
     * FAQ follows the shared rule. Changing which modes enable it means editing only this when.
     */
    private fun getFaqInfo(appMode: AppConnectionMode?): FeatureDisplayInfo {
        return when (appMode) {
            AppConnectionMode.LAN,
            AppConnectionMode.WAN,
            AppConnectionMode.VIRTUAL -> FeatureDisplayInfo()

            else -> FeatureDisplayInfo(
                availability = FeatureAvailability.NOT_AVAILABLE,
                messageId = R.string.info_menu_feature_not_available
            )
        }
    }
}
