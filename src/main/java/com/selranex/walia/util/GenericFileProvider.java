package com.selranex.walia.util;

import content.FileProvider;

/**
 * A {@link FileProvider} that adds nothing to its base class.
 */
public final class GenericFileProvider extends FileProvider {
}
