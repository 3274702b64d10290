/*
 * Fragment-scoped Hilt component with one abstract injectX method per fragment or dialog type, all
 * implemented by a generated subclass. The feature modules' injector and entry-point interfaces
 * name their methods in several ways (inject, injectFragment, injectLottery, injectCommentList,
 * injectPlayListBottomSheet). The concrete methods at the end therefore forward each such name to
 * the matching abstract method, and @Override marks the places where an interface already uses the
 * abstract name. Adding a fragment means an abstract method here, plus a forwarding method
 * whenever its interface names the call differently.
 */
package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;
import app.details.LotteryInjector;
import app.directions.DownloadsInjector;
import app.download.nav.FragmentNoInternetConnectionInjector;
import app.feed.hilt.FeedInjector;
import app.feed.hilt.FeedNotificationInjector;
import app.feed.tagged.TaggedFeedDetailsFragment;
import app.inappmessage.hilt.InAppMessageInjector;
import app.nav.CommentListFragmentInjector;
import app.navigation.LoginFragmentInjector;
import app.navigation5.ContentDetailsDialogInjector;
import app.navigation5.ContentDetailsInjector;
import app.paymenthistory.PaymentHistoryFragmentComponent;
import app.playlist2.PlayListBottomSheetInjector;
import app.qualeren.QualeRenFragmentComponent;
import app.reward.nav.FragmentAwardInjector;
import app.subscription.SubscriptionInjector;
import app.ui.setting.SettingInjector;
import app.ui.ages.AgesFragmentInjector;
import app.useract.hilt.UserActInjector;
import ui.bottomsheet.InputBottomSheetDialog;
import browse.BrowseEntryPoint;
import contenthistory.ContentHistoryInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import notifications.NotificationsEntryPoint;
import terms.TermsEntryPoint;
import playlist.PlayListEntryPoint;
import awarddetails.AwardDetailsEntryPoint;
import episodes.EpisodesEntryPoint;
import aboutus.AboutUsEntryPoint;
import club.ClubEntryPoint;
import bottomsheet.FeedItemEntryPoint;
import sessions.SessionsEntryPoint;
import contactus.ContactUsEntryPoint;
import newslist.NewsListEntryPoint;
import club.LotteryCountdownEntryPoint;
import playlistdetails.PlayListDetailsEntryPoint;
import webview.WebViewEntryPoint;
import lotterycode.LotteryCodeEntryPoint;
import videosettings.VideoSettingsEntryPoint;
import bottomsheet.GiftCodeEntryPoint;
import downloadqualities.DownloadQualitiesEntryPoint;
import playlist.PlayListTabEntryPoint;
import club.ClubWebViewEntryPoint;
import leaderboard.LeaderBoardEntryPoint;
import taggedfeed.TaggedFeedDetailsEntryPoint;
import mylist.MyListEntryPoint;
import stardetails.StarDetailsEntryPoint;
import listcategory.ListCategoryEntryPoint;
import feed.PrimaryFeedDetailsFragment;
import home.HomeEntryPoint;
import newsdetails.NewsDetailsEntryPoint;
import org.sollador.android.ui.fragment.about_us.FragmentAboutUs;
import org.sollador.android.ui.fragment.age.FragmentAges;
import org.sollador.android.ui.fragment.bottomSheetInputDialog.FragmentBottomSheetFeedItem;
import org.sollador.android.ui.fragment.bottomSheetInputDialog.FragmentBottomSheetGiftCode;
import org.sollador.android.ui.fragment.browse.FragmentBrowse;
import org.sollador.android.ui.fragment.club.FragmentClub;
import org.sollador.android.ui.fragment.club.FragmentClubWebView;
import org.sollador.android.ui.fragment.club.FragmentLotteryCountdown;
import org.sollador.android.ui.fragment.club.award.FragmentAward;
import org.sollador.android.ui.fragment.club.awardDetails.FragmentAwardDetails;
import org.sollador.android.ui.fragment.club.leaderBoard.FragmentLeaderBoard;
import org.sollador.android.ui.fragment.club.lottery.FragmentLottery;
import org.sollador.android.ui.fragment.club.lotteryCode.FragmentLotteryCode;
import org.sollador.android.ui.fragment.club.qualeRen.FragmentQualeRen;
import org.sollador.android.ui.fragment.comment.FragmentCommentList;
import org.sollador.android.ui.fragment.contactUs.FragmentContactUs;
import org.sollador.android.ui.fragment.contentDetails.FragmentContentDetails;
import org.sollador.android.ui.fragment.contentDetails.FragmentContentDetailsDialog;
import org.sollador.android.ui.fragment.contentHistory.FragmentContentHistory;
import org.sollador.android.ui.fragment.downloadQualities.FragmentDownloadQualities;
import org.sollador.android.ui.fragment.downloads.FragmentDownloads;
import org.sollador.android.ui.fragment.episodes.FragmentEpisodes;
import org.sollador.android.ui.fragment.feed.FragmentFeed;
import org.sollador.android.ui.fragment.feed.FragmentFeedNotification;
import org.sollador.android.ui.fragment.fullScreenImage.FragmentFullScreenImage;
import org.sollador.android.ui.fragment.home.FragmentHome;
import org.sollador.android.ui.fragment.inAppMessage.FragmentInAppMessage;
import org.sollador.android.ui.fragment.like.FragmentLike;
import org.sollador.android.ui.fragment.listCategory.FragmentListCategory;
import org.sollador.android.ui.fragment.login.FragmentLogin;
import org.sollador.android.ui.fragment.myList.FragmentMyList;
import org.sollador.android.ui.fragment.news.details.FragmentNewsDetails;
import org.sollador.android.ui.fragment.news.list.FragmentNewsList;
import org.sollador.android.ui.fragment.noInternetConnection.FragmentNoInternetConnection;
import org.sollador.android.ui.fragment.notifications.FragmentNotifications;
import org.sollador.android.ui.fragment.paymentHistory.FragmentPaymentHistory;
import org.sollador.android.ui.fragment.playList.FragmentPlayList;
import org.sollador.android.ui.fragment.playList.dialog.PlayListBottomSheetDialog;
import org.sollador.android.ui.fragment.playList.playListDetails.FragmentPlayListDetails;
import org.sollador.android.ui.fragment.search.FragmentFilterSearch;
import org.sollador.android.ui.fragment.search.FragmentSearch;
import org.sollador.android.ui.fragment.sessions.FragmentSessions;
import org.sollador.android.ui.fragment.splash.FragmentSplash;
import org.sollador.android.ui.fragment.startDetails.FragmentStarDetails;
import org.sollador.android.ui.fragment.subscription.FragmentSubscription;
import org.sollador.android.ui.fragment.terms.FragmentTerms;
import org.sollador.android.ui.fragment.userAct.FragmentUserAct;
import org.sollador.android.ui.fragment.videoPlayer.FragmentVideoPlayer;
import org.sollador.android.ui.fragment.videoPlayer.FragmentWebPlayer;
import org.sollador.android.ui.fragment.videoSettings.FragmentVideoSettings;
import org.sollador.android.ui.fragment.webView.FragmentWebView;
import pages.PageFragment;
import app.playlist.PlayListTabItemFragment;
import search.FilterSearchFragmentInjector;
import search.SearchFragmentInjector;
import splash.SplashInjector;

