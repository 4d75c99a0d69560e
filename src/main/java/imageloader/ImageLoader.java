/*
 * Holds one lazily created shared instance with a delegate. load accepts only http and https URIs
 * unless allowAllSchemes is set, then hands the view, the URI and a placeholder from the delegate
 * to showImage.
 */
package imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public class ImageLoader
{
    private static ImageLoader instance;

    private Delegate delegate;

    private boolean allowAllSchemes = false;

    private ImageLoader(Delegate delegate)
    {
        this.delegate = delegate;
    }

    public static ImageLoader getInstance()
    {
        if (instance == null)
            instance = new ImageLoader(new AbstractDelegate() {});

        return instance;
    }

    public boolean load(ImageView imageView, Uri image, String screenCapability)
    {
        if (allowAllSchemes || "http".equals(image.getScheme()) || "https".equals(image.getScheme()))
        {
            if (delegate != null)
            {
                Drawable placeholder = delegate.createPlaceholder(imageView.getContext(), screenCapability);
                delegate.showImage(imageView, image, placeholder, screenCapability);
            }
            return true;
        }
        return false;
    }

    public interface Delegate
    {
        void showImage(ImageView imageView, Uri image, Drawable placeholder, String screenCapability);

        Drawable createPlaceholder(Context context, String screenCapability);
    }
}
