/*
 * An IOException that carries only a message, so I/O error handlers also catch it.
 */
package com.selranex.walia.data.network.error

import java.io.IOException

class CustomException(message: String) : IOException(message)
