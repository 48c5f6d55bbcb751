/*
 * Defines the Dagger component tree for the app as nested abstract classes and small binding
 * modules. SingletonC is the root. It installs builder modules that make ActivityRetainedC and
 * ServiceC its children. ActivityRetainedC in turn parents ActivityC and ViewModelC, ActivityC
 * parents FragmentC and ViewC, and FragmentC parents ViewWithFragmentC. Each builder module names
 * one subcomponent and binds that subcomponent's nested Builder to the matching Hilt builder
 * interface, so a parent's entry point can hand out a builder that creates the child. Bindings
 * flow downward: a child sees everything its ancestors provide, plus what its own modules add.
 */
package com.app.canandi;

import com.app.canandi.auth.login.ui.LoginActivity_GeneratedInjector;
import com.app.canandi.auth.login.ui.LoginViewModel_HiltModules;
import com.app.canandi.di.HuntModule;
import com.app.canandi.dog.DogActivity_GeneratedInjector;
import com.app.canandi.dog.DogViewModel_HiltModules;
import com.app.canandi.dog.create.RegisterDogActivity_GeneratedInjector;
import com.app.canandi.dog.create.RegisterDogViewModel_HiltModules;
import com.app.canandi.group.GroupActivity_GeneratedInjector;
import com.app.canandi.group.GroupDevicesFragment_GeneratedInjector;
import com.app.canandi.group.GroupDevicesViewModel_HiltModules;
import com.app.canandi.group.GroupPoiActivity_GeneratedInjector;
import com.app.canandi.group.GroupPoiViewModel_HiltModules;
import com.app.canandi.group.GroupViewModel_HiltModules;
import com.app.canandi.help.HelpActivity_GeneratedInjector;
import com.app.canandi.help.ui.CategoryFragment_GeneratedInjector;
import com.app.canandi.help.ui.CategoryViewModel_HiltModules;
import com.app.canandi.help.ui.HelpFragment_GeneratedInjector;
import com.app.canandi.help.ui.SubCategoryFragment_GeneratedInjector;
import com.app.canandi.hunt.TerminalActivityViewModel_HiltModules;
import com.app.canandi.hunt.TerminalActivity_GeneratedInjector;
import com.app.canandi.hunt.map.MapViewModel_HiltModules;
import com.app.canandi.huntHistory.downloadHistory.DownloadHistoryActivity_GeneratedInjector;
import com.app.canandi.huntHistory.downloadHistory.DownloadHistoryViewModel_HiltModules;
import com.app.canandi.huntHistory.history.HistoryActivity_GeneratedInjector;
import com.app.canandi.huntHistory.history.HistoryViewModel_HiltModules;
import com.app.canandi.huntHistory.huntList.HuntHistoryActivity_GeneratedInjector;
import com.app.canandi.huntHistory.huntList.HuntHistoryViewModel_HiltModules;
import com.app.canandi.main.MainActivity_GeneratedInjector;
import com.app.canandi.main.MainViewModel_HiltModules;
import com.app.canandi.main.dogs.DogFragment_GeneratedInjector;
import com.app.canandi.main.dogs.DogsViewModel_HiltModules;
import com.app.canandi.main.groups.GroupsFragment_GeneratedInjector;
import com.app.canandi.main.groups.GroupsViewModel_HiltModules;
import com.app.canandi.main.hunt.ui.HuntFragment_GeneratedInjector;
import com.app.canandi.main.hunt.ui.HuntViewModel_HiltModules;
import com.app.canandi.main.settings.SettingsFragment_GeneratedInjector;
import com.app.canandi.main.settings.SettingsViewModel_HiltModules;
import com.app.canandi.main.units.UnitFragment_GeneratedInjector;
import com.app.canandi.main.units.UnitsViewModel_HiltModules;
import com.app.canandi.programming.ProgrammingActivityViewModel_HiltModules;
import com.app.canandi.programming.ProgrammingCollarActivity_GeneratedInjector;
import com.app.canandi.splash.SplashActivity_GeneratedInjector;
import com.app.canandi.splash.SplashViewModel_HiltModules;
import com.app.canandi.terminal.TerminalFragment_GeneratedInjector;
import com.app.canandi.terminal.TerminalViewModel_HiltModules;
import com.app.canandi.turnOff.TurnOffActivityViewModel_HiltModules;
import com.app.canandi.turnOff.TurnOffActivity_GeneratedInjector;
import com.app.canandirepository.di.AppModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * A collection of components and submodules.
 */
public final class ApplicationComponent_HiltComponents {
  /**
   * The private constructor blocks instantiation; the class exists only to group the nested
   * components and modules.
   */
  private ApplicationComponent_HiltComponents() {
  }

