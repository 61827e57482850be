/*
 * Hands the contact screen's view to the Dagger graph by asking ContactModule for it each time get
 * runs. A null view fails at injection rather than later, when the view is first used.
 */
package com.obralix.blockcallsms.block.di.module;

import com.obralix.blockcallsms.block.mvp.contract.ContactContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactModule_ProvideViewFactory implements Factory<ContactContract.View> {
    private final ContactModule module;

    public ContactModule_ProvideViewFactory(ContactModule module) {
        this.module = module;
    }

    @Override
    public ContactContract.View get() {
        // When provideView returns null, this throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ContactContract.View> create(ContactModule module) {
        return new ContactModule_ProvideViewFactory(module);
    }

    /** Proxies {@link ContactModule#provideView()}. */
    public static ContactContract.View proxyProvideView(ContactModule instance) {
        // This goes straight to the module and skips the null check that get performs.
        return instance.provideView();
    }
}
