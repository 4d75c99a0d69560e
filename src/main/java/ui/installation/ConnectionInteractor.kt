/*
 * Two constants; declaration order gives PULSE ordinal 0 and DEFAULT ordinal 1.
 */
package ui.installation

/**
 * How the connection check asks for the gateway: PULSE has the user press the gateway's button
 * while on its setup network, DEFAULT waits for the phone to join the expected Wi-Fi.
 */
enum class ConnectionInteractor {
    PULSE,
    DEFAULT
}