  /**
   * Listing ServiceC under subcomponents makes it a child of whichever component installs this
   * module, here SingletonC.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ActivityRetainedC becomes a direct child of the root and sees all
   * root bindings.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Aliases the Hilt builder type to ActivityRetainedC.Builder. SingletonC's activity-retained
     * builder entry point resolves through this binding.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, not the root, so each ActivityC is created beneath an
   * ActivityRetainedC and inherits its bindings.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * ActivityRetainedC exposes ActivityComponentBuilder through its entry point, and this alias
     * makes that builder produce ActivityC.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so ViewModelC sits beside ActivityC under the same
   * retained parent rather than under an activity.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Lets Hilt's ViewModel factory obtain a ViewModelComponentBuilder and get a
     * ViewModelC.Builder back.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, making ViewC a child of the activity-level component.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Backs the view-builder entry point that ActivityC implements.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so FragmentC sees activity-level bindings in addition to retained and
   * root ones.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Backs FragmentComponentManager's builder entry point, which ActivityC implements.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so ViewWithFragmentC is created under a fragment component, not
   * directly under an activity.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Backs the view-with-fragment builder entry point that FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          AppModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          CanandiModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HuntModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements ApplicationComponent_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Holds the KeyModule of each Hilt ViewModel, and ViewModelC holds the matching BindsModule.
   * Both lists name the same 22 ViewModels. A ViewModel whose KeyModule is present here but whose
   * BindsModule is absent from ViewModelC, or the reverse, leaves the two lists out of step.
   * Activity-retained lifecycle support also comes from the lifecycle module listed here.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          CategoryViewModel_HiltModules.KeyModule.class,
          DogViewModel_HiltModules.KeyModule.class,
          DogsViewModel_HiltModules.KeyModule.class,
          DownloadHistoryViewModel_HiltModules.KeyModule.class,
          GroupDevicesViewModel_HiltModules.KeyModule.class,
          GroupPoiViewModel_HiltModules.KeyModule.class,
          GroupViewModel_HiltModules.KeyModule.class,
          GroupsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HistoryViewModel_HiltModules.KeyModule.class,
          HuntHistoryViewModel_HiltModules.KeyModule.class,
          HuntViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MapViewModel_HiltModules.KeyModule.class,
          ProgrammingActivityViewModel_HiltModules.KeyModule.class,
          RegisterDogViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          TerminalActivityViewModel_HiltModules.KeyModule.class,
          TerminalViewModel_HiltModules.KeyModule.class,
          TurnOffActivityViewModel_HiltModules.KeyModule.class,
          UnitsViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Extends Hilt's builder interface so ActivityRetainedCBuilderModule can bind it. Dagger
    // generates the implementation.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Implements the generated injector interface of each of the 14 listed activities, so this
   * component carries one members-injection method per activity. The ViewModel-factory entry
   * points let an activity obtain Hilt's default factory. The builder entry points hand out
   * FragmentC and ViewC builders.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements LoginActivity_GeneratedInjector,
      DogActivity_GeneratedInjector,
      RegisterDogActivity_GeneratedInjector,
      GroupActivity_GeneratedInjector,
      GroupPoiActivity_GeneratedInjector,
      HelpActivity_GeneratedInjector,
      TerminalActivity_GeneratedInjector,
      DownloadHistoryActivity_GeneratedInjector,
      HistoryActivity_GeneratedInjector,
      HuntHistoryActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ProgrammingCollarActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      TurnOffActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule. Activity code never names this
    // type directly.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Supplies the per-ViewModel bindings through the BindsModule of each Hilt ViewModel, paired
   * with the KeyModule entries in ActivityRetainedC. Because its parent is ActivityRetainedC,
   * ViewModels can use root and retained bindings but not activity or fragment bindings.
   */
  @Subcomponent(
      modules = {
          CategoryViewModel_HiltModules.BindsModule.class,
          DogViewModel_HiltModules.BindsModule.class,
          DogsViewModel_HiltModules.BindsModule.class,
          DownloadHistoryViewModel_HiltModules.BindsModule.class,
          GroupDevicesViewModel_HiltModules.BindsModule.class,
          GroupPoiViewModel_HiltModules.BindsModule.class,
          GroupViewModel_HiltModules.BindsModule.class,
          GroupsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HistoryViewModel_HiltModules.BindsModule.class,
          HuntHistoryViewModel_HiltModules.BindsModule.class,
          HuntViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MapViewModel_HiltModules.BindsModule.class,
          ProgrammingActivityViewModel_HiltModules.BindsModule.class,
          RegisterDogViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          TerminalActivityViewModel_HiltModules.BindsModule.class,
          TerminalViewModel_HiltModules.BindsModule.class,
          TurnOffActivityViewModel_HiltModules.BindsModule.class,
          UnitsViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Declares no modules, so it adds no bindings and only exposes what ActivityC and its ancestors
   * provide.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule in ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Implements the generated injector interface of each of the 10 listed fragments. It exposes the
   * fragment ViewModel-factory entry point and the builder for ViewWithFragmentC, which is
   * installed through ViewWithFragmentCBuilderModule.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements GroupDevicesFragment_GeneratedInjector,
      CategoryFragment_GeneratedInjector,
      HelpFragment_GeneratedInjector,
      SubCategoryFragment_GeneratedInjector,
      DogFragment_GeneratedInjector,
      GroupsFragment_GeneratedInjector,
      HuntFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      UnitFragment_GeneratedInjector,
      TerminalFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder by FragmentCBuilderModule in ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules of its own; it inherits fragment, activity, retained and root bindings through
   * FragmentC.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Bound to ViewWithFragmentComponentBuilder by the builder module installed in FragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of SingletonC with no modules and no service injector interfaces, so it adds no bindings
   * and declares no injection methods.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule in SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
