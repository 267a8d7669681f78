/*
 * Declares the Dagger component tree that Hilt injects the app from, with SingletonC as the root
 * and every other component a subcomponent below it. A component becomes a child when its parent
 * lists the matching builder module. That module's subcomponents attribute attaches the child, and
 * its @Binds method exposes the child's Builder under Hilt's generic builder type. The tree runs
 * from SingletonC to ServiceC and ActivityRetainedC, from ActivityRetainedC to ActivityC and
 * ViewModelC, from ActivityC to FragmentC and ViewC, and from FragmentC to ViewWithFragmentC. A
 * child can only be built once its parent exists, because its builder is fetched through an entry
 * point that the parent implements.
 */
package com.brinera.nobinoapp;

import com.brinera.nobinoapp.di.DataStoreModule;
import com.brinera.nobinoapp.di.HomeApiInterfaceModule;
import com.brinera.nobinoapp.di.MovieApiInterfaceModule;
import com.brinera.nobinoapp.di.NetworkModule;
import com.brinera.nobinoapp.di.ProductCategoriesModule;
import com.brinera.nobinoapp.di.ProductDetailsApiInterfaceModule;
import com.brinera.nobinoapp.di.ProfileApiInterfaceModule;
import com.brinera.nobinoapp.di.SearchApiModule;
import com.brinera.nobinoapp.di.SeriiesApiInterfaceModule;
import com.brinera.nobinoapp.di.SubApiInterfaceModule;
import com.brinera.nobinoapp.ui.player.PlayerViewModel_HiltModules;
import com.brinera.nobinoapp.ui.screens.profile.EditProfileViewModel_HiltModules;
import com.brinera.nobinoapp.viewmodel.ActorsViewModel_HiltModules;
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel_HiltModules;
import com.brinera.nobinoapp.viewmodel.FavoritesViewModel_HiltModules;
import com.brinera.nobinoapp.viewmodel.FilterViewModel_HiltModules;
import com.brinera.nobinoapp.viewmodel.HomeViewModel_HiltModules;
import com.brinera.nobinoapp.viewmodel.KidsSectionViewModel_HiltModules;
import com.brinera.nobinoapp.viewmodel.KidsViewModel_HiltModules;
import com.brinera.nobinoapp.viewmodel.LoginViewModel_HiltModules;
import com.brinera.nobinoapp.viewmodel.MainViewModel_HiltModules;
import com.brinera.nobinoapp.viewmodel.ProductCategoriesViewModel_HiltModules;
import com.brinera.nobinoapp.viewmodel.ProductDetailsViewModel_HiltModules;
import com.brinera.nobinoapp.viewmodel.ProductsViewModel_HiltModules;
import com.brinera.nobinoapp.viewmodel.ProfileAvatarViewModel_HiltModules;
import com.brinera.nobinoapp.viewmodel.ProfileViewModel_HiltModules;
import com.brinera.nobinoapp.viewmodel.SearchViewModel_HiltModules;
import com.brinera.nobinoapp.viewmodel.SubsCriptionViewModel_HiltModules;
import com.brinera.nobinoapp.viewmodel.VideoPlayerViewModel_HiltModules;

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
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Works only as a holder for the nested component and module types. Dagger reads their
 * annotations, and code refers to them as App_HiltComponents.SingletonC and so on.
 */
