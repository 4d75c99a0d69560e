/*
 * Wraps an IBinder as an ObjectWrapper using the binder stub and proxy pattern, keyed by one
 * interface descriptor string.
 */
package dynamic;

import android.os.IBinder;
import android.os.IInterface;

public interface ObjectWrapper extends IInterface
{
	static class Stub extends binder.BaseStub implements ObjectWrapper
	{
		public Stub() {
			super("com.google.android.gms.dynamic.IObjectWrapper");
		}

		public static ObjectWrapper asInterface(final IBinder binder) {
			if (binder == null) {
				return null;
			}
			// A binder living in this process yields its local ObjectWrapper; otherwise it is
			// wrapped in a Proxy built with the same descriptor.
			final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
			if (queryLocalInterface instanceof ObjectWrapper) {
				return (ObjectWrapper)queryLocalInterface;
			}
			return new Proxy(binder);
		}
		
		public static final class Proxy extends binder.BaseProxy implements ObjectWrapper
		{
			Proxy(final IBinder binder) {
				super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
			}
		}
	}
}
