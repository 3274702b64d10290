/*
 * Builds the app's object graph as a tree of Hilt components: a singleton root made by
 * SingletonComponentBuilder, with service, activity-retained, activity, fragment and view model
 * components created beneath it by their own builders. Each singleton binding is one numbered case
 * in SingletonComponentImpl.SwitchingProvider, cached by DoubleCheck (SingleCheck for the worker
 * factory). Nothing is built until the first get(), which then pulls in its dependencies in the
 * order each case asks for them. Child components keep references to their parents and read
 * singleton providers through them, so every activity, fragment, service, worker and view model
 * sees the same cached instances. View models are matched by class-name strings shared between
 * getViewModelKeys() and getHiltViewModelMap(), and the daily worker by a class-name key in
 * workerFactoryMap().
 */
package app.di;

import app.analytics.AnalyticsTracker;

import aboutus.AboutUsViewModelKey;

import account.AccountFactory;
import account.AccountManagerFactory;
import account.AccountSessionFactory;

import activity.BaseActivityInjector;

import app.ui.ages.AgesFragmentFactoryInjector;
import app.ui.ages.AgesViewModelKey;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import account2.AccountHelper;

import app.reward.nav.FragmentAwardMemberInjector;
import app.reward.nav.AwardViewModelKeyProvider;

import awarddetails.AwardDetailsViewModelKey;

import app.qualeren.QualeRenFieldSetter;
import app.qualeren.QualeRenViewModelKey;

import bottomsheet.ContinueToWatchDialogViewModelKey;
import bottomsheet.FeedItemInjector;
import bottomsheet.GiftCodeViewModelKey;
import ui.bottomsheet.InputBottomSheetDialog;

import browse.BrowseBinder;
import browse.BrowseViewModelKey;

import club.ClubViewModelKey;
import club.ClubWebViewViewModelKey;
import club.LotteryCountdownViewModelKey;

import app.nav.CommentListFragmentMembersInjector;

import contactus.ContactUsFragmentInjector;
import contactus.ContactUsViewModelKey;

import app.navigation5.ContentDetailsDialogViewModelKey;
import app.navigation5.ContentDetailsFieldInjector;
import app.navigation5.ContentDetailsViewModelKey;

import contenthistory.ContentHistoryBinder;
import contenthistory.ContentHistoryViewModelKey;

import di.component.DefaultAppComponent;
import di.component.AppComponent;

import app.database.DatabaseModule2;
import app.database.DatabaseModule;

import app.di.providers.ContextServiceFactory;
import app.di.providers.PreferenceStoreFactory;
import app.di.providers.DownloadManager;
import app.di.providers.DatabaseServiceFactory;
import app.di.providers.DownloadModule;

import downloadqualities.DownloadQualitiesViewModelKey;

import app.directions.DownloadsFieldSetters;
import app.directions.DownloadsViewModelName;

import episodes.EpisodesFragmentInjector;
import episodes.EpisodesViewModelKey;

import feed.DnsAnswer;
import feed.PrimaryFeedDetailsFragment;
import feed.PrimaryFeedDetailsFragmentInjector;

import app.feed.hilt.FeedNotificationBinder;
import app.feed.hilt.FeedNotificationViewModelKeyProvider;
import app.feed.hilt.FeedViewModelKeyProvider;

import home.HomeFragmentInjector;
import home.HomeViewModelKey;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2okhttp.OkHttpDownloader;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import app.inappmessage.hilt.InAppMessageViewModelKey;

import app.network.cache.HeaderInterceptor;
import app.network.cache.DatabaseCacheInterceptor;

import java.util.Map;
import java.util.Set;

import leaderboard.LeaderBoardFragmentInjector;
import leaderboard.LeaderBoardViewModelKey;

import listcategory.ListCategoryFragmentInjector;

import app.navigation.LoginShareViewModelKey;
import app.navigation.LoginViewModelKey;

import app.details.LotteryModelSetter;
import app.details.LotteryViewModelKey;

import lotterycode.LotteryCodeFragmentInjector;
import lotterycode.LotteryCodeViewModelKey;

import main.ActivityMainViewModelKey;

import mylist.MyListFragmentInjector;
import mylist.MyListViewModelKey;

import app.di.provider.RouterProvider;
import app.di.provider.LocalSourceProvider;
import app.di.provider.DatabaseProvider;
import app.di.provider.ApiRetrofitProvider;
import app.di.provider.NetworkModule;
import app.di.provider.NetworkStatusTracker;
import app.di.provider.ServiceProvider;
import app.di.provider.RetrofitProvider;

import newsdetails.NewsDetailsViewModelKey;

import newslist.NewsListFragmentInjector;
import newslist.NewsListViewModelKey;

import app.download.nav.FragmentNoInternetConnectionMemberInjector;
import app.download.nav.NoInternetConnectionViewModelKeyProvider;

import notifications.NotificationsFragmentInjector;
import notifications.NotificationsViewModelKey;

import org.sollador.android.App;
import org.sollador.android.di.data.database.DatabaseManager;
import org.sollador.android.service.DownloadActionReceiver;
import org.sollador.android.service.NotificationDailyWorker;
import org.sollador.android.service.ServiceFirebaseMessage;
import org.sollador.android.ui.activity.cropper.ActivityImageCropper;
import org.sollador.android.ui.activity.main.ActivityMain;
import org.sollador.android.ui.activity.main.ActivityMainViewModel;
import org.sollador.android.ui.fragment.about_us.FragmentAboutUs;
import org.sollador.android.ui.fragment.about_us.FragmentAboutUsViewModel;
import org.sollador.android.ui.fragment.age.FragmentAges;
import org.sollador.android.ui.fragment.age.FragmentAgesViewModel;
import org.sollador.android.ui.fragment.bottomSheetInputDialog.FragmentBottomSheetContinueToWatchDialogViewModel;
import org.sollador.android.ui.fragment.bottomSheetInputDialog.FragmentBottomSheetFeedItem;
import org.sollador.android.ui.fragment.bottomSheetInputDialog.FragmentBottomSheetGiftCode;
import org.sollador.android.ui.fragment.bottomSheetInputDialog.FragmentBottomSheetGiftCodeViewModel;
import org.sollador.android.ui.fragment.browse.FragmentBrowse;
import org.sollador.android.ui.fragment.browse.FragmentBrowseViewModel;
import org.sollador.android.ui.fragment.club.FragmentClub;
import org.sollador.android.ui.fragment.club.FragmentClubViewModel;
import org.sollador.android.ui.fragment.club.FragmentClubWebView;
import org.sollador.android.ui.fragment.club.FragmentClubWebViewViewModel;
import org.sollador.android.ui.fragment.club.FragmentLotteryCountdown;
import org.sollador.android.ui.fragment.club.FragmentLotteryCountdownViewViewModel;
import org.sollador.android.ui.fragment.club.award.FragmentAward;
import org.sollador.android.ui.fragment.club.award.FragmentAwardViewModel;
import org.sollador.android.ui.fragment.club.awardDetails.FragmentAwardDetails;
import org.sollador.android.ui.fragment.club.awardDetails.FragmentAwardDetailsViewModel;
import org.sollador.android.ui.fragment.club.qualeRen.FragmentQualeRen;
import org.sollador.android.ui.fragment.club.qualeRen.FragmentQualeRenViewModel;
import org.sollador.android.ui.fragment.club.leaderBoard.FragmentLeaderBoard;
import org.sollador.android.ui.fragment.club.leaderBoard.FragmentLeaderBoardViewModel;
import org.sollador.android.ui.fragment.club.lottery.FragmentLottery;
import org.sollador.android.ui.fragment.club.lottery.FragmentLotteryViewModel;
import org.sollador.android.ui.fragment.club.lotteryCode.FragmentLotteryCode;
import org.sollador.android.ui.fragment.club.lotteryCode.FragmentLotteryCodeViewModel;
import org.sollador.android.ui.fragment.comment.FragmentCommentList;
import org.sollador.android.ui.fragment.contactUs.FragmentContactUs;
import org.sollador.android.ui.fragment.contactUs.FragmentContactUsViewModel;
import org.sollador.android.ui.fragment.contentDetails.FragmentContentDetails;
import org.sollador.android.ui.fragment.contentDetails.FragmentContentDetailsDialog;
import org.sollador.android.ui.fragment.contentDetails.FragmentContentDetailsDialogViewModel;
import org.sollador.android.ui.fragment.contentDetails.FragmentContentDetailsViewModel;
import org.sollador.android.ui.fragment.contentHistory.FragmentContentHistory;
import org.sollador.android.ui.fragment.contentHistory.FragmentContentHistoryViewModel;
import org.sollador.android.ui.fragment.downloadQualities.FragmentDownloadQualities;
import org.sollador.android.ui.fragment.downloadQualities.FragmentDownloadQualitiesViewModel;
import org.sollador.android.ui.fragment.downloads.FragmentDownloads;
import org.sollador.android.ui.fragment.downloads.FragmentDownloadsViewModel;
import org.sollador.android.ui.fragment.episodes.FragmentEpisodes;
import org.sollador.android.ui.fragment.episodes.FragmentEpisodesViewModel;
import org.sollador.android.ui.fragment.feed.FragmentFeed;
import org.sollador.android.ui.fragment.feed.FragmentFeedNotification;
import org.sollador.android.ui.fragment.feed.FragmentFeedNotificationViewModel;
import org.sollador.android.ui.fragment.feed.FragmentFeedViewModel;
import org.sollador.android.ui.fragment.feed.feedDetails.FragmentPrimaryFeedDetailsViewModel;
import org.sollador.android.ui.fragment.feed.feedDetails.tagged.FragmentTaggedFeedDetailsViewModel;
import org.sollador.android.ui.fragment.fullScreenImage.FragmentFullScreenImage;
import org.sollador.android.ui.fragment.home.FragmentHome;
import org.sollador.android.ui.fragment.home.FragmentHomeViewModel;
import org.sollador.android.ui.fragment.inAppMessage.FragmentInAppMessage;
import org.sollador.android.ui.fragment.inAppMessage.FragmentInAppMessageViewModel;
import org.sollador.android.ui.fragment.like.FragmentLike;
import org.sollador.android.ui.fragment.listCategory.FragmentListCategory;
import org.sollador.android.ui.fragment.login.FragmentLogin;
import org.sollador.android.ui.fragment.login.FragmentLoginShareViewModel;
import org.sollador.android.ui.fragment.login.FragmentLoginViewModel;
import org.sollador.android.ui.fragment.myList.FragmentMyList;
import org.sollador.android.ui.fragment.myList.FragmentMyListViewModel;
import org.sollador.android.ui.fragment.news.details.FragmentNewsDetails;
import org.sollador.android.ui.fragment.news.details.FragmentNewsDetailsViewModel;
import org.sollador.android.ui.fragment.news.list.FragmentNewsList;
import org.sollador.android.ui.fragment.news.list.FragmentNewsListViewModel;
import org.sollador.android.ui.fragment.noInternetConnection.FragmentNoInternetConnection;
import org.sollador.android.ui.fragment.noInternetConnection.FragmentNoInternetConnectionViewModel;
import org.sollador.android.ui.fragment.notifications.FragmentNotifications;
import org.sollador.android.ui.fragment.notifications.FragmentNotificationsViewModel;
import org.sollador.android.ui.fragment.paymentHistory.FragmentPaymentHistory;
import org.sollador.android.ui.fragment.paymentHistory.FragmentPaymentHistoryViewModel;
import org.sollador.android.ui.fragment.playList.FragmentPlayList;
import org.sollador.android.ui.fragment.playList.FragmentPlayListTabItemViewModel;
import org.sollador.android.ui.fragment.playList.FragmentPlayListViewModel;
import org.sollador.android.ui.fragment.playList.dialog.PlayListBottomSheetDialog;
import org.sollador.android.ui.fragment.playList.dialog.PlayListBottomSheetViewModel;
import org.sollador.android.ui.fragment.playList.playListDetails.FragmentPlayListDetails;
import org.sollador.android.ui.fragment.playList.playListDetails.FragmentPlayListDetailsViewModel;
import org.sollador.android.ui.fragment.search.FragmentFilterSearch;
import org.sollador.android.ui.fragment.search.FragmentFilterSearchViewModel;
import org.sollador.android.ui.fragment.search.FragmentSearch;
import org.sollador.android.ui.fragment.search.FragmentSearchViewModel;
import org.sollador.android.ui.fragment.sessions.FragmentSessions;
import org.sollador.android.ui.fragment.sessions.FragmentSessionsViewModel;
import org.sollador.android.ui.fragment.setting.FragmentSetting;
import org.sollador.android.ui.fragment.setting.FragmentSettingViewModel;
import org.sollador.android.ui.fragment.splash.FragmentSplash;
import org.sollador.android.ui.fragment.splash.FragmentSplashViewModel;
import org.sollador.android.ui.fragment.startDetails.FragmentStarDetails;
import org.sollador.android.ui.fragment.startDetails.FragmentStarDetailsViewModel;
import org.sollador.android.ui.fragment.subscription.FragmentSubscription;
import org.sollador.android.ui.fragment.subscription.FragmentSubscriptionViewModel;
import org.sollador.android.ui.fragment.terms.FragmentTerms;
import org.sollador.android.ui.fragment.terms.FragmentTermsViewModel;
import org.sollador.android.ui.fragment.userAct.FragmentUserAct;
import org.sollador.android.ui.fragment.userAct.FragmentUserActViewModel;
import org.sollador.android.ui.fragment.videoPlayer.FragmentVideoPlayer;
import org.sollador.android.ui.fragment.videoPlayer.FragmentVideoPlayerViewModel;
import org.sollador.android.ui.fragment.videoPlayer.FragmentWebPlayer;
import org.sollador.android.ui.fragment.videoSettings.FragmentVideoSettings;
import org.sollador.android.ui.fragment.videoSettings.FragmentVideoSettingsViewModel;
import org.sollador.android.ui.fragment.webView.FragmentWebView;
import org.sollador.android.ui.fragment.webView.FragmentWebViewViewModel;

