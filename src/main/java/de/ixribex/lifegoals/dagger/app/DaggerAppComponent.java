/*
 * Wires the app's object graph from module factories. The Builder collects four modules,
 * initialize() chains their factories into providers, and the two inject methods fill fields of
 * GoalViewModel and CreateOrEditGoalActivity from those providers. Every provider except the
 * Application one is wrapped in DoubleCheck, so each of those bindings is created at most once per
 * component, on its first get(). The Application provider needs no wrapper because it returns a
 * stored object. A component can only be obtained through builder().build(), which requires an
 * AppModule.
 */
package de.ixribex.lifegoals.dagger.app;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import de.ixribex.lifegoals.dagger.SettingsModule;
import de.ixribex.lifegoals.dagger.SettingsModule_ProvideSettingsFactory;
import de.ixribex.lifegoals.dagger.module.GoalListModule;
import de.ixribex.lifegoals.dagger.module.GoalListModule_ProvideGoalColorProviderFactory;
import de.ixribex.lifegoals.features.createGoal.CreateOrEditGoalActivity;
import de.ixribex.lifegoals.features.createGoal.CreateOrEditGoalActivity_MembersInjector;
import de.ixribex.lifegoals.features.goals.GoalViewModel;
import de.ixribex.lifegoals.features.goals.GoalViewModel_MembersInjector;
import de.ixribex.lifegoals.features.settings.AnimationSettings;
import de.ixribex.lifegoals.model.repository.DataManager;
import de.ixribex.lifegoals.model.repository.GoalListRepository;
import de.ixribex.lifegoals.model.goalList.color.GoalColorProvider;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent { 
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<DataManager> localDataManagerProvider;
  private Provider<GoalListRepository> dataManagerProvider; 
  private Provider<AnimationSettings> settingsProvider;
  private MembersInjector<GoalViewModel> goalViewModelMembersInjector;
  private Provider<GoalColorProvider> goalColorProviderProvider;
  private MembersInjector<CreateOrEditGoalActivity> createOrEditGoalActivityMembersInjector;

  private DaggerAppComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each provider is built from providers assigned above it, so moving a line above
   * its dependencies would hand a null Provider to create(). Nothing is instantiated here. The
   * first dataManagerProvider.get() creates Gson, then SharedPreferences, then the
   * SharedPrefsDataManager, and finally the repository.
   */
  private void initialize(final Builder builder) {  
    this.gsonProvider = DoubleCheck.provider(DataModule_ProvideGsonFactory.create(builder.dataModule));
    this.applicationProvider = AppModule_ProvideApplicationFactory.create(builder.appModule);
    this.sharedPreferencesProvider = DoubleCheck.provider(DataModule_ProvideSharedPreferencesFactory.create(builder.dataModule, applicationProvider));
    this.localDataManagerProvider = DoubleCheck.provider(DataModule_ProvideLocalDataManagerFactory.create(builder.dataModule, sharedPreferencesProvider));
    this.dataManagerProvider = DoubleCheck.provider(DataModule_ProvideDataManagerFactory.create(builder.dataModule, gsonProvider, localDataManagerProvider));
    this.settingsProvider = DoubleCheck.provider(SettingsModule_ProvideSettingsFactory.create(builder.settingsModule, applicationProvider));
    // Both injectors receive the same dataManagerProvider, so a GoalViewModel and a
    // CreateOrEditGoalActivity injected by this component share one GoalListRepository instance.
    this.goalViewModelMembersInjector = GoalViewModel_MembersInjector.create(dataManagerProvider, settingsProvider);
    this.goalColorProviderProvider = DoubleCheck.provider(GoalListModule_ProvideGoalColorProviderFactory.create(builder.goalListModule, applicationProvider));
    this.createOrEditGoalActivityMembersInjector = CreateOrEditGoalActivity_MembersInjector.create(dataManagerProvider, goalColorProviderProvider);
  }

  /**
   * Delegates to the injector built in initialize(), which was created from the DoubleCheck
   * providers, so every GoalViewModel injected here is given the same repository and settings
   * objects.
   */
  @Override
  public void inject(GoalViewModel target) {  
    goalViewModelMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CreateOrEditGoalActivity target) {  
    createOrEditGoalActivityMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    private DataModule dataModule;
    private AppModule appModule;
    private SettingsModule settingsModule;
    private GoalListModule goalListModule;
  
    private Builder() {
    }
  
    /**
     * Fills in defaults for the modules that have no-argument constructors. AppModule has no such
     * constructor because it needs an Application, so leaving it unset throws an
     * IllegalStateException that names the class.
     */
    public AppComponent build() {
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (goalListModule == null) {
        this.goalListModule = new GoalListModule();
      }
      return new DaggerAppComponent(this);
    }
  
    /**
     * Each setter rejects null at once through Preconditions.checkNotNull, so a null module never
     * reaches build(). Calling a setter twice keeps the last module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  
    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }
  
    public Builder goalListModule(GoalListModule goalListModule) {
      this.goalListModule = Preconditions.checkNotNull(goalListModule);
      return this;
    }
  }
}
