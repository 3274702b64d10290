/*
 * Turns a layout id and its inflated root view into the matching ViewDataBinding instance for the
 * AndroidX data binding runtime. INTERNAL_LAYOUT_ID_LOOKUP first maps the layout id to a dense
 * local number from 1 to 204. That number picks one of five createBinding methods in blocks of
 * fifty, and the chosen method compares the root view's tag with fixed tag strings to decide which
 * binding class to construct. InnerLayoutIdLookup answers the reverse question, tag to layout id,
 * and InnerBrLookup maps property numbers to names. Static initializers fill every table once, at
 * class load, before any method can read them.
 */
package org.elbevan.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.elbevan.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.CropActivityBinding;
import app.databinding.BottomNavBinding2;
import app.databinding.CardImageBinding;
import app.databinding.CreatePlaylistBinding;
import app.databinding.CommentBinding;
import app.databinding.LoginBindingImpl;
import app.databinding.DialogChangeLogBinding;
import app.databinding.SubscribeDialogBinding;
import app.databinding.UserInfoBinding;
import app.databinding.DialogBinding;
import app.databinding.SubscriptionDialogBinding;
import app.databinding.TimerDialogBinding;
import app.databinding.DialogBinding3;
import app.databinding.FabDialogBinding;
import app.databinding.ProgressTextBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.InfoDialogBinding;
import app.databinding.SubscriptionBinding;
import app.databinding.ReportDialogBinding;
import app.databinding.ReportDialogBindingImpl;
import app.databinding.ReportBinding;
import app.databinding.ErrorDialogBinding;
import app.databinding.ScrollDialogBinding;
import app.databinding.ProgressBinding;
import app.databinding.DialogBinding2;
import app.databinding.LanguageItemBinding;
import app.databinding.QualityOptionsBindingImpl;
import app.databinding.QualityItemBinding;
import app.databinding.SubtitleItemBinding2;
import app.databinding.RecyclerListBindingImpl;
import app.databinding.RecyclerListBinding3;
import app.databinding.SubtitleSettingsBinding;
import app.databinding.BannerBinding;
import app.databinding.WebPageBinding3;
import app.databinding.ToolbarRecyclerBinding2;
import app.databinding.RewardActivityBinding;
import app.databinding.ResultDialogBinding;
import app.databinding.HistoryBinding;
import app.databinding.ContentDetailBinding7;
import app.databinding.ContentDetailBinding6;
import app.databinding.ShareDialogBinding;
import app.databinding.InputFormBindingImpl;
import app.databinding.SubmitFormBinding;
import app.databinding.PlayListBinding;
import app.databinding.CategoryListBinding;
import app.databinding.LotteryHubBinding;
import app.databinding.WebViewBindingImpl;
import app.databinding.CommentBinding2;
import app.databinding.ContactUsBinding;
import app.databinding.ContentDetailsBindingImpl;
import app.databinding.SearchResultBinding3;
import app.databinding.QualityDialogBinding;
import app.databinding.SearchResultsBinding;
import app.databinding.EpisodeListBinding;
import app.databinding.FeedBindingImpl;
import app.databinding.NotificationListBinding;
import app.databinding.FilterFormBinding;
import app.databinding.ImageBackBinding;
import app.databinding.HomeScreenBinding;
import app.databinding.NavDrawerBinding2;
import app.databinding.TabbedListBinding;
import app.databinding.LikeDialogBinding;
import app.databinding.ToolbarListBinding4Impl;
import app.databinding.LoginFlipperBinding;
import app.databinding.LotteryBinding;
import app.databinding.LotteryCodesBinding;
import app.databinding.LotteryInviteBinding;
import app.databinding.EmptyMyListBindingImpl;
import app.databinding.LoadingListBinding2;
import app.databinding.PopularSearchBinding;
import app.databinding.ScrollableWebPageBinding;
import app.databinding.NoInternetBinding;
import app.databinding.NotificationBinding;
import app.databinding.ResultListBinding;
import app.databinding.PlaylistFragmentBinding;
import app.databinding.PlayListDetailsBinding;
import app.databinding.PlayListBinding2;
import app.databinding.RecyclerLoadingBindingImpl;
import app.databinding.SearchBindingImpl;
import app.databinding.ErrorResultBinding;
import app.databinding.SettingsBindingImpl;
import app.databinding.NavDrawerBinding;
import app.databinding.PersonDetailBinding;
import app.databinding.PaymentBinding2;
import app.databinding.PaymentPackagesBinding;
import app.databinding.PaymentBinding;
import app.databinding.ProgressListBinding3;
import app.databinding.TermsBinding;
import app.databinding.UserActivityBinding;
import app.databinding.PlayerSettingsBinding;
import app.databinding.PlayerSettingsBinding2;
import app.databinding.PlayerLayoutBinding;
import app.databinding.VideoPlayerBindingImpl;
import app.databinding.PlayerSettingsBinding3;
import app.databinding.SubtitleSettingsBindingImpl;
import app.databinding.WebErrorBinding;
import app.databinding.SupportPageBinding;
import app.databinding.AgeItemBinding;
import app.databinding.PlayListItemBinding;
import app.databinding.RewardDescriptionBindingImpl;
import app.databinding.ItemQualeRenBinding;
import app.databinding.RewardItemBinding3;
import app.databinding.RecyclerItemBinding2;
import app.databinding.IconTitleBinding2;
import app.databinding.CategoryBinding;
import app.databinding.CommentItemBinding5;
import app.databinding.TitleDescriptionBinding;
import app.databinding.TitleTextBindingImpl;
import app.databinding.CollectionItemBinding;
import app.databinding.CommentItemBinding3;
import app.databinding.SpoilCommentBinding;
import app.databinding.AttachmentItemBinding4;
import app.databinding.ContentCollectionItemBindingImpl;
import app.databinding.ItemContentDetailsOtherVideoBinding;
import app.databinding.AttachmentItemBinding7;
import app.databinding.ContentItemBinding8;
import app.databinding.MessageItemBinding;
import app.databinding.MessageItemBinding3;
import app.databinding.DownloadListBinding;
import app.databinding.FeedItemBinding;
import app.databinding.CommentItemBindingImpl;
import app.databinding.FollowedItemBinding;
import app.databinding.PlayItemBinding;
import app.databinding.ShareItemBinding;
import app.databinding.HorizontalListBinding;
import app.databinding.ContentChildListBindingImpl;
import app.databinding.ContentChildBinding;
import app.databinding.ItemFirstPageSliderChildBgBinding;
import app.databinding.ListItemBinding;
import app.databinding.DiscountListBinding;
import app.databinding.RecyclerSectionBinding;
import app.databinding.FrameContainerBindingImpl;
import app.databinding.BirthdayProfileBindingImpl;
import app.databinding.ContentsBinding;
import app.databinding.ContentRowBindingImpl;
import app.databinding.TitleOnlyBinding;
import app.databinding.ImageCardBinding2;
import app.databinding.RankingCardBinding;
import app.databinding.CategoryItemBinding2;
import app.databinding.CategoryItemBinding4;
import app.databinding.CategoryItemBinding5;
import app.databinding.SingleTextBinding2;
import app.databinding.DownloadItemBinding3;
import app.databinding.DownloadItemBinding5;
import app.databinding.MovieCardBindingImpl;
import app.databinding.EmptyListBindingImpl;
import app.databinding.ContentItemBindingImpl;
import app.databinding.MovieItemBinding;
import app.databinding.ContentItemBinding3;
import app.databinding.ContentItemBinding4;
import app.databinding.ContentItemLargeBinding;
import app.databinding.ItemCountBinding;
import app.databinding.ImageTitleBindingImpl;
import app.databinding.ItemNotificationBinding2;
import app.databinding.PaymentHistoryItemBinding;
import app.databinding.PlayListItemBinding3;
import app.databinding.PlayListItemBinding4;
import app.databinding.VideoItemBindingImpl;
import app.databinding.ContentItemBinding10;
import app.databinding.SingleTextBindingImpl;
import app.databinding.RewardBinding;
import app.databinding.LotteryBindingImpl;
import app.databinding.IconTitleDividerBinding;
import app.databinding.CheckableItemBinding2;
import app.databinding.SearchResultBinding;
import app.databinding.SessionDeviceBinding;
import app.databinding.ItemSliderChildBinding;
import app.databinding.ContentItemBinding6;
import app.databinding.ItemSliderChildBiggerVerticalBinding;
import app.databinding.ItemSliderChildElbevanBinding;
import app.databinding.ContentDetailBinding4;
import app.databinding.ContentDetailBinding3;
import app.databinding.IconTitleBindingImpl;
import app.databinding.ContentAvatarBindingImpl;
import app.databinding.StartListItemBinding;
import app.databinding.CastItemBindingImpl;
import app.databinding.ActorCardBinding;
import app.databinding.ItemStartContentBinding;
import app.databinding.PackageItemBindingImpl;
import app.databinding.ItemSubLdpiBinding;
import app.databinding.PackageInfoBinding2;
import app.databinding.PackageItemBinding2;
import app.databinding.PackageItemBinding;
import app.databinding.PackagePriceBinding;
import app.databinding.PackageItemBinding3;
import app.databinding.PackagePriceBinding2;
import app.databinding.PackageInfoBinding;
import app.databinding.PackageDetailBinding2;
import app.databinding.PackagePriceBinding3;
import app.databinding.StatsRowBinding;
import app.databinding.ScoreBindingImpl;
import app.databinding.TitleTextBindingImpl2;
import app.databinding.PlayerControlsBinding;
import app.databinding.HistoryItemBinding2;
import app.databinding.CommentItemBinding2;
import app.databinding.AttachmentItemBinding2;
import app.databinding.IconTitleBinding;
import app.databinding.RecyclerItemBinding;
import app.databinding.SearchResultBinding2;
import app.databinding.ResultListBinding2;
import app.databinding.EpisodesBinding;
import app.databinding.RecyclerLayoutBinding;
import app.databinding.SearchResultBinding4;
import app.databinding.SelectedListBinding;
import app.databinding.TextContentBindingImpl;
import app.databinding.EmptyListBinding;
import app.databinding.DownloadStateBinding;
import app.databinding.DownloadItemBinding;
import app.databinding.ErrorStateBinding;
import app.databinding.LogoMessageBinding;
import app.databinding.SubtitleSettingsBinding2;
import app.databinding.CountdownBinding;
import app.databinding.LoginBinding;
import app.databinding.LoginBinding2;
import app.databinding.LoginBinding3;
import app.databinding.LoginBinding4;
import app.databinding.DownloadProgressBinding;
import app.databinding.DownloadProgressBinding2;
import app.databinding.MovieDetailBinding;
import app.databinding.AccountMenuBindingImpl;
import app.databinding.ProfileEditBinding;
import app.databinding.SelectedItemsBinding;
import app.databinding.SpoilerCommentBinding;
import app.databinding.ToolbarRecyclerBinding;
import app.databinding.CommentsBindingImpl;
import app.databinding.ShareSheetBinding;