import pages.PageFragment;

import app.paymenthistory.PaymentHistoryFieldSetter;
import app.paymenthistory.PaymentHistoryViewModelKey;

import app.playlist.PlayListTabItemFragment;
import playlist.PlayListTabFragmentInjector;
import playlist.PlayListTabItemViewModelKey;
import playlist.PlayListViewModelKey;

import playlistdetails.PlayListDetailsFragmentInjector;
import playlistdetails.PlayListDetailsViewModelKey;

import app.playlist2.PlayListBottomSheetModelSetter;
import app.playlist2.PlayListBottomSheetViewModelKey;

import providers.NotificationBuilder;
import providers.ProviderModule;

import app.banner.AdvertiseManager;
import app.banner.BannerDispatcher;

import retrofit2.Retrofit;

import search.FilterSearchMembersInjector;
import search.FilterSearchViewModelClassNameProvider;
import search.SearchFragmentMembersInjector;
import search.SearchViewModelClassNameProvider;

import services.DownloadActionReceiverInjector;
import services.ServiceFirebaseMessageInjector;

import sessions.SessionsFragmentInjector;
import sessions.SessionsViewModelKey;

import app.ui.setting.SettingViewModelKey;

import app.logging.CrashReportingTree;

import splash.SplashBinder;
import splash.SplashViewModelKey;

import stardetails.StarDetailsFragmentInjector;
import stardetails.StarDetailsViewModelKey;

import preferences.PreferencesManager;

import app.subscription.SubscriptionViewModelName;

import app.feed.tagged.TaggedFeedDetailsFragment;
import taggedfeed.TaggedFeedDetailsFragmentInjector;
import taggedfeed.TaggedFeedDetailsViewModelKey;

import terms.TermsViewModelKey;

import app.useract.hilt.UserActBinder;
import app.useract.hilt.UserActViewModelKeyProvider;

import app.referrer.ReferrerTracker;

import app.adapter.AppExecutors;
import app.adapter.AppPermissionRepository;

import videoplayer.VideoPlayerViewModelKey;

import videosettings.VideoSettingsFragmentInjector;
import videosettings.VideoSettingsViewModelKey;

import webview.WebViewViewModelKey;

/**
 * Holds every component and builder as a nested static class; builder() is the only way to start a
 * graph.
 */
public final class DaggerAppComponent {
  /**
   * Each call returns a new builder, and each graph built from one has its own set of singletons.
   * Two separate build() calls therefore give two PreferencesManager instances, two OkHttpClients
   * and so on, with no sharing between them.
   */
  public static SingletonComponentBuilder builder() {
    return new SingletonComponentBuilder();
  }

  /**
   * Root component. It keeps one provider field per singleton binding, each a SwitchingProvider
   * with a fixed id, plus the six module objects the cases read. Children are only created through
   * serviceComponentBuilder() and retainedComponentBuilder(), and they reach these providers
   * through their impl reference, so all of them share the cached instances held here.
   */
  public static final class SingletonComponentImpl extends AppSingletonComponent {
    /**
     * Id 19, built with no arguments; this is the value most fragment injectors below receive.
     */
    public Provider<AppExecutors> appExecutorsProvider;

    /**
     * Id 20, built from PreferencesManager; only FragmentContentDetails, FragmentDownloads and
     * FragmentHome receive it.
     */
    public Provider<AppPermissionRepository> preferenceUtilsProvider;

    /**
     * Id 3; also handed directly to FragmentBottomSheetFeedItem.
     */
    public Provider<PreferencesManager> preferencesHelperProvider;

    /**
     * Id 5, built only from accountSessionFactory and the application context.
     */
    public Provider<AccountManager> accountManagerProvider;

    /**
     * Id 4, built from AccountManager (5) and PreferencesManager (3).
     */
    public Provider<AccountHelper> accountHelperProvider;

    /**
     * Id 6, holding a ReferrerTracker built from AccountHelper and PreferencesManager.
     */
    public Provider<ReferrerTracker> userManagerProvider;

    /**
     * Id 2, the header interceptor that case 1 puts into the OkHttpClient.
     */
    public Provider<HeaderInterceptor> authInterceptorProvider;

    /**
     * Id 8, built only from databaseModule and the context, so it sits outside the account chain.
     */
    public Provider<DatabaseManager> databaseManagerProvider;

    /**
     * Id 7, the cache interceptor that case 1 adds next to the header interceptor.
     */
    public Provider<DatabaseCacheInterceptor> databaseInterceptorProvider;

    /**
     * Id 1; the single OkHttpClient behind both Retrofit instances and every
     * NotificationDailyWorker.
     */
    public Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Id 10; apiProvider() passes it as the first RouterProvider argument.
     */
    public Provider<Retrofit> mainRetrofitProvider;

    /**
     * Id 11; apiProvider() passes it as the second RouterProvider argument.
     */
    public Provider<Retrofit> secondaryRetrofitProvider;

    /**
     * Id 14, an OkHttpDownloader built from downloadModule alone.
     */
    public Provider<OkHttpDownloader> downloadDatabaseProvider;

    /**
     * Id 13, a Fetch built on the id 14 downloader.
     */
    public Provider<Fetch> downloadCacheProvider;

    /**
     * Id 12; read by case 9 when it builds DefaultAppComponent.
     */
    public Provider<DownloadManager> downloadHelperProvider;

    /**
     * Id 16. Case 9 reads it twice, once for DefaultAppComponent and once for BannerDispatcher,
     * but DoubleCheck makes both reads return the same object.
     */
    public Provider<AnalyticsTracker> contentAccessHelperProvider;

    /**
     * Id 15, built from PreferencesManager and AccountHelper.
     */
    public Provider<AdvertiseManager> remoteDataSourceProvider;

    /**
     * Id 9, the DefaultAppComponent. Every view model, the Firebase message service, the download
     * receiver and each daily worker receive this same instance, and getDataManager() exposes it.
     */
    public Provider<DefaultAppComponent> appDataManagerProvider;

    /**
     * Id 0. SingleCheck caches the first value without taking a lock, so two threads racing on the
     * very first get() may each build a factory. DoubleCheck would lock to build exactly one.
     */
    public Provider<Object> notificationDailyWorkerFactoryProvider;

    /**
     * Id 17; injected into the App and into both activities.
     */
    public Provider<CrashReportingTree> appSettingsHelperProvider;

    /**
     * Id 18, built from the context alone; injected into both activities, FragmentDownloads,
     * FragmentNoInternetConnection and FragmentSplash.
     */
    public Provider<NetworkStatusTracker> networkStatusTrackerProvider;

    /**
     * Field initializers run before the constructor body, so this self-reference is already set
     * when initialize() passes it to every SwitchingProvider.
     */
    public final SingletonComponentImpl singletonComponentImpl = this;

    /**
     * Read by cases 1, 2, 7, 10 and 11.
     */
    public final NetworkModule networkModule;

    /**
     * Supplies the application Context to most cases, and the Application to the view model
     * factory in ActivityComponentImpl.
     */
    public final ApplicationContextModule appModule;

    /**
     * Read only by case 3, the PreferencesManager.
     */
    public final NotificationBuilder notificationBuilder;

    /**
     * Read only by cases 4 and 5.
     */
    public final AccountSessionFactory accountSessionFactory;

    /**
     * Read only by case 8.
     */
    public final DatabaseModule databaseModule;

    /**
     * Read only by the download chain, cases 12, 13 and 14.
     */
    public final DownloadModule downloadModule;

    /**
     * Stores the modules and then wires the providers. Nothing is constructed here, because every
     * provider is lazy; the first real object appears on the first get() of any field.
     */
    public SingletonComponentImpl(AccountSessionFactory accountSessionFactory, ApplicationContextModule appModule,
        DatabaseModule databaseModule, DownloadModule downloadModule, NetworkModule networkModule,
        NotificationBuilder notificationBuilder) {
      this.networkModule = networkModule;
      this.appModule = appModule;
      this.notificationBuilder = notificationBuilder;
      this.accountSessionFactory = accountSessionFactory;
      this.databaseModule = databaseModule;
      this.downloadModule = downloadModule;
      // Runs last, so all six module fields are set before any provider could read them through
      // impl.
      initialize(accountSessionFactory, appModule, databaseModule, downloadModule, networkModule, notificationBuilder);
    }

