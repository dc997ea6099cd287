/*
 * Builds view models on demand for one SavedStateHandle. The constructor creates one
 * SwitchingProvider per view model, each holding the application-wide component, this factory and
 * an index from 0 to 24. a() returns an immutable map from each view model's fully qualified class
 * name to its provider. When get() is called on a provider, it switches on that index and
 * constructs a new view model from the component's provider fields and this factory's handle. The
 * index given in the constructor, the case in get() and the key in a() must all name the same
 * class.
 */
package com.soltator;

import android.app.Application;

import androidx.compose.ui.platform.d2_2;
import androidx.lifecycle.SavedStateHandle;

import com.soltator.checkout.viewmodels.BillingAddressViewModel;
import com.soltator.checkout.viewmodels.DeliveryIntermediateViewModel;
import com.soltator.checkout.viewmodels.LocationPickerViewModel;
import com.soltator.checkout.viewmodels.OrderSummaryViewModel;
import com.soltator.viewModels.AboutViewModel;
import com.soltator.viewModels.EditorNoteViewModel;
import com.soltator.viewModels.EditorialArticleViewModel;
import com.soltator.viewModels.MainViewModel;
import com.soltator.viewModels.NotificationsViewModel;
import com.soltator.viewModels.ProfileViewModel;
import com.soltator.viewModels.RankViewModel;
import com.soltator.viewModels.ReviewViewModel;
import com.soltator.viewModels.SettingsViewModel;
import com.soltator.viewModels.SiSuViewModel;
import com.soltator.viewModels.SplashViewModel;
import com.soltator.viewModels.StoriesViewModel;
import com.soltator.viewModels.TopListDetailsViewModel;
import com.soltator.viewModels.VintageDetailsViewModel;
import com.soltator.viewModels.WineryDetailsViewModel;
import com.soltator.viewmodels.CapturePostPhotoViewModel;
import com.soltator.viewmodels.CropPhotoViewModel;
import com.soltator.viewmodels.PostUserStoryViewModel;
import com.soltator.viewmodels.QuantityPickerViewModel;
import com.soltator.viewmodels.SelectCountryViewModel;
import com.soltator.wineexplorer.viewmodels.DiscoverSectionViewModel;

import nw.e0;

public final class ViewModelFactory extends BaseApplication {
	/**
	 * Application-wide component; its restInterfaceProvider, preferencesProvider,
	 * localizerProvider, searchLoaderProvider, analyticsTrackerProvider, signInManagerProvider and
	 * contextModule supply every view model dependency other than the handle.
	 */
	public final ApplicationComponent singletonComponent;

	/**
	 * One handle passed to every view model built here that takes one, so all of them share the
	 * same handle object.
	 */
	public final SavedStateHandle savedStateHandle;

	/**
	 * Each provider field is assigned once in the constructor and carries the providerId that
	 * get() switches on. A field whose id pointed at another case would hand out the wrong class
	 * under this field's map key.
	 */
	public SwitchingProvider aboutViewModelProvider;

	public SwitchingProvider billingAddressViewModelProvider;

	public SwitchingProvider capturePostPhotoViewModelProvider;

	public SwitchingProvider cropPhotoViewModelProvider;

	public SwitchingProvider deliveryIntermediateViewModelProvider;

	public SwitchingProvider discoverSectionViewModelProvider;

	public SwitchingProvider editorNoteViewModelProvider;

	public SwitchingProvider editorialArticleViewModelProvider;

	public SwitchingProvider locationPickerViewModelProvider;

	public SwitchingProvider mainViewModelProvider;

	public SwitchingProvider notificationsViewModelProvider;

	public SwitchingProvider orderSummaryViewModelProvider;

	public SwitchingProvider postUserStoryViewModelProvider;

	public SwitchingProvider profileViewModelProvider;

	public SwitchingProvider quantityPickerViewModelProvider;

	public SwitchingProvider rankViewModelProvider;

	public SwitchingProvider reviewViewModelProvider;

	public SwitchingProvider selectCountryViewModelProvider;

	public SwitchingProvider settingsViewModelProvider;

	public SwitchingProvider siSuViewModelProvider;

	public SwitchingProvider splashViewModelProvider;

	public SwitchingProvider storiesViewModelProvider;

	public SwitchingProvider topListDetailsViewModelProvider;

	public SwitchingProvider vintageDetailsViewModelProvider;

	public SwitchingProvider wineryDetailsViewModelProvider;

