package com.selranex.walia.data.network.userinfo;

/**
 * ApiUserExternalServices KT
 *
 * Names of the external services used in the app
 */
public final class ApiUserExternalServicesKt {

    /**
     * Exact casing is part of each value: "Google", not "google".
     */
    public static final String GOOGLE = "Google";
    public static final String AMAZON = "Amazon";

}