/**
 * The per-fragment component. The fragments' Hilt bases cast it to their injector interfaces;
 * each of those calls goes to the inject method that the generated FragmentComponentImpl fills in.
 */
public abstract class AppFragmentComponent implements GeneratedComponent, FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    NewsDetailsEntryPoint,
    SplashInjector,
    AgesFragmentInjector,
    LoginFragmentInjector,
    InAppMessageInjector,
    PaymentHistoryFragmentComponent,
    UserActInjector,
    CommentListFragmentInjector,
    FragmentAwardInjector,
    PlayListBottomSheetInjector,
    ContentDetailsInjector,
    ContentDetailsDialogInjector,
    FeedInjector,
    FeedNotificationInjector,
    FragmentNoInternetConnectionInjector,
    DownloadsInjector,
    LotteryInjector,
    SubscriptionInjector,
    SettingInjector,
    QualeRenFragmentComponent,
    SearchFragmentInjector,
    FilterSearchFragmentInjector,
    ContentHistoryInjector,
    BrowseEntryPoint,
    HomeEntryPoint,
    NotificationsEntryPoint,
    TermsEntryPoint,
    PlayListEntryPoint,
    AwardDetailsEntryPoint,
    EpisodesEntryPoint,
    AboutUsEntryPoint,
    ClubEntryPoint,
    FeedItemEntryPoint,
    SessionsEntryPoint,
    ContactUsEntryPoint,
    NewsListEntryPoint,
    LotteryCountdownEntryPoint,
    PlayListDetailsEntryPoint,
    WebViewEntryPoint,
    LotteryCodeEntryPoint,
    VideoSettingsEntryPoint,
    GiftCodeEntryPoint,
    DownloadQualitiesEntryPoint,
    PlayListTabEntryPoint,
    ClubWebViewEntryPoint,
    LeaderBoardEntryPoint,
    TaggedFeedDetailsEntryPoint,
    MyListEntryPoint,
    StarDetailsEntryPoint,
    ListCategoryEntryPoint {

  /**
   * Required by DefaultViewModelFactories.FragmentEntryPoint; Hilt reads it from this component to
   * build the default view-model factory of each Hilt fragment.
   */
  @Override
  public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

  @Override
  public abstract void injectFragmentHome(FragmentHome fragmentHome);

  /**
   * An abstract method with no forwarding method below is reached only by its own name, either
   * directly or through an interface that declares the same signature.
   */
  public abstract void injectFragmentNotifications(FragmentNotifications fragmentNotifications);

  /**
   * Also the target of the injectFragment(FragmentDownloads) forwarding method, so one
   * implementation serves both names.
   */
  public abstract void injectFragmentDownloads(FragmentDownloads fragmentDownloads);

  /**
   * Target of the injectCommentList forwarding method.
   */
  public abstract void injectFragmentCommentList(FragmentCommentList fragmentCommentList);

  /**
   * Target of inject(FragmentFeedNotification).
   */
  public abstract void injectFragmentFeedNotification(FragmentFeedNotification fragmentFeedNotification);

  public abstract void injectFragmentVideoPlayer(FragmentVideoPlayer fragmentVideoPlayer);

  public abstract void injectFragmentMyList(FragmentMyList fragmentMyList);

  public abstract void injectFragmentTerms(FragmentTerms fragmentTerms);

  /**
   * Target of injectFragment(FragmentPaymentHistory).
   */
  public abstract void injectFragmentPaymentHistory(FragmentPaymentHistory fragmentPaymentHistory);

  /**
   * Target of injectFragment(FragmentSubscription).
   */
  public abstract void injectFragmentSubscription(FragmentSubscription fragmentSubscription);

  public abstract void injectTaggedFeedDetailsFragment(TaggedFeedDetailsFragment taggedFeedDetailsFragment);

  /**
   * Target of injectPlayListBottomSheet, whose interface uses the shorter name.
   */
  public abstract void injectPlayListBottomSheetDialog(PlayListBottomSheetDialog playListBottomSheetDialog);

  /**
   * Target of inject(FragmentUserAct).
   */
  public abstract void injectFragmentUserAct(FragmentUserAct fragmentUserAct);

  public abstract void injectFragmentPlayList(FragmentPlayList fragmentPlayList);

  public abstract void injectFragmentAwardDetails(FragmentAwardDetails fragmentAwardDetails);

  public abstract void injectFragmentEpisodes(FragmentEpisodes fragmentEpisodes);

  /**
   * Target of inject(FragmentContentHistory).
   */
  public abstract void injectFragmentContentHistory(FragmentContentHistory fragmentContentHistory);

  /**
   * Target of inject(FragmentAward).
   */
  public abstract void injectFragmentAward(FragmentAward fragmentAward);

  /**
   * Target of inject(FragmentInAppMessage).
   */
  public abstract void injectFragmentInAppMessage(FragmentInAppMessage fragmentInAppMessage);

  public abstract void injectFragmentAboutUs(FragmentAboutUs fragmentAboutUs);

  public abstract void injectFragmentClub(FragmentClub fragmentClub);

  public abstract void injectFragmentBottomSheetFeedItem(FragmentBottomSheetFeedItem fragmentBottomSheetFeedItem);

  public abstract void injectFragmentFullScreenImage(FragmentFullScreenImage fragmentFullScreenImage);

  public abstract void injectFragmentSessions(FragmentSessions fragmentSessions);

  /**
   * Target of inject(FragmentNewsDetails).
   */
  public abstract void injectFragmentNewsDetails(FragmentNewsDetails fragmentNewsDetails);

  public abstract void injectFragmentContactUs(FragmentContactUs fragmentContactUs);

  public abstract void injectFragmentNewsList(FragmentNewsList fragmentNewsList);

  public abstract void injectFragmentLike(FragmentLike fragmentLike);

  public abstract void injectPrimaryFeedDetailsFragment(PrimaryFeedDetailsFragment primaryFeedDetailsFragment);

  public abstract void injectFragmentLotteryCountdown(FragmentLotteryCountdown fragmentLotteryCountdown);


  /**
   * Target of inject(FragmentBrowse).
   */
  public abstract void injectFragmentBrowse(FragmentBrowse fragmentBrowse);

  /**
   * Target of inject(FragmentContentDetails).
   */
  public abstract void injectFragmentContentDetails(FragmentContentDetails fragmentContentDetails);

  @Override
  public abstract void injectFragmentFilterSearch(FragmentFilterSearch fragmentFilterSearch);

  public abstract void injectFragmentPlayListDetails(FragmentPlayListDetails fragmentPlayListDetails);

  public abstract void injectFragmentWebPlayer(FragmentWebPlayer fragmentWebPlayer);

  public abstract void injectFragmentWebView(FragmentWebView fragmentWebView);

  /**
   * Target of inject(FragmentLogin).
   */
  public abstract void injectFragmentLogin(FragmentLogin fragmentLogin);

  public abstract void injectFragmentLotteryCode(FragmentLotteryCode fragmentLotteryCode);

  /**
   * Target of inject(FragmentAges).
   */
  public abstract void injectFragmentAges(FragmentAges fragmentAges);

  /**
   * Target of injectFragment(FragmentQualeRen).
   */
  public abstract void injectFragmentQualeRen(FragmentQualeRen fragmentQualeRen);

  /**
   * Target of inject(FragmentContentDetailsDialog).
   */
  public abstract void injectFragmentContentDetailsDialog(FragmentContentDetailsDialog fragmentContentDetailsDialog);

  public abstract void injectPageFragment(PageFragment pageFragment);

  public abstract void injectFragmentVideoSettings(FragmentVideoSettings fragmentVideoSettings);

  public abstract void injectFragmentBottomSheetGiftCode(FragmentBottomSheetGiftCode fragmentBottomSheetGiftCode);

  /**
   * Target of injectLottery.
   */
  public abstract void injectFragmentLottery(FragmentLottery fragmentLottery);

  /**
   * Target of inject(FragmentSplash).
   */
  public abstract void injectFragmentSplash(FragmentSplash fragmentSplash);

  public abstract void injectFragmentDownloadQualities(FragmentDownloadQualities fragmentDownloadQualities);

  public abstract void injectFragmentListCategory(FragmentListCategory fragmentListCategory);

  public abstract void injectPlayListTabFragment(PlayListTabItemFragment playListTabFragment);

  public abstract void injectFragmentClubWebView(FragmentClubWebView fragmentClubWebView);

  public abstract void injectFragmentLeaderBoard(FragmentLeaderBoard fragmentLeaderBoard);

  /**
   * Target of inject(FragmentFeed).
   */
  public abstract void injectFragmentFeed(FragmentFeed fragmentFeed);

  /**
   * Target of inject(FragmentNoInternetConnection).
   */
  public abstract void injectFragmentNoInternetConnection(FragmentNoInternetConnection fragmentNoInternetConnection);

  public abstract void injectFragmentStarDetails(FragmentStarDetails fragmentStarDetails);

  /**
   * Like the filter-search method, a supertype declares this name, so it is called directly.
   */
  @Override
  public abstract void injectFragmentSearch(FragmentSearch fragmentSearch);

  public abstract void injectInputBottomSheet(InputBottomSheetDialog inputBottomSheet);

  @Override
  public void inject(FragmentNewsDetails fragmentNewsDetails) {
    injectFragmentNewsDetails(fragmentNewsDetails);
  }

  @Override
  public void inject(FragmentSplash fragmentSplash) {
    injectFragmentSplash(fragmentSplash);
  }


  @Override
  public void inject(FragmentAges fragmentAges) {
    injectFragmentAges(fragmentAges);
  }

  @Override
  public void inject(FragmentLogin fragmentLogin) {
    injectFragmentLogin(fragmentLogin);
  }

  @Override
  public void inject(FragmentInAppMessage fragmentInAppMessage) {
    injectFragmentInAppMessage(fragmentInAppMessage);
  }

  @Override
  public void injectFragment(FragmentPaymentHistory fragmentPaymentHistory) {
    injectFragmentPaymentHistory(fragmentPaymentHistory);
  }

  @Override
  public void inject(FragmentUserAct fragmentUserAct) {
    injectFragmentUserAct(fragmentUserAct);
  }

  @Override
  public void injectCommentList(FragmentCommentList fragmentCommentList) {
    injectFragmentCommentList(fragmentCommentList);
  }

  @Override
  public void inject(FragmentAward fragmentAward) {
    injectFragmentAward(fragmentAward);
  }

  @Override
  public void injectPlayListBottomSheet(PlayListBottomSheetDialog playListBottomSheetDialog) {
    injectPlayListBottomSheetDialog(playListBottomSheetDialog);
  }

  @Override
  public void inject(FragmentContentDetails fragmentContentDetails) {
    injectFragmentContentDetails(fragmentContentDetails);
  }

  @Override
  public void inject(FragmentContentDetailsDialog fragmentContentDetailsDialog) {
    injectFragmentContentDetailsDialog(fragmentContentDetailsDialog);
  }

  @Override
  public void inject(FragmentFeed fragmentFeed) {
    injectFragmentFeed(fragmentFeed);
  }

  @Override
  public void inject(FragmentFeedNotification fragmentFeedNotification) {
    injectFragmentFeedNotification(fragmentFeedNotification);
  }

  @Override
  public void inject(FragmentNoInternetConnection fragmentNoInternetConnection) {
    injectFragmentNoInternetConnection(fragmentNoInternetConnection);
  }

  @Override
  public void injectFragment(FragmentDownloads fragmentDownloads) {
    injectFragmentDownloads(fragmentDownloads);
  }

  @Override
  public void injectLottery(FragmentLottery fragmentLottery) {
    injectFragmentLottery(fragmentLottery);
  }

  @Override
  public void injectFragment(FragmentSubscription fragmentSubscription) {
    injectFragmentSubscription(fragmentSubscription);
  }

  @Override
  public void injectFragment(FragmentQualeRen fragmentQualeRen) {
    injectFragmentQualeRen(fragmentQualeRen);
  }

  @Override
  public void inject(FragmentContentHistory fragmentContentHistory) {
    injectFragmentContentHistory(fragmentContentHistory);
  }

  @Override
  public void inject(FragmentBrowse fragmentBrowse) {
    injectFragmentBrowse(fragmentBrowse);
  }
}