/**
 * Implements the four DataBinderMapper entry points over the tables below. No binding is cached:
 * every successful getDataBinder call runs a constructor and returns a fresh instance. A null
 * result means either that the layout id is unknown here or, for the View[] overload, every case.
 * Exceptions are used for views that are known but carry no tag or an unexpected tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 and run without gaps up to 204. None may be 0, because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder treats 0 as an unknown
   * layout; a constant set to 0 would never be dispatched. The value also decides which
   * createBinding method owns the layout: (n - 1) / 50 gives the block, so 1 gives (1 - 1) / 50 =
   * 0 and goes to createBinding1To50.
   */
  private static final int LAYOUT_ACTIVITYIMAGECROPPER = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ADLAYOUTCUSTOMBANNER = 3;

  private static final int LAYOUT_CREATEPLAYLISTDIALOG = 4;

  private static final int LAYOUT_DIALOGADDCOMMENT = 5;

  private static final int LAYOUT_DIALOGADDNAME = 6;

  private static final int LAYOUT_DIALOGCHANGELOG = 7;

  private static final int LAYOUT_DIALOGDOWNLOADINTERNETTRAFFIC = 8;

  private static final int LAYOUT_DIALOGEDITNAMELAYOUT = 9;

  private static final int LAYOUT_DIALOGGENERICSINGLEBUTTON = 10;

  private static final int LAYOUT_DIALOGGUESTUSER = 11;

  private static final int LAYOUT_DIALOGINAPPMESSAGE = 12;

  private static final int LAYOUT_DIALOGINPUT = 13;

  private static final int LAYOUT_DIALOGINVITEFIRENDINPUT = 14;

  private static final int LAYOUT_DIALOGLOADING = 15;

  private static final int LAYOUT_DIALOGLOGOUTLAYOUT = 16;

  private static final int LAYOUT_DIALOGLOTTERYCONDITIONS = 17;

  private static final int LAYOUT_DIALOGNOSUBSCRIPTION = 18;

  /**
   * Value 19 belongs to one layout that has two accepted tag strings, a default and a landscape
   * one. The next constant, 20, is a separate layout, not a variant of this one.
   */
  private static final int LAYOUT_DIALOGREPORT = 19;

  private static final int LAYOUT_DIALOGREPORTLAYOUT = 20;

  private static final int LAYOUT_DIALOGSELECTIONLIST = 21;

  private static final int LAYOUT_DIALOGSIMPLEPROGRESS = 22;

  private static final int LAYOUT_DIALOGWITHICON = 23;

  private static final int LAYOUT_EXOITEMLANGUAGE = 24;

  private static final int LAYOUT_EXOITEMQUALITY = 25;

  private static final int LAYOUT_EXOITEMQUALITYNEW = 26;

  private static final int LAYOUT_EXOITEMSUBTITLE = 27;

  private static final int LAYOUT_EXOLAYOUTLANGUAGE = 28;

  private static final int LAYOUT_EXOLAYOUTQUALITY = 29;

  private static final int LAYOUT_EXOLAYOUTSUBTITLE = 30;

  private static final int LAYOUT_FINALADVERTISEBANNER = 31;

  private static final int LAYOUT_FRAGMENTABOUTUS = 32;

  private static final int LAYOUT_FRAGMENTAGES = 33;

  private static final int LAYOUT_FRAGMENTAWARD = 34;

  private static final int LAYOUT_FRAGMENTAWARDDETAILS = 35;

  private static final int LAYOUT_FRAGMENTAWARDHISTORY = 36;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETCONTENTDETAILS = 37;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETFEEDITEM = 38;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETGIFTCODE = 39;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETINPUTDIALOG = 40;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETPLAYLIST = 41;

  private static final int LAYOUT_FRAGMENTBROWSE = 42;

  private static final int LAYOUT_FRAGMENTCLUB = 43;

  private static final int LAYOUT_FRAGMENTCLUBWEBVIEW = 44;

  private static final int LAYOUT_FRAGMENTCOMMENTLIST = 45;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 46;

  private static final int LAYOUT_FRAGMENTCONTENTDETAILS = 47;

  private static final int LAYOUT_FRAGMENTCONTENTHISTORY = 48;

  private static final int LAYOUT_FRAGMENTDOWNLOADQUALITIES = 49;

  /**
   * 50 is the last number served by createBinding1To50, since (50 - 1) / 50 = 0. Inserting a new
   * layout anywhere above this line shifts every later value by one and can move a layout across a
   * method boundary. The constant, its put in the static block and its switch case then have to
   * move together.
   */
  private static final int LAYOUT_FRAGMENTDOWNLOADS = 50;

  /**
   * 51 is the first number of the second block: (51 - 1) / 50 = 1, so getDataBinder sends it to
   * createBinding51To100.
   */
  private static final int LAYOUT_FRAGMENTEPISODES = 51;

  private static final int LAYOUT_FRAGMENTFEED = 52;

  private static final int LAYOUT_FRAGMENTFEEDNOTIFICATION = 53;

  private static final int LAYOUT_FRAGMENTFILTERSEARCH = 54;

  private static final int LAYOUT_FRAGMENTFULLSCREENIMAGE = 55;

  private static final int LAYOUT_FRAGMENTHOME = 56;

  private static final int LAYOUT_FRAGMENTIMAGESOURCECHOOSER = 57;

  private static final int LAYOUT_FRAGMENTLEADERBOARD = 58;

  private static final int LAYOUT_FRAGMENTLIKE = 59;

  private static final int LAYOUT_FRAGMENTLISTCATEGORYNEW = 60;

  private static final int LAYOUT_FRAGMENTLOGIN = 61;

  private static final int LAYOUT_FRAGMENTLOTTERY = 62;

  private static final int LAYOUT_FRAGMENTLOTTERYCODE = 63;

  private static final int LAYOUT_FRAGMENTLOTTERYCOUNTDOWN = 64;

  private static final int LAYOUT_FRAGMENTMYLIST = 65;

  private static final int LAYOUT_FRAGMENTMYPLAYLIST = 66;

  private static final int LAYOUT_FRAGMENTNEWS = 67;

  private static final int LAYOUT_FRAGMENTNEWSDETAILS = 68;

  private static final int LAYOUT_FRAGMENTNOINTERNETCONNECTION = 69;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 70;

  private static final int LAYOUT_FRAGMENTPAYMENTHISTORY = 71;

  private static final int LAYOUT_FRAGMENTPLAYLIST = 72;

  private static final int LAYOUT_FRAGMENTPLAYLISTDETAILS = 73;

  private static final int LAYOUT_FRAGMENTPLAYLISTTABITEM = 74;

  private static final int LAYOUT_FRAGMENTPRIMARYFEEDDETAILS = 75;

  private static final int LAYOUT_FRAGMENTSEARCH = 76;

  private static final int LAYOUT_FRAGMENTSESSIONS = 77;

  private static final int LAYOUT_FRAGMENTSETTING = 78;

  private static final int LAYOUT_FRAGMENTSPLASH = 79;

  private static final int LAYOUT_FRAGMENTSTARDETAILS = 80;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTION = 81;

  private static final int LAYOUT_FRAGMENTTAGGEDFEEDDETAILS = 82;

  private static final int LAYOUT_FRAGMENTTERMS = 83;

  private static final int LAYOUT_FRAGMENTUSERACT = 84;

  private static final int LAYOUT_FRAGMENTVIDEODEFAULTSETTINGS = 85;

  /**
   * A separate layout with its own value, distinct from 85 just above. Each of the two settings
   * layouts gets its own case and binding class.
   */
  private static final int LAYOUT_FRAGMENTVIDEODEFUALTSETTINGNEW = 86;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYER = 87;

  private static final int LAYOUT_FRAGMENTVIDEOSETTINGNEW = 88;

  private static final int LAYOUT_FRAGMENTVIDEOSETTINGS = 89;

  private static final int LAYOUT_FRAGMENTWEBPLAYER = 90;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 91;

  private static final int LAYOUT_ITEMAGERANGE = 92;

  private static final int LAYOUT_ITEMALLPLAYLIST = 93;

  private static final int LAYOUT_ITEMAWARDCATEGORY = 94;

  private static final int LAYOUT_ITEMAWARDHISTORY = 95;

  private static final int LAYOUT_ITEMAWARDLIST = 96;

  private static final int LAYOUT_ITEMAWARDLISTHEADER = 97;

  private static final int LAYOUT_ITEMCATSEARCH = 98;

  private static final int LAYOUT_ITEMCATEGORYLIST = 99;

  /**
   * 100 closes the second block: (100 - 1) / 50 = 1, so it is still handled by
   * createBinding51To100 and not by the next method.
   */
  private static final int LAYOUT_ITEMCOMMENTLIST = 100;

  /**
   * 101 opens the third block: (101 - 1) / 50 = 2 selects createBinding101To150.
   */
  private static final int LAYOUT_ITEMCOMMENTLISTHEADER = 101;

  private static final int LAYOUT_ITEMCOMMENTTEMPLATE = 102;

  private static final int LAYOUT_ITEMCONTENTCOLLECTION = 103;

  private static final int LAYOUT_ITEMCONTENTDETAILSCOMMENT = 104;

  private static final int LAYOUT_ITEMCONTENTDETAILSCOMMENTREPLY = 105;

  private static final int LAYOUT_ITEMCONTENTDETAILSEPISODE = 106;

  private static final int LAYOUT_ITEMCONTENTDETAILSMULTIPARTFILM = 107;

  private static final int LAYOUT_ITEMCONTENTDETAILSOTHERVIDEO = 108;

  private static final int LAYOUT_ITEMCONTENTDETAILSTRAILER = 109;

  private static final int LAYOUT_ITEMCONTENTHISTORY = 110;

  private static final int LAYOUT_ITEMCONVERSATIONLEFT = 111;

  private static final int LAYOUT_ITEMCONVERSATIONRIGHT = 112;

  private static final int LAYOUT_ITEMDOWNLOADLIST = 113;

  private static final int LAYOUT_ITEMFEED = 114;

  private static final int LAYOUT_ITEMFEEDCOMMENTITEM = 115;

  private static final int LAYOUT_ITEMFEEDNOTIFICATION = 116;

  private static final int LAYOUT_ITEMFIRSTPAGEAVAILABLENOW = 117;

  private static final int LAYOUT_ITEMFIRSTPAGEAVAILABLENOWWITHDETAIL = 118;

  private static final int LAYOUT_ITEMFIRSTPAGEHORIZONTALVIEW = 119;

  private static final int LAYOUT_ITEMFIRSTPAGESLIDERCATEGORYCHILD = 120;

  private static final int LAYOUT_ITEMFIRSTPAGESLIDERCHILD = 121;

  private static final int LAYOUT_ITEMFIRSTPAGESLIDERCHILDBG = 122;

  private static final int LAYOUT_ITEMFIRSTPAGESLIDERGENRE = 123;

  private static final int LAYOUT_ITEMFIRSTPAGESLIDERHEADER = 124;

  /**
   * The put in the static block pairs this constant with a resource key whose name is spelled
   * differently from the constant. The switch case and the tag strings follow the key, so search
   * by the value or by the put line, not by the constant's name.
   */
  private static final int LAYOUT_ITEMFIRSTPAGESLIDERHEADERCINAMA = 125;

  private static final int LAYOUT_ITEMFIRSTPAGESLIDERSTAR = 126;

  private static final int LAYOUT_ITEMFIRSTPAGEUNFINISHEDVIDEO = 127;

  private static final int LAYOUT_ITEMFIRSTPAGEVERTICALBIGGER = 128;

  private static final int LAYOUT_ITEMGENRE = 129;

  private static final int LAYOUT_ITEMHORIZONTALVIEW = 130;

  private static final int LAYOUT_ITEMLEADERBOARD = 131;

  private static final int LAYOUT_ITEMLISTCATEGORY = 132;

  private static final int LAYOUT_ITEMLISTCATEGORYSTROKE = 133;

  private static final int LAYOUT_ITEMLISTCATEGORYSTROKENEW = 134;

  private static final int LAYOUT_ITEMLISTDOWNLOADSHEADER = 135;

  private static final int LAYOUT_ITEMLISTDOWNLOADSMOVIE = 136;

  private static final int LAYOUT_ITEMLISTDOWNLOADSSERIES = 137;

  private static final int LAYOUT_ITEMLISTDOWNLOADSSUGGESTION = 138;

  private static final int LAYOUT_ITEMLISTDOWNLOADSTITLE = 139;

  private static final int LAYOUT_ITEMLISTHEADER = 140;

  private static final int LAYOUT_ITEMLISTPERSON = 141;

  private static final int LAYOUT_ITEMLISTSEARCH = 142;

  private static final int LAYOUT_ITEMLISTTRAILER = 143;

  private static final int LAYOUT_ITEMLOTTERYCODE = 144;

  private static final int LAYOUT_ITEMNEWS = 145;

  private static final int LAYOUT_ITEMNOTIFICATION = 146;

  private static final int LAYOUT_ITEMPAYMENTHISTORY = 147;

  private static final int LAYOUT_ITEMPLAYLISTBOTTOMSHEET = 148;

  private static final int LAYOUT_ITEMPLAYLISTDETAILS = 149;

  /**
   * 150 is the last number of the third block: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ITEMPOPULARSEARCH = 150;

  /**
   * 151 opens the fourth block: (151 - 1) / 50 = 3 selects createBinding151To200.
   */
  private static final int LAYOUT_ITEMPOPUPMENU = 151;

  private static final int LAYOUT_ITEMREWARDHISTORYLIST = 152;

  private static final int LAYOUT_ITEMREWARDLOTTERY = 153;

  private static final int LAYOUT_ITEMSEARCHFILTERPOPUPMENU = 154;

  private static final int LAYOUT_ITEMSEARCHMULTISELECTPOPUPMENU = 155;

  private static final int LAYOUT_ITEMSECTIONSUGGESTIONDOWNLOADLIST = 156;

  private static final int LAYOUT_ITEMSESSION = 157;

  private static final int LAYOUT_ITEMSLIDERCHILD = 158;

  private static final int LAYOUT_ITEMSLIDERCHILDBIGGERVERTICAL = 159;

  /**
   * Like 125, this constant is paired in the static block with a resource key of a different
   * spelling. 160 is the link between the put, the switch case and the tag.
   */
  private static final int LAYOUT_ITEMSLIDERCHILDCINAMA = 160;

  private static final int LAYOUT_ITEMSLIDERHEADER = 161;

  /**
   * Paired in the lookup with a differently spelled resource key, the same as 160 and 125.
   */
  private static final int LAYOUT_ITEMSLIDERHEADERCINAMA = 162;

  private static final int LAYOUT_ITEMSLIDERSTAR = 163;

  private static final int LAYOUT_ITEMSTARSANDDUBBERGRID = 164;

  private static final int LAYOUT_ITEMSTARSANDDUBBERGRIDNEW = 165;

  private static final int LAYOUT_ITEMSTARSGRID = 166;

  private static final int LAYOUT_ITEMSTARTCONTENT = 167;

  /**
   * This single number stands for a layout with eleven accepted tag strings, one per resource
   * folder variant. All eleven resolve to this one local number, and the number then picks among
   * eleven binding classes by tag.
   */
  private static final int LAYOUT_ITEMSUB = 168;

  private static final int LAYOUT_ITEMSUBBENEFITS = 169;

  private static final int LAYOUT_ITEMSUBSCRIPTIONHISTORY = 170;

  private static final int LAYOUT_ITEMTITLE = 171;

  private static final int LAYOUT_ITEMUNFINISHEDVIDEO = 172;

  private static final int LAYOUT_ITEMUSERACT = 173;

  private static final int LAYOUT_ITEMUSERCOMMENT = 174;

  private static final int LAYOUT_ITEMVIDEOPLAYEREPISODE = 175;

  private static final int LAYOUT_ITEMWHITESPINNER = 176;

  private static final int LAYOUT_LAYOUTCONTENTDETAILSCASTANDCREW = 177;

  private static final int LAYOUT_LAYOUTCONTENTDETAILSCOLLECTION = 178;

  private static final int LAYOUT_LAYOUTCONTENTDETAILSCOMMENTS = 179;

  private static final int LAYOUT_LAYOUTCONTENTDETAILSEPISODES = 180;

  private static final int LAYOUT_LAYOUTCONTENTDETAILSRELATED = 181;

  private static final int LAYOUT_LAYOUTCONTENTDETAILSTRAILER = 182;

  private static final int LAYOUT_LAYOUTCUSTOMVIEWSPINNER = 183;

  private static final int LAYOUT_LAYOUTCUSTOMVIEWSPINNERITEM = 184;

  private static final int LAYOUT_LAYOUTDOWNLOADEMPTY = 185;

  private static final int LAYOUT_LAYOUTDOWNLOADICONVIEW = 186;

  private static final int LAYOUT_LAYOUTDOWNLOADVIEW = 187;

  private static final int LAYOUT_LAYOUTERRORPAGE = 188;

  private static final int LAYOUT_LAYOUTINTERNETTRAFFICMESSAGE = 189;

  private static final int LAYOUT_LAYOUTLANGUAGESUBTITLE = 190;

  private static final int LAYOUT_LAYOUTLIVECONTENTTIMER = 191;

  private static final int LAYOUT_LAYOUTLOGINACTIVITYDYNAMIC = 192;

  private static final int LAYOUT_LAYOUTLOGINDIALOGDYNAMIC = 193;

  private static final int LAYOUT_LAYOUTLOGINDYNAMICFLIPPER = 194;

  private static final int LAYOUT_LAYOUTMAINCUSTOMTAB = 195;

  private static final int LAYOUT_LAYOUTMAINCUSTOMTABNOWRUZ = 196;

  private static final int LAYOUT_LAYOUTNEXTMOVIESUGGESTION = 197;

  private static final int LAYOUT_LAYOUTSETTINGSMENU = 198;

  private static final int LAYOUT_LAYOUTSETTINGSPROFILE = 199;

  /**
   * 200 is the last number served by createBinding151To200: (200 - 1) / 50 = 3.
   */
  private static final int LAYOUT_LAYOUTSPINNERSTROKE = 200;

  /**
   * 201 starts the final block: (201 - 1) / 50 = 4 selects createBinding201To204.
   */
  private static final int LAYOUT_LAYOUTSPOILCOMMENT = 201;

  private static final int LAYOUT_LAYOUTUSERACT = 202;

  private static final int LAYOUT_LAYOUTUSERCOMMENT = 203;

  /**
   * 204 is the highest number and equals the capacity passed to INTERNAL_LAYOUT_ID_LOOKUP. A
   * layout added after it would get 205, which still falls into block 4, because (205 - 1) / 50 =
   * 4. It would still need its own case in createBinding201To204.
   */
  private static final int LAYOUT_SHAREDIALOG = 204;

  /**
   * Maps each R.layout value this mapper knows to its local number. It is sized for the 204
   * entries put below. The table is public, static and mutable, but within this class it is only
   * written in the static block and only read by the two getDataBinder overloads. A second put
   * with the same key would replace the earlier value, so each R.layout key must appear once.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(204);

  static {
    // The static block runs once when the class is initialized, so the table is complete before
    // any getDataBinder call. The puts follow the same order as the constants: this first key
    // receives 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_cropper, LAYOUT_ACTIVITYIMAGECROPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_layout_custom_banner, LAYOUT_ADLAYOUTCUSTOMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_play_list_dialog, LAYOUT_CREATEPLAYLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_comment, LAYOUT_DIALOGADDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_name, LAYOUT_DIALOGADDNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_log, LAYOUT_DIALOGCHANGELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_internet_traffic, LAYOUT_DIALOGDOWNLOADINTERNETTRAFFIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_editname_layout, LAYOUT_DIALOGEDITNAMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_generic_single_button, LAYOUT_DIALOGGENERICSINGLEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guest_user, LAYOUT_DIALOGGUESTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_in_app_message, LAYOUT_DIALOGINAPPMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    // The key and the constant both keep the same spelling, and the tag string in the switch uses
    // it too. Renaming the resource means changing all three together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_firend_input, LAYOUT_DIALOGINVITEFIRENDINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout_layout, LAYOUT_DIALOGLOGOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lottery_conditions, LAYOUT_DIALOGLOTTERYCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_no_subscription, LAYOUT_DIALOGNOSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report, LAYOUT_DIALOGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report_layout, LAYOUT_DIALOGREPORTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_selection_list, LAYOUT_DIALOGSELECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_simple_progress, LAYOUT_DIALOGSIMPLEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_with_icon, LAYOUT_DIALOGWITHICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exo_item_language, LAYOUT_EXOITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exo_item_quality, LAYOUT_EXOITEMQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exo_item_quality_new, LAYOUT_EXOITEMQUALITYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exo_item_subtitle, LAYOUT_EXOITEMSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exo_layout_language, LAYOUT_EXOLAYOUTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exo_layout_quality, LAYOUT_EXOLAYOUTQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exo_layout_subtitle, LAYOUT_EXOLAYOUTSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.final_advertise_banner, LAYOUT_FINALADVERTISEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ages, LAYOUT_FRAGMENTAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_award, LAYOUT_FRAGMENTAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_award_details, LAYOUT_FRAGMENTAWARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_award_history, LAYOUT_FRAGMENTAWARDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_content_details, LAYOUT_FRAGMENTBOTTOMSHEETCONTENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_feed_item, LAYOUT_FRAGMENTBOTTOMSHEETFEEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_gift_code, LAYOUT_FRAGMENTBOTTOMSHEETGIFTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_input_dialog, LAYOUT_FRAGMENTBOTTOMSHEETINPUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_play_list, LAYOUT_FRAGMENTBOTTOMSHEETPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browse, LAYOUT_FRAGMENTBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_club, LAYOUT_FRAGMENTCLUB);
    // Two resources that share a prefix still get separate numbers, 43 and 44. Lookups match the
    // whole value, not a prefix.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_club_web_view, LAYOUT_FRAGMENTCLUBWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_list, LAYOUT_FRAGMENTCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content_details, LAYOUT_FRAGMENTCONTENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content_history, LAYOUT_FRAGMENTCONTENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_qualities, LAYOUT_FRAGMENTDOWNLOADQUALITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downloads, LAYOUT_FRAGMENTDOWNLOADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_episodes, LAYOUT_FRAGMENTEPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed, LAYOUT_FRAGMENTFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_notification, LAYOUT_FRAGMENTFEEDNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_search, LAYOUT_FRAGMENTFILTERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fullscreen_image, LAYOUT_FRAGMENTFULLSCREENIMAGE);
    // Worked example: R.layout.fragment_home maps to 56. getDataBinder then computes (56 - 1) / 50
    // = 1 and calls createBinding51To100, where case 56 checks for the tag
    // "layout/fragment_home_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_source_chooser, LAYOUT_FRAGMENTIMAGESOURCECHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leader_board, LAYOUT_FRAGMENTLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_like, LAYOUT_FRAGMENTLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_category_new, LAYOUT_FRAGMENTLISTCATEGORYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lottery, LAYOUT_FRAGMENTLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lottery_code, LAYOUT_FRAGMENTLOTTERYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lottery_countdown, LAYOUT_FRAGMENTLOTTERYCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_list, LAYOUT_FRAGMENTMYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_play_list, LAYOUT_FRAGMENTMYPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_details, LAYOUT_FRAGMENTNEWSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_internet_connection, LAYOUT_FRAGMENTNOINTERNETCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_history, LAYOUT_FRAGMENTPAYMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_list, LAYOUT_FRAGMENTPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_list_details, LAYOUT_FRAGMENTPLAYLISTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_list_tab_item, LAYOUT_FRAGMENTPLAYLISTTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_primary_feed_details, LAYOUT_FRAGMENTPRIMARYFEEDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sessions, LAYOUT_FRAGMENTSESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_star_details, LAYOUT_FRAGMENTSTARDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription, LAYOUT_FRAGMENTSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tagged_feed_details, LAYOUT_FRAGMENTTAGGEDFEEDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms, LAYOUT_FRAGMENTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_act, LAYOUT_FRAGMENTUSERACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_default_settings, LAYOUT_FRAGMENTVIDEODEFAULTSETTINGS);
    // The key and the constant share the same spelling, and so does the tag string that is matched
    // later. Keep them identical if any one of them changes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_defualt_setting_new, LAYOUT_FRAGMENTVIDEODEFUALTSETTINGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_player, LAYOUT_FRAGMENTVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_setting_new, LAYOUT_FRAGMENTVIDEOSETTINGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_settings, LAYOUT_FRAGMENTVIDEOSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_player, LAYOUT_FRAGMENTWEBPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_age_range, LAYOUT_ITEMAGERANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_play_list, LAYOUT_ITEMALLPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_award_category, LAYOUT_ITEMAWARDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_award_history, LAYOUT_ITEMAWARDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_award_list, LAYOUT_ITEMAWARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_award_list_header, LAYOUT_ITEMAWARDLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cat_search, LAYOUT_ITEMCATSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_list, LAYOUT_ITEMCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_list, LAYOUT_ITEMCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_list_header, LAYOUT_ITEMCOMMENTLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_template, LAYOUT_ITEMCOMMENTTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_content_collection, LAYOUT_ITEMCONTENTCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_content_details_comment, LAYOUT_ITEMCONTENTDETAILSCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_content_details_comment_reply, LAYOUT_ITEMCONTENTDETAILSCOMMENTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_content_details_episode, LAYOUT_ITEMCONTENTDETAILSEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_content_details_multi_part_film, LAYOUT_ITEMCONTENTDETAILSMULTIPARTFILM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_content_details_other_video, LAYOUT_ITEMCONTENTDETAILSOTHERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_content_details_trailer, LAYOUT_ITEMCONTENTDETAILSTRAILER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_content_history, LAYOUT_ITEMCONTENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation_left, LAYOUT_ITEMCONVERSATIONLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation_right, LAYOUT_ITEMCONVERSATIONRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_list, LAYOUT_ITEMDOWNLOADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed, LAYOUT_ITEMFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_comment_item, LAYOUT_ITEMFEEDCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_notification, LAYOUT_ITEMFEEDNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_first_page_available_now, LAYOUT_ITEMFIRSTPAGEAVAILABLENOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_first_page_available_now_with_detail, LAYOUT_ITEMFIRSTPAGEAVAILABLENOWWITHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_first_page_horizontal_view, LAYOUT_ITEMFIRSTPAGEHORIZONTALVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_first_page_slider_category_child, LAYOUT_ITEMFIRSTPAGESLIDERCATEGORYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_first_page_slider_child, LAYOUT_ITEMFIRSTPAGESLIDERCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_first_page_slider_child_bg, LAYOUT_ITEMFIRSTPAGESLIDERCHILDBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_first_page_slider_genre, LAYOUT_ITEMFIRSTPAGESLIDERGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_first_page_slider_header, LAYOUT_ITEMFIRSTPAGESLIDERHEADER);
    // The key and the constant name do not spell the same words. This put is the only thing that
    // links them, and case 125 then checks the tag derived from the key's name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_first_page_slider_header_elbevan, LAYOUT_ITEMFIRSTPAGESLIDERHEADERCINAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_first_page_slider_star, LAYOUT_ITEMFIRSTPAGESLIDERSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_first_page_unfinished_video, LAYOUT_ITEMFIRSTPAGEUNFINISHEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_first_page_vertical_bigger, LAYOUT_ITEMFIRSTPAGEVERTICALBIGGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_genre, LAYOUT_ITEMGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_view, LAYOUT_ITEMHORIZONTALVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_leader_board, LAYOUT_ITEMLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_category, LAYOUT_ITEMLISTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_category_stroke, LAYOUT_ITEMLISTCATEGORYSTROKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_category_stroke_new, LAYOUT_ITEMLISTCATEGORYSTROKENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_downloads_header, LAYOUT_ITEMLISTDOWNLOADSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_downloads_movie, LAYOUT_ITEMLISTDOWNLOADSMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_downloads_series, LAYOUT_ITEMLISTDOWNLOADSSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_downloads_suggestion, LAYOUT_ITEMLISTDOWNLOADSSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_downloads_title, LAYOUT_ITEMLISTDOWNLOADSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_header, LAYOUT_ITEMLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_person, LAYOUT_ITEMLISTPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_search, LAYOUT_ITEMLISTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_trailer, LAYOUT_ITEMLISTTRAILER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lottery_code, LAYOUT_ITEMLOTTERYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_history, LAYOUT_ITEMPAYMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play_list_bottom_sheet, LAYOUT_ITEMPLAYLISTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play_list_details, LAYOUT_ITEMPLAYLISTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popular_search, LAYOUT_ITEMPOPULARSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popup_menu, LAYOUT_ITEMPOPUPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_history_list, LAYOUT_ITEMREWARDHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_lottery, LAYOUT_ITEMREWARDLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_filter_popup_menu, LAYOUT_ITEMSEARCHFILTERPOPUPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_multi_select_popup_menu, LAYOUT_ITEMSEARCHMULTISELECTPOPUPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_suggestion_download_list, LAYOUT_ITEMSECTIONSUGGESTIONDOWNLOADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_session, LAYOUT_ITEMSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_slider_child, LAYOUT_ITEMSLIDERCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_slider_child_bigger_vertical, LAYOUT_ITEMSLIDERCHILDBIGGERVERTICAL);
    // Key and constant name differ here as well. Value 160 is what connects this resource to its
    // switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_slider_child_elbevan, LAYOUT_ITEMSLIDERCHILDCINAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_slider_header, LAYOUT_ITEMSLIDERHEADER);
    // Same kind of pairing as above: the constant's value 162, not its name, connects this key to
    // its switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_slider_header_elbevan, LAYOUT_ITEMSLIDERHEADERCINAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_slider_star, LAYOUT_ITEMSLIDERSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stars_and_dubber_grid, LAYOUT_ITEMSTARSANDDUBBERGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stars_and_dubber_grid_new, LAYOUT_ITEMSTARSANDDUBBERGRIDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stars_grid, LAYOUT_ITEMSTARSGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_start_content, LAYOUT_ITEMSTARTCONTENT);
    // Only one entry exists for this resource even though eleven tag strings map to it in
    // InnerLayoutIdLookup. The folder variant is told apart later by the view's tag, not by the
    // layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub, LAYOUT_ITEMSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_benefits, LAYOUT_ITEMSUBBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_history, LAYOUT_ITEMSUBSCRIPTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title, LAYOUT_ITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unfinished_video, LAYOUT_ITEMUNFINISHEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_act, LAYOUT_ITEMUSERACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_comment, LAYOUT_ITEMUSERCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_player_episode, LAYOUT_ITEMVIDEOPLAYEREPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_white_spinner, LAYOUT_ITEMWHITESPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_content_details_cast_and_crew, LAYOUT_LAYOUTCONTENTDETAILSCASTANDCREW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_content_details_collection, LAYOUT_LAYOUTCONTENTDETAILSCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_content_details_comments, LAYOUT_LAYOUTCONTENTDETAILSCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_content_details_episodes, LAYOUT_LAYOUTCONTENTDETAILSEPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_content_details_related, LAYOUT_LAYOUTCONTENTDETAILSRELATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_content_details_trailer, LAYOUT_LAYOUTCONTENTDETAILSTRAILER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_view_spinner, LAYOUT_LAYOUTCUSTOMVIEWSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_view_spinner_item, LAYOUT_LAYOUTCUSTOMVIEWSPINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_download_empty, LAYOUT_LAYOUTDOWNLOADEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_download_icon_view, LAYOUT_LAYOUTDOWNLOADICONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_download_view, LAYOUT_LAYOUTDOWNLOADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error_page, LAYOUT_LAYOUTERRORPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_internet_traffic_message, LAYOUT_LAYOUTINTERNETTRAFFICMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_language_subtitle, LAYOUT_LAYOUTLANGUAGESUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_content_timer, LAYOUT_LAYOUTLIVECONTENTTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_activity_dynamic, LAYOUT_LAYOUTLOGINACTIVITYDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_dialog_dynamic, LAYOUT_LAYOUTLOGINDIALOGDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_dynamic_flipper, LAYOUT_LAYOUTLOGINDYNAMICFLIPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_custom_tab, LAYOUT_LAYOUTMAINCUSTOMTAB);
    // The key and the constant name spell the same words. The layout has its own number, 196, and
    // a case separate from the one above it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_custom_tab_nowruz, LAYOUT_LAYOUTMAINCUSTOMTABNOWRUZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_next_movie_suggestion, LAYOUT_LAYOUTNEXTMOVIESUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_settings_menu, LAYOUT_LAYOUTSETTINGSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_settings_profile, LAYOUT_LAYOUTSETTINGSPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_spinner_stroke, LAYOUT_LAYOUTSPINNERSTROKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_spoil_comment, LAYOUT_LAYOUTSPOILCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_act, LAYOUT_LAYOUTUSERACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_comment, LAYOUT_LAYOUTUSERCOMMENT);
    // Final put, value 204. After this line the table holds one entry per constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_dialog, LAYOUT_SHAREDIALOG);
  }

  /**
   * Looks up a binding for a single root view in three stages. The layout id becomes a local
   * number, the number selects a createBinding method, and that method matches the view's tag to a
   * binding class. The result is a newly constructed binding, or null when the layout id is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. A known layout whose view has no tag raises RuntimeException. A
   * known layout whose tag matches none of its accepted strings raises IllegalArgumentException
   * from the chosen method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout value that was never put yields 0, the SparseIntArray default. Example: a layout
    // id from another module's package, absent here, gives 0 and the method returns null without
    // touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test is on the value, not on presence: because no constant is 0, a positive value is
    // exactly the sign of a known layout.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here. An unknown layout
      // therefore never has its view inspected.
      final Object tag = view.getTag();
      // Null is rejected up front, so every createBinding method called from here receives a
      // non-null tag. Those methods then only need to tell a right string from a wrong one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // the bindings are split into methods of 50 layouts each
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values: 1 gives 0; 56 gives 55 / 50 = 1; 150 gives 149 / 50 = 2; 151 gives 150 / 50
      // = 3; 204 gives 203 / 50 = 4. With numbers capped at 204, the index is always between 0 and
      // 4, so one of these five cases always runs for a known layout.
      switch(methodIndex) {
        case 0: {
          return createBinding1To50(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBinding51To100(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return createBinding101To150(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return createBinding151To200(component, view, localizedLayoutId, tag);
        }
        case 4: {
          // Block 4 would cover 201 to 250, but only 201 to 204 exist, and createBinding201To204
          // has cases for exactly those four.
          return createBinding201To204(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when the layout id was not found, since every positive number from the table
    // lands in one of the five cases above and each case returns directly.
    return null;
  }

  /**
   * Handles local numbers 1 to 50. Each case either returns a new binding or throws; none ends
   * without one of the two. The throw also keeps Java from falling through into the next case's
   * block, since the braces do not end a case. Tags are compared as "literal".equals(tag), so a
   * tag that is not a String simply fails the comparison and ends in the exception. The exception
   * message repeats the received tag.
   */
  public final ViewDataBinding createBinding1To50(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 1 accepts only the default-folder tag. A view inflated from any other folder
      // variant of the same resource would be rejected here, because no other string is listed.
      case  LAYOUT_ACTIVITYIMAGECROPPER: {
        if ("layout/activity_image_cropper_0".equals(tag)) {
          return new CropActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_cropper is invalid. Received: " + tag);
      }
      // Number 2 builds a BottomNavBinding2. The binding class is chosen per tag, so the class
      // name does not have to resemble the resource name.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new BottomNavBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // Each single-variant case has the same shape: one exact tag string, including the "_0"
      // suffix, then the exception. A tag such as "layout/ad_layout_custom_banner" without the
      // suffix would fail.
      case  LAYOUT_ADLAYOUTCUSTOMBANNER: {
        if ("layout/ad_layout_custom_banner_0".equals(tag)) {
          return new CardImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ad_layout_custom_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATEPLAYLISTDIALOG: {
        if ("layout/create_play_list_dialog_0".equals(tag)) {
          return new CreatePlaylistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for create_play_list_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDCOMMENT: {
        if ("layout/dialog_add_comment_0".equals(tag)) {
          return new CommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_comment is invalid. Received: " + tag);
      }
      // Number 6 builds a LoginBindingImpl. The tag is the only input that selects the class, so
      // changing which class this layout uses means editing this return alone.
      case  LAYOUT_DIALOGADDNAME: {
        if ("layout/dialog_add_name_0".equals(tag)) {
          return new LoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_name is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGELOG: {
        if ("layout/dialog_change_log_0".equals(tag)) {
          return new DialogChangeLogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_log is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDOWNLOADINTERNETTRAFFIC: {
        if ("layout/dialog_download_internet_traffic_0".equals(tag)) {
          return new SubscribeDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_download_internet_traffic is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITNAMELAYOUT: {
        if ("layout/dialog_editname_layout_0".equals(tag)) {
          return new UserInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_editname_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGENERICSINGLEBUTTON: {
        if ("layout/dialog_generic_single_button_0".equals(tag)) {
          return new DialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_generic_single_button is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGUESTUSER: {
        if ("layout/dialog_guest_user_0".equals(tag)) {
          return new SubscriptionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_guest_user is invalid. Received: " + tag);
      }
      // Number 12 builds a TimerDialogBinding for the in-app message layout tag. The pairing is
      // fixed here and nowhere else.
      case  LAYOUT_DIALOGINAPPMESSAGE: {
        if ("layout/dialog_in_app_message_0".equals(tag)) {
          return new TimerDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_in_app_message is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINPUT: {
        if ("layout/dialog_input_0".equals(tag)) {
          return new DialogBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITEFIRENDINPUT: {
        if ("layout/dialog_invite_firend_input_0".equals(tag)) {
          return new FabDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_firend_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOADING: {
        if ("layout/dialog_loading_0".equals(tag)) {
          return new ProgressTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGOUTLAYOUT: {
        if ("layout/dialog_logout_layout_0".equals(tag)) {
          return new ConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logout_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOTTERYCONDITIONS: {
        if ("layout/dialog_lottery_conditions_0".equals(tag)) {
          return new InfoDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_lottery_conditions is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOSUBSCRIPTION: {
        if ("layout/dialog_no_subscription_0".equals(tag)) {
          return new SubscriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_no_subscription is invalid. Received: " + tag);
      }
      // Number 19 accepts two tags, one for the default folder and one for the landscape folder.
      // Each tag gets its own binding class, and the order of the two checks does not matter,
      // because a tag can equal only one literal.
      case  LAYOUT_DIALOGREPORT: {
        if ("layout/dialog_report_0".equals(tag)) {
          return new ReportDialogBinding(component, view);
        }
        // The landscape variant gets ReportDialogBindingImpl, while the default variant above gets
        // ReportDialogBinding. Which one is built depends on which folder's inflated view is
        // passed in.
        if ("layout-land/dialog_report_0".equals(tag)) {
          return new ReportDialogBindingImpl(component, view);
        }
        // Reached when the tag is non-null but matches neither the default nor the landscape
        // string, for example a tag naming another folder variant that this layout does not list.
        throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREPORTLAYOUT: {
        if ("layout/dialog_report_layout_0".equals(tag)) {
          return new ReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report_layout is invalid. Received: " + tag);
      }
      // Number 21 also accepts a default and a landscape tag, and the two map to
      // ErrorDialogBinding and ScrollDialogBinding.
      case  LAYOUT_DIALOGSELECTIONLIST: {
        if ("layout/dialog_selection_list_0".equals(tag)) {
          return new ErrorDialogBinding(component, view);
        }
        // The landscape tag for number 21 selects ScrollDialogBinding. Any new folder variant of
        // this layout would need its own check added here before the throw.
        if ("layout-land/dialog_selection_list_0".equals(tag)) {
          return new ScrollDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_selection_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSIMPLEPROGRESS: {
        if ("layout/dialog_simple_progress_0".equals(tag)) {
          return new ProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simple_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWITHICON: {
        if ("layout/dialog_with_icon_0".equals(tag)) {
          return new DialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_with_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_EXOITEMLANGUAGE: {
        if ("layout/exo_item_language_0".equals(tag)) {
          return new LanguageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exo_item_language is invalid. Received: " + tag);
      }
      // Number 25 is distinct from 26 just below, even though the resource names differ only by a
      // suffix. Each has its own exact tag.
      case  LAYOUT_EXOITEMQUALITY: {
        if ("layout/exo_item_quality_0".equals(tag)) {
          return new QualityOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exo_item_quality is invalid. Received: " + tag);
      }
      case  LAYOUT_EXOITEMQUALITYNEW: {
        if ("layout/exo_item_quality_new_0".equals(tag)) {
          return new QualityItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exo_item_quality_new is invalid. Received: " + tag);
      }
      case  LAYOUT_EXOITEMSUBTITLE: {
        if ("layout/exo_item_subtitle_0".equals(tag)) {
          return new SubtitleItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for exo_item_subtitle is invalid. Received: " + tag);
      }
      // Number 28 builds RecyclerListBindingImpl and number 29, next, builds RecyclerListBinding3.
      // The two layouts use different binding classes despite their similar names.
      case  LAYOUT_EXOLAYOUTLANGUAGE: {
        if ("layout/exo_layout_language_0".equals(tag)) {
          return new RecyclerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exo_layout_language is invalid. Received: " + tag);
      }
      case  LAYOUT_EXOLAYOUTQUALITY: {
        if ("layout/exo_layout_quality_0".equals(tag)) {
          return new RecyclerListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for exo_layout_quality is invalid. Received: " + tag);
      }
      case  LAYOUT_EXOLAYOUTSUBTITLE: {
        if ("layout/exo_layout_subtitle_0".equals(tag)) {
          return new SubtitleSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exo_layout_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_FINALADVERTISEBANNER: {
        if ("layout/final_advertise_banner_0".equals(tag)) {
          return new BannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for final_advertise_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUTUS: {
        if ("layout/fragment_about_us_0".equals(tag)) {
          return new WebPageBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAGES: {
        if ("layout/fragment_ages_0".equals(tag)) {
          return new ToolbarRecyclerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ages is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAWARD: {
        if ("layout/fragment_award_0".equals(tag)) {
          return new RewardActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_award is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAWARDDETAILS: {
        if ("layout/fragment_award_details_0".equals(tag)) {
          return new ResultDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_award_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAWARDHISTORY: {
        if ("layout/fragment_award_history_0".equals(tag)) {
          return new HistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_award_history is invalid. Received: " + tag);
      }
      // Number 37 accepts a large-screen tag and a default tag, mapped to ContentDetailBinding7
      // and ContentDetailBinding6.
      case  LAYOUT_FRAGMENTBOTTOMSHEETCONTENTDETAILS: {
        // The large-screen variant is tested first. Since the strings are distinct literals,
        // swapping the two checks would not change the result.
        if ("layout-large/fragment_bottom_sheet_content_details_0".equals(tag)) {
          return new ContentDetailBinding7(component, view);
        }
        // The default-folder tag of the same layout gives ContentDetailBinding6. Both variants
        // share one local number, 37.
        if ("layout/fragment_bottom_sheet_content_details_0".equals(tag)) {
          return new ContentDetailBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_content_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOTTOMSHEETFEEDITEM: {
        if ("layout/fragment_bottom_sheet_feed_item_0".equals(tag)) {
          return new ShareDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_feed_item is invalid. Received: " + tag);
      }
      // Number 39 builds InputFormBindingImpl for the gift-code bottom sheet tag.
      case  LAYOUT_FRAGMENTBOTTOMSHEETGIFTCODE: {
        if ("layout/fragment_bottom_sheet_gift_code_0".equals(tag)) {
          return new InputFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_gift_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOTTOMSHEETINPUTDIALOG: {
        if ("layout/fragment_bottom_sheet_input_dialog_0".equals(tag)) {
          return new SubmitFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_input_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOTTOMSHEETPLAYLIST: {
        if ("layout/fragment_bottom_sheet_play_list_0".equals(tag)) {
          return new PlayListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_play_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBROWSE: {
        if ("layout/fragment_browse_0".equals(tag)) {
          return new CategoryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_browse is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLUB: {
        if ("layout/fragment_club_0".equals(tag)) {
          return new LotteryHubBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_club is invalid. Received: " + tag);
      }
      // Number 44 builds WebViewBindingImpl. The neighbouring number 43 builds a different class,
      // LotteryHubBinding.
      case  LAYOUT_FRAGMENTCLUBWEBVIEW: {
        if ("layout/fragment_club_web_view_0".equals(tag)) {
          return new WebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_club_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENTLIST: {
        if ("layout/fragment_comment_list_0".equals(tag)) {
          return new CommentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTUS: {
        if ("layout/fragment_contact_us_0".equals(tag)) {
          return new ContactUsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
      }
      // Number 47 builds ContentDetailsBindingImpl. It is the only case for this resource, unlike
      // the bottom-sheet layout at 37, which has two variants.
      case  LAYOUT_FRAGMENTCONTENTDETAILS: {
        if ("layout/fragment_content_details_0".equals(tag)) {
          return new ContentDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTENTHISTORY: {
        if ("layout/fragment_content_history_0".equals(tag)) {
          return new SearchResultBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOWNLOADQUALITIES: {
        if ("layout/fragment_download_qualities_0".equals(tag)) {
          return new QualityDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_qualities is invalid. Received: " + tag);
      }
      // Number 50 is the last case this method owns. A number from 51 upward never reaches this
      // switch through getDataBinder.
      case  LAYOUT_FRAGMENTDOWNLOADS: {
        if ("layout/fragment_downloads_0".equals(tag)) {
          return new SearchResultsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_downloads is invalid. Received: " + tag);
      }
    }
    // Reached only when the method is called directly with a number that is not among its cases,
    // for example 0 or 51. getDataBinder never passes such a value here.
    return null;
  }

  /**
   * Handles local numbers 51 to 100 with the same return-or-throw shape as the first block. Three
   * of its layouts accept more than one tag: number 81 has three folder variants and number 87 has
   * two.
   */
  public final ViewDataBinding createBinding51To100(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 51 is the first case of this block. A call from getDataBinder with 51 arrives here
      // because (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTEPISODES: {
        if ("layout/fragment_episodes_0".equals(tag)) {
          return new EpisodeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_episodes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEED: {
        if ("layout/fragment_feed_0".equals(tag)) {
          return new FeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDNOTIFICATION: {
        if ("layout/fragment_feed_notification_0".equals(tag)) {
          return new NotificationListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTERSEARCH: {
        if ("layout/fragment_filter_search_0".equals(tag)) {
          return new FilterFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFULLSCREENIMAGE: {
        if ("layout/fragment_fullscreen_image_0".equals(tag)) {
          return new ImageBackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fullscreen_image is invalid. Received: " + tag);
      }
      // Worked path: layout fragment_home → 56 → block 1 → this case. With the tag
      // "layout/fragment_home_0", a HomeScreenBinding is returned. With any other non-null tag,
      // the exception names fragment_home and the tag received.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      // Number 57 builds NavDrawerBinding2 for the image-source chooser tag. The class is fixed by
      // this return.
      case  LAYOUT_FRAGMENTIMAGESOURCECHOOSER: {
        if ("layout/fragment_image_source_chooser_0".equals(tag)) {
          return new NavDrawerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_source_chooser is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEADERBOARD: {
        if ("layout/fragment_leader_board_0".equals(tag)) {
          return new TabbedListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_leader_board is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIKE: {
        if ("layout/fragment_like_0".equals(tag)) {
          return new LikeDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_like is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLISTCATEGORYNEW: {
        if ("layout/fragment_list_category_new_0".equals(tag)) {
          return new ToolbarListBinding4Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_category_new is invalid. Received: " + tag);
      }
      // Number 61 builds LoginFlipperBinding. Other login-related layouts, 192 to 194, are handled
      // in the fourth block with their own classes.
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new LoginFlipperBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOTTERY: {
        if ("layout/fragment_lottery_0".equals(tag)) {
          return new LotteryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lottery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOTTERYCODE: {
        if ("layout/fragment_lottery_code_0".equals(tag)) {
          return new LotteryCodesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lottery_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOTTERYCOUNTDOWN: {
        if ("layout/fragment_lottery_countdown_0".equals(tag)) {
          return new LotteryInviteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lottery_countdown is invalid. Received: " + tag);
      }
      // Number 65 builds EmptyMyListBindingImpl for the my-list fragment tag.
      case  LAYOUT_FRAGMENTMYLIST: {
        if ("layout/fragment_my_list_0".equals(tag)) {
          return new EmptyMyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPLAYLIST: {
        if ("layout/fragment_my_play_list_0".equals(tag)) {
          return new LoadingListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_play_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWS: {
        if ("layout/fragment_news_0".equals(tag)) {
          return new PopularSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSDETAILS: {
        if ("layout/fragment_news_details_0".equals(tag)) {
          return new ScrollableWebPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOINTERNETCONNECTION: {
        if ("layout/fragment_no_internet_connection_0".equals(tag)) {
          return new NoInternetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_internet_connection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONS: {
        if ("layout/fragment_notifications_0".equals(tag)) {
          return new NotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTHISTORY: {
        if ("layout/fragment_payment_history_0".equals(tag)) {
          return new ResultListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYLIST: {
        if ("layout/fragment_play_list_0".equals(tag)) {
          return new PlaylistFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYLISTDETAILS: {
        if ("layout/fragment_play_list_details_0".equals(tag)) {
          return new PlayListDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_list_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYLISTTABITEM: {
        if ("layout/fragment_play_list_tab_item_0".equals(tag)) {
          return new PlayListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_list_tab_item is invalid. Received: " + tag);
      }
      // Number 75 builds RecyclerLoadingBindingImpl. Number 82 further down builds a different
      // class, ProgressListBinding3, for a similar feed-details tag.
      case  LAYOUT_FRAGMENTPRIMARYFEEDDETAILS: {
        if ("layout/fragment_primary_feed_details_0".equals(tag)) {
          return new RecyclerLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_primary_feed_details is invalid. Received: " + tag);
      }
      // Number 76 builds SearchBindingImpl for the search fragment tag.
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new SearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSESSIONS: {
        if ("layout/fragment_sessions_0".equals(tag)) {
          return new ErrorResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sessions is invalid. Received: " + tag);
      }
      // Number 78 builds SettingsBindingImpl. The settings menu and profile layouts, 198 and 199,
      // are separate layouts with their own cases.
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new SettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      // Number 79 builds NavDrawerBinding for the splash fragment tag.
      case  LAYOUT_FRAGMENTSPLASH: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new NavDrawerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTARDETAILS: {
        if ("layout/fragment_star_details_0".equals(tag)) {
          return new PersonDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_star_details is invalid. Received: " + tag);
      }
      // Number 81 accepts three tags: an extra-extra-high-density folder, the default folder and a
      // low-density folder. They map to PaymentBinding2, PaymentPackagesBinding and
      // PaymentBinding.
      case  LAYOUT_FRAGMENTSUBSCRIPTION: {
        // The density variant is matched by its full tag string. A view inflated from a density
        // folder not listed here, for instance a high-density one, would not match and would end
        // in the exception.
        if ("layout-xxhdpi/fragment_subscription_0".equals(tag)) {
          return new PaymentBinding2(component, view);
        }
        // The default-folder tag gets PaymentPackagesBinding. All three variants share local
        // number 81.
        if ("layout/fragment_subscription_0".equals(tag)) {
          return new PaymentPackagesBinding(component, view);
        }
        // The low-density variant gets PaymentBinding. The three checks are independent string
        // comparisons, so their order carries no priority.
        if ("layout-ldpi/fragment_subscription_0".equals(tag)) {
          return new PaymentBinding(component, view);
        }
        // Reached for a non-null tag that equals none of the three listed strings for this layout.
        throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTAGGEDFEEDDETAILS: {
        if ("layout/fragment_tagged_feed_details_0".equals(tag)) {
          return new ProgressListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tagged_feed_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTERMS: {
        if ("layout/fragment_terms_0".equals(tag)) {
          return new TermsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERACT: {
        if ("layout/fragment_user_act_0".equals(tag)) {
          return new UserActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_act is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEODEFAULTSETTINGS: {
        if ("layout/fragment_video_default_settings_0".equals(tag)) {
          return new PlayerSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_default_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEODEFUALTSETTINGNEW: {
        if ("layout/fragment_video_defualt_setting_new_0".equals(tag)) {
          return new PlayerSettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_defualt_setting_new is invalid. Received: " + tag);
      }
      // Number 87 accepts a landscape tag and a default tag, mapped to PlayerLayoutBinding and
      // VideoPlayerBindingImpl.
      case  LAYOUT_FRAGMENTVIDEOPLAYER: {
        // The landscape variant is listed first. Its binding class differs from the default one,
        // so code using the result must not assume a single concrete type.
        if ("layout-land/fragment_video_player_0".equals(tag)) {
          return new PlayerLayoutBinding(component, view);
        }
        // The default-folder video player tag gives VideoPlayerBindingImpl.
        if ("layout/fragment_video_player_0".equals(tag)) {
          return new VideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOSETTINGNEW: {
        if ("layout/fragment_video_setting_new_0".equals(tag)) {
          return new PlayerSettingsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_setting_new is invalid. Received: " + tag);
      }
      // Number 89 builds SubtitleSettingsBindingImpl. The class SubtitleSettingsBinding, without
      // the suffix, is built for number 30 instead.
      case  LAYOUT_FRAGMENTVIDEOSETTINGS: {
        if ("layout/fragment_video_settings_0".equals(tag)) {
          return new SubtitleSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBPLAYER: {
        if ("layout/fragment_web_player_0".equals(tag)) {
          return new WebErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new SupportPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAGERANGE: {
        if ("layout/item_age_range_0".equals(tag)) {
          return new AgeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_age_range is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALLPLAYLIST: {
        if ("layout/item_all_play_list_0".equals(tag)) {
          return new PlayListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all_play_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAWARDCATEGORY: {
        if ("layout/item_award_category_0".equals(tag)) {
          return new RewardDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_award_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAWARDHISTORY: {
        if ("layout/item_award_history_0".equals(tag)) {
          return new ItemQualeRenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_award_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAWARDLIST: {
        if ("layout/item_award_list_0".equals(tag)) {
          return new RewardItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_award_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAWARDLISTHEADER: {
        if ("layout/item_award_list_header_0".equals(tag)) {
          return new RecyclerItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_award_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATSEARCH: {
        if ("layout/item_cat_search_0".equals(tag)) {
          return new IconTitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cat_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORYLIST: {
        if ("layout/item_category_list_0".equals(tag)) {
          return new CategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_list is invalid. Received: " + tag);
      }
      // Number 100 is the last case owned by this method. Number 101 belongs to the next block.
      case  LAYOUT_ITEMCOMMENTLIST: {
        if ("layout/item_comment_list_0".equals(tag)) {
          return new CommentItemBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_list is invalid. Received: " + tag);
      }
    }
    // Returns null only for direct calls with a number outside 51 to 100.
    return null;
  }

  /**
   * Handles local numbers 101 to 150. Numbers 124, 143 and 150 each accept a default tag and a
   * large-screen tag. Every other case here accepts one tag only.
   */
  public final ViewDataBinding createBinding101To150(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 101 is the first case of this block, reached through (101 - 1) / 50 = 2.
      case  LAYOUT_ITEMCOMMENTLISTHEADER: {
        if ("layout/item_comment_list_header_0".equals(tag)) {
          return new TitleDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTTEMPLATE: {
        if ("layout/item_comment_template_0".equals(tag)) {
          return new TitleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_template is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTENTCOLLECTION: {
        if ("layout/item_content_collection_0".equals(tag)) {
          return new CollectionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTENTDETAILSCOMMENT: {
        if ("layout/item_content_details_comment_0".equals(tag)) {
          return new CommentItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content_details_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTENTDETAILSCOMMENTREPLY: {
        if ("layout/item_content_details_comment_reply_0".equals(tag)) {
          return new SpoilCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content_details_comment_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTENTDETAILSEPISODE: {
        if ("layout/item_content_details_episode_0".equals(tag)) {
          return new AttachmentItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content_details_episode is invalid. Received: " + tag);
      }
      // Number 107 builds ContentCollectionItemBindingImpl. Number 103 builds the differently
      // named CollectionItemBinding for another layout.
      case  LAYOUT_ITEMCONTENTDETAILSMULTIPARTFILM: {
        if ("layout/item_content_details_multi_part_film_0".equals(tag)) {
          return new ContentCollectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content_details_multi_part_film is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTENTDETAILSOTHERVIDEO: {
        if ("layout/item_content_details_other_video_0".equals(tag)) {
          return new ItemContentDetailsOtherVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content_details_other_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTENTDETAILSTRAILER: {
        if ("layout/item_content_details_trailer_0".equals(tag)) {
          return new AttachmentItemBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content_details_trailer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTENTHISTORY: {
        if ("layout/item_content_history_0".equals(tag)) {
          return new ContentItemBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content_history is invalid. Received: " + tag);
      }
      // Numbers 111 and 112 are two layouts with their own binding classes, MessageItemBinding and
      // MessageItemBinding3.
      case  LAYOUT_ITEMCONVERSATIONLEFT: {
        if ("layout/item_conversation_left_0".equals(tag)) {
          return new MessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_conversation_left is invalid. Received: " + tag);
      }
      // The right-hand conversation layout builds MessageItemBinding3. Its tag differs from number
      // 111's only in one word, and both must match exactly.
      case  LAYOUT_ITEMCONVERSATIONRIGHT: {
        if ("layout/item_conversation_right_0".equals(tag)) {
          return new MessageItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_conversation_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDOWNLOADLIST: {
        if ("layout/item_download_list_0".equals(tag)) {
          return new DownloadListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_download_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEED: {
        if ("layout/item_feed_0".equals(tag)) {
          return new FeedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed is invalid. Received: " + tag);
      }
      // Number 115 builds CommentItemBindingImpl. Other comment layouts use CommentItemBinding2, 3
      // and 5, each fixed by its own case.
      case  LAYOUT_ITEMFEEDCOMMENTITEM: {
        if ("layout/item_feed_comment_item_0".equals(tag)) {
          return new CommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_comment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDNOTIFICATION: {
        if ("layout/item_feed_notification_0".equals(tag)) {
          return new FollowedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFIRSTPAGEAVAILABLENOW: {
        if ("layout/item_first_page_available_now_0".equals(tag)) {
          return new PlayItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_first_page_available_now is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFIRSTPAGEAVAILABLENOWWITHDETAIL: {
        if ("layout/item_first_page_available_now_with_detail_0".equals(tag)) {
          return new ShareItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_first_page_available_now_with_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFIRSTPAGEHORIZONTALVIEW: {
        if ("layout/item_first_page_horizontal_view_0".equals(tag)) {
          return new HorizontalListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_first_page_horizontal_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFIRSTPAGESLIDERCATEGORYCHILD: {
        if ("layout/item_first_page_slider_category_child_0".equals(tag)) {
          return new ContentChildListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_first_page_slider_category_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFIRSTPAGESLIDERCHILD: {
        if ("layout/item_first_page_slider_child_0".equals(tag)) {
          return new ContentChildBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_first_page_slider_child is invalid. Received: " + tag);
      }
      // Number 122 builds ItemFirstPageSliderChildBgBinding, a class whose name follows the
      // resource name, unlike most cases here.
      case  LAYOUT_ITEMFIRSTPAGESLIDERCHILDBG: {
        if ("layout/item_first_page_slider_child_bg_0".equals(tag)) {
          return new ItemFirstPageSliderChildBgBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_first_page_slider_child_bg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFIRSTPAGESLIDERGENRE: {
        if ("layout/item_first_page_slider_genre_0".equals(tag)) {
          return new ListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_first_page_slider_genre is invalid. Received: " + tag);
      }
      // Number 124 accepts a large-screen tag and a default tag, building DiscountListBinding or
      // RecyclerSectionBinding.
      case  LAYOUT_ITEMFIRSTPAGESLIDERHEADER: {
        // The large-screen variant comes first. Both tags resolve to the same layout id in
        // InnerLayoutIdLookup, and only the tag tells them apart here.
        if ("layout-large/item_first_page_slider_header_0".equals(tag)) {
          return new DiscountListBinding(component, view);
        }
        if ("layout/item_first_page_slider_header_0".equals(tag)) {
          return new RecyclerSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_first_page_slider_header is invalid. Received: " + tag);
      }
      // Number 125 is matched by a tag spelled after the resource key, not after the constant's
      // name.
      case  LAYOUT_ITEMFIRSTPAGESLIDERHEADERCINAMA: {
        if ("layout/item_first_page_slider_header_elbevan_0".equals(tag)) {
          return new FrameContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_first_page_slider_header_elbevan is invalid. Received: " + tag);
      }
      // Number 126 builds BirthdayProfileBindingImpl for the slider star tag.
      case  LAYOUT_ITEMFIRSTPAGESLIDERSTAR: {
        if ("layout/item_first_page_slider_star_0".equals(tag)) {
          return new BirthdayProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_first_page_slider_star is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFIRSTPAGEUNFINISHEDVIDEO: {
        if ("layout/item_first_page_unfinished_video_0".equals(tag)) {
          return new ContentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_first_page_unfinished_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFIRSTPAGEVERTICALBIGGER: {
        if ("layout/item_first_page_vertical_bigger_0".equals(tag)) {
          return new ContentRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_first_page_vertical_bigger is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGENRE: {
        if ("layout/item_genre_0".equals(tag)) {
          return new TitleOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_genre is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHORIZONTALVIEW: {
        if ("layout/item_horizontal_view_0".equals(tag)) {
          return new ImageCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_horizontal_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLEADERBOARD: {
        if ("layout/item_leader_board_0".equals(tag)) {
          return new RankingCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_leader_board is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTCATEGORY: {
        if ("layout/item_list_category_0".equals(tag)) {
          return new CategoryItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTCATEGORYSTROKE: {
        if ("layout/item_list_category_stroke_0".equals(tag)) {
          return new CategoryItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_category_stroke is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTCATEGORYSTROKENEW: {
        if ("layout/item_list_category_stroke_new_0".equals(tag)) {
          return new CategoryItemBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_category_stroke_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTDOWNLOADSHEADER: {
        if ("layout/item_list_downloads_header_0".equals(tag)) {
          return new SingleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_downloads_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTDOWNLOADSMOVIE: {
        if ("layout/item_list_downloads_movie_0".equals(tag)) {
          return new DownloadItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_downloads_movie is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTDOWNLOADSSERIES: {
        if ("layout/item_list_downloads_series_0".equals(tag)) {
          return new DownloadItemBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_downloads_series is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTDOWNLOADSSUGGESTION: {
        if ("layout/item_list_downloads_suggestion_0".equals(tag)) {
          return new MovieCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_downloads_suggestion is invalid. Received: " + tag);
      }
      // Number 139 builds EmptyListBindingImpl. The class EmptyListBinding, without the suffix, is
      // built for number 185.
      case  LAYOUT_ITEMLISTDOWNLOADSTITLE: {
        if ("layout/item_list_downloads_title_0".equals(tag)) {
          return new EmptyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_downloads_title is invalid. Received: " + tag);
      }
      // Number 140 builds ContentItemBindingImpl. Several other item layouts use numbered
      // ContentItemBinding classes, each fixed by its own case.
      case  LAYOUT_ITEMLISTHEADER: {
        if ("layout/item_list_header_0".equals(tag)) {
          return new ContentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTPERSON: {
        if ("layout/item_list_person_0".equals(tag)) {
          return new MovieItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_person is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSEARCH: {
        if ("layout/item_list_search_0".equals(tag)) {
          return new ContentItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_search is invalid. Received: " + tag);
      }
      // Number 143 accepts a default tag and a large-screen tag, building ContentItemBinding4 or
      // ContentItemLargeBinding.
      case  LAYOUT_ITEMLISTTRAILER: {
        if ("layout/item_list_trailer_0".equals(tag)) {
          return new ContentItemBinding4(component, view);
        }
        // The large-screen variant is checked second here, while numbers 124 and 150 check it
        // first. The order has no effect, because each literal can equal at most one tag.
        if ("layout-large/item_list_trailer_0".equals(tag)) {
          return new ContentItemLargeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_trailer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOTTERYCODE: {
        if ("layout/item_lottery_code_0".equals(tag)) {
          return new ItemCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lottery_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWS: {
        if ("layout/item_news_0".equals(tag)) {
          return new ImageTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATION: {
        if ("layout/item_notification_0".equals(tag)) {
          return new ItemNotificationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTHISTORY: {
        if ("layout/item_payment_history_0".equals(tag)) {
          return new PaymentHistoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYLISTBOTTOMSHEET: {
        if ("layout/item_play_list_bottom_sheet_0".equals(tag)) {
          return new PlayListItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_play_list_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYLISTDETAILS: {
        if ("layout/item_play_list_details_0".equals(tag)) {
          return new PlayListItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_play_list_details is invalid. Received: " + tag);
      }
      // Number 150 accepts a large-screen and a default tag, building VideoItemBindingImpl or
      // ContentItemBinding10. It is the last case of this block.
      case  LAYOUT_ITEMPOPULARSEARCH: {
        // The large-screen variant builds a different class from the default one, so callers
        // receive one of two concrete types for this layout.
        if ("layout-large/item_popular_search_0".equals(tag)) {
          return new VideoItemBindingImpl(component, view);
        }
        if ("layout/item_popular_search_0".equals(tag)) {
          return new ContentItemBinding10(component, view);
        }
        throw new IllegalArgumentException("The tag for item_popular_search is invalid. Received: " + tag);
      }
    }
    // Returns null only for direct calls with a number outside 101 to 150.
    return null;
  }

  /**
   * Handles local numbers 151 to 200. It holds the layouts with the most variants: number 168
   * accepts eleven tags and 158, 161 and 193 accept two each.
   */
  public final ViewDataBinding createBinding151To200(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 151 is the first case, reached through (151 - 1) / 50 = 3.
      case  LAYOUT_ITEMPOPUPMENU: {
        if ("layout/item_popup_menu_0".equals(tag)) {
          return new SingleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_popup_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREWARDHISTORYLIST: {
        if ("layout/item_reward_history_list_0".equals(tag)) {
          return new RewardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_history_list is invalid. Received: " + tag);
      }
      // Number 153 builds LotteryBindingImpl. The class LotteryBinding, without the suffix, is
      // built for number 62.
      case  LAYOUT_ITEMREWARDLOTTERY: {
        if ("layout/item_reward_lottery_0".equals(tag)) {
          return new LotteryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_lottery is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHFILTERPOPUPMENU: {
        if ("layout/item_search_filter_popup_menu_0".equals(tag)) {
          return new IconTitleDividerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_filter_popup_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHMULTISELECTPOPUPMENU: {
        if ("layout/item_search_multi_select_popup_menu_0".equals(tag)) {
          return new CheckableItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_multi_select_popup_menu is invalid. Received: " + tag);
      }
      // Number 156 builds SearchResultBinding. Numbers 48, 178 and 182 build the numbered
      // SearchResultBinding classes.
      case  LAYOUT_ITEMSECTIONSUGGESTIONDOWNLOADLIST: {
        if ("layout/item_section_suggestion_download_list_0".equals(tag)) {
          return new SearchResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_suggestion_download_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSESSION: {
        if ("layout/item_session_0".equals(tag)) {
          return new SessionDeviceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_session is invalid. Received: " + tag);
      }
      // Number 158 accepts a default tag and a large-screen tag, giving ItemSliderChildBinding or
      // ContentItemBinding6.
      case  LAYOUT_ITEMSLIDERCHILD: {
        if ("layout/item_slider_child_0".equals(tag)) {
          return new ItemSliderChildBinding(component, view);
        }
        // The large-screen variant builds ContentItemBinding6, which is unrelated by name to the
        // default variant's class.
        if ("layout-large/item_slider_child_0".equals(tag)) {
          return new ContentItemBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for item_slider_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSLIDERCHILDBIGGERVERTICAL: {
        if ("layout/item_slider_child_bigger_vertical_0".equals(tag)) {
          return new ItemSliderChildBiggerVerticalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_slider_child_bigger_vertical is invalid. Received: " + tag);
      }
      // Number 160's tag is spelled after the resource key, which differs from the constant's
      // name.
      case  LAYOUT_ITEMSLIDERCHILDCINAMA: {
        if ("layout/item_slider_child_elbevan_0".equals(tag)) {
          return new ItemSliderChildElbevanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_slider_child_elbevan is invalid. Received: " + tag);
      }
      // Number 161 accepts a large-screen and a default tag, building ContentDetailBinding4 or
      // ContentDetailBinding3.
      case  LAYOUT_ITEMSLIDERHEADER: {
        if ("layout-large/item_slider_header_0".equals(tag)) {
          return new ContentDetailBinding4(component, view);
        }
        if ("layout/item_slider_header_0".equals(tag)) {
          return new ContentDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_slider_header is invalid. Received: " + tag);
      }
      // Number 162 builds IconTitleBindingImpl. The tag again follows the resource key's spelling
      // rather than the constant's.
      case  LAYOUT_ITEMSLIDERHEADERCINAMA: {
        if ("layout/item_slider_header_elbevan_0".equals(tag)) {
          return new IconTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_slider_header_elbevan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSLIDERSTAR: {
        if ("layout/item_slider_star_0".equals(tag)) {
          return new ContentAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_slider_star is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTARSANDDUBBERGRID: {
        if ("layout/item_stars_and_dubber_grid_0".equals(tag)) {
          return new StartListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stars_and_dubber_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTARSANDDUBBERGRIDNEW: {
        if ("layout/item_stars_and_dubber_grid_new_0".equals(tag)) {
          return new CastItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stars_and_dubber_grid_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTARSGRID: {
        if ("layout/item_stars_grid_0".equals(tag)) {
          return new ActorCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stars_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTARTCONTENT: {
        if ("layout/item_start_content_0".equals(tag)) {
          return new ItemStartContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_start_content is invalid. Received: " + tag);
      }
      // Number 168 accepts eleven tags: the default folder plus ten qualified folders for density,
      // smallest-width and large screens. Each maps to its own binding class. Only exact equality
      // counts, so a qualifier folder not listed here, or a combined qualifier, ends in the
      // exception.
      case  LAYOUT_ITEMSUB: {
        // The default-folder tag builds PackageItemBindingImpl.
        if ("layout/item_sub_0".equals(tag)) {
          return new PackageItemBindingImpl(component, view);
        }
        // The low-density variant builds ItemSubLdpiBinding. Each further check covers one more
        // qualifier folder.
        if ("layout-ldpi/item_sub_0".equals(tag)) {
          return new ItemSubLdpiBinding(component, view);
        }
        // Smallest-width 330dp gives PackageInfoBinding2. Smallest-width 480dp and 300dp are
        // separate checks below with different classes.
        if ("layout-sw330dp/item_sub_0".equals(tag)) {
          return new PackageInfoBinding2(component, view);
        }
        if ("layout-xhdpi/item_sub_0".equals(tag)) {
          return new PackageItemBinding2(component, view);
        }
        // Smallest-width 480dp gives PackageItemBinding.
        if ("layout-sw480dp/item_sub_0".equals(tag)) {
          return new PackageItemBinding(component, view);
        }
        // The large-screen variant gives PackagePriceBinding.
        if ("layout-large/item_sub_0".equals(tag)) {
          return new PackagePriceBinding(component, view);
        }
        if ("layout-xxxhdpi/item_sub_0".equals(tag)) {
          return new PackageItemBinding3(component, view);
        }
        // Smallest-width 300dp gives PackagePriceBinding2.
        if ("layout-sw300dp/item_sub_0".equals(tag)) {
          return new PackagePriceBinding2(component, view);
        }
        // Medium density gives PackageInfoBinding. High, extra-high, extra-extra-high and
        // extra-extra-extra-high density each have their own check.
        if ("layout-mdpi/item_sub_0".equals(tag)) {
          return new PackageInfoBinding(component, view);
        }
        if ("layout-hdpi/item_sub_0".equals(tag)) {
          return new PackageDetailBinding2(component, view);
        }
        if ("layout-xxhdpi/item_sub_0".equals(tag)) {
          return new PackagePriceBinding3(component, view);
        }
        // Reached only when a non-null tag matches none of the eleven strings above.
        throw new IllegalArgumentException("The tag for item_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBBENEFITS: {
        if ("layout/item_sub_benefits_0".equals(tag)) {
          return new StatsRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_benefits is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBSCRIPTIONHISTORY: {
        if ("layout/item_subscription_history_0".equals(tag)) {
          return new ScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_history is invalid. Received: " + tag);
      }
      // Number 171 builds TitleTextBindingImpl2. TitleTextBindingImpl, without the trailing digit,
      // belongs to number 102.
      case  LAYOUT_ITEMTITLE: {
        if ("layout/item_title_0".equals(tag)) {
          return new TitleTextBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUNFINISHEDVIDEO: {
        if ("layout/item_unfinished_video_0".equals(tag)) {
          return new PlayerControlsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_unfinished_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERACT: {
        if ("layout/item_user_act_0".equals(tag)) {
          return new HistoryItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_act is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERCOMMENT: {
        if ("layout/item_user_comment_0".equals(tag)) {
          return new CommentItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOPLAYEREPISODE: {
        if ("layout/item_video_player_episode_0".equals(tag)) {
          return new AttachmentItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_player_episode is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWHITESPINNER: {
        if ("layout/item_white_spinner_0".equals(tag)) {
          return new IconTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_white_spinner is invalid. Received: " + tag);
      }
      // Number 177 builds RecyclerItemBinding, and number 97 builds the different
      // RecyclerItemBinding2.
      case  LAYOUT_LAYOUTCONTENTDETAILSCASTANDCREW: {
        if ("layout/layout_content_details_cast_and_crew_0".equals(tag)) {
          return new RecyclerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_content_details_cast_and_crew is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONTENTDETAILSCOLLECTION: {
        if ("layout/layout_content_details_collection_0".equals(tag)) {
          return new SearchResultBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_content_details_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONTENTDETAILSCOMMENTS: {
        if ("layout/layout_content_details_comments_0".equals(tag)) {
          return new ResultListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_content_details_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONTENTDETAILSEPISODES: {
        if ("layout/layout_content_details_episodes_0".equals(tag)) {
          return new EpisodesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_content_details_episodes is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONTENTDETAILSRELATED: {
        if ("layout/layout_content_details_related_0".equals(tag)) {
          return new RecyclerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_content_details_related is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONTENTDETAILSTRAILER: {
        if ("layout/layout_content_details_trailer_0".equals(tag)) {
          return new SearchResultBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_content_details_trailer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCUSTOMVIEWSPINNER: {
        if ("layout/layout_custom_view_spinner_0".equals(tag)) {
          return new SelectedListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_view_spinner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCUSTOMVIEWSPINNERITEM: {
        if ("layout/layout_custom_view_spinner_item_0".equals(tag)) {
          return new TextContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_view_spinner_item is invalid. Received: " + tag);
      }
      // Number 185 builds EmptyListBinding. It is a separate class from EmptyListBindingImpl,
      // which is built at number 139.
      case  LAYOUT_LAYOUTDOWNLOADEMPTY: {
        if ("layout/layout_download_empty_0".equals(tag)) {
          return new EmptyListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_download_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDOWNLOADICONVIEW: {
        if ("layout/layout_download_icon_view_0".equals(tag)) {
          return new DownloadStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_download_icon_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDOWNLOADVIEW: {
        if ("layout/layout_download_view_0".equals(tag)) {
          return new DownloadItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_download_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTERRORPAGE: {
        if ("layout/layout_error_page_0".equals(tag)) {
          return new ErrorStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_error_page is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINTERNETTRAFFICMESSAGE: {
        if ("layout/layout_internet_traffic_message_0".equals(tag)) {
          return new LogoMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_internet_traffic_message is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLANGUAGESUBTITLE: {
        if ("layout/layout_language_subtitle_0".equals(tag)) {
          return new SubtitleSettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_language_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVECONTENTTIMER: {
        if ("layout/layout_live_content_timer_0".equals(tag)) {
          return new CountdownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_content_timer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOGINACTIVITYDYNAMIC: {
        if ("layout/layout_login_activity_dynamic_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login_activity_dynamic is invalid. Received: " + tag);
      }
      // Number 193 accepts a default tag and a landscape tag, building LoginBinding2 or
      // LoginBinding3.
      case  LAYOUT_LAYOUTLOGINDIALOGDYNAMIC: {
        if ("layout/layout_login_dialog_dynamic_0".equals(tag)) {
          return new LoginBinding2(component, view);
        }
        // The landscape variant gives LoginBinding3. Numbers 192 and 194 each have one tag only.
        if ("layout-land/layout_login_dialog_dynamic_0".equals(tag)) {
          return new LoginBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login_dialog_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOGINDYNAMICFLIPPER: {
        if ("layout/layout_login_dynamic_flipper_0".equals(tag)) {
          return new LoginBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login_dynamic_flipper is invalid. Received: " + tag);
      }
      // Numbers 195 and 196 build DownloadProgressBinding and DownloadProgressBinding2. They are
      // separate layouts, each with one tag.
      case  LAYOUT_LAYOUTMAINCUSTOMTAB: {
        if ("layout/layout_main_custom_tab_0".equals(tag)) {
          return new DownloadProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_main_custom_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAINCUSTOMTABNOWRUZ: {
        if ("layout/layout_main_custom_tab_nowruz_0".equals(tag)) {
          return new DownloadProgressBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_main_custom_tab_nowruz is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEXTMOVIESUGGESTION: {
        if ("layout/layout_next_movie_suggestion_0".equals(tag)) {
          return new MovieDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_next_movie_suggestion is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGSMENU: {
        if ("layout/layout_settings_menu_0".equals(tag)) {
          return new AccountMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_settings_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGSPROFILE: {
        if ("layout/layout_settings_profile_0".equals(tag)) {
          return new ProfileEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_settings_profile is invalid. Received: " + tag);
      }
      // Number 200 is the last case owned by this method.
      case  LAYOUT_LAYOUTSPINNERSTROKE: {
        if ("layout/layout_spinner_stroke_0".equals(tag)) {
          return new SelectedItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_spinner_stroke is invalid. Received: " + tag);
      }
    }
    // Returns null only for direct calls with a number outside 151 to 200.
    return null;
  }

  /**
   * Handles the final four local numbers, 201 to 204. Each accepts one default-folder tag, and
   * each case either returns a new binding or throws.
   */
  public final ViewDataBinding createBinding201To204(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 201 is reached through (201 - 1) / 50 = 4.
      case  LAYOUT_LAYOUTSPOILCOMMENT: {
        if ("layout/layout_spoil_comment_0".equals(tag)) {
          return new SpoilerCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_spoil_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUSERACT: {
        if ("layout/layout_user_act_0".equals(tag)) {
          return new ToolbarRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_act is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUSERCOMMENT: {
        if ("layout/layout_user_comment_0".equals(tag)) {
          return new CommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_comment is invalid. Received: " + tag);
      }
      // Number 204 is the highest local number. Adding a layout means adding a constant, a put and
      // a case here, at 205.
      case  LAYOUT_SHAREDIALOG: {
        if ("layout/share_dialog_0".equals(tag)) {
          return new ShareSheetBinding(component, view);
        }
        // The message includes the received tag, which helps when a view from an unexpected folder
        // variant reaches this layout.
        throw new IllegalArgumentException("The tag for share_dialog is invalid. Received: " + tag);
      }
    }
    // Returns null only for direct calls with a number outside 201 to 204.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. It never constructs a binding:
   * every path ends in null or in an exception. It checks only the first view's tag, and only when
   * the layout id is known here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: an unknown layout id gives 0, and the method goes
    // straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. A null tag on a later view in the array is not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known layouts whose first view has a tag, so a
    // caller gets null in every non-throwing case.
    return null;
  }

  /**
   * Converts a tag string back into its layout id through InnerLayoutIdLookup. A null tag or a tag
   * with no entry gives 0. Several tags can yield the same id: all eleven folder variants of
   * item_sub, for example, return R.layout.item_sub.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so without this check a null tag would be looked up; the early
    // return makes the result for null explicitly 0.
    if (tag == null) {
      return 0;
    }
    // An Integer is used, rather than an int, because the map returns null for an absent key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only when the value is non-null. Returning tmpVal directly for a missing
    // tag would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a property name by its local number in InnerBrLookup. Numbers 0 to 30 return a name,
   * for example 0 gives "_all" and 30 gives "vm". Any other number, such as 31 or -1, gets
   * SparseArray's default for an absent key, which is null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No null check follows, so the caller receives null directly for an unknown number.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding three further mappers: the AndroidX base adapters
   * mapper and mappers from two other module packages. The list is built fresh each time, so
   * callers can change it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Each call creates new mapper instances rather than reusing any stored one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Referenced by fully qualified name because its simple name is the same as this class's.
    result.add(new org.sollador.android.core.DataBinderMapperImpl());
    result.add(new org.sollador.android.player.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the number-to-name table for bindable properties that convertBrIdToString reads. Its one
   * field is public and static, and this class's own code only reads it after the static block.
   */
  public static class InnerBrLookup {
    /**
     * Sized for the 31 entries put below, numbers 0 through 30.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(31);

    static {
      // Number 0 is named "_all". The names from 1 on are put in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "banner");
      sKeys.put(2, "category");
      sKeys.put(3, "content");
      sKeys.put(4, "enable");
      sKeys.put(5, "feed");
      sKeys.put(6, "hasTrailer");
      sKeys.put(7, "image");
      sKeys.put(8, "imageUrl");
      sKeys.put(9, "imgUrl");
      sKeys.put(10, "inProgress");
      sKeys.put(11, "index");
      sKeys.put(12, "isCodeValidate");
      sKeys.put(13, "isDialogMode");
      sKeys.put(14, "isGuestUser");
      sKeys.put(15, "isLiveContent");
      sKeys.put(16, "isMyPlayList");
      sKeys.put(17, "isPreviewMode");
      sKeys.put(18, "item");
      sKeys.put(19, "liveIsPlaying");
      sKeys.put(20, "lotteryCode");
      sKeys.put(21, "model");
      sKeys.put(22, "phone");
      sKeys.put(23, "phoneValidation");
      sKeys.put(24, "playList");
      sKeys.put(25, "playListDetails");
      sKeys.put(26, "reflactionImageUrl");
      sKeys.put(27, "thumb");
      sKeys.put(28, "title");
      sKeys.put(29, "user");
      // Last entry, number 30. A new property needs the next number, 31, and the capacity above
      // would then no longer match the entry count.
      sKeys.put(30, "vm");
    }
  }

  /**
   * Holds the tag-to-layout-id table used by getLayoutId, which runs in the opposite direction
   * from the switch cases. Each tag string accepted in a createBinding method has an entry here,
   * and the folder variants of one resource all point to the same R.layout value.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Initial capacity 226 equals the number of puts below: 204 layouts plus 22 extra
     * folder-variant tags. Those 22 are ten for item_sub, two for fragment_subscription and one
     * each for ten other layouts.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(226);

    static {
      // The keys use the same exact strings that the createBinding methods compare, including the
      // folder prefix and the "_0" suffix. A tag accepted there but missing here would make
      // getLayoutId return 0 for it.
      sKeys.put("layout/activity_image_cropper_0", R.layout.activity_image_cropper);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/ad_layout_custom_banner_0", R.layout.ad_layout_custom_banner);
      sKeys.put("layout/create_play_list_dialog_0", R.layout.create_play_list_dialog);
      sKeys.put("layout/dialog_add_comment_0", R.layout.dialog_add_comment);
      sKeys.put("layout/dialog_add_name_0", R.layout.dialog_add_name);
      sKeys.put("layout/dialog_change_log_0", R.layout.dialog_change_log);
      sKeys.put("layout/dialog_download_internet_traffic_0", R.layout.dialog_download_internet_traffic);
      sKeys.put("layout/dialog_editname_layout_0", R.layout.dialog_editname_layout);
      sKeys.put("layout/dialog_generic_single_button_0", R.layout.dialog_generic_single_button);
      sKeys.put("layout/dialog_guest_user_0", R.layout.dialog_guest_user);
      sKeys.put("layout/dialog_in_app_message_0", R.layout.dialog_in_app_message);
      sKeys.put("layout/dialog_input_0", R.layout.dialog_input);
      sKeys.put("layout/dialog_invite_firend_input_0", R.layout.dialog_invite_firend_input);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_logout_layout_0", R.layout.dialog_logout_layout);
      sKeys.put("layout/dialog_lottery_conditions_0", R.layout.dialog_lottery_conditions);
      sKeys.put("layout/dialog_no_subscription_0", R.layout.dialog_no_subscription);
      // Two puts cover the one dialog_report layout: this default-folder tag and the landscape tag
      // on the next line. Both store the same R.layout value.
      sKeys.put("layout/dialog_report_0", R.layout.dialog_report);
      sKeys.put("layout-land/dialog_report_0", R.layout.dialog_report);
      sKeys.put("layout/dialog_report_layout_0", R.layout.dialog_report_layout);
      sKeys.put("layout/dialog_selection_list_0", R.layout.dialog_selection_list);
      sKeys.put("layout-land/dialog_selection_list_0", R.layout.dialog_selection_list);
      sKeys.put("layout/dialog_simple_progress_0", R.layout.dialog_simple_progress);
      sKeys.put("layout/dialog_with_icon_0", R.layout.dialog_with_icon);
      sKeys.put("layout/exo_item_language_0", R.layout.exo_item_language);
      sKeys.put("layout/exo_item_quality_0", R.layout.exo_item_quality);
      sKeys.put("layout/exo_item_quality_new_0", R.layout.exo_item_quality_new);
      sKeys.put("layout/exo_item_subtitle_0", R.layout.exo_item_subtitle);
      sKeys.put("layout/exo_layout_language_0", R.layout.exo_layout_language);
      sKeys.put("layout/exo_layout_quality_0", R.layout.exo_layout_quality);
      sKeys.put("layout/exo_layout_subtitle_0", R.layout.exo_layout_subtitle);
      sKeys.put("layout/final_advertise_banner_0", R.layout.final_advertise_banner);
      sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
      sKeys.put("layout/fragment_ages_0", R.layout.fragment_ages);
      sKeys.put("layout/fragment_award_0", R.layout.fragment_award);
      sKeys.put("layout/fragment_award_details_0", R.layout.fragment_award_details);
      sKeys.put("layout/fragment_award_history_0", R.layout.fragment_award_history);
      sKeys.put("layout-large/fragment_bottom_sheet_content_details_0", R.layout.fragment_bottom_sheet_content_details);
      sKeys.put("layout/fragment_bottom_sheet_content_details_0", R.layout.fragment_bottom_sheet_content_details);
      sKeys.put("layout/fragment_bottom_sheet_feed_item_0", R.layout.fragment_bottom_sheet_feed_item);
      sKeys.put("layout/fragment_bottom_sheet_gift_code_0", R.layout.fragment_bottom_sheet_gift_code);
      sKeys.put("layout/fragment_bottom_sheet_input_dialog_0", R.layout.fragment_bottom_sheet_input_dialog);
      sKeys.put("layout/fragment_bottom_sheet_play_list_0", R.layout.fragment_bottom_sheet_play_list);
      sKeys.put("layout/fragment_browse_0", R.layout.fragment_browse);
      sKeys.put("layout/fragment_club_0", R.layout.fragment_club);
      sKeys.put("layout/fragment_club_web_view_0", R.layout.fragment_club_web_view);
      sKeys.put("layout/fragment_comment_list_0", R.layout.fragment_comment_list);
      sKeys.put("layout/fragment_contact_us_0", R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_content_details_0", R.layout.fragment_content_details);
      sKeys.put("layout/fragment_content_history_0", R.layout.fragment_content_history);
      sKeys.put("layout/fragment_download_qualities_0", R.layout.fragment_download_qualities);
      sKeys.put("layout/fragment_downloads_0", R.layout.fragment_downloads);
      sKeys.put("layout/fragment_episodes_0", R.layout.fragment_episodes);
      sKeys.put("layout/fragment_feed_0", R.layout.fragment_feed);
      sKeys.put("layout/fragment_feed_notification_0", R.layout.fragment_feed_notification);
      sKeys.put("layout/fragment_filter_search_0", R.layout.fragment_filter_search);
      sKeys.put("layout/fragment_fullscreen_image_0", R.layout.fragment_fullscreen_image);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_image_source_chooser_0", R.layout.fragment_image_source_chooser);
      sKeys.put("layout/fragment_leader_board_0", R.layout.fragment_leader_board);
      sKeys.put("layout/fragment_like_0", R.layout.fragment_like);
      sKeys.put("layout/fragment_list_category_new_0", R.layout.fragment_list_category_new);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_lottery_0", R.layout.fragment_lottery);
      sKeys.put("layout/fragment_lottery_code_0", R.layout.fragment_lottery_code);
      sKeys.put("layout/fragment_lottery_countdown_0", R.layout.fragment_lottery_countdown);
      sKeys.put("layout/fragment_my_list_0", R.layout.fragment_my_list);
      sKeys.put("layout/fragment_my_play_list_0", R.layout.fragment_my_play_list);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_news_details_0", R.layout.fragment_news_details);
      sKeys.put("layout/fragment_no_internet_connection_0", R.layout.fragment_no_internet_connection);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/fragment_payment_history_0", R.layout.fragment_payment_history);
      sKeys.put("layout/fragment_play_list_0", R.layout.fragment_play_list);
      sKeys.put("layout/fragment_play_list_details_0", R.layout.fragment_play_list_details);
      sKeys.put("layout/fragment_play_list_tab_item_0", R.layout.fragment_play_list_tab_item);
      sKeys.put("layout/fragment_primary_feed_details_0", R.layout.fragment_primary_feed_details);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_sessions_0", R.layout.fragment_sessions);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_star_details_0", R.layout.fragment_star_details);
      // Three tags for fragment_subscription, on this line and the two following, all map to one
      // R.layout value. getLayoutId therefore cannot tell from its result which density variant
      // the tag came from.
      sKeys.put("layout-xxhdpi/fragment_subscription_0", R.layout.fragment_subscription);
      sKeys.put("layout/fragment_subscription_0", R.layout.fragment_subscription);
      sKeys.put("layout-ldpi/fragment_subscription_0", R.layout.fragment_subscription);
      sKeys.put("layout/fragment_tagged_feed_details_0", R.layout.fragment_tagged_feed_details);
      sKeys.put("layout/fragment_terms_0", R.layout.fragment_terms);
      sKeys.put("layout/fragment_user_act_0", R.layout.fragment_user_act);
      sKeys.put("layout/fragment_video_default_settings_0", R.layout.fragment_video_default_settings);
      sKeys.put("layout/fragment_video_defualt_setting_new_0", R.layout.fragment_video_defualt_setting_new);
      sKeys.put("layout-land/fragment_video_player_0", R.layout.fragment_video_player);
      sKeys.put("layout/fragment_video_player_0", R.layout.fragment_video_player);
      sKeys.put("layout/fragment_video_setting_new_0", R.layout.fragment_video_setting_new);
      sKeys.put("layout/fragment_video_settings_0", R.layout.fragment_video_settings);
      sKeys.put("layout/fragment_web_player_0", R.layout.fragment_web_player);
      sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      sKeys.put("layout/item_age_range_0", R.layout.item_age_range);
      sKeys.put("layout/item_all_play_list_0", R.layout.item_all_play_list);
      sKeys.put("layout/item_award_category_0", R.layout.item_award_category);
      sKeys.put("layout/item_award_history_0", R.layout.item_award_history);
      sKeys.put("layout/item_award_list_0", R.layout.item_award_list);
      sKeys.put("layout/item_award_list_header_0", R.layout.item_award_list_header);
      sKeys.put("layout/item_cat_search_0", R.layout.item_cat_search);
      sKeys.put("layout/item_category_list_0", R.layout.item_category_list);
      sKeys.put("layout/item_comment_list_0", R.layout.item_comment_list);
      sKeys.put("layout/item_comment_list_header_0", R.layout.item_comment_list_header);
      sKeys.put("layout/item_comment_template_0", R.layout.item_comment_template);
      sKeys.put("layout/item_content_collection_0", R.layout.item_content_collection);
      sKeys.put("layout/item_content_details_comment_0", R.layout.item_content_details_comment);
      sKeys.put("layout/item_content_details_comment_reply_0", R.layout.item_content_details_comment_reply);
      sKeys.put("layout/item_content_details_episode_0", R.layout.item_content_details_episode);
      sKeys.put("layout/item_content_details_multi_part_film_0", R.layout.item_content_details_multi_part_film);
      sKeys.put("layout/item_content_details_other_video_0", R.layout.item_content_details_other_video);
      sKeys.put("layout/item_content_details_trailer_0", R.layout.item_content_details_trailer);
      sKeys.put("layout/item_content_history_0", R.layout.item_content_history);
      sKeys.put("layout/item_conversation_left_0", R.layout.item_conversation_left);
      sKeys.put("layout/item_conversation_right_0", R.layout.item_conversation_right);
      sKeys.put("layout/item_download_list_0", R.layout.item_download_list);
      sKeys.put("layout/item_feed_0", R.layout.item_feed);
      sKeys.put("layout/item_feed_comment_item_0", R.layout.item_feed_comment_item);
      sKeys.put("layout/item_feed_notification_0", R.layout.item_feed_notification);
      sKeys.put("layout/item_first_page_available_now_0", R.layout.item_first_page_available_now);
      sKeys.put("layout/item_first_page_available_now_with_detail_0", R.layout.item_first_page_available_now_with_detail);
      sKeys.put("layout/item_first_page_horizontal_view_0", R.layout.item_first_page_horizontal_view);
      sKeys.put("layout/item_first_page_slider_category_child_0", R.layout.item_first_page_slider_category_child);
      sKeys.put("layout/item_first_page_slider_child_0", R.layout.item_first_page_slider_child);
      sKeys.put("layout/item_first_page_slider_child_bg_0", R.layout.item_first_page_slider_child_bg);
      sKeys.put("layout/item_first_page_slider_genre_0", R.layout.item_first_page_slider_genre);
      sKeys.put("layout-large/item_first_page_slider_header_0", R.layout.item_first_page_slider_header);
      sKeys.put("layout/item_first_page_slider_header_0", R.layout.item_first_page_slider_header);
      sKeys.put("layout/item_first_page_slider_header_elbevan_0", R.layout.item_first_page_slider_header_elbevan);
      sKeys.put("layout/item_first_page_slider_star_0", R.layout.item_first_page_slider_star);
      sKeys.put("layout/item_first_page_unfinished_video_0", R.layout.item_first_page_unfinished_video);
      sKeys.put("layout/item_first_page_vertical_bigger_0", R.layout.item_first_page_vertical_bigger);
      sKeys.put("layout/item_genre_0", R.layout.item_genre);
      sKeys.put("layout/item_horizontal_view_0", R.layout.item_horizontal_view);
      sKeys.put("layout/item_leader_board_0", R.layout.item_leader_board);
      sKeys.put("layout/item_list_category_0", R.layout.item_list_category);
      sKeys.put("layout/item_list_category_stroke_0", R.layout.item_list_category_stroke);
      sKeys.put("layout/item_list_category_stroke_new_0", R.layout.item_list_category_stroke_new);
      sKeys.put("layout/item_list_downloads_header_0", R.layout.item_list_downloads_header);
      sKeys.put("layout/item_list_downloads_movie_0", R.layout.item_list_downloads_movie);
      sKeys.put("layout/item_list_downloads_series_0", R.layout.item_list_downloads_series);
      sKeys.put("layout/item_list_downloads_suggestion_0", R.layout.item_list_downloads_suggestion);
      sKeys.put("layout/item_list_downloads_title_0", R.layout.item_list_downloads_title);
      sKeys.put("layout/item_list_header_0", R.layout.item_list_header);
      sKeys.put("layout/item_list_person_0", R.layout.item_list_person);
      sKeys.put("layout/item_list_search_0", R.layout.item_list_search);
      sKeys.put("layout/item_list_trailer_0", R.layout.item_list_trailer);
      sKeys.put("layout-large/item_list_trailer_0", R.layout.item_list_trailer);
      sKeys.put("layout/item_lottery_code_0", R.layout.item_lottery_code);
      sKeys.put("layout/item_news_0", R.layout.item_news);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_payment_history_0", R.layout.item_payment_history);
      sKeys.put("layout/item_play_list_bottom_sheet_0", R.layout.item_play_list_bottom_sheet);
      sKeys.put("layout/item_play_list_details_0", R.layout.item_play_list_details);
      sKeys.put("layout-large/item_popular_search_0", R.layout.item_popular_search);
      sKeys.put("layout/item_popular_search_0", R.layout.item_popular_search);
      sKeys.put("layout/item_popup_menu_0", R.layout.item_popup_menu);
      sKeys.put("layout/item_reward_history_list_0", R.layout.item_reward_history_list);
      sKeys.put("layout/item_reward_lottery_0", R.layout.item_reward_lottery);
      sKeys.put("layout/item_search_filter_popup_menu_0", R.layout.item_search_filter_popup_menu);
      sKeys.put("layout/item_search_multi_select_popup_menu_0", R.layout.item_search_multi_select_popup_menu);
      sKeys.put("layout/item_section_suggestion_download_list_0", R.layout.item_section_suggestion_download_list);
      sKeys.put("layout/item_session_0", R.layout.item_session);
      sKeys.put("layout/item_slider_child_0", R.layout.item_slider_child);
      sKeys.put("layout-large/item_slider_child_0", R.layout.item_slider_child);
      sKeys.put("layout/item_slider_child_bigger_vertical_0", R.layout.item_slider_child_bigger_vertical);
      sKeys.put("layout/item_slider_child_elbevan_0", R.layout.item_slider_child_elbevan);
      sKeys.put("layout-large/item_slider_header_0", R.layout.item_slider_header);
      sKeys.put("layout/item_slider_header_0", R.layout.item_slider_header);
      sKeys.put("layout/item_slider_header_elbevan_0", R.layout.item_slider_header_elbevan);
      sKeys.put("layout/item_slider_star_0", R.layout.item_slider_star);
      sKeys.put("layout/item_stars_and_dubber_grid_0", R.layout.item_stars_and_dubber_grid);
      sKeys.put("layout/item_stars_and_dubber_grid_new_0", R.layout.item_stars_and_dubber_grid_new);
      sKeys.put("layout/item_stars_grid_0", R.layout.item_stars_grid);
      sKeys.put("layout/item_start_content_0", R.layout.item_start_content);
      // The eleven item_sub tags start here and run through the extra-extra-high density entry.
      // All map to R.layout.item_sub, so the variant is kept only in the tag itself.
      sKeys.put("layout/item_sub_0", R.layout.item_sub);
      sKeys.put("layout-ldpi/item_sub_0", R.layout.item_sub);
      sKeys.put("layout-sw330dp/item_sub_0", R.layout.item_sub);
      sKeys.put("layout-xhdpi/item_sub_0", R.layout.item_sub);
      sKeys.put("layout-sw480dp/item_sub_0", R.layout.item_sub);
      sKeys.put("layout-large/item_sub_0", R.layout.item_sub);
      sKeys.put("layout-xxxhdpi/item_sub_0", R.layout.item_sub);
      sKeys.put("layout-sw300dp/item_sub_0", R.layout.item_sub);
      sKeys.put("layout-mdpi/item_sub_0", R.layout.item_sub);
      sKeys.put("layout-hdpi/item_sub_0", R.layout.item_sub);
      // Last of the eleven item_sub variants. Together with the ten above, they account for ten of
      // the 22 extra entries counted in the capacity.
      sKeys.put("layout-xxhdpi/item_sub_0", R.layout.item_sub);
      sKeys.put("layout/item_sub_benefits_0", R.layout.item_sub_benefits);
      sKeys.put("layout/item_subscription_history_0", R.layout.item_subscription_history);
      sKeys.put("layout/item_title_0", R.layout.item_title);
      sKeys.put("layout/item_unfinished_video_0", R.layout.item_unfinished_video);
      sKeys.put("layout/item_user_act_0", R.layout.item_user_act);
      sKeys.put("layout/item_user_comment_0", R.layout.item_user_comment);
      sKeys.put("layout/item_video_player_episode_0", R.layout.item_video_player_episode);
      sKeys.put("layout/item_white_spinner_0", R.layout.item_white_spinner);
      sKeys.put("layout/layout_content_details_cast_and_crew_0", R.layout.layout_content_details_cast_and_crew);
      sKeys.put("layout/layout_content_details_collection_0", R.layout.layout_content_details_collection);
      sKeys.put("layout/layout_content_details_comments_0", R.layout.layout_content_details_comments);
      sKeys.put("layout/layout_content_details_episodes_0", R.layout.layout_content_details_episodes);
      sKeys.put("layout/layout_content_details_related_0", R.layout.layout_content_details_related);
      sKeys.put("layout/layout_content_details_trailer_0", R.layout.layout_content_details_trailer);
      sKeys.put("layout/layout_custom_view_spinner_0", R.layout.layout_custom_view_spinner);
      sKeys.put("layout/layout_custom_view_spinner_item_0", R.layout.layout_custom_view_spinner_item);
      sKeys.put("layout/layout_download_empty_0", R.layout.layout_download_empty);
      sKeys.put("layout/layout_download_icon_view_0", R.layout.layout_download_icon_view);
      sKeys.put("layout/layout_download_view_0", R.layout.layout_download_view);
      sKeys.put("layout/layout_error_page_0", R.layout.layout_error_page);
      sKeys.put("layout/layout_internet_traffic_message_0", R.layout.layout_internet_traffic_message);
      sKeys.put("layout/layout_language_subtitle_0", R.layout.layout_language_subtitle);
      sKeys.put("layout/layout_live_content_timer_0", R.layout.layout_live_content_timer);
      sKeys.put("layout/layout_login_activity_dynamic_0", R.layout.layout_login_activity_dynamic);
      sKeys.put("layout/layout_login_dialog_dynamic_0", R.layout.layout_login_dialog_dynamic);
      sKeys.put("layout-land/layout_login_dialog_dynamic_0", R.layout.layout_login_dialog_dynamic);
      sKeys.put("layout/layout_login_dynamic_flipper_0", R.layout.layout_login_dynamic_flipper);
      sKeys.put("layout/layout_main_custom_tab_0", R.layout.layout_main_custom_tab);
      sKeys.put("layout/layout_main_custom_tab_nowruz_0", R.layout.layout_main_custom_tab_nowruz);
      sKeys.put("layout/layout_next_movie_suggestion_0", R.layout.layout_next_movie_suggestion);
      sKeys.put("layout/layout_settings_menu_0", R.layout.layout_settings_menu);
      sKeys.put("layout/layout_settings_profile_0", R.layout.layout_settings_profile);
      sKeys.put("layout/layout_spinner_stroke_0", R.layout.layout_spinner_stroke);
      sKeys.put("layout/layout_spoil_comment_0", R.layout.layout_spoil_comment);
      sKeys.put("layout/layout_user_act_0", R.layout.layout_user_act);
      sKeys.put("layout/layout_user_comment_0", R.layout.layout_user_comment);
      // Final entry, the 226th put. Adding a tag means adding a put here and, to keep the sizing
      // exact, raising the capacity given to the map.
      sKeys.put("layout/share_dialog_0", R.layout.share_dialog);
    }
  }
}
