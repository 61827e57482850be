package com.obralix.blockcallsms.history.di.module;

import com.obralix.blockcallsms.base.di.scope.FragmentScope;
import com.obralix.blockcallsms.history.mvp.contract.HistoryContract;
import com.obralix.blockcallsms.history.mvp.model.HistoryModel;

import dagger.Provides;

/**
 * Module which provides the view and model of the history screen
 */
@dagger.Module
public class HistoryModule {
    /**
     * Held for the module's lifetime and returned as is by provideHistoryView within the fragment
     * scope.
     */
    HistoryContract.View view;

    /**
     * Construct this module
     * @param view View
     */
    public HistoryModule(HistoryContract.View view) {
        this.view = view;
    }

    /**
     * Provides the view passed to this module
     * @return HistoryContract.View
     */
    @FragmentScope
    @Provides
    HistoryContract.View provideHistoryView() {
        return view;
    }

    /**
     * Provides the model, bound to its HistoryModel implementation
     * @param model the HistoryModel instance
     * @return HistoryContract.Model
     */
    @FragmentScope
    @Provides
    HistoryContract.Model provideHistoryModel(HistoryModel model) {
        // Binds HistoryContract.Model to the concrete HistoryModel supplied by the graph.
        return model;
    }
}
