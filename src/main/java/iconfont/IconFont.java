/*
 * Supplies a Typeface, looks up icons by key, and reports a mapping prefix.
 */
package iconfont;

import android.content.Context;
import android.graphics.Typeface;

public interface IconFont {
	
    Typeface getTypeface(Context mContext);

    Icon getIcon(String key);

    String getMappingPrefix();

}
