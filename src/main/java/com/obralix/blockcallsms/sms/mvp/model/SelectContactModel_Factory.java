/*
 * Supplies SelectContactModel instances to dependency injection. One static factory instance is
 * shared, but each get() builds a new, empty model.
 */
package com.obralix.blockcallsms.sms.mvp.model;

import dagger.internal.Factory;

public final class SelectContactModel_Factory implements Factory<SelectContactModel> {
    private static final SelectContactModel_Factory INSTANCE = new SelectContactModel_Factory();

    @Override
    public SelectContactModel get() {
        return new SelectContactModel();
    }

    public static Factory<SelectContactModel> create() {
        return INSTANCE;
    }
}
