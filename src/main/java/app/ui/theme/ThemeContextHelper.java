/*
 * Wraps a view's Context in a ContextThemeWrapper built from the materialThemeOverlay style,
 * resolved from the XML attributes and the default style, then layers any android:theme or app
 * theme from the same attributes on top. wrapWithTheme is the only public entry; the two private
 * lookups each read a TypedArray and recycle it before returning. The index constants at the
 * bottom must match attribute positions in THEME_ATTRS and STYLE_ATTRS.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeContextHelper {

    private static final int[] THEME_ATTRS = {
            android.R.attr.theme,
            R.attr.theme,
    };

    private static final int[] STYLE_ATTRS;

    static {
        STYLE_ATTRS = new int[]{
                R.attr.materialThemeOverlay,
        };
    }

    private static int getThemeResourceId(Context context, AttributeSet attributeSet){
        TypedArray ta = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        int theme = ta.getResourceId(THEME_ID_INDEX, 0);
        int themeFallback = ta.getResourceId(THEME_FALLBACK_ID_INDEX, 0);
        ta.recycle();

        // android:theme at index 0 wins; the app theme is used only when it is 0, and if both are
        // 0 the method returns 0.
        if (theme == 0){
            theme = themeFallback;
        }

        return theme;
    }

    private static int getStyleResourceId(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attributeSet, STYLE_ATTRS, defStyleAttr, defStyleRes);
        int styleId = ta.getResourceId(STYLE_ATTR_INDEX, 0);
        ta.recycle();

        return styleId;
    }

    // Wraps the context with the resolved style unless it is already wrapped with that same style.
    public static Context wrapWithTheme(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes){
        int style = getStyleResourceId(context, attributeSet, defStyleAttr, defStyleRes);
        boolean isAlreadyWrapped = false;
        if (context instanceof ContextThemeWrapper) {
            // Comparing resource ids keeps the same overlay from being wrapped around the context
            // twice.
            isAlreadyWrapped = (((ContextThemeWrapper) context).getThemeResId() == style);
        }

        // A style of 0 means no overlay was set, so the original context is returned unchanged.
        if (style != 0 && !isAlreadyWrapped) {
            ContextThemeWrapper wrappedContext = new ContextThemeWrapper(context, style);
            // The theme is read from the original context and applied with force set to true, so
            // its values override those of the overlay.
            int theme = getThemeResourceId(context, attributeSet);
            if (theme != 0){
                wrappedContext.getTheme().applyStyle(theme, true);
            }
            return wrappedContext;
        }

        return context;
    }

    /**
     * These indices match the attribute positions in THEME_ATTRS and STYLE_ATTRS.
     */
    private static final int THEME_ID_INDEX = 0;

    private static final int THEME_FALLBACK_ID_INDEX = 1;

    private static final int STYLE_ATTR_INDEX = 0;
}
