/*
 * Builds the object graph that fills ScheduleActivity. initialize creates every provider once, in
 * dependency order, from the module and AppComponent given to the builder. inject then hands the
 * activity to a members injector that pulls a SchedulePresenter from the presenter provider. The
 * presenter receives the module's model and view, the context exposed by AppComponent, and a
 * SettingsDAOImpl. The context, DAO and presenter providers are not cached in this class, so each
 * get goes back to AppComponent or to the factories, and build refuses to run until both inputs
 * are set.
 */
package com.obralix.blockcallsms.setting.di.component;

import android.content.Context;

import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.setting.db.SettingsDAOImpl;
import com.obralix.blockcallsms.setting.db.SettingsDAOImpl_Factory;
import com.obralix.blockcallsms.setting.di.module.ScheduleModule;
import com.obralix.blockcallsms.setting.di.module.ScheduleModule_ProvideScheduleModelFactory;
import com.obralix.blockcallsms.setting.di.module.ScheduleModule_ProvideScheduleViewFactory;
import com.obralix.blockcallsms.setting.mvp.contract.ScheduleContract;
import com.obralix.blockcallsms.setting.mvp.model.ScheduleModel;
import com.obralix.blockcallsms.setting.mvp.model.ScheduleModel_Factory;
import com.obralix.blockcallsms.setting.mvp.presenter.SchedulePresenter;
import com.obralix.blockcallsms.setting.mvp.presenter.SchedulePresenter_Factory;
import com.obralix.blockcallsms.setting.mvp.ui.ScheduleActivity;
import com.obralix.blockcallsms.setting.mvp.ui.ScheduleActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the graph of ScheduleActivity from ScheduleModule plus the context taken from AppComponent. The settings
 * DAO is built here (SettingsDAOImpl_Factory), as the home and SMS components do.
 */
public final class DaggerScheduleComponent implements ScheduleComponent {
  /**
   * Raw ScheduleModel source; callers use provideScheduleModelProvider, which asks it only once.
   */
  private Provider<ScheduleModel> scheduleModelProvider;

  private Provider<ScheduleContract.Model> provideScheduleModelProvider;

  private Provider<ScheduleContract.View> provideScheduleViewProvider;

  private Provider<Context> provideContextProvider;

  private Provider<SettingsDAOImpl> settingsDAOImplProvider;

  private Provider<SchedulePresenter> schedulePresenterProvider;

  private MembersInjector<ScheduleActivity> scheduleActivityMembersInjector;

  private DaggerScheduleComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // noOp because ScheduleModel gets no field injection after its constructor runs.
    this.scheduleModelProvider = ScheduleModel_Factory.create(MembersInjectors.<ScheduleModel>noOp());
    // DoubleCheck keeps one model and one view for the life of this component.
    this.provideScheduleModelProvider = DoubleCheck.provider(
        ScheduleModule_ProvideScheduleModelFactory.create(builder.scheduleModule, scheduleModelProvider));
    this.provideScheduleViewProvider = DoubleCheck.provider(
        ScheduleModule_ProvideScheduleViewFactory.create(builder.scheduleModule));
    // The context comes from a component method rather than a module, so it is wrapped in a
    // hand-made Factory; a null from AppComponent fails on get with a NullPointerException
    // carrying the message below.
    this.provideContextProvider = new Factory<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            appComponent.provideContext(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.settingsDAOImplProvider =
        SettingsDAOImpl_Factory.create(MembersInjectors.<SettingsDAOImpl>noOp());
    // The provider order must match the parameters SchedulePresenter_Factory.create declares:
    // model, view, context, then DAO.
    this.schedulePresenterProvider = SchedulePresenter_Factory.create(
        MembersInjectors.<SchedulePresenter>noOp(),
        provideScheduleModelProvider,
        provideScheduleViewProvider,
        provideContextProvider,
        settingsDAOImplProvider);
    this.scheduleActivityMembersInjector = ScheduleActivity_MembersInjector.create(schedulePresenterProvider);
  }

  @Override
  public void inject(ScheduleActivity activity) {
    // Fills the activity's injected fields, including its presenter; the activity cannot rely on
    // them until this returns.
    scheduleActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ScheduleModule scheduleModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder scheduleModule(ScheduleModule scheduleModule) {
      // A null argument fails here with NullPointerException, so the checks in build only catch a
      // setter that was never called.
      this.scheduleModule = Preconditions.checkNotNull(scheduleModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ScheduleComponent build() {
      // Checked here so that initialize never starts with a missing input.
      if (scheduleModule == null) {
        throw new IllegalStateException(ScheduleModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScheduleComponent(this);
    }
  }
}