public final class App_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated, since every member is a
   * static nested type.
   */
  private App_HiltComponents() {
  }

  // ServiceC
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  // Module for binding entry_points: ServiceComponentBuilder
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  // SingletonC
  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          DataStoreModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HomeApiInterfaceModule.class,
          MovieApiInterfaceModule.class,
          NetworkModule.class,
          ProductCategoriesModule.class,
          ProductDetailsApiInterfaceModule.class,
          ProfileApiInterfaceModule.class,
          SearchApiModule.class,
          SeriiesApiInterfaceModule.class,
          SubApiInterfaceModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  // ActivityRetainedC
  @Subcomponent(
      modules = {
          ActorsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          DataStoreViewModel_HiltModules.KeyModule.class,
          EditProfileViewModel_HiltModules.KeyModule.class,
          FavoritesViewModel_HiltModules.KeyModule.class,
          FilterViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          KidsSectionViewModel_HiltModules.KeyModule.class,
          KidsViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          PlayerViewModel_HiltModules.KeyModule.class,
          ProductCategoriesViewModel_HiltModules.KeyModule.class,
          ProductDetailsViewModel_HiltModules.KeyModule.class,
          ProductsViewModel_HiltModules.KeyModule.class,
          ProfileAvatarViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SubsCriptionViewModel_HiltModules.KeyModule.class,
          VideoPlayerViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // ActivityRetainedC is reached from SingletonC through its
    // ActivityRetainedComponentBuilderEntryPoint. It is the parent of both ActivityC and
    // ViewModelC, so both see the same @ActivityRetainedScoped instances. It also carries one
    // KeyModule for each of the 19 view models whose BindsModule is listed in ViewModelC, and the
    // two lists must be changed together when a view model is added or removed.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  // Module for binding entry_points: ActivityRetainedComponentBuilder
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Exposes ActivityRetainedC.Builder as ActivityRetainedComponentBuilder, the type that
     * SingletonC's builder entry point asks for.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  // ActivityC
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityC is built from ActivityRetainedC through ActivityComponentBuilderEntryPoint. It
    // implements MainActivity_GeneratedInjector, so it is the component that injects MainActivity.
    // Its @ActivityScoped bindings are not visible to ViewModelC, which is its sibling rather than
    // its child.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  // Module for binding entry_points: ActivityComponentBuilder
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Maps ActivityC.Builder to ActivityComponentBuilder. ActivityRetainedC lists this module, and
     * that listing is what places ActivityC under it.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  // FragmentC
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // FragmentC is reached through the FragmentComponentBuilderEntryPoint that ActivityC
    // implements. Each FragmentC therefore sees its activity's bindings plus its own
    // @FragmentScoped ones. It also implements DefaultViewModelFactories.FragmentEntryPoint, which
    // supplies the view model factories used for fragments.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  // Module for binding entry_points: FragmentComponentBuilder
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Binds FragmentC.Builder as FragmentComponentBuilder so that ActivityC's entry point can
     * return it.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  // ViewWithFragmentC
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  // Module for binding entry_points: ViewWithFragmentComponentBuilder
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes ViewWithFragmentC.Builder under the generic ViewWithFragmentComponentBuilder type.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  // ViewC
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewC is a child of ActivityC reached through ViewComponentBuilderEntryPoint. It declares no
     * modules of its own, so it only sees bindings from ActivityC and the components above it, and
     * it cannot see FragmentC's bindings.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  // Module for binding entry_points: ViewComponentBuilder
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Binds ViewC.Builder as ViewComponentBuilder. ActivityC lists this module, which makes ViewC
     * its child.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  // ViewModelC
  @Subcomponent(
      modules = {
          ActorsViewModel_HiltModules.BindsModule.class,
          DataStoreViewModel_HiltModules.BindsModule.class,
          EditProfileViewModel_HiltModules.BindsModule.class,
          FavoritesViewModel_HiltModules.BindsModule.class,
          FilterViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          KidsSectionViewModel_HiltModules.BindsModule.class,
          KidsViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          PlayerViewModel_HiltModules.BindsModule.class,
          ProductCategoriesViewModel_HiltModules.BindsModule.class,
          ProductDetailsViewModel_HiltModules.BindsModule.class,
          ProductsViewModel_HiltModules.BindsModule.class,
          ProfileAvatarViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SubsCriptionViewModel_HiltModules.BindsModule.class,
          VideoPlayerViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ViewModelC hangs under ActivityRetainedC. View models injected here can use
    // @ActivityRetainedScoped and @Singleton bindings but cannot use @ActivityScoped ones. It
    // implements ViewModelFactoriesEntryPoint, and each ViewModelC instance keeps its own
    // @ViewModelScoped bindings, which are shared only by objects built from that instance.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  // Module for binding entry_points: ViewModelComponentBuilder
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * Maps ViewModelC.Builder to ViewModelComponentBuilder. ActivityRetainedC lists this module,
     * which attaches ViewModelC to it.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }
}
