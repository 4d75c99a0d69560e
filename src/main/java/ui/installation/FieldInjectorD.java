/*
 * Sets InclusionSecurityFragment's inclusionSecurityAdapter through injectRepository and its
 * presenter through injectFactory by direct field assignment, so both fields must stay visible to
 * this package and each call overwrites the last value.
 */
package ui.installation;

import app.adapters.InclusionSecurityAdapter;
import app.inject.MembersInjector;
import app.installation.SecurityLevelApi;
import app.installation2.SecurityLevelContract;

public final class FieldInjectorD implements MembersInjector<InclusionSecurityFragment> {

    public static void injectRepository(InclusionSecurityFragment fragment,InclusionSecurityAdapter inclusionSecurityAdapter) {
        fragment.inclusionSecurityAdapter = inclusionSecurityAdapter;
    }

    public static void injectFactory(InclusionSecurityFragment fragment,SecurityLevelContract<InclusionSecurityView, SecurityLevelApi> presenter) {
        fragment.presenter = presenter;
    }
}