	/**
	 * Ids run 0 to 24 in the ASCII order of the view models' simple class names, the same order
	 * a() uses for its keys. Providers keep a reference to this factory rather than copying the
	 * handle, and read factoryImpl.savedStateHandle only when get() runs.
	 */
	public ViewModelFactory(ApplicationComponent singletonComponent,
			 ActivityComponent activityCImpl,  SavedStateHandle savedStateHandle) {
		this.singletonComponent = singletonComponent;
		this.savedStateHandle = savedStateHandle;
		// Example: aboutViewModelProvider.get() sees providerId 0, takes case 0 and returns a new
		// AboutViewModel. Adding a view model needs a new field, the next free id here (25), a
		// matching case in get(), and a map entry in a() with the expected size raised.
		this.aboutViewModelProvider = new SwitchingProvider<>( singletonComponent, this, 0);
		this.billingAddressViewModelProvider = new SwitchingProvider<>( singletonComponent, this, 1);
		this.capturePostPhotoViewModelProvider = new SwitchingProvider<>( singletonComponent, this, 2);
		this.cropPhotoViewModelProvider = new SwitchingProvider<>( singletonComponent, this, 3);
		this.deliveryIntermediateViewModelProvider = new SwitchingProvider<>( singletonComponent, this, 4);
		this.discoverSectionViewModelProvider = new SwitchingProvider<>( singletonComponent, this, 5);
		this.editorNoteViewModelProvider = new SwitchingProvider<>( singletonComponent, this, 6);
		this.editorialArticleViewModelProvider = new SwitchingProvider<>( singletonComponent, this, 7);
		this.locationPickerViewModelProvider = new SwitchingProvider<>( singletonComponent, this, 8);
		this.mainViewModelProvider = new SwitchingProvider<>( singletonComponent, this, 9);
		this.notificationsViewModelProvider = new SwitchingProvider<>( singletonComponent, this, 10);
		this.orderSummaryViewModelProvider = new SwitchingProvider<>( singletonComponent, this, 11);
		this.postUserStoryViewModelProvider = new SwitchingProvider<>( singletonComponent, this, 12);
		this.profileViewModelProvider = new SwitchingProvider<>( singletonComponent, this, 13);
		this.quantityPickerViewModelProvider = new SwitchingProvider<>( singletonComponent, this, 14);
		this.rankViewModelProvider = new SwitchingProvider<>( singletonComponent, this, 15);
		this.reviewViewModelProvider = new SwitchingProvider<>( singletonComponent, this, 16);
		this.selectCountryViewModelProvider = new SwitchingProvider<>( singletonComponent, this, 17);
		this.settingsViewModelProvider = new SwitchingProvider<>( singletonComponent, this, 18);
		this.siSuViewModelProvider = new SwitchingProvider<>( singletonComponent, this, 19);
		this.splashViewModelProvider = new SwitchingProvider<>( singletonComponent, this, 20);
		this.storiesViewModelProvider = new SwitchingProvider<>( singletonComponent, this, 21);
		this.topListDetailsViewModelProvider = new SwitchingProvider<>( singletonComponent, this, 22);
		this.vintageDetailsViewModelProvider = new SwitchingProvider<>( singletonComponent, this, 23);
		this.wineryDetailsViewModelProvider = new SwitchingProvider<>( singletonComponent, this, 24);
	}

	// Maps each view model class name to the provider that creates it.
	@Override
	@SuppressWarnings("unchecked")
	public final com.google.common.collect.ImmutableMap a() {
		d2_2.v(25, "expectedSize");
		// builderWithExpectedSize only presizes the Guava builder and neither caps nor checks the
		// entry count, so 25 should follow the number of put calls, though a mismatch is not an
		// error.
		com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(25);
		// Keys are literal strings, not Class.getName() results, so moving or renaming a view
		// model class leaves its old name here until edited by hand.
		builder.put("com.soltator.viewModels.AboutViewModel", aboutViewModelProvider);
		builder.put("com.soltator.checkout.viewmodels.BillingAddressViewModel", billingAddressViewModelProvider);
		builder.put("com.soltator.viewmodels.CapturePostPhotoViewModel", capturePostPhotoViewModelProvider);
		builder.put("com.soltator.viewmodels.CropPhotoViewModel", cropPhotoViewModelProvider);
		builder.put("com.soltator.checkout.viewmodels.DeliveryIntermediateViewModel", deliveryIntermediateViewModelProvider);
		builder.put("com.soltator.wineexplorer.viewmodels.DiscoverSectionViewModel", discoverSectionViewModelProvider);
		builder.put("com.soltator.viewModels.EditorNoteViewModel", editorNoteViewModelProvider);
		builder.put("com.soltator.viewModels.EditorialArticleViewModel", editorialArticleViewModelProvider);
		builder.put("com.soltator.checkout.viewmodels.LocationPickerViewModel", locationPickerViewModelProvider);
		builder.put("com.soltator.viewModels.MainViewModel", mainViewModelProvider);
		builder.put("com.soltator.viewModels.NotificationsViewModel", notificationsViewModelProvider);
		builder.put("com.soltator.checkout.viewmodels.OrderSummaryViewModel", orderSummaryViewModelProvider);
		builder.put("com.soltator.viewmodels.PostUserStoryViewModel", postUserStoryViewModelProvider);
		builder.put("com.soltator.viewModels.ProfileViewModel", profileViewModelProvider);
		builder.put("com.soltator.viewmodels.QuantityPickerViewModel", quantityPickerViewModelProvider);
		builder.put("com.soltator.viewModels.RankViewModel", rankViewModelProvider);
		builder.put("com.soltator.viewModels.ReviewViewModel", reviewViewModelProvider);
		builder.put("com.soltator.viewmodels.SelectCountryViewModel", selectCountryViewModelProvider);
		builder.put("com.soltator.viewModels.SettingsViewModel", settingsViewModelProvider);
		builder.put("com.soltator.viewModels.SiSuViewModel", siSuViewModelProvider);
		builder.put("com.soltator.viewModels.SplashViewModel", splashViewModelProvider);
		builder.put("com.soltator.viewModels.StoriesViewModel", storiesViewModelProvider);
		builder.put("com.soltator.viewModels.TopListDetailsViewModel", topListDetailsViewModelProvider);
		builder.put("com.soltator.viewModels.VintageDetailsViewModel", vintageDetailsViewModelProvider);
		builder.put("com.soltator.viewModels.WineryDetailsViewModel", wineryDetailsViewModelProvider);
		// buildOrThrow throws IllegalArgumentException if any key was put twice, so each class
		// name may appear only once. A new map is built on every call to a().
		return builder.buildOrThrow();
	}

