package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;

import a9.b_2;

public final class NifLearnApiFactory implements b_2<NifLearnApi> {
    public static NifLearnApi create(PreferenceHelper helper) {
        // Each call constructs a new NifLearnApi from the helper; no instance is reused.
        return new NifLearnApi(helper);
    }
}
