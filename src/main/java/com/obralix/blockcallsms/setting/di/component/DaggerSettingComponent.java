/*
 * Builds the object graph that fills SettingFragment. initialize sets up all providers once, in
 * the order their dependencies need, from the SettingModule and AppComponent passed to the
 * builder. inject then gives the fragment a SettingPresenter made from the module's model and
 * view, the context exposed by AppComponent, and a SettingsDAOImpl. The context, DAO and presenter
 * providers are not cached in this class, so each get goes back to AppComponent or to the
 * factories. build throws until both inputs have been set.
 */
package com.obralix.blockcallsms.setting.di.component;

import android.content.Context;

import com.obralix.blockcallsms.base.di.component.AppComponent;
import com.obralix.blockcallsms.setting.db.SettingsDAOImpl;
import com.obralix.blockcallsms.setting.db.SettingsDAOImpl_Factory;
import com.obralix.blockcallsms.setting.di.module.SettingModule;
import com.obralix.blockcallsms.setting.di.module.SettingModule_ProvideSettingModelFactory;
import com.obralix.blockcallsms.setting.di.module.SettingModule_ProvideSettingViewFactory;
import com.obralix.blockcallsms.setting.mvp.contract.SettingContract;
import com.obralix.blockcallsms.setting.mvp.model.SettingModel;
import com.obralix.blockcallsms.setting.mvp.model.SettingModel_Factory;
import com.obralix.blockcallsms.setting.mvp.presenter.SettingPresenter;
import com.obralix.blockcallsms.setting.mvp.presenter.SettingPresenter_Factory;
import com.obralix.blockcallsms.setting.mvp.ui.SettingFragment;
import com.obralix.blockcallsms.setting.mvp.ui.SettingFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the graph of SettingFragment from SettingModule plus the context taken from AppComponent. The settings
 * DAO is built here (SettingsDAOImpl_Factory), as the home and SMS components do.
 */
public final class DaggerSettingComponent implements SettingComponent {
  /**
   * Source of the concrete SettingModel, reached only through provideSettingModelProvider, which
   * asks it once.
   */
  private Provider<SettingModel> settingModelProvider;

  private Provider<SettingContract.Model> provideSettingModelProvider;

  private Provider<SettingContract.View> provideSettingViewProvider;

  private Provider<Context> provideContextProvider;

  private Provider<SettingsDAOImpl> settingsDAOImplProvider;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<SettingFragment> settingFragmentMembersInjector;

  private DaggerSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // No field injection is done on SettingModel, hence the noOp members injector.
    this.settingModelProvider = SettingModel_Factory.create(MembersInjectors.<SettingModel>noOp());
    // DoubleCheck keeps one model and one view for the life of this component.
    this.provideSettingModelProvider = DoubleCheck.provider(
        SettingModule_ProvideSettingModelFactory.create(builder.settingModule, settingModelProvider));
    this.provideSettingViewProvider = DoubleCheck.provider(
        SettingModule_ProvideSettingViewFactory.create(builder.settingModule));
    // A component method, not a module, supplies the context, so this Factory adapts it; get turns
    // a null from AppComponent into a NullPointerException with the message below.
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
    // Arguments follow the order SettingPresenter_Factory.create declares: model, view, context,
    // then DAO.
    this.settingPresenterProvider = SettingPresenter_Factory.create(
        MembersInjectors.<SettingPresenter>noOp(),
        provideSettingModelProvider,
        provideSettingViewProvider,
        provideContextProvider,
        settingsDAOImplProvider);
    this.settingFragmentMembersInjector = SettingFragment_MembersInjector.create(settingPresenterProvider);
  }

  @Override
  public void inject(SettingFragment fragment) {
    // Sets the fragment's injected fields, the presenter among them; the fragment should call this
    // before it touches them.
    settingFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SettingModule settingModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder settingModule(SettingModule settingModule) {
      // Rejects null at once with NullPointerException; the checks in build only catch a setter
      // that was never called.
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SettingComponent build() {
      // initialize reads both inputs directly, so neither may be missing when it runs.
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }
  }
}
