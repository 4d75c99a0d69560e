/*
 * Eight plain constants declared on one line, with no fields or methods.
 */
package com.selranex.walia.data.enums;

public enum InfoFeature {
    PERSONAL_DATA, UNIT_PREFS, CHANGE_PASSWORD, ABOUT_US, TERMS_AND_CONS, PRIVACY_POLICY, SEND_LOGS, FAQ
}
