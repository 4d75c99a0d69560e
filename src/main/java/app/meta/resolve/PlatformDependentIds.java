/*
 * Holds one shared FqName constant and hands out that same instance on each call.
 */
package app.meta.resolve;

import naming.FqName;

public final class PlatformDependentIds {
	
	private static final FqName PLATFORM_DEPENDENT_ID = new FqName("kotlin.internal.PlatformDependent");
	
	public static final FqName getPlatformDependentId() {
		return PLATFORM_DEPENDENT_ID;
	}
}
