package com.selranex.walia.data.network.auth

/**
 * Reply to sign-up; callers only need it to arrive, so no field is read.
 */
class ApiSignUpResponse
