package com.squareup.picasso;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import okio.Okio;
import okio.Source;

import static com.squareup.picasso.Picasso.LoadedFrom.DISK;

class AssetUriHandler extends RequestHandler {
  // Length of "file:///android_asset/"
  private static final int ASSET_PREFIX_LENGTH =
      (ContentResolver.SCHEME_FILE + ":///android_asset" + "/").length();

  private final Context context;
  private final Object lock = new Object();
  private AssetManager assetManager;

  AssetUriHandler(Context context) {
    this.context = context;
  }

  static String getAssetPath(Request request) {
    return request.uri.toString().substring(ASSET_PREFIX_LENGTH);
  }

  @Override
  public boolean canHandleRequest(Request data) {
    Uri uri = data.uri;
    return (ContentResolver.SCHEME_FILE.equals(uri.getScheme())
        && !uri.getPathSegments().isEmpty()
        && "android_asset".equals(uri.getPathSegments().get(0)));
  }

  @Override
  public Result load(Request request, int networkPolicy) throws IOException {
    // Fetches the AssetManager lazily under the lock, rechecking inside so it is looked up once.
    if (assetManager == null) {
      synchronized (lock) {
        if (assetManager == null) {
          assetManager = context.getAssets();
        }
      }
    }
    Source source = Okio.source(assetManager.open(getAssetPath(request)));
    return new Result(source, DISK);
  }
}
