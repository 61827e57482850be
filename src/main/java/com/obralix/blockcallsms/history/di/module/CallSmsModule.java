package com.obralix.blockcallsms.history.di.module;

import com.obralix.blockcallsms.base.di.scope.FragmentScope;
import com.obralix.blockcallsms.history.mvp.contract.CallSmsContract;
import com.obralix.blockcallsms.history.mvp.model.CallSmsHistoryModel;

import dagger.Provides;

/**
 * Module which provides the view and model of the call/SMS history screen
 */
@dagger.Module
public class CallSmsModule {
    /**
     * Held for the module's lifetime and handed out unchanged by provideHistoryView, so the
     * fragment scope sees the same view the module was built with.
     */
    CallSmsContract.View view;

    /**
     * Construct this module
     * @param view View
     */
    public CallSmsModule(CallSmsContract.View view) {
        this.view = view;
    }

    /**
     * Provides the view passed to this module
     * @return CallSmsContract.View
     */
    @FragmentScope
    @Provides
    CallSmsContract.View provideHistoryView() {
        return view;
    }

    /**
     * Provides the model, bound to its CallSmsHistoryModel implementation
     * @param model the CallSmsHistoryModel instance
     * @return CallSmsContract.Model
     */
    @FragmentScope
    @Provides
    CallSmsContract.Model provideHistoryModel(CallSmsHistoryModel model) {
        // Binds the contract interface to the concrete model, so consumers depend on
        // CallSmsContract.Model while the concrete instance comes from the model provider.
        return model;
    }
}