    /**
     * DoubleCheck.provider wraps each SwitchingProvider so that the first get() builds the value
     * under a lock and later calls return that same object. The raw SwitchingProviders are never
     * stored, so all access goes through the cache.
     */
    public final void initialize(AccountSessionFactory accountSessionFactory, ApplicationContextModule appModule,
        DatabaseModule databaseModule, DownloadModule downloadModule, NetworkModule networkModule,
        NotificationBuilder notificationBuilder) {
      // The id here must equal the case in SwitchingProvider.get() that builds PreferencesManager,
      // and the same holds for every line below. get() returns through an unchecked (T) cast, so a
      // wrong id still compiles. It only fails at runtime, with a ClassCastException where the
      // value is used.
      preferencesHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 3));
      // Cases look up sibling providers through impl only when get() runs, not here. This field
      // being assigned before accountHelperProvider, or in any other order, is therefore fine, as
      // long as initialize() finishes before the first get().
      accountManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 5));
      accountHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 4));
      userManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 6));
      authInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 2));
      databaseManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 8));
      databaseInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 7));
      okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 1));
      mainRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 10));
      secondaryRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 11));
      downloadDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 14));
      downloadCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 13));
      downloadHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 12));
      contentAccessHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 16));
      remoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 15));
      appDataManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 9));
      // This is the only field wrapped with SingleCheck instead of DoubleCheck, and the only one typed
      // Provider<Object>. The raw cast in workerFactoryMap() exists because of that Object type.
      notificationDailyWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 0));
      // The last four bindings (17 to 20) are leaves or depend only on ids 3, 4 and 18, so none of
      // them pulls in the network or download chains.
      appSettingsHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 17));
      networkStatusTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 18));
      appExecutorsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 19));
      preferenceUtilsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 20));
    }

    /**
     * A new HiltWorkerFactory is built for each call, and the App keeps the one passed to it here.
     * CrashReportingTree comes from the shared singleton field.
     */
    public final App injectApp2(App app) {
      // hiltWorkerFactory() only wraps the provider map. No worker factory or
      // NotificationDailyWorker is built until WorkManager asks for a worker.
      AppMembersInjector.injectWorkerFactory(app, hiltWorkerFactory());
      // On a cold graph this get() builds CrashReportingTree and, through it, AccountManager (5),
      // PreferencesManager (3) and AccountHelper (4). It does not touch the network or database
      // bindings.
      AppMembersInjector.injectAppSettingsHelper(app, appSettingsHelperProvider.get());
      return app;
    }

    /**
     * Wraps a fresh map in a fresh factory each call. The map holds the id 0 provider itself, so
     * the factory reaches the cached WorkerAssistedFactory only when WorkManager creates a worker.
     */
    public final HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactoryMap());
    }

    /**
     * The receiver gets the shared DefaultAppComponent. If this is the first request for id 9, it
     * triggers the whole chain traced at case 9.
     */
    public final DownloadActionReceiver injectDownloadActionReceiver2(DownloadActionReceiver receiver) {
      DownloadActionReceiverInjector.injectDataManager(receiver, appDataManagerProvider.get());
      return receiver;
    }

    /**
     * Builds a new one-entry ImmutableMap on every call; only hiltWorkerFactory() reads it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactoryMap() {
      // The key has to be the exact fully qualified class name of NotificationDailyWorker, because
      // HiltWorkerFactory looks up a factory by the worker class name that WorkManager hands it.
      // If the worker class is renamed or moved and this string is not updated, the factory is
      // never found for that worker. The raw (Provider) cast lets the Object-typed provider fill the
      // map's value type, so nothing at compile time checks that case 0 really returns a
      // WorkerAssistedFactory.
      return ImmutableMap.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of(
          "org.sollador.android.service.NotificationDailyWorker", (Provider) notificationDailyWorkerFactoryProvider);
    }

    /**
     * This is not cached. Every call builds a new RouterProvider, so AppDataManager (case 9) and
     * AdvertiseManager (case 15) each get their own instance. Both arguments are of type Retrofit,
     * so only their order tells main from secondary. Swapping them still compiles and gives
     * RouterProvider the two in the wrong roles.
     */
    public final RouterProvider apiProvider() {
      // Java evaluates the arguments left to right, so main is resolved first. On a cold graph
      // that first get() builds the OkHttpClient and its interceptors, and the secondary get()
      // then finds the client cached.
      return new RouterProvider(mainRetrofitProvider.get(), secondaryRetrofitProvider.get());
    }

    /**
     * Returns the cached id 9 object through its AppComponent type; repeated calls return the same
     * instance.
     */
    @Override
    public AppComponent getDataManager() {
      return appDataManagerProvider.get();
    }

    /**
     * Each call gives a new builder, which must receive service(...) before build().
     */
    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceComponentBuilder(singletonComponentImpl);
    }

    /**
     * Interface entry point for App injection. It delegates to injectApp2 and discards the
     * returned App.
     */
    @Override
    public void injectApp(App app) {
      injectApp2(app);
    }

    /**
     * Returns an empty immutable set, so no binding contributes a value to this set.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    /**
     * Interface entry point; delegates to injectDownloadActionReceiver2 and discards its return
     * value.
     */
    @Override
    public void injectDownloadActionReceiver(DownloadActionReceiver receiver) {
      injectDownloadActionReceiver2(receiver);
    }

    /**
     * Each builder's build() creates a new ActivityRetainedComponentImpl with its own lifecycle;
     * nothing retained is cached on the singleton.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilder(singletonComponentImpl);
    }

    // Creates the singleton-scoped binding selected by its id.
    public static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Each case uses this back-reference to reach sibling provider fields and module objects.
       */
      public final SingletonComponentImpl impl;

      /**
       * Valid ids are 0 to 20; any other value reaches default and throws on the first get().
       */
      public final int id;

      public SwitchingProvider(SingletonComponentImpl impl, int id) {
        this.impl = impl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each call builds a new object. Only the DoubleCheck or SingleCheck wrapper from
        // initialize() makes a binding a singleton, so calling a bare SwitchingProvider would
        // bypass that cache.
        switch (id) {
          case 0:
            // The anonymous factory resolves its dependencies inside create(), not when the
            // factory is built. Each new worker reads the cached OkHttpClient and
            // DefaultAppComponent at that moment, while WorkManager supplies a fresh Context and
            // WorkerParameters for every worker.
            return (T) new WorkerAssistedFactory() {
              @Override
              public NotificationDailyWorker create(Context context, WorkerParameters parameters) {
                return new NotificationDailyWorker(context, parameters,
                    impl.okHttpClientProvider.get(), impl.appDataManagerProvider.get());
              }
            };
          case 1:
            // The client takes both interceptors. Building it therefore pulls in everything from
            // ids 2 to 8: PreferencesManager, AccountHelper, AccountManager, ReferrerTracker and
            // DatabaseManager.
            return (T) ServiceProvider.provideHttpClient(impl.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(impl.appModule),
                impl.authInterceptorProvider.get(), impl.databaseInterceptorProvider.get());
          // The arguments resolve in order: PreferencesManager, then AccountHelper, then
          // ReferrerTracker. ReferrerTracker itself needs AccountHelper, which is already cached
          // by then.
          case 2:
            return (T) LocalSourceProvider.provideHeaderInterceptor(impl.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(impl.appModule),
                impl.preferencesHelperProvider.get(), impl.accountHelperProvider.get(),
                impl.userManagerProvider.get());
          case 3:
            // PreferencesManager is built only from notificationBuilder and appModule. Cases 2, 4,
            // 6, 7, 9, 10, 15, 17 and 20 all depend on it, so it must never depend on any of them,
            // or a cycle forms.
            return (T) ProviderModule.providePreferencesManager(impl.notificationBuilder, ApplicationContextModule_ProvideContextFactory.provideContext(impl.appModule));
          case 4:
            // AccountHelper depends on AccountManager (5) and PreferencesManager (3). ReferrerTracker
            // (6) in turn depends on AccountHelper, and the auth interceptor (2) depends on all
            // three.
            return (T) AccountFactory.createAccount(impl.accountSessionFactory, ApplicationContextModule_ProvideContextFactory.provideContext(impl.appModule),
                impl.accountManagerProvider.get(), impl.preferencesHelperProvider.get());
          // A leaf apart from its module and the context, so it can be built before anything else
          // in the account chain.
          case 5:
            return (T) AccountManagerFactory.getAccountManager(impl.accountSessionFactory, ApplicationContextModule_ProvideContextFactory.provideContext(impl.appModule));
          case 6:
            // On a cold graph the AccountHelper get() runs case 4, whose arguments build
            // AccountManager (5) first and then PreferencesManager (3). The ReferrerTracker is
            // constructed last, and the final PreferencesManager get() here returns the cached
            // instance.
            return (T) new ReferrerTracker(ApplicationContextModule_ProvideContextFactory.provideContext(impl.appModule), impl.accountHelperProvider.get(),
                impl.preferencesHelperProvider.get());
          case 7:
            // Combines PreferencesManager with DatabaseManager (8), which is independent of the
            // account bindings.
            return (T) DatabaseProvider.provideDatabaseCacheInterceptor(impl.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(impl.appModule),
                impl.preferencesHelperProvider.get(), impl.databaseManagerProvider.get());
          case 8:
            // A leaf: it uses only databaseModule and the context.
            return (T) DatabaseModule2.provideDatabaseManager(impl.databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(impl.appModule));
          case 9:
            // Arguments are evaluated left to right. On a cold graph the first get() builds
            // AccountHelper (5, 3, 4). Then apiProvider() builds Retrofit 10, whose OkHttpClient
            // builds 6 and 2, then 8 and 7, then 1, followed by Retrofit 11. After that come
            // DownloadManager (14, 13, 12), AdvertiseManager 15 and AnalyticsTracker 16. Finally a
            // new BannerDispatcher is made with a second, separate RouterProvider from another
            // apiProvider() call.
            return (T) new DefaultAppComponent(ApplicationContextModule_ProvideContextFactory.provideContext(impl.appModule), impl.accountHelperProvider.get(),
                impl.apiProvider(), impl.preferencesHelperProvider.get(), impl.databaseManagerProvider.get(),
                impl.downloadHelperProvider.get(), impl.userManagerProvider.get(),
                impl.remoteDataSourceProvider.get(), impl.contentAccessHelperProvider.get(),
                new BannerDispatcher(ApplicationContextModule_ProvideContextFactory.provideContext(impl.appModule), impl.apiProvider(), impl.contentAccessHelperProvider.get()));
          case 10:
            // The main Retrofit also takes PreferencesManager, while the secondary one (case 11)
            // takes only the client. Both are built on the value from okHttpClientProvider, which
            // case 1 constructs with the auth and database interceptors.
            return (T) ApiRetrofitProvider.provideApiRetrofit(impl.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(impl.appModule),
                impl.preferencesHelperProvider.get(), impl.okHttpClientProvider.get());
          case 11:
            // Receives the same OkHttpClient instance as case 10, so both Retrofits share one
            // connection client and its two interceptors.
            return (T) RetrofitProvider.provideRetrofit(impl.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(impl.appModule),
                impl.okHttpClientProvider.get());
          case 12:
            // The download chain runs 12 → 13 → 14. PreferenceStoreFactory uses only the download
            // module, so it is the leaf of that chain.
            return (T) DatabaseServiceFactory.provide(impl.downloadModule, ApplicationContextModule_ProvideContextFactory.provideContext(impl.appModule),
                impl.accountHelperProvider.get(), impl.databaseManagerProvider.get(),
                impl.userManagerProvider.get(), impl.downloadCacheProvider.get());
          case 13:
            // The Fetch is built on the id 14 downloader, which DoubleCheck caches, so later Fetch
            // lookups reuse the same downloader.
            return (T) ContextServiceFactory.provide(impl.downloadModule, ApplicationContextModule_ProvideContextFactory.provideContext(impl.appModule),
                impl.downloadDatabaseProvider.get());
          case 14:
            return (T) PreferenceStoreFactory.provide(impl.downloadModule);
          case 15:
            // AdvertiseManager calls apiProvider() separately from case 9. AnalyticsTracker
            // (16) is needed by both 15 and 9, so it must not depend on either of them.
            return (T) new AdvertiseManager(ApplicationContextModule_ProvideContextFactory.provideContext(impl.appModule),
                impl.preferencesHelperProvider.get(), impl.accountHelperProvider.get());
          case 16:
            // Needs AccountHelper (4) and ReferrerTracker (6); when case 9 is the caller, both are
            // already cached.
            return (T) new AnalyticsTracker(ApplicationContextModule_ProvideContextFactory.provideContext(impl.appModule), impl.accountHelperProvider.get(),
                impl.userManagerProvider.get());
          case 17:
            // Needs only PreferencesManager and AccountHelper, so App injection can build it
            // without starting the network chain.
            return (T) new CrashReportingTree(ApplicationContextModule_ProvideContextFactory.provideContext(impl.appModule), impl.preferencesHelperProvider.get(),
                impl.accountHelperProvider.get());
          case 18:
            // Depends on the context alone.
            return (T) new NetworkStatusTracker(ApplicationContextModule_ProvideContextFactory.provideContext(impl.appModule));
          case 19:
            // Has no dependencies.
            return (T) new AppExecutors();
          case 20:
            // Its only dependency is the PreferencesManager singleton.
            return (T) new AppPermissionRepository(impl.preferencesHelperProvider.get());
          default:
            // The AssertionError carries the bad id. A provider created with a wrong id therefore
            // fails on its first get(), not at startup.
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Created once per service by ServiceComponentBuilder. It holds only the singleton parent and
   * adds no bindings of its own, so a service sees exactly the singleton graph.
   */
  public static final class ServiceComponentImpl extends AppServiceComponent {
    public final ServiceComponentImpl serviceComponentImpl = this;

    public final SingletonComponentImpl impl;

    public ServiceComponentImpl(SingletonComponentImpl impl, Service service) {
      this.impl = impl;
    }

    /**
     * Interface entry point; delegates and discards the return value.
     */
    @Override
    public void injectServiceFirebaseMessage(ServiceFirebaseMessage message) {
      injectServiceFirebaseMessage2(message);
    }

    public final ServiceFirebaseMessage injectServiceFirebaseMessage2(ServiceFirebaseMessage message) {
      // The service gets the same DefaultAppComponent as every view model. If id 9 is still cold,
      // this call builds the full chain traced at case 9.
      ServiceFirebaseMessageInjector.injectDataManager(message, impl.appDataManagerProvider.get());
      return message;
    }
  }

  /**
   * Exists for each retained scope that its builder creates. Its one binding is the
   * ActivityRetainedLifecycle, cached by DoubleCheck, so the activity and view model components
   * under it share a single lifecycle object.
   */
  public static final class ActivityRetainedComponentImpl extends AppActivityRetainedComponent {
    /**
     * Raw Provider typed; it is assigned only in initialize().
     */
    public Provider activityRetainedLifecycleProvider;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    public final SingletonComponentImpl impl;

    public ActivityRetainedComponentImpl(SingletonComponentImpl impl) {
      this.impl = impl;
      // The constructor wires the provider immediately, so getActivityRetainedLifecycle() works as
      // soon as the component exists.
      initialize();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The field is a raw Provider, so this cast is not checked at compile time. It relies on case
      // 0 of the nested SwitchingProvider returning a ActivityRetainedLifecycle.
      return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // A new builder each call. Activities built from it get this retained component as their
      // parent, which makes them share its lifecycle and its view model builder parent.
      return new ActivityComponentBuilder(impl, activityRetainedComponentImpl);
    }

    public final void initialize() {
      // Id 0 is the only id this nested SwitchingProvider accepts.
      activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(impl, activityRetainedComponentImpl, 0));
    }

    /**
     * Needs both parents only to match the shape of the other switching providers; get() reads
     * neither of them.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonComponentImpl impl;

      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      public final int id;

      public SwitchingProvider(SingletonComponentImpl impl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.impl = impl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Guards the single valid id, so a provider made with any other id fails on its first
        // get().
        if (id != 0) {
          throw new AssertionError(id);
        }
        // A new lifecycle object on every call; the DoubleCheck in initialize() reduces this to
        // one per retained component.
        return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
      }
    }
  }

  /**
   * Created on each view model request from ViewModelComponentBuilder.build(). It holds 52
   * uncached providers, so each get() constructs a new view model. Every view model constructor
   * here takes only the DefaultAppComponent read from the singleton parent.
   */
  public static final class ViewModelComponentImpl extends AppViewModelComponent {
    public Provider<FragmentLeaderBoardViewModel> fragmentLeaderBoardViewModelProvider;

    public Provider<FragmentLoginShareViewModel> fragmentLoginShareViewModelProvider;

    public Provider<FragmentLoginViewModel> fragmentLoginViewModelProvider;

    public Provider<FragmentLotteryCodeViewModel> fragmentLotteryCodeViewModelProvider;

    public Provider<FragmentLotteryCountdownViewViewModel> fragmentLotteryCountdownViewViewModelProvider;

    public Provider<FragmentLotteryViewModel> fragmentLotteryViewModelProvider;

    public Provider<FragmentMyListViewModel> fragmentMyListViewModelProvider;

    public Provider<FragmentNewsDetailsViewModel> fragmentNewsDetailsViewModelProvider;

    public Provider<FragmentNewsListViewModel> fragmentNewsListViewModelProvider;

    public Provider<FragmentNoInternetConnectionViewModel> fragmentNoInternetConnectionViewModelProvider;

    public Provider<FragmentNotificationsViewModel> fragmentNotificationsViewModelProvider;

    public Provider<FragmentPaymentHistoryViewModel> fragmentPaymentHistoryViewModelProvider;

    public Provider<FragmentPlayListDetailsViewModel> fragmentPlayListDetailsViewModelProvider;

    public Provider<FragmentPlayListTabItemViewModel> fragmentPlayListTabItemViewModelProvider;

    public Provider<FragmentPlayListViewModel> fragmentPlayListViewModelProvider;

    public Provider<FragmentPrimaryFeedDetailsViewModel> fragmentPrimaryFeedDetailsViewModelProvider;

    public Provider<FragmentSearchViewModel> fragmentSearchViewModelProvider;

    public Provider<FragmentSessionsViewModel> fragmentSessionsViewModelProvider;

    public Provider<FragmentSettingViewModel> fragmentSettingViewModelProvider;

    public Provider<FragmentSplashViewModel> fragmentSplashViewModelProvider;

    public Provider<FragmentStarDetailsViewModel> fragmentStarDetailsViewModelProvider;

    public Provider<FragmentSubscriptionViewModel> fragmentSubscriptionViewModelProvider;

    public Provider<FragmentTaggedFeedDetailsViewModel> fragmentTaggedFeedDetailsViewModelProvider;

    public Provider<FragmentTermsViewModel> fragmentTermsViewModelProvider;

    public Provider<FragmentUserActViewModel> fragmentUserActViewModelProvider;

    public Provider<FragmentVideoPlayerViewModel> fragmentVideoPlayerViewModelProvider;

    public Provider<FragmentVideoSettingsViewModel> fragmentVideoSettingsViewModelProvider;

    public Provider<FragmentWebViewViewModel> fragmentWebViewViewModelProvider;

    public Provider<PlayListBottomSheetViewModel> playListBottomSheetViewModelProvider;

    public Provider<ActivityMainViewModel> activityMainViewModelProvider;

    public Provider<FragmentAboutUsViewModel> fragmentAboutUsViewModelProvider;

    public Provider<FragmentAgesViewModel> fragmentAgesViewModelProvider;

    public Provider<FragmentAwardDetailsViewModel> fragmentAwardDetailsViewModelProvider;

    public Provider<FragmentQualeRenViewModel> fragmentQualeRenViewModelProvider;

    public Provider<FragmentAwardViewModel> fragmentAwardViewModelProvider;

    public Provider<FragmentBottomSheetContinueToWatchDialogViewModel> fragmentBottomSheetContinueToWatchDialogViewModelProvider;

    public Provider<FragmentBottomSheetGiftCodeViewModel> fragmentBottomSheetGiftCodeViewModelProvider;

    public Provider<FragmentBrowseViewModel> fragmentBrowseViewModelProvider;

    public Provider<FragmentClubViewModel> fragmentClubViewModelProvider;

    public Provider<FragmentClubWebViewViewModel> fragmentClubWebViewViewModelProvider;

    public Provider<FragmentContactUsViewModel> fragmentContactUsViewModelProvider;

    public Provider<FragmentContentDetailsDialogViewModel> fragmentContentDetailsDialogViewModelProvider;

    public Provider<FragmentContentDetailsViewModel> fragmentContentDetailsViewModelProvider;

    public Provider<FragmentContentHistoryViewModel> fragmentContentHistoryViewModelProvider;

    public Provider<FragmentDownloadQualitiesViewModel> fragmentDownloadQualitiesViewModelProvider;

    public Provider<FragmentDownloadsViewModel> fragmentDownloadsViewModelProvider;

    public Provider<FragmentEpisodesViewModel> fragmentEpisodesViewModelProvider;

    public Provider<FragmentFeedNotificationViewModel> fragmentFeedNotificationViewModelProvider;

    public Provider<FragmentFeedViewModel> fragmentFeedViewModelProvider;

    public Provider<FragmentFilterSearchViewModel> fragmentFilterSearchViewModelProvider;

    public Provider<FragmentHomeViewModel> fragmentHomeViewModelProvider;

    public Provider<FragmentInAppMessageViewModel> fragmentInAppMessageViewModelProvider;

    /**
     * Self-reference given to every SwitchingProvider; it is set before initialize() runs because
     * field initializers come first.
     */
    public final ViewModelComponentImpl viewModelComponentImpl = this;

    public final SingletonComponentImpl impl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Keeps the two parents and then wires all 52 providers in initialize().
     */
    public ViewModelComponentImpl(SingletonComponentImpl impl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle handle) {
      this.impl = impl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      initialize(handle);
    }

    /**
     * Ids run 0 to 51, and the fields are plain SwitchingProviders with no DoubleCheck. Any
     * caching of a view model across configuration changes happens in the ViewModelStore that
     * asked for it, not here.
     */
    public final void initialize(SavedStateHandle handle) {
      activityMainViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
      fragmentAboutUsViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
      fragmentAgesViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
      fragmentAwardDetailsViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
      fragmentQualeRenViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 4);
      fragmentAwardViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 5);
      fragmentBottomSheetContinueToWatchDialogViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 6);
      fragmentBottomSheetGiftCodeViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 7);
      fragmentBrowseViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 8);
      fragmentClubViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 9);
      fragmentClubWebViewViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 10);
      fragmentContactUsViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 11);
      fragmentContentDetailsDialogViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 12);
      fragmentContentDetailsViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 13);
      fragmentContentHistoryViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 14);
      fragmentDownloadQualitiesViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 15);
      fragmentDownloadsViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 16);
      fragmentEpisodesViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 17);
      fragmentFeedNotificationViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 18);
      fragmentFeedViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 19);
      fragmentFilterSearchViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 20);
      fragmentHomeViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 21);
      fragmentInAppMessageViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 22);
      fragmentLeaderBoardViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 23);
      fragmentLoginShareViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 24);
      fragmentLoginViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 25);
      fragmentLotteryCodeViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 26);
      fragmentLotteryCountdownViewViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 27);
      fragmentLotteryViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 28);
      fragmentMyListViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 29);
      fragmentNewsDetailsViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 30);
      fragmentNewsListViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 31);
      fragmentNoInternetConnectionViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 32);
      fragmentNotificationsViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 33);
      fragmentPaymentHistoryViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 34);
      fragmentPlayListDetailsViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 35);
      fragmentPlayListTabItemViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 36);
      fragmentPlayListViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 37);
      fragmentPrimaryFeedDetailsViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 38);
      fragmentSearchViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 39);
      fragmentSessionsViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 40);
      fragmentSettingViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 41);
      fragmentSplashViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 42);
      fragmentStarDetailsViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 43);
      fragmentSubscriptionViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 44);
      fragmentTaggedFeedDetailsViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 45);
      fragmentTermsViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 46);
      fragmentUserActViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 47);
      fragmentVideoPlayerViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 48);
      fragmentVideoSettingsViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 49);
      fragmentWebViewViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 50);
      playListBottomSheetViewModelProvider = new SwitchingProvider<>(impl, activityRetainedComponentImpl, viewModelComponentImpl, 51);
    }

    /**
     * Builds a new 52-entry map on each call. ImmutableMap.Builder.build() throws
     * IllegalArgumentException if two put calls share a key, so a duplicated class-name string
     * fails at the first lookup rather than silently overwriting an entry.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified view model class names, because Hilt's view model factory finds a
      // provider by the requested class's name. Renaming or moving a view model class without
      // updating its string here leaves it with no provider. The argument 52 matches the number of
      // .put(...) entries that follow. The entry order matches the ids 0–51 in initialize() and the
      // order in ActivityComponentImpl.getViewModelKeys().
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(52)
          .put("org.sollador.android.ui.activity.main.ActivityMainViewModel", (Provider) activityMainViewModelProvider)
          .put("org.sollador.android.ui.fragment.about_us.FragmentAboutUsViewModel", (Provider) fragmentAboutUsViewModelProvider)
          .put("org.sollador.android.ui.fragment.age.FragmentAgesViewModel", (Provider) fragmentAgesViewModelProvider)
          .put("org.sollador.android.ui.fragment.club.awardDetails.FragmentAwardDetailsViewModel", (Provider) fragmentAwardDetailsViewModelProvider)
          .put("org.sollador.android.ui.fragment.club.qualeRen.FragmentQualeRenViewModel", (Provider) fragmentQualeRenViewModelProvider)
          .put("org.sollador.android.ui.fragment.club.award.FragmentAwardViewModel", (Provider) fragmentAwardViewModelProvider)
          .put("org.sollador.android.ui.fragment.bottomSheetInputDialog.FragmentBottomSheetContinueToWatchDialogViewModel",
          (Provider) fragmentBottomSheetContinueToWatchDialogViewModelProvider)
          .put("org.sollador.android.ui.fragment.bottomSheetInputDialog.FragmentBottomSheetGiftCodeViewModel",
          (Provider) fragmentBottomSheetGiftCodeViewModelProvider)
          .put("org.sollador.android.ui.fragment.browse.FragmentBrowseViewModel", (Provider) fragmentBrowseViewModelProvider)
          .put("org.sollador.android.ui.fragment.club.FragmentClubViewModel", (Provider) fragmentClubViewModelProvider)
          .put("org.sollador.android.ui.fragment.club.FragmentClubWebViewViewModel", (Provider) fragmentClubWebViewViewModelProvider)
          .put("org.sollador.android.ui.fragment.contactUs.FragmentContactUsViewModel", (Provider) fragmentContactUsViewModelProvider)
          .put("org.sollador.android.ui.fragment.contentDetails.FragmentContentDetailsDialogViewModel", (Provider) fragmentContentDetailsDialogViewModelProvider)
          .put("org.sollador.android.ui.fragment.contentDetails.FragmentContentDetailsViewModel", (Provider) fragmentContentDetailsViewModelProvider)
          .put("org.sollador.android.ui.fragment.contentHistory.FragmentContentHistoryViewModel", (Provider) fragmentContentHistoryViewModelProvider)
          .put("org.sollador.android.ui.fragment.downloadQualities.FragmentDownloadQualitiesViewModel", (Provider) fragmentDownloadQualitiesViewModelProvider)
          .put("org.sollador.android.ui.fragment.downloads.FragmentDownloadsViewModel", (Provider) fragmentDownloadsViewModelProvider)
          .put("org.sollador.android.ui.fragment.episodes.FragmentEpisodesViewModel", (Provider) fragmentEpisodesViewModelProvider)
          .put("org.sollador.android.ui.fragment.feed.FragmentFeedNotificationViewModel", (Provider) fragmentFeedNotificationViewModelProvider)
          .put("org.sollador.android.ui.fragment.feed.FragmentFeedViewModel", (Provider) fragmentFeedViewModelProvider)
          .put("org.sollador.android.ui.fragment.search.FragmentFilterSearchViewModel", (Provider) fragmentFilterSearchViewModelProvider)
          .put("org.sollador.android.ui.fragment.home.FragmentHomeViewModel", (Provider) fragmentHomeViewModelProvider)
          .put("org.sollador.android.ui.fragment.inAppMessage.FragmentInAppMessageViewModel", (Provider) fragmentInAppMessageViewModelProvider)
          .put("org.sollador.android.ui.fragment.club.leaderBoard.FragmentLeaderBoardViewModel", (Provider) fragmentLeaderBoardViewModelProvider)
          .put("org.sollador.android.ui.fragment.login.FragmentLoginShareViewModel", (Provider) fragmentLoginShareViewModelProvider)
          .put("org.sollador.android.ui.fragment.login.FragmentLoginViewModel", (Provider) fragmentLoginViewModelProvider)
          .put("org.sollador.android.ui.fragment.club.lotteryCode.FragmentLotteryCodeViewModel", (Provider) fragmentLotteryCodeViewModelProvider)
          .put("org.sollador.android.ui.fragment.club.FragmentLotteryCountdownViewViewModel", (Provider) fragmentLotteryCountdownViewViewModelProvider)
          .put("org.sollador.android.ui.fragment.club.lottery.FragmentLotteryViewModel", (Provider) fragmentLotteryViewModelProvider)
          .put("org.sollador.android.ui.fragment.myList.FragmentMyListViewModel", (Provider) fragmentMyListViewModelProvider)
          .put("org.sollador.android.ui.fragment.news.details.FragmentNewsDetailsViewModel", (Provider) fragmentNewsDetailsViewModelProvider)
          .put("org.sollador.android.ui.fragment.news.list.FragmentNewsListViewModel", (Provider) fragmentNewsListViewModelProvider)
          .put("org.sollador.android.ui.fragment.noInternetConnection.FragmentNoInternetConnectionViewModel",
          (Provider) fragmentNoInternetConnectionViewModelProvider)
          .put("org.sollador.android.ui.fragment.notifications.FragmentNotificationsViewModel", (Provider) fragmentNotificationsViewModelProvider)
          .put("org.sollador.android.ui.fragment.paymentHistory.FragmentPaymentHistoryViewModel", (Provider) fragmentPaymentHistoryViewModelProvider)
          .put("org.sollador.android.ui.fragment.playList.playListDetails.FragmentPlayListDetailsViewModel", (Provider) fragmentPlayListDetailsViewModelProvider)
          .put("org.sollador.android.ui.fragment.playList.FragmentPlayListTabItemViewModel", (Provider) fragmentPlayListTabItemViewModelProvider)
          .put("org.sollador.android.ui.fragment.playList.FragmentPlayListViewModel", (Provider) fragmentPlayListViewModelProvider)
          .put("org.sollador.android.ui.fragment.feed.feedDetails.FragmentPrimaryFeedDetailsViewModel", (Provider) fragmentPrimaryFeedDetailsViewModelProvider)
          .put("org.sollador.android.ui.fragment.search.FragmentSearchViewModel", (Provider) fragmentSearchViewModelProvider)
          .put("org.sollador.android.ui.fragment.sessions.FragmentSessionsViewModel", (Provider) fragmentSessionsViewModelProvider)
          .put("org.sollador.android.ui.fragment.setting.FragmentSettingViewModel", (Provider) fragmentSettingViewModelProvider)
          .put("org.sollador.android.ui.fragment.splash.FragmentSplashViewModel", (Provider) fragmentSplashViewModelProvider)
          .put("org.sollador.android.ui.fragment.startDetails.FragmentStarDetailsViewModel", (Provider) fragmentStarDetailsViewModelProvider)
          .put("org.sollador.android.ui.fragment.subscription.FragmentSubscriptionViewModel", (Provider) fragmentSubscriptionViewModelProvider)
          .put("org.sollador.android.ui.fragment.feed.feedDetails.tagged.FragmentTaggedFeedDetailsViewModel",
          (Provider) fragmentTaggedFeedDetailsViewModelProvider)
          .put("org.sollador.android.ui.fragment.terms.FragmentTermsViewModel", (Provider) fragmentTermsViewModelProvider)
          .put("org.sollador.android.ui.fragment.userAct.FragmentUserActViewModel", (Provider) fragmentUserActViewModelProvider)
          .put("org.sollador.android.ui.fragment.videoPlayer.FragmentVideoPlayerViewModel", (Provider) fragmentVideoPlayerViewModelProvider)
          .put("org.sollador.android.ui.fragment.videoSettings.FragmentVideoSettingsViewModel", (Provider) fragmentVideoSettingsViewModelProvider)
          .put("org.sollador.android.ui.fragment.webView.FragmentWebViewViewModel", (Provider) fragmentWebViewViewModelProvider)
          .put("org.sollador.android.ui.fragment.playList.dialog.PlayListBottomSheetViewModel", (Provider) playListBottomSheetViewModelProvider).build();
    }

    // Creates the view model selected by its id.
    public static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Gives each case access to appDataManagerProvider on the singleton parent.
       */
      public final SingletonComponentImpl impl;

      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      public final ViewModelComponentImpl viewModelComponentImpl;

      /**
       * Valid ids are 0 to 51, matching the fields assigned in initialize().
       */
      public final int id;

      public SwitchingProvider(SingletonComponentImpl impl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.impl = impl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every case constructs a new view model around the shared DefaultAppComponent. The first
        // view model created on a cold graph therefore pays for the entire id 9 chain.
        switch (id) {
          case 0:
            return (T) new ActivityMainViewModel(impl.appDataManagerProvider.get());
          case 1:
            return (T) new FragmentAboutUsViewModel(impl.appDataManagerProvider.get());
          case 2:
            return (T) new FragmentAgesViewModel(impl.appDataManagerProvider.get());
          case 3:
            return (T) new FragmentAwardDetailsViewModel(impl.appDataManagerProvider.get());
          case 4:
            return (T) new FragmentQualeRenViewModel(impl.appDataManagerProvider.get());
          case 5:
            return (T) new FragmentAwardViewModel(impl.appDataManagerProvider.get());
          case 6:
            return (T) new FragmentBottomSheetContinueToWatchDialogViewModel(impl.appDataManagerProvider.get());
          case 7:
            return (T) new FragmentBottomSheetGiftCodeViewModel(impl.appDataManagerProvider.get());
          case 8:
            return (T) new FragmentBrowseViewModel(impl.appDataManagerProvider.get());
          case 9:
            return (T) new FragmentClubViewModel(impl.appDataManagerProvider.get());
          case 10:
            return (T) new FragmentClubWebViewViewModel(impl.appDataManagerProvider.get());
          case 11:
            return (T) new FragmentContactUsViewModel(impl.appDataManagerProvider.get());
          case 12:
            return (T) new FragmentContentDetailsDialogViewModel(impl.appDataManagerProvider.get());
          case 13:
            return (T) new FragmentContentDetailsViewModel(impl.appDataManagerProvider.get());
          case 14:
            return (T) new FragmentContentHistoryViewModel(impl.appDataManagerProvider.get());
          case 15:
            return (T) new FragmentDownloadQualitiesViewModel(impl.appDataManagerProvider.get());
          case 16:
            return (T) new FragmentDownloadsViewModel(impl.appDataManagerProvider.get());
          case 17:
            return (T) new FragmentEpisodesViewModel(impl.appDataManagerProvider.get());
          case 18:
            return (T) new FragmentFeedNotificationViewModel(impl.appDataManagerProvider.get());
          case 19:
            return (T) new FragmentFeedViewModel(impl.appDataManagerProvider.get());
          case 20:
            return (T) new FragmentFilterSearchViewModel(impl.appDataManagerProvider.get());
          case 21:
            return (T) new FragmentHomeViewModel(impl.appDataManagerProvider.get());
          case 22:
            return (T) new FragmentInAppMessageViewModel(impl.appDataManagerProvider.get());
          case 23:
            return (T) new FragmentLeaderBoardViewModel(impl.appDataManagerProvider.get());
          case 24:
            return (T) new FragmentLoginShareViewModel(impl.appDataManagerProvider.get());
          case 25:
            return (T) new FragmentLoginViewModel(impl.appDataManagerProvider.get());
          case 26:
            return (T) new FragmentLotteryCodeViewModel(impl.appDataManagerProvider.get());
          case 27:
            return (T) new FragmentLotteryCountdownViewViewModel(impl.appDataManagerProvider.get());
          case 28:
            return (T) new FragmentLotteryViewModel(impl.appDataManagerProvider.get());
          case 29:
            return (T) new FragmentMyListViewModel(impl.appDataManagerProvider.get());
          case 30:
            return (T) new FragmentNewsDetailsViewModel(impl.appDataManagerProvider.get());
          case 31:
            return (T) new FragmentNewsListViewModel(impl.appDataManagerProvider.get());
          case 32:
            return (T) new FragmentNoInternetConnectionViewModel(impl.appDataManagerProvider.get());
          case 33:
            return (T) new FragmentNotificationsViewModel(impl.appDataManagerProvider.get());
          case 34:
            return (T) new FragmentPaymentHistoryViewModel(impl.appDataManagerProvider.get());
          case 35:
            return (T) new FragmentPlayListDetailsViewModel(impl.appDataManagerProvider.get());
          case 36:
            return (T) new FragmentPlayListTabItemViewModel(impl.appDataManagerProvider.get());
          case 37:
            return (T) new FragmentPlayListViewModel(impl.appDataManagerProvider.get());
          case 38:
            return (T) new FragmentPrimaryFeedDetailsViewModel(impl.appDataManagerProvider.get());
          case 39:
            return (T) new FragmentSearchViewModel(impl.appDataManagerProvider.get());
          case 40:
            return (T) new FragmentSessionsViewModel(impl.appDataManagerProvider.get());
          case 41:
            return (T) new FragmentSettingViewModel(impl.appDataManagerProvider.get());
          case 42:
            return (T) new FragmentSplashViewModel(impl.appDataManagerProvider.get());
          case 43:
            return (T) new FragmentStarDetailsViewModel(impl.appDataManagerProvider.get());
          case 44:
            return (T) new FragmentSubscriptionViewModel(impl.appDataManagerProvider.get());
          case 45:
            return (T) new FragmentTaggedFeedDetailsViewModel(impl.appDataManagerProvider.get());
          case 46:
            return (T) new FragmentTermsViewModel(impl.appDataManagerProvider.get());
          case 47:
            return (T) new FragmentUserActViewModel(impl.appDataManagerProvider.get());
          case 48:
            return (T) new FragmentVideoPlayerViewModel(impl.appDataManagerProvider.get());
          case 49:
            return (T) new FragmentVideoSettingsViewModel(impl.appDataManagerProvider.get());
          case 50:
            return (T) new FragmentWebViewViewModel(impl.appDataManagerProvider.get());
          case 51:
            return (T) new PlayListBottomSheetViewModel(impl.appDataManagerProvider.get());
          default:
            // Reached only by an id outside 0 to 51; the id is carried in the error.
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Created once per activity by ActivityComponentBuilder. It injects the two base-activity
   * members, supplies the view model key set and factory, and creates fragment components that use
   * this activity as their parent.
   */
  public static final class ActivityComponentImpl extends AppActivityComponent {
    public final ActivityComponentImpl activityComponentImpl = this;

    public final SingletonComponentImpl impl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public ActivityComponentImpl(SingletonComponentImpl impl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activity) {
      this.impl = impl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    /**
     * Both activity types receive the same two singletons in the same order: CrashReportingTree
     * first, then NetworkStatusTracker.
     */
    public final ActivityImageCropper injectActivityImageCropper2(ActivityImageCropper cropper) {
      BaseActivityInjector.injectAppSettingsHelper(cropper, impl.appSettingsHelperProvider.get());
      BaseActivityInjector.injectNetworkStatusTracker(cropper, impl.networkStatusTrackerProvider.get());
      return cropper;
    }

    /**
     * Same two members as the image cropper, passed through the same BaseActivityInjector calls.
     */
    public final ActivityMain injectActivityMain2(ActivityMain main) {
      BaseActivityInjector.injectAppSettingsHelper(main, impl.appSettingsHelperProvider.get());
      BaseActivityInjector.injectNetworkStatusTracker(main, impl.networkStatusTrackerProvider.get());
      return main;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on each call from the Application, the key set, and a new
      // ViewModelComponentBuilder tied to this activity's retained component. View models
      // requested here and from this activity's fragments therefore share that retained parent.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(impl.appModule), getViewModelKeys(),
          new ViewModelComponentBuilder(impl, activityRetainedComponentImpl));
    }

    /**
     * Interface entry point; delegates and discards the return value.
     */
    @Override
    public void injectActivityMain(ActivityMain main) {
      injectActivityMain2(main);
    }

    @Override
    public Set<String> getViewModelKeys() {
      // ImmutableSet.of takes six named elements and then a varargs array, which is why the
      // remaining keys sit in new String[]{...}. That gives 52 strings, in the same order as the
      // map, and any duplicate strings collapse into one element. Hilt's factory serves a
      // requested view model from getHiltViewModelMap() only when its class name is in this set.
      return ImmutableSet.of(ActivityMainViewModelKey.provide(), AboutUsViewModelKey.provide(), AgesViewModelKey.getKey(),
          AwardDetailsViewModelKey.provide(), QualeRenViewModelKey.get(), AwardViewModelKeyProvider.getKey(),
          new String[]{ContinueToWatchDialogViewModelKey.provide(), GiftCodeViewModelKey.provide(),
          BrowseViewModelKey.getViewModelKey(), ClubViewModelKey.provide(), ClubWebViewViewModelKey.provide(),
          ContactUsViewModelKey.provide(), ContentDetailsDialogViewModelKey.getClassName(),
          ContentDetailsViewModelKey.getClassName(), ContentHistoryViewModelKey.viewModelKey(),
          DownloadQualitiesViewModelKey.provide(), DownloadsViewModelName.viewModelName(), EpisodesViewModelKey.provide(),
          FeedNotificationViewModelKeyProvider.getName(), FeedViewModelKeyProvider.getName(), FilterSearchViewModelClassNameProvider.provideClassName(),
          HomeViewModelKey.provide(), InAppMessageViewModelKey.viewModelKey(), LeaderBoardViewModelKey.provide(),
          LoginShareViewModelKey.getKey(), LoginViewModelKey.getKey(), LotteryCodeViewModelKey.provide(),
          LotteryCountdownViewModelKey.provide(), LotteryViewModelKey.provide(), MyListViewModelKey.provide(),
          NewsDetailsViewModelKey.getViewModelKey(), NewsListViewModelKey.provide(),
          NoInternetConnectionViewModelKeyProvider.getKey(), NotificationsViewModelKey.provide(),
          PaymentHistoryViewModelKey.get(), PlayListDetailsViewModelKey.provide(),
          PlayListTabItemViewModelKey.provide(), PlayListViewModelKey.provide(), DnsAnswer.provide(),
          SearchViewModelClassNameProvider.provideClassName(), SessionsViewModelKey.provide(), SettingViewModelKey.getClassName(),
          SplashViewModelKey.viewModelKey(), StarDetailsViewModelKey.provide(), SubscriptionViewModelName.viewModelName(),
          TaggedFeedDetailsViewModelKey.provide(), TermsViewModelKey.provide(), UserActViewModelKeyProvider.getName(),
          VideoPlayerViewModelKey.provide(), VideoSettingsViewModelKey.provide(), WebViewViewModelKey.provide(),
          PlayListBottomSheetViewModelKey.provide()});
    }

    /**
     * Interface entry point; delegates and discards the return value.
     */
    @Override
    public void injectActivityImageCropper(ActivityImageCropper cropper) {
      injectActivityImageCropper2(cropper);
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a separate builder with the same parents as the one inside
      // getHiltInternalFactoryFactory().
      return new ViewModelComponentBuilder(impl, activityRetainedComponentImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment component built from this keeps this activity component, its retained parent
      // and the singleton root.
      return new FragmentComponentBuilder(impl, activityRetainedComponentImpl, activityComponentImpl);
    }
  }

  /**
   * Created once per fragment. Its non-empty methods pass cached singletons, mostly AppExecutors,
   * into fragment fields through per-fragment injector classes. Overrides with empty bodies inject
   * nothing into that fragment.
   */
  public static final class FragmentComponentImpl extends AppFragmentComponent {
    public final FragmentComponentImpl fragmentComponentImpl = this;

    public final SingletonComponentImpl impl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    public FragmentComponentImpl(SingletonComponentImpl impl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragment) {
      this.impl = impl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    /**
     * Two members, both leaf-like singletons: AppExecutors (19), then AppPermissionRepository
     * (20), which on first use also builds PreferencesManager.
     */
    public final FragmentContentDetails injectFragmentContentDetails2(FragmentContentDetails details) {
      ContentDetailsFieldInjector.setMainDependency(details, impl.appExecutorsProvider.get());
      ContentDetailsFieldInjector.setSecondaryDependency(details, impl.preferenceUtilsProvider.get());
      return details;
    }

    /**
     * FragmentDownloads is the only fragment here that receives three members: AppPermissionRepository,
     * NetworkStatusTracker and AppExecutors.
     */
    public final FragmentDownloads injectFragmentDownloads2(FragmentDownloads downloads) {
      // Each setter reads an independent cached singleton, so the order of these three calls
      // changes nothing about the values received.
      DownloadsFieldSetters.setDownloadsCallbacks(downloads, impl.preferenceUtilsProvider.get());
      DownloadsFieldSetters.setDownloadsStore(downloads, impl.networkStatusTrackerProvider.get());
      DownloadsFieldSetters.setDownloadsPresenter(downloads, impl.appExecutorsProvider.get());
      return downloads;
    }

    /**
     * Receives AppExecutors and AppPermissionRepository, the same pair that FragmentContentDetails
     * gets.
     */
    public final FragmentHome injectFragmentHome2(FragmentHome home) {
      HomeFragmentInjector.injectAppExecutors(home, impl.appExecutorsProvider.get());
      HomeFragmentInjector.injectPreferenceUtils(home, impl.preferenceUtilsProvider.get());
      return home;
    }

    /**
     * Interface entry point; delegates to injectFragmentHome2.
     */
    @Override
    public void injectFragmentHome(FragmentHome home) {
      injectFragmentHome2(home);
    }

    /**
     * The only member passed is the NetworkStatusTracker singleton.
     */
    public final FragmentNoInternetConnection injectFragmentNoInternetConnection2(FragmentNoInternetConnection connection) {
      FragmentNoInternetConnectionMemberInjector.injectMember(connection, impl.networkStatusTrackerProvider.get());
      return connection;
    }

    /**
     * Interface entry point; delegates to injectFragmentNotifications2.
     */
    @Override
    public void injectFragmentNotifications(FragmentNotifications notifications) {
      injectFragmentNotifications2(notifications);
    }

    public final FragmentNotifications injectFragmentNotifications2(FragmentNotifications notifications) {
      // Gives the fragment the AppExecutors singleton, which has no dependencies and so never
      // starts the network chain.
      NotificationsFragmentInjector.injectAppExecutors(notifications, impl.appExecutorsProvider.get());
      return notifications;
    }

    /**
     * Interface entry point; delegates to injectFragmentDownloads2.
     */
    @Override
    public void injectFragmentDownloads(FragmentDownloads downloads) {
      injectFragmentDownloads2(downloads);
    }

    public final FragmentPaymentHistory injectFragmentPaymentHistory2(FragmentPaymentHistory history) {
      // Passes AppExecutors through PaymentHistoryFieldSetter.setFragmentField.
      PaymentHistoryFieldSetter.setFragmentField(history, impl.appExecutorsProvider.get());
      return history;
    }

    /**
     * Interface entry point; delegates to injectFragmentCommentList2.
     */
    @Override
    public void injectFragmentCommentList(FragmentCommentList list) {
      injectFragmentCommentList2(list);
    }

    public final FragmentPlayListDetails injectFragmentPlayListDetails2(FragmentPlayListDetails details) {
      // Passes the AppExecutors singleton.
      PlayListDetailsFragmentInjector.injectAppExecutors(details, impl.appExecutorsProvider.get());
      return details;
    }

    /**
     * Interface entry point; delegates to injectFragmentFeedNotification2.
     */
    @Override
    public void injectFragmentFeedNotification(FragmentFeedNotification notification) {
      injectFragmentFeedNotification2(notification);
    }

    public final PlayListTabItemFragment injectPlayListTabFragment2(PlayListTabItemFragment fragment) {
      // Passes the AppExecutors singleton to the tab item fragment.
      PlayListTabFragmentInjector.injectAppExecutors(fragment, impl.appExecutorsProvider.get());
      return fragment;
    }

    /**
     * Empty body: FragmentVideoPlayer receives no members from this component.
     */
    @Override
    public void injectFragmentVideoPlayer(FragmentVideoPlayer player) {}

    public final PrimaryFeedDetailsFragment injectPrimaryFeedDetailsFragment2(PrimaryFeedDetailsFragment fragment) {
      // Passes the AppExecutors singleton.
      PrimaryFeedDetailsFragmentInjector.injectAppExecutors(fragment, impl.appExecutorsProvider.get());
      return fragment;
    }

    /**
     * Interface entry point; delegates to injectFragmentMyList2.
     */
    @Override
    public void injectFragmentMyList(FragmentMyList list) {
      injectFragmentMyList2(list);
    }

    public final FragmentSearch injectFragmentSearch2(FragmentSearch search) {
      // SearchFragmentMembersInjector.injectFactory receives the AppExecutors singleton.
      SearchFragmentMembersInjector.injectFactory(search, impl.appExecutorsProvider.get());
      return search;
    }

    /**
     * Empty body: FragmentTerms receives no members here.
     */
    @Override
    public void injectFragmentTerms(FragmentTerms terms) {}

    public final FragmentSessions injectFragmentSessions2(FragmentSessions sessions) {
      // Passes the AppExecutors singleton.
      SessionsFragmentInjector.injectAppExecutors(sessions, impl.appExecutorsProvider.get());
      return sessions;
    }

    /**
     * Interface entry point; delegates to injectFragmentPaymentHistory2.
     */
    @Override
    public void injectFragmentPaymentHistory(FragmentPaymentHistory history) {
      injectFragmentPaymentHistory2(history);
    }

    public final FragmentSplash injectFragmentSplash2(FragmentSplash splash) {
      // SplashBinder.injectPresenter receives the NetworkStatusTracker singleton.
      SplashBinder.injectPresenter(splash, impl.networkStatusTrackerProvider.get());
      return splash;
    }

    /**
     * Empty body: FragmentSubscription receives no members here.
     */
    @Override
    public void injectFragmentSubscription(FragmentSubscription subscription) {}

    public final FragmentStarDetails injectFragmentStarDetails2(FragmentStarDetails details) {
      // Passes the AppExecutors singleton.
      StarDetailsFragmentInjector.injectAppExecutors(details, impl.appExecutorsProvider.get());
      return details;
    }

    /**
     * Interface entry point; delegates to injectTaggedFeedDetailsFragment2.
     */
    @Override
    public void injectTaggedFeedDetailsFragment(TaggedFeedDetailsFragment fragment) {
      injectTaggedFeedDetailsFragment2(fragment);
    }

    public final TaggedFeedDetailsFragment injectTaggedFeedDetailsFragment2(TaggedFeedDetailsFragment fragment) {
      // Passes the AppExecutors singleton.
      TaggedFeedDetailsFragmentInjector.injectAppExecutors(fragment, impl.appExecutorsProvider.get());
      return fragment;
    }

    /**
     * Interface entry point; delegates to injectPlayListBottomSheetDialog2.
     */
    @Override
    public void injectPlayListBottomSheetDialog(PlayListBottomSheetDialog dialog) {
      injectPlayListBottomSheetDialog2(dialog);
    }

    public final FragmentUserAct injectFragmentUserAct2(FragmentUserAct act) {
      // UserActBinder.setViewModelFactory receives the AppExecutors singleton.
      UserActBinder.setViewModelFactory(act, impl.appExecutorsProvider.get());
      return act;
    }

    /**
     * Interface entry point; delegates to injectFragmentUserAct2.
     */
    @Override
    public void injectFragmentUserAct(FragmentUserAct act) {
      injectFragmentUserAct2(act);
    }

    public final FragmentVideoSettings injectFragmentVideoSettings2(FragmentVideoSettings settings) {
      // Passes the AppExecutors singleton.
      VideoSettingsFragmentInjector.injectAppExecutors(settings, impl.appExecutorsProvider.get());
      return settings;
    }

    /**
     * Empty body: FragmentPlayList receives no members here, while its tab item and details
     * fragments do.
     */
    @Override
    public void injectFragmentPlayList(FragmentPlayList list) {}

    public final PlayListBottomSheetDialog injectPlayListBottomSheetDialog2(PlayListBottomSheetDialog dialog) {
      // PlayListBottomSheetModelSetter.setModel receives the AppExecutors singleton.
      PlayListBottomSheetModelSetter.setModel(dialog, impl.appExecutorsProvider.get());
      return dialog;
    }

    /**
     * Empty body: FragmentAwardDetails receives no members here.
     */
    @Override
    public void injectFragmentAwardDetails(FragmentAwardDetails details) {}

    /**
     * Interface entry point; delegates to injectFragmentEpisodes2.
     */
    @Override
    public void injectFragmentEpisodes(FragmentEpisodes episodes) {
      injectFragmentEpisodes2(episodes);
    }

    /**
     * Interface entry point; delegates to injectFragmentContentHistory2.
     */
    @Override
    public void injectFragmentContentHistory(FragmentContentHistory history) {
      injectFragmentContentHistory2(history);
    }

    /**
     * Interface entry point; delegates to injectFragmentAward2.
     */
    @Override
    public void injectFragmentAward(FragmentAward award) {
      injectFragmentAward2(award);
    }

    /**
     * The overrides with empty bodies from here to the end of the class inject nothing into their
     * fragments.
     */
    @Override
    public void injectFragmentInAppMessage(FragmentInAppMessage message) {}

    @Override
    public void injectFragmentAboutUs(FragmentAboutUs us) {}

    @Override
    public void injectFragmentClub(FragmentClub club) {}

    /**
     * Interface entry point; delegates to injectFragmentBottomSheetFeedItem2.
     */
    @Override
    public void injectFragmentBottomSheetFeedItem(FragmentBottomSheetFeedItem item) {
      injectFragmentBottomSheetFeedItem2(item);
    }

    @Override
    public void injectFragmentFullScreenImage(FragmentFullScreenImage image) {}

    /**
     * Interface entry point; delegates to injectFragmentSessions2.
     */
    @Override
    public void injectFragmentSessions(FragmentSessions sessions) {
      injectFragmentSessions2(sessions);
    }

    @Override
    public void injectFragmentNewsDetails(FragmentNewsDetails details) {}

    /**
     * Interface entry point; delegates to injectFragmentContactUs2.
     */
    @Override
    public void injectFragmentContactUs(FragmentContactUs us) {
      injectFragmentContactUs2(us);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the parent activity, so fragment view models use the same key set and the
      // same retained parent. A new factory is built on every call.
      return activityComponentImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Interface entry point; delegates to injectFragmentNewsList2.
     */
    @Override
    public void injectFragmentNewsList(FragmentNewsList list) {
      injectFragmentNewsList2(list);
    }

    @Override
    public void injectFragmentLike(FragmentLike like) {}

    /**
     * Interface entry point; delegates to injectPrimaryFeedDetailsFragment2.
     */
    @Override
    public void injectPrimaryFeedDetailsFragment(PrimaryFeedDetailsFragment fragment) {
      injectPrimaryFeedDetailsFragment2(fragment);
    }

    @Override
    public void injectFragmentLotteryCountdown(FragmentLotteryCountdown countdown) {}


    /**
     * Interface entry point; delegates to injectFragmentBrowse2.
     */
    @Override
    public void injectFragmentBrowse(FragmentBrowse browse) {
      injectFragmentBrowse2(browse);
    }

    /**
     * Interface entry point; delegates to injectFragmentContentDetails2.
     */
    @Override
    public void injectFragmentContentDetails(FragmentContentDetails details) {
      injectFragmentContentDetails2(details);
    }

    /**
     * Interface entry point; delegates to injectFragmentFilterSearch2.
     */
    @Override
    public void injectFragmentFilterSearch(FragmentFilterSearch search) {
      injectFragmentFilterSearch2(search);
    }

    /**
     * Interface entry point; delegates to injectFragmentPlayListDetails2.
     */
    @Override
    public void injectFragmentPlayListDetails(FragmentPlayListDetails details) {
      injectFragmentPlayListDetails2(details);
    }

    @Override
    public void injectFragmentWebPlayer(FragmentWebPlayer player) {}

    @Override
    public void injectFragmentWebView(FragmentWebView view) {}

    @Override
    public void injectFragmentLogin(FragmentLogin login) {}

    /**
     * Named inject rather than following the injectFragment pattern, and its body is empty, so
     * FragmentSetting receives nothing here.
     */
    @Override
    public void inject(FragmentSetting fragment) {}

    public final FragmentAges injectFragmentAges2(FragmentAges ages) {
      // AgesFragmentFactoryInjector.setFactory receives the AppExecutors singleton.
      AgesFragmentFactoryInjector.setFactory(ages, impl.appExecutorsProvider.get());
      return ages;
    }

    /**
     * Interface entry point; delegates to injectFragmentLotteryCode2.
     */
    @Override
    public void injectFragmentLotteryCode(FragmentLotteryCode code) {
      injectFragmentLotteryCode2(code);
    }

    public final FragmentAward injectFragmentAward2(FragmentAward award) {
      // Passes the AppExecutors singleton.
      FragmentAwardMemberInjector.injectMember(award, impl.appExecutorsProvider.get());
      return award;
    }

    /**
     * Interface entry point; delegates to injectFragmentAges2.
     */
    @Override
    public void injectFragmentAges(FragmentAges ages) {
      injectFragmentAges2(ages);
    }

    public final FragmentQualeRen injectFragmentQualeRen2(FragmentQualeRen history) {
      // QualeRenFieldSetter.setFragmentField receives the AppExecutors singleton.
      QualeRenFieldSetter.setFragmentField(history, impl.appExecutorsProvider.get());
      return history;
    }

    /**
     * Interface entry point; delegates to injectFragmentQualeRen2.
     */
    @Override
    public void injectFragmentQualeRen(FragmentQualeRen history) {
      injectFragmentQualeRen2(history);
    }

    /**
     * This is the only fragment here given PreferencesManager directly; the others that need
     * preferences get AppPermissionRepository.
     */
    public final FragmentBottomSheetFeedItem injectFragmentBottomSheetFeedItem2(FragmentBottomSheetFeedItem item) {
      // On a cold graph this builds PreferencesManager (3) alone, since that binding depends only
      // on notificationBuilder and the context.
      FeedItemInjector.injectPreferencesHelper(item, impl.preferencesHelperProvider.get());
      return item;
    }

    @Override
    public void injectFragmentContentDetailsDialog(FragmentContentDetailsDialog dialog) {}

    public final FragmentBrowse injectFragmentBrowse2(FragmentBrowse browse) {
      // BrowseBinder.bindPresenter receives the AppExecutors singleton.
      BrowseBinder.bindPresenter(browse, impl.appExecutorsProvider.get());
      return browse;
    }

    @Override
    public void injectPageFragment(PageFragment fragment) {}

    public final FragmentCommentList injectFragmentCommentList2(FragmentCommentList list) {
      // CommentListFragmentMembersInjector.injectFactory receives the AppExecutors singleton.
      CommentListFragmentMembersInjector.injectFactory(list, impl.appExecutorsProvider.get());
      return list;
    }

    /**
     * Interface entry point; delegates to injectFragmentVideoSettings2.
     */
    @Override
    public void injectFragmentVideoSettings(FragmentVideoSettings settings) {
      injectFragmentVideoSettings2(settings);
    }

    public final FragmentContactUs injectFragmentContactUs2(FragmentContactUs us) {
      // Passes the AppExecutors singleton.
      ContactUsFragmentInjector.injectAppExecutors(us, impl.appExecutorsProvider.get());
      return us;
    }

    @Override
    public void injectFragmentBottomSheetGiftCode(FragmentBottomSheetGiftCode code) {}

    /**
     * Interface entry point; delegates to injectFragmentLottery2.
     */
    @Override
    public void injectFragmentLottery(FragmentLottery lottery) {
      injectFragmentLottery2(lottery);
    }

    public final FragmentContentHistory injectFragmentContentHistory2(FragmentContentHistory history) {
      // ContentHistoryBinder.injectPresenter receives the AppExecutors singleton.
      ContentHistoryBinder.injectPresenter(history, impl.appExecutorsProvider.get());
      return history;
    }

    /**
     * Interface entry point; delegates to injectFragmentSplash2.
     */
    @Override
    public void injectFragmentSplash(FragmentSplash splash) {
      injectFragmentSplash2(splash);
    }

    @Override
    public void injectFragmentDownloadQualities(FragmentDownloadQualities qualities) {}

    public final FragmentEpisodes injectFragmentEpisodes2(FragmentEpisodes episodes) {
      // Passes the AppExecutors singleton.
      EpisodesFragmentInjector.injectAppExecutors(episodes, impl.appExecutorsProvider.get());
      return episodes;
    }

    /**
     * Interface entry point; delegates to injectFragmentListCategory2.
     */
    @Override
    public void injectFragmentListCategory(FragmentListCategory category) {
      injectFragmentListCategory2(category);
    }

    public final FragmentFeedNotification injectFragmentFeedNotification2(FragmentFeedNotification notification) {
      // FeedNotificationBinder.setViewModelFactory receives the AppExecutors singleton.
      FeedNotificationBinder.setViewModelFactory(notification, impl.appExecutorsProvider.get());
      return notification;
    }

    /**
     * Interface entry point; delegates to injectPlayListTabFragment2.
     */
    @Override
    public void injectPlayListTabFragment(PlayListTabItemFragment fragment) {
      injectPlayListTabFragment2(fragment);
    }

    public final FragmentFilterSearch injectFragmentFilterSearch2(FragmentFilterSearch search) {
      // FilterSearchMembersInjector.injectFactory receives the AppExecutors singleton.
      FilterSearchMembersInjector.injectFactory(search, impl.appExecutorsProvider.get());
      return search;
    }

    @Override
    public void injectFragmentClubWebView(FragmentClubWebView view) {}

    /**
     * Interface entry point; delegates to injectFragmentLeaderBoard2.
     */
    @Override
    public void injectFragmentLeaderBoard(FragmentLeaderBoard board) {
      injectFragmentLeaderBoard2(board);
    }

    public final FragmentLeaderBoard injectFragmentLeaderBoard2(FragmentLeaderBoard board) {
      // Passes the AppExecutors singleton.
      LeaderBoardFragmentInjector.injectAppExecutors(board, impl.appExecutorsProvider.get());
      return board;
    }

    @Override
    public void injectFragmentFeed(FragmentFeed feed) {}

    public final FragmentListCategory injectFragmentListCategory2(FragmentListCategory category) {
      // Passes the AppExecutors singleton.
      ListCategoryFragmentInjector.injectAppExecutors(category, impl.appExecutorsProvider.get());
      return category;
    }

    /**
     * Interface entry point; delegates to injectFragmentNoInternetConnection2.
     */
    @Override
    public void injectFragmentNoInternetConnection(FragmentNoInternetConnection connection) {
      injectFragmentNoInternetConnection2(connection);
    }

    public final FragmentLottery injectFragmentLottery2(FragmentLottery lottery) {
      // LotteryModelSetter.setModel receives the AppExecutors singleton.
      LotteryModelSetter.setModel(lottery, impl.appExecutorsProvider.get());
      return lottery;
    }

    /**
     * Interface entry point; delegates to injectFragmentStarDetails2.
     */
    @Override
    public void injectFragmentStarDetails(FragmentStarDetails details) {
      injectFragmentStarDetails2(details);
    }

    public final FragmentLotteryCode injectFragmentLotteryCode2(FragmentLotteryCode code) {
      // Passes the AppExecutors singleton.
      LotteryCodeFragmentInjector.injectAppExecutors(code, impl.appExecutorsProvider.get());
      return code;
    }

    /**
     * Interface entry point; delegates to injectFragmentSearch2.
     */
    @Override
    public void injectFragmentSearch(FragmentSearch search) {
      injectFragmentSearch2(search);
    }

    public final FragmentMyList injectFragmentMyList2(FragmentMyList list) {
      // Passes the AppExecutors singleton.
      MyListFragmentInjector.injectAppExecutors(list, impl.appExecutorsProvider.get());
      return list;
    }

    @Override
    public void injectInputBottomSheet(InputBottomSheetDialog sheet) {}

    public final FragmentNewsList injectFragmentNewsList2(FragmentNewsList list) {
      // Passes the AppExecutors singleton.
      NewsListFragmentInjector.injectAppExecutors(list, impl.appExecutorsProvider.get());
      return list;
    }
  }

  /**
   * The Service is stored through service(...) and then handed to ServiceComponentImpl by build().
   */
  public static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    /**
     * Stays null until service(...) is called.
     */
    public Service service;

    public final SingletonComponentImpl impl;

    public ServiceComponentBuilder(SingletonComponentImpl impl) {
      this.impl = impl;
    }

    @Override
    public AppServiceComponent build() {
      // Throws IllegalStateException if service(...) was never called, so a component is never
      // built without its Service.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(impl, service);
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      // checkNotNull throws NullPointerException on a null argument right away, so a null Service
      // is rejected here rather than at build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }
  }

  /**
   * The SavedStateHandle is stored through savedStateHandle(...) before build(). Each build() creates a new
   * ViewModelComponentImpl under the same retained component.
   */
  public static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    /**
     * Stays null until savedStateHandle(...) is called.
     */
    public SavedStateHandle savedStateHandle;

    public final SingletonComponentImpl impl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public ViewModelComponentBuilder(SingletonComponentImpl impl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.impl = impl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public AppViewModelComponent build() {
      // Throws IllegalStateException if no handle was set. A builder can be reused, and each
      // build() then passes the handle set most recently.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelComponentImpl(impl, activityRetainedComponentImpl, savedStateHandle);
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle throws NullPointerException here, before build() can be reached.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }
  }

  /**
   * The Fragment is stored through fragment(...) before build(). The resulting component keeps the
   * singleton, retained and activity parents given here.
   */
  public static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    /**
     * Stays null until fragment(...) is called.
     */
    public Fragment fragment;

    public final SingletonComponentImpl impl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    public FragmentComponentBuilder(SingletonComponentImpl impl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.impl = impl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public AppFragmentComponent build() {
      // Throws IllegalStateException if fragment(...) was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(impl, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      // A null Fragment throws NullPointerException immediately.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }
  }

  /**
   * The Activity is stored through activity(...) before build(). The retained component passed in becomes
   * the parent of the new activity component.
   */
  public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    /**
     * Stays null until activity(...) is called.
     */
    public Activity activity;

    public final SingletonComponentImpl impl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public ActivityComponentBuilder(SingletonComponentImpl impl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.impl = impl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public AppActivityComponent build() {
      // Throws IllegalStateException if activity(...) was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(impl, activityRetainedComponentImpl, activity);
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      // A null Activity throws NullPointerException immediately.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }
  }

  /**
   * Needs no input. Each build() creates a new retained component with its own lifecycle, so
   * nothing is shared between two builds.
   */
  public static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final SingletonComponentImpl impl;

    public ActivityRetainedComponentBuilder(SingletonComponentImpl impl) {
      this.impl = impl;
    }

    @Override
    public AppActivityRetainedComponent build() {
      return new ActivityRetainedComponentImpl(impl);
    }
  }

  /**
   * Of the six module fields, only appModule has a setter here; build() fills the other five with
   * default instances.
   */
  public static final class SingletonComponentBuilder {
    public AccountSessionFactory accountSessionFactory;

    public ApplicationContextModule appModule;

    public DatabaseModule databaseModule;

    public DownloadModule downloadModule;

    public NetworkModule networkModule;

    public NotificationBuilder notificationBuilder;

    public SingletonComponentBuilder() {}

    public AppSingletonComponent build() {
      // A missing factory is replaced with a new default instance, and the same happens for the
      // four optional modules below.
      if (accountSessionFactory == null) {
        this.accountSessionFactory = new AccountSessionFactory();
      }
      // Throws IllegalStateException when appModule(...) was not called, because the application
      // context cannot be defaulted.
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (downloadModule == null) {
        this.downloadModule = new DownloadModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (notificationBuilder == null) {
        this.notificationBuilder = new NotificationBuilder();
      }
      // The defaults are written back into the builder's fields, so a second build() reuses the
      // same module objects. It still creates a new component with its own singletons.
      return new SingletonComponentImpl(accountSessionFactory, appModule, databaseModule, downloadModule, networkModule, notificationBuilder);
    }

    public SingletonComponentBuilder appModule(ApplicationContextModule appModule) {
      // A null module throws NullPointerException here rather than at build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
