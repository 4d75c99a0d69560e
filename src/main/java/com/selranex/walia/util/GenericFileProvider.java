package com.selranex.walia.util;

import androidx.core.content.FileProvider;

/**
 * A {@link FileProvider} that adds nothing to its base class.
 */
public final class GenericFileProvider extends FileProvider {
}
