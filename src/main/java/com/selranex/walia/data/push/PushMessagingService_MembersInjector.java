/*
 * Dagger members injector that sets a PushMessagingService's preferenceHelper field from a
 * provider.
 */
package com.selranex.walia.data.push;

import com.selranex.walia.data.preferences.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushMessagingService_MembersInjector implements MembersInjector<PushMessagingService> {
    private final Provider<PreferenceHelper> preferenceHelperProvider;

    public PushMessagingService_MembersInjector(Provider<PreferenceHelper> provider) {
        this.preferenceHelperProvider = provider;
    }

    public static MembersInjector<PushMessagingService> create(Provider<PreferenceHelper> provider) {
        return new PushMessagingService_MembersInjector(provider);
    }

    public void injectMembers(PushMessagingService pushMessagingService) {
        // The provider is asked on every injectMembers call, so each injection gets whatever
        // instance the provider returns at that moment.
        injectPreferenceHelper(pushMessagingService, this.preferenceHelperProvider.get());
    }

    public static void injectPreferenceHelper(PushMessagingService pushMessagingService, PreferenceHelper preferenceHelper) {
        // Assigns the field directly, which needs it to be visible from this package.
        pushMessagingService.preferenceHelper = preferenceHelper;
    }
}