	// Creates the view model selected by providerId.
	public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
		/**
		 * Same object the factory holds in its own singletonComponent field, because the factory's
		 * constructor passes its own argument to every provider.
		 */
		public final ApplicationComponent singletonComponent;

		/**
		 * Back-reference read for the factory's savedStateHandle, and in cases 16 and 23 also to
		 * reach the component.
		 */
		public final ViewModelFactory factoryImpl;

		/**
		 * Chooses the branch in get(); any value outside 0 to 24 falls through to the default
		 * branch.
		 */
		public final int providerId;

		/**
		 * The id is not checked here, so a bad id surfaces only on the first get() call.
		 */
		public SwitchingProvider( ApplicationComponent singletonComponent,
				 ViewModelFactory factoryImpl, int providerId) {
			this.singletonComponent = singletonComponent;
			this.factoryImpl = factoryImpl;
			this.providerId = providerId;
		}

		/**
		 * Each call builds a fresh view model and nothing is cached, so two calls on one provider
		 * return two distinct objects. Dependencies are fetched from the component's providers at
		 * call time, so whether they are shared depends on those providers. The (T) casts are
		 * unchecked: if the caller's T differs from the class this id builds, the
		 * ClassCastException appears where the caller uses the result, not here.
		 */
		@Override
		@SuppressWarnings("unchecked")
		public final T get() {
			switch (providerId) {
				case 0: { // com.soltator.viewModels.AboutViewModel 
				// Hilt's Contexts.getApplication resolves the Application from the context held by
				// the component's context module, and the result goes through e0.l before
				// AboutViewModel receives it.
				Application application = dagger.hilt.android.internal.Contexts.getApplication(singletonComponent.contextModule.context);
				e0.l(application);
				return (T) new AboutViewModel(application, singletonComponent.restInterfaceProvider.get(), singletonComponent.preferencesProvider.get());
				}

				case 1: // com.soltator.checkout.viewmodels.BillingAddressViewModel 
				return (T) new BillingAddressViewModel(singletonComponent.restInterfaceProvider.get());

				// Cases 2, 3 and 12 take no dependencies, so their instances carry neither
				// component services nor the handle.
				case 2: // com.soltator.viewmodels.CapturePostPhotoViewModel 
				return (T) new CapturePostPhotoViewModel();

				case 3: // com.soltator.viewmodels.CropPhotoViewModel 
				return (T) new CropPhotoViewModel();

				case 4: // com.soltator.checkout.viewmodels.DeliveryIntermediateViewModel 
				return (T) new DeliveryIntermediateViewModel(factoryImpl.savedStateHandle, singletonComponent.restInterfaceProvider.get());

				case 5: // com.soltator.wineexplorer.viewmodels.DiscoverSectionViewModel 
				return (T) new DiscoverSectionViewModel(singletonComponent.restInterfaceProvider.get());

				case 6: // com.soltator.viewModels.EditorNoteViewModel 
				return (T) new EditorNoteViewModel(singletonComponent.restInterfaceProvider.get());

				case 7: // com.soltator.viewModels.EditorialArticleViewModel 
				return (T) new EditorialArticleViewModel(factoryImpl.savedStateHandle, singletonComponent.localizerProvider.get(), singletonComponent.preferencesProvider.get());

				case 8: // com.soltator.checkout.viewmodels.LocationPickerViewModel 
				return (T) new LocationPickerViewModel(singletonComponent.restInterfaceProvider.get());

				case 9: // com.soltator.viewModels.MainViewModel 
				return (T) new MainViewModel(singletonComponent.restInterfaceProvider.get(), singletonComponent.preferencesProvider.get(), singletonComponent.localizerProvider.get());

				case 10: // com.soltator.viewModels.NotificationsViewModel 
				return (T) new NotificationsViewModel(singletonComponent.restInterfaceProvider.get());

				case 11: // com.soltator.checkout.viewmodels.OrderSummaryViewModel 
				return (T) new OrderSummaryViewModel(singletonComponent.restInterfaceProvider.get());

				case 12: // com.soltator.viewmodels.PostUserStoryViewModel 
				return (T) new PostUserStoryViewModel();

				case 13: // com.soltator.viewModels.ProfileViewModel 
				return (T) new ProfileViewModel(factoryImpl.savedStateHandle, singletonComponent.restInterfaceProvider.get(), singletonComponent.preferencesProvider.get());

				case 14: // com.soltator.viewmodels.QuantityPickerViewModel 
				return (T) new QuantityPickerViewModel(factoryImpl.savedStateHandle, singletonComponent.localizerProvider.get());

				case 15: // com.soltator.viewModels.RankViewModel 
				return (T) new RankViewModel(factoryImpl.savedStateHandle, singletonComponent.restInterfaceProvider.get());

				case 16: { // com.soltator.viewModels.ReviewViewModel 
				// taskRunner and session are assigned only after the constructor returns, so
				// the ReviewViewModel constructor must not depend on them.
				ReviewViewModel model = new ReviewViewModel(factoryImpl.savedStateHandle);
				// In this factory factoryImpl.singletonComponent and singletonComponent are the
				// same object, so this reads the same providers the other cases use.
				model.taskRunner = factoryImpl.singletonComponent.searchLoaderProvider.get();
				model.session = factoryImpl.singletonComponent.localizerProvider.get();
				return (T) model;
				}

				case 17: // com.soltator.viewmodels.SelectCountryViewModel 
				return (T) new SelectCountryViewModel(singletonComponent.restInterfaceProvider.get());

				case 18: // com.soltator.viewModels.SettingsViewModel 
				return (T) new SettingsViewModel(singletonComponent.restInterfaceProvider.get());

				case 19: // com.soltator.viewModels.SiSuViewModel 
				// The only case that uses signInManagerProvider; Java evaluates the five arguments
				// left to right, each with its own get().
				return (T) new SiSuViewModel(singletonComponent.preferencesProvider.get(), singletonComponent.analyticsTrackerProvider.get(), singletonComponent.restInterfaceProvider.get(), singletonComponent.searchLoaderProvider.get(), singletonComponent.signInManagerProvider.get());

				case 20: // com.soltator.viewModels.SplashViewModel 
				// Same five kinds of service as SiSuViewModel but with the handle first and a
				// different argument order, so arguments cannot be copied between these two
				// constructors unchanged.
				return (T) new SplashViewModel(factoryImpl.savedStateHandle, singletonComponent.preferencesProvider.get(), singletonComponent.searchLoaderProvider.get(), singletonComponent.analyticsTrackerProvider.get(), singletonComponent.restInterfaceProvider.get());

				case 21: // com.soltator.viewModels.StoriesViewModel 
				return (T) new StoriesViewModel(singletonComponent.restInterfaceProvider.get());

				case 22: // com.soltator.viewModels.TopListDetailsViewModel 
				return (T) new TopListDetailsViewModel(singletonComponent.restInterfaceProvider.get());

				case 23: { // com.soltator.viewModels.VintageDetailsViewModel 
				VintageDetailsViewModel model = new VintageDetailsViewModel(factoryImpl.savedStateHandle, singletonComponent.restInterfaceProvider.get(), singletonComponent.preferencesProvider.get(), singletonComponent.localizerProvider.get());
				// After construction, api, sharedPreferences and savedStateHandle are set again.
				// The two component fields come from a second get() on each provider, so if a
				// provider hands out a new object per call, the fields hold different instances
				// from those the constructor received.
				model.api = factoryImpl.singletonComponent.restInterfaceProvider.get();
				model.sharedPreferences = factoryImpl.singletonComponent.preferencesProvider.get();
				model.savedStateHandle = factoryImpl.savedStateHandle;
				return (T) model;
				}

				case 24: // com.soltator.viewModels.WineryDetailsViewModel 
				return (T) new WineryDetailsViewModel(factoryImpl.savedStateHandle, singletonComponent.restInterfaceProvider.get());

				// Reached only for an id outside 0 to 24; the AssertionError carries the bad id as
				// its message.
				default: throw new AssertionError(providerId);
			}
		}
	}
}
