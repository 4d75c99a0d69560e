package app.installation;

import com.selranex.walia.data.preferences.PreferenceHelper;

import a9.b_2;

public final class UpdateRepositoryFactory implements b_2<InclusionSecurityRepository> {
    /**
     * Returns a new InclusionSecurityRepository per call, whatever the factory name suggests.
     */
    public static InclusionSecurityRepository create(PreferenceHelper helper) {
        return new InclusionSecurityRepository(helper);
    }
}
