/*
 * Hosts an ExoPlayer-backed playback screen inside a FrameLayout, keeping the playback choices
 * (media items, qualities, languages, subtitles, request headers, resize mode) in a
 * PlaybackConfig. Callers first add paths, URIs, subtitles and headers, then call
 * setupPlaybackWithDefaults, which creates the player through initPlayer on first use (or stops
 * and clears it), queues an optional pre-roll and one chosen media item, prepares it and starts
 * playing. Player.Listener callbacks drive the progress and controller UI, and for live content
 * rebuild the language and quality lists from the current track groups. Selection methods then
 * either change DefaultTrackSelector parameters or rebuild playback at another item. Lifecycle
 * events pause or release the player, and a coroutine timer reports the position about once a
 * second.
 */
package org.sollador.android.player.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.FontRes
import androidx.annotation.IdRes
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.player.databinding.PlayerLayoutBindingBase
import player.config.Timeouts
import player.viewmodel.PlaybackConfig
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.sollador.android.player.model.Language
import org.sollador.android.player.model.PlayerConfigModel
import org.sollador.android.player.model.Quality
import org.sollador.android.player.model.Subtitle
import org.sollador.android.player.model.SubtitleStyle
import ir.elbevan.app.R.layout as LayoutIds
import ir.elbevan.app.R.string as StringIds
import ir.elbevan.app.R.id as ViewIds
import java.util.ArrayList

/**
 * The player is nullable: it is built by initPlayer on the first setupPlaybackWithDefaults call
 * and dropped by releasePlayer, so every player access goes through a safe call.
 */
@SuppressLint("LogNotTimber")
class ExoPlayerView : FrameLayout, LifecycleObserver {

    /**
     * Static helpers used while the player and its renderers are being built.
     */
    companion object {
        /**
         * Returns a plain local data source or an OkHttp one; for HTTP, every header stored in the
         * view's config is copied onto each new data source, so headers added before a source is
         * created apply to it.
         */
        fun createDataSource(
            isLocalSource: Boolean,
            defaultDataSourceFactory: DefaultDataSourceFactory,
            httpDataSourceFactory: OkHttpDataSource.Factory,
            playerView: ExoPlayerView
        ): DataSource {
            // isLocalSource is fixed when initPlayer builds the factory; a later change in the
            // config only matters after releasePlayer, because setupPlaybackWithDefaults calls
            // initPlayer only when there is no player.
            return if (isLocalSource)
                defaultDataSourceFactory.createDataSource()
            else {
                val dataSource = httpDataSourceFactory.createDataSource()
                // A null header key or value makes the !! throw while the data source is being
                // created.
                playerView.viewModel.headers.forEach { (key: String?, value: String?) ->
                    dataSource.setRequestProperty(key!!, value!!)
                }
                dataSource
            }
        }

        /**
         * Serves as the MediaCodecSelector in createRenderersFactory; renderers try decoders in
         * list order, so reversing the H.264 list changes which decoder is tried first, while
         * other MIME types pass through unchanged.
         */
        fun getDecoderInfoList(
            mimeType: String,
            secure: Boolean,
            requiresTunnelingDecoder: Boolean
        ): List<MediaCodecInfo> {
            var infosOrg = MediaCodecUtil.getDecoderInfos(mimeType, secure, requiresTunnelingDecoder)
            var infos = infosOrg

            // H.264 decoders are reordered in a mutable copy of the list.
            if (MimeTypes.VIDEO_H264 == mimeType) {
                // Reversal happens on a new list from toMutableList, so the list returned by
                // MediaCodecUtil is not modified.
                infos = infosOrg.toMutableList()
                infos.reverse()
            }
            return infos
        }
    }

    /**
     * Assigned in initViews, which the constructor reaches through initViewModel, so it exists
     * once construction finishes.
     */
    private lateinit var binding: PlayerLayoutBindingBase
    /**
     * Each callback below is set through a setOn... method and invoked from playerListener; null
     * means nothing is called.
     */
    private var loadingListener: ((Boolean) -> Unit)? = null
    /**
     * Receives whether a pre-roll item was configured, once the first non-pre-roll track change is
     * seen.
     */
    private var preRollEndedListener: ((Boolean) -> Unit)? = null
    private var timelineListener: ((Timeline) -> Unit)? = null
    private var trackChangeListener: ((Boolean) -> Unit)? = null
    private var videoEndedListener: (() -> Unit)? = null
    private var videoReadyListener: (() -> Unit)? = null
    /**
     * Receives the error plus the current media item index and position, each 0 when there is no
     * player.
     */
    private var videoErrorListener: ((PlaybackException, Int, Long) -> Unit)? = null
    /**
     * Gets positions from the polling timer and from position discontinuities such as seeks.
     */
    private var playBackTimerInterceptor: ((Long) -> Unit)? = null
    /**
     * When set, this source is queued instead of the item built from the config's preRollItem, but
     * only when preRollItem is non-null and the pre-roll is requested.
     */
    var preRollSource: MediaSource? = null

    /**
     * Backs getMaxVolume and setVolume, which work on STREAM_MUSIC.
     */
    private val audioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * At most one polling job is kept: initPlayBackTimer cancels the old one before starting
     * another, and releasePlayer cancels and clears it.
     */
    private var playBackTimerJob: Job? = null
    /**
     * Playback position in milliseconds, updated on each position discontinuity; other classes in
     * the module can overwrite it through writeLastPosition.
     */
    var lastPosition: Long = 0L
        private set
    /**
     * Makes the controller show automatically only on the first READY state; nothing in this class
     * sets it back to false.
     */
    private var playbackStarted: Boolean = false
    /**
     * Set by onPlayerError and cleared on READY; while it is set, the IDLE state leaves the
     * progress layout's visibility untouched.
     */
    var playerHasError: Boolean = false
    /**
     * Created in the constructor and replaced only by another initViewModel call.
     */
    private lateinit var viewModel: PlaybackConfig
    private var player: ExoPlayer? = null
    /**
     * Created together with the player in initPlayer, so it is non-null whenever player is.
     */
    private var playerListener: Player.Listener? = null
    /**
     * Attached to the player only inside initPlayer, so it must be set before the first setup to
     * take effect.
     */
    private var analyticsListener: AnalyticsListener? = null
    /**
     * A new selector is built for each player and nulled on release; the selection methods do
     * nothing while it is null.
     */
    private var trackSelector: DefaultTrackSelector? = null
    /**
     * Set by loadVideo from isStream; when true, controller use follows forceUseController even
     * during a pre-roll.
     */
    private var useControllerOverride: Boolean = false
    var forceUseController = true
    /**
     * Setting it applies at once: true hides the system bars, false shows them again.
     */
    var forceHideSystemUI = true
        set(value) {
            field = value
            if (value) {
                hideSystemUi()
            } else {
                showSystemUi()
            }
        }

    /**
     * System bars stay hidden only when isFull and forceHideSystemUI are both true; any other
     * combination shows them.
     */
    fun setFullScreen(isFull: Boolean) {
        viewModel.isPlayingAd = isFull
        (if (isFull && forceHideSystemUI) {
            hideSystemUi()
        } else {
            showSystemUi()
        })
    }

    /**
     * Registering as a lifecycle observer lets ON_STOP pause and ON_DESTROY release the player;
     * with a context that is not a LifecycleOwner, releasePlayer has to be called by the host.
     * initViewModel must run here because both viewModel and binding are lateinit.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }
        initViewModel()
    }

    /**
     * Secondary constructors pass a null attribute set and default style 0 down to the main
     * constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
    }

    /**
     * Pauses but keeps the player and its queue; ON_RESUME does nothing, so playback is not
     * restarted automatically.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        player?.playWhenReady = false
    }

    /**
     * The !! is only evaluated when player is non-null, and initPlayer sets both player and
     * playerListener together.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        player?.playWhenReady = false
        player?.removeListener(playerListener!!)
        releasePlayer()
    }

    /**
     * Searches the inflated layout for the id and returns it typed as the caller's T.
     */
    fun <T : View> findChildView(@IdRes id: Int): T = binding.root.findViewById(id)

    /**
     * Internal accessors that let other classes in the module read the player and read or update
     * the saved position and interceptor.
     */
    internal fun readPlayer(): ExoPlayer? = player

    internal fun readLastPosition(): Long = lastPosition

    internal fun writeLastPosition(position: Long) {
        lastPosition = position
    }

    internal fun readPlayBackTimerInterceptor(): ((Long) -> Unit)? = playBackTimerInterceptor

    fun getErrorLayout() = binding.lytError

    fun getLanguageList(): ArrayList<Language> {
        return viewModel.languages
    }

    fun getPlayer(): ExoPlayer? {
        return player
    }

    fun getPlayerView(): PlayerView {
        return binding.playerView
    }

    fun getProgressLayout() = binding.lytProgress

    fun getQualityList(): ArrayList<Quality> {
        return viewModel.qualities
    }

    /**
     * Returns the mode that the next setRatio call applies, not the mode that is currently shown.
     */
    fun getRatio(): Int {
        return viewModel.resizeMode
    }

    fun getSelectedLanguage(): Int {
        return viewModel.languageIndex
    }

    /**
     * A value of -1 is treated by selectQuality as no earlier selection; languageIndex and
     * subtitleIndex use the same convention in their selection methods.
     */
    fun getSelectedQuality(): Int {
        return viewModel.qualityIndex
    }

    fun getSelectedSubtitle(): Int {
        return viewModel.subtitleIndex
    }

    fun getSubtitleList(): ArrayList<Subtitle> {
        return viewModel.subtitles
    }

    fun getSubtitleSize(): Float {
        return viewModel.subtitleSize
    }

    fun getSubtitleStyle(): SubtitleStyle {
        return viewModel.subtitleStyle
    }

    fun getThumbnailImage() = binding.thumbnailImage

    /**
     * Compares the current media item's tag with the pre-roll tag that setupPlaybackWithDefaults
     * places on the ad item.
     */
    fun isPreRollAd() =
        player?.currentMediaItem?.localConfiguration?.tag == PlaybackConfig.MediaTag.PRE_ROLL.tag

    /**
     * Reports the config's isMuted flag, which updateSubtitle and setupPlaybackWithDefaults set to
     * whether subtitles are shown.
     */
    fun isSubtitleEnabled() = viewModel.isMuted

    /**
     * Returns the first renderer whose type matches, or C.INDEX_UNSET when there is no player or
     * no matching renderer.
     */
    fun findRendererIndex(type: Int): Int {
        val count = player?.rendererCount ?: 0
        for (i in 0 until count) if (player?.getRendererType(i) == type) return i
        return C.INDEX_UNSET
    }

    /**
     * Does nothing unless forceHideSystemUI is true; it requires the view's context to be a
     * ContextWrapper (the cast throws otherwise) and takes effect only when that wrapper's base
     * context is an Activity. The sticky immersive flags hide both status and navigation bars, and
     * the layout flags keep the content laid out full-screen.
     */
    fun hideSystemUi() {
        if (forceHideSystemUI) {
            val baseContext = (context as ContextWrapper).baseContext
            if (baseContext is Activity) {
                (context as ContextWrapper).baseContext.run {
                    (this as? Activity)?.window?.decorView?.systemUiVisibility = (
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
                }
            }
        }
    }

    /**
     * Not gated by forceHideSystemUI; it keeps only the layout flags, so the bars return while
     * content stays laid out behind them.
     */
    fun showSystemUi() {
        val baseContext = (context as ContextWrapper).baseContext
        if (baseContext is Activity) {
            (context as ContextWrapper).baseContext.run {
                (this as? Activity)?.window?.decorView?.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
        }
    }

    /**
     * The config must exist before initViews, which reads the subtitle size and style from it.
     */
    fun initViewModel() {
        viewModel = PlaybackConfig()
        initViews()
    }

    /**
     * Builds the player, its track selector, the HTTP stack and the listeners. Buffer sizes come
     * from a JSON config in shared preferences; a missing key parses "{}", leaving every field
     * null so each Timeouts fallback is used.
     */
    internal fun initPlayer(isLocalSource: Boolean, useRendererFactory: Boolean) {
        val mPrefsKey = "MyPrefsKeyTechBook"
        val mPrefs = context.getSharedPreferences(mPrefsKey, android.content.Context.MODE_PRIVATE)
        val playerConfigModel =
            Gson().fromJson(mPrefs.getString("VIDEO_PLAYER_CONFIG", "{}"), PlayerConfigModel::class.java)
        trackSelector = DefaultTrackSelector(context)
        // ExoPlayer's helper combines the given name with the app version and library version into
        // one User-Agent string.
        val userAgent = Util.getUserAgent(context, "org.sollador.android")
        val defaultDataSourceFactory = DefaultDataSourceFactory(context, userAgent)


        // OkHttp runs application interceptors in the order they are added, so the User-Agent
        // header is set before the thumbnail and chapter interceptors from the config run.
        val clientBuilder = OkHttpClient.Builder()
            .addInterceptor(Interceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
            })
        viewModel.thumbnails.forEach { interceptor -> clientBuilder.addInterceptor(interceptor) }
        viewModel.chapters.forEach { interceptor -> clientBuilder.addInterceptor(interceptor) }

        val httpDataSourceFactory = OkHttpDataSource.Factory(clientBuilder.build())

        // The factory is invoked for every new DataSource, so createDataSource reads the config's
        // headers each time a source is opened; `this` here is the view, not the lambda.
        val dataSourceFactory = DataSource.Factory {
            createDataSource(
                isLocalSource,
                defaultDataSourceFactory,
                httpDataSourceFactory,
                this
            )
        }

        // DefaultLoadControl checks that max is at least min and that both start thresholds are at
        // most min, so a stored config that breaks this order makes build throw.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                playerConfigModel.minBufferDuration ?: Timeouts.longTimeoutMs,
                playerConfigModel.maxBufferDuration ?: Timeouts.socketTimeoutMs,
                playerConfigModel.minPlayBackStartBuffer ?: Timeouts.shortTimeoutMs,
                playerConfigModel.minPlayBackResumeBuffer ?: Timeouts.connectTimeoutMs
            ).build()


        // Every media item is loaded through dataSourceFactory, seek-back steps are 15 seconds,
        // and EventLogger writes player events to the log.
        player = createPlayerBuilder(useRendererFactory)
            .setLoadControl(loadControl)
            .setTrackSelector(trackSelector!!)
            .setSeekBackIncrementMs(15_000L)
            .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
            .build()
            .apply {
                addAnalyticsListener(EventLogger(this@ExoPlayerView.trackSelector))
            }

        playerListener = object : Player.Listener {
            override fun onTracksChanged(tracks: Tracks) {
                super.onTracksChanged(tracks)

                // contentId holds the last item's tag, so trackChanged is true only when the
                // current item differs, e.g. moving from the pre-roll to the main item; a tag that
                // is not a String is stored as null.
                if (viewModel.contentId == player?.currentMediaItem?.localConfiguration?.tag) {
                    viewModel.trackChanged = false
                } else {
                    viewModel.contentId = player?.currentMediaItem?.localConfiguration?.tag as? String
                    viewModel.trackChanged = true
                }

                // Without the override, the controller is disabled while a pre-roll plays.
                if (!useControllerOverride) {
                    binding.playerView.useController = !isPreRollAd() && forceUseController
                } else {
                    binding.playerView.useController = forceUseController
                }

                // Live lists are rebuilt only outside a pre-roll and only on an item change, so
                // repeated track updates within one item keep the user's choices.
                if (viewModel.isLive) {
                    if (!isPreRollAd()) {
                        if (viewModel.trackChanged) {
                            viewModel.languages.clear()
                            viewModel.qualities.clear()
                            // The automatic entry uses Int.MAX_VALUE as its bitrate so that the
                            // descending sort keeps it at index 0, and selecting it lifts the
                            // bitrate cap.
                            viewModel.qualities.add(
                                Quality(
                                    0,
                                    context.getString(StringIds.exo_auto),
                                    Int.MAX_VALUE,
                                    null,
                                    null,
                                    true,
                                    0
                                )
                            )

                            player?.currentTrackGroups?.apply {
                                for (groupIndex in 0 until length) {
                                    // Format 0 decides each group's kind: audio groups become
                                    // languages, groups with a known bitrate add one quality per
                                    // track, and others are skipped. Ids count down, e.g. a
                                    // three-track group gives ids 3, 2, 1.
                                    val format = get(groupIndex).getFormat(0)
                                    if (format.sampleMimeType?.contains("audio") == true)
                                        viewModel.addLanguage(
                                            Language(
                                                format.id,
                                                format.label,
                                                format.language,
                                                false
                                            )
                                        )
                                    else if (format.bitrate != Format.NO_VALUE) for (trackIndex in 0 until get(
                                        groupIndex
                                    ).length)
                                        viewModel.qualities.add(
                                            Quality(
                                                get(groupIndex).length - trackIndex,
                                                getResolutionLabel(
                                                    get(groupIndex).getFormat(trackIndex).width,
                                                    get(groupIndex).getFormat(trackIndex).height
                                                ),
                                                get(groupIndex).getFormat(trackIndex).bitrate,
                                                null,
                                                null,
                                                false,
                                                get(groupIndex).getFormat(trackIndex).height,
                                            )
                                        )
                                }
                            }

                            // Example: bitrates MAX, 800000 and 3000000 sort to MAX, 3000000,
                            // 800000, so index 1 is the highest real bitrate.
                            viewModel.qualities.sortByDescending { it.bitrate }

                            // A language is applied only when there are at least two; a stored
                            // index still in range is kept, otherwise it falls back to 0, e.g.
                            // index 2 with two languages becomes 0.
                            if (viewModel.languages.size > 1) {
                                binding.root.findViewById<View>(ViewIds.language)?.visibility =
                                    View.VISIBLE
                                viewModel.selectedLanguageIndex = viewModel.selectedLanguageIndex.run {
                                    viewModel.languages.indices.find { this == it }
                                } ?: 0
                                selectAudioLanguage(viewModel.selectedLanguageIndex)
                            }

                            // For live content the config's position doubles as the quality index,
                            // kept if still in range and reset to 0 otherwise.
                            if (viewModel.qualities.size > 1) {
                                viewModel.position = viewModel.position.run {
                                    viewModel.qualities.indices.find { this == it }
                                } ?: 0
                                selectQuality(viewModel.position)
                            }
                        }
                    }
                }

                // isCompleted makes the pre-roll-ended callback fire once, on the first track
                // change outside a pre-roll, until the flag is cleared again.
                if (!viewModel.isCompleted && !isPreRollAd()) {
                    viewModel.isCompleted = true
                    preRollEndedListener?.invoke(viewModel.preRollItem != null)
                }

                trackChangeListener?.invoke(viewModel.trackChanged)

                // The subtitle view is shown only when subtitles are switched on and at least one
                // exists; the quality button needs more than the automatic entry.
                binding.playerView.subtitleView?.visibility =
                    if (isSubtitleEnabled() && getSubtitleList().isNotEmpty()) View.VISIBLE else View.GONE
                binding.root.findViewById<View>(ViewIds.quality)?.visibility =
                    if (viewModel.qualities.size > 1) View.VISIBLE else View.GONE
                binding.root.findViewById<View>(ViewIds.subtitle)?.visibility =
                    if (viewModel.subtitles.isNotEmpty()) View.VISIBLE else View.GONE
            }

            // Maps each playback state to the progress layout, screen wake lock, controller and
            // loading callback.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    Player.STATE_IDLE -> {
                        if (!playerHasError) binding.lytProgress.visibility = View.GONE
                        loadingListener?.invoke(false)
                        binding.playerView.keepScreenOn = false
                        binding.playerView.hideController()
                    }
                    Player.STATE_BUFFERING -> {
                        binding.thumbnailImage.visibility = View.GONE
                        binding.lytProgress.visibility = View.VISIBLE
                        binding.playerView.keepScreenOn = true
                        loadingListener?.invoke(true)
                        binding.playerView.hideController()

                    }
                    // The saved position is restored on READY, and seekToSavedPosition clears it,
                    // so a quality switch seeks only once.
                    Player.STATE_READY -> {
                        playerHasError = false
                        binding.lytProgress.visibility = View.GONE
                        binding.playerView.keepScreenOn = true
                        if (!playbackStarted) {
                            playbackStarted = true
                            binding.playerView.showController()
                        }
                        loadingListener?.invoke(false)
                        videoReadyListener?.invoke()
                        seekToSavedPosition()
                    }
                    // Live qualities are cleared on end; the next track change rebuilds them only
                    // if the item's tag differs.
                    Player.STATE_ENDED -> {
                        if (viewModel.isLive) {
                            viewModel.qualities.clear()
                        }
                        loadingListener?.invoke(false)
                        binding.lytProgress.visibility = View.GONE
                        binding.playerView.keepScreenOn = false
                        binding.playerView.showController()
                    }
                    else -> {
                    }
                }
            }

            // The end is reported once as it is reached; a play or pause while ended only changes playWhenReady.
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) videoEndedListener?.invoke()
            }

            // Marks the error so the next IDLE state keeps the progress layout as it is, then
            // reports the item index and position.
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                playerHasError = true
                videoErrorListener?.invoke(error, player?.currentMediaItemIndex ?: 0, player?.currentPosition ?: 0L)
            }

            // The timer is cancelled only when playing stops and a job exists; every other call
            // goes to initPlayBackTimer, which cancels any earlier job before starting a new one.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                if (!isPlaying && playBackTimerJob != null) playBackTimerJob?.cancel()
                else initPlayBackTimer()
            }

            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                timelineListener?.invoke(timeline)
            }
        }

        player?.apply {
            // Reports seeks and other jumps at once instead of waiting for the next timer tick,
            // using the position the event carries.
            addAnalyticsListener(object : AnalyticsListener {
                override fun onPositionDiscontinuity(
                    eventTime: AnalyticsListener.EventTime,
                    oldPosition: Player.PositionInfo,
                    newPosition: Player.PositionInfo,
                    reason: Int
                ) {
                    super.onPositionDiscontinuity(
                        eventTime,
                        oldPosition,
                        newPosition,
                        reason
                    )

                    lastPosition = eventTime.eventPlaybackPositionMs
                    ("onSeekProcessed: $lastPosition")
                    playBackTimerInterceptor?.invoke(lastPosition)
                }
            })
        }
        // Only a listener set before this call is attached to the player.
        analyticsListener?.let { player?.addAnalyticsListener(it) }
        player?.addListener(playerListener!!)
        // Connecting the player here lets the PlayerView render video and drive its controller.
        binding.playerView.player = player
        binding.lytProgress.visibility = View.GONE
    }

    /**
     * Starts one main-thread coroutine in its own scope that emits the player position every
     * delayTime milliseconds; distinctUntilChanged drops repeats, so while paused the interceptor
     * is not called again. Example with 1000 ms: 0, 1000, 2000, then nothing while the position
     * stays at 2000.
     */
    fun initPlayBackTimer(delayTime: Long = 1000): Job {
        playBackTimerJob?.cancel()
        playBackTimerJob = CoroutineScope(Dispatchers.Main).launch {
            flow {
                while (true) {
                    emit(player?.currentPosition ?: 0L)
                    delay(delayTime)
                }
            }.distinctUntilChanged().cancellable()
                .onEach { position -> playBackTimerInterceptor?.invoke(position) }
                .collect()
        }
        return playBackTimerJob!!
    }

    /**
     * The controller starts disabled and is enabled by the first track change; focus is requested
     * so the layout receives key events.
     */
    fun initViews() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            LayoutIds.player_view,
            this, true
        )
        setSubtitleSize(viewModel.subtitleSize)
        initSubtitleStyle(
            typeFaceId = null,
            subtitleStyle = null
        )

        binding.playerView.useController = false
        binding.playerView.requestFocus()
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()

        // The temporary play button hides itself and starts playback with default arguments.
        binding.exoPlayTemp.setOnClickListener {
            it.visibility = View.GONE
            setupPlaybackWithDefaults()
        }

        // The ratio button cycles through the modes because setRatio stores the next mode after
        // applying the current one.
        binding.root.findViewById<View>(ViewIds.ratio)?.setOnClickListener { setRatio(getRatio()) }
    }

    /**
     * Adds HLS content to the config; a stream makes controller use ignore pre-roll state.
     */
    fun loadVideo(path: String, isStream: Boolean) {
        this.viewModel.addHlsContent(path)
        useControllerOverride = isStream
    }

    /**
     * The play and pause buttons are swapped by hand so they match playWhenReady.
     */
    fun pausePlayback() {
        showSystemUi()
        player?.playWhenReady = false
        binding.root.findViewById<ImageView>(ViewIds.exo_play)?.visibility = View.VISIBLE
        binding.root.findViewById<ImageView>(ViewIds.exo_pause)?.visibility = View.GONE

    }

    fun resumePlayback() {
        hideSystemUi()
        player?.playWhenReady = true
        binding.root.findViewById<ImageView>(ViewIds.exo_play)?.visibility = View.GONE
        binding.root.findViewById<ImageView>(ViewIds.exo_pause)?.visibility = View.VISIBLE
    }

    /**
     * Reuses the player when it exists, otherwise builds it. The pre-roll, when queued, comes
     * first, so the main item sits at index 1, which seekToSavedPosition relies on. Non-live
     * content plays the item at position; live content always plays the first item.
     */
    fun setupPlaybackWithDefaults(
        position: Int = 0,
        languageIndex: Int = 0,
        subtitleIndex: Int = 0,
        applySubtitle: Boolean = false,
        applyPreRoll: Boolean = true,
        useRendererFactory: Boolean = false
    ) {
        if (player == null) {
            initPlayer(viewModel.isLocalSource, useRendererFactory)
        } else {
            // Stopping and clearing lets the new queue replace the old one while listeners stay
            // attached.
            player!!.stop()
            player!!.clearMediaItems()
        }

        //*************** Pre-Roll Ad Item ****************//

        if (applyPreRoll && viewModel.preRollItem != null) {
            preRollSource?.let { player?.addMediaSource(it) }
                ?: player?.addMediaItem(viewModel.preRollItem!!.build())
        }

        //*************** Media Item ****************//
        viewModel.mediaItems.run { if (this.isEmpty()) null else this }?.run {
            viewModel.selectedLanguageIndex = languageIndex
            if (viewModel.isLive) {
                viewModel.position = position
                first()
            } else {
                // Example: with three items, position 5 is out of range and falls back to item 0.
                viewModel.position = position.run { if (this in indices) this else null } ?: 0
                get(viewModel.position)
            }.apply {
                // Each subtitle becomes a WebVTT side-loaded track with the default selection
                // flag, using its URI when set and its parsed path otherwise.
                val subtitles = viewModel.subtitles.map { config ->
                    config.uri?.run {
                        MediaItem.Subtitle(this, MimeTypes.TEXT_VTT, config.name ?: null, C.SELECTION_FLAG_DEFAULT)
                    } ?: MediaItem.Subtitle(
                        Uri.parse(config.path),
                        MimeTypes.TEXT_VTT,
                        config.name ?: null,
                        C.SELECTION_FLAG_DEFAULT
                    )
                }
                setSubtitles(subtitles)
                player?.addMediaItem(this.build())
            }
        }

        player?.prepare()

        // Subtitle parameters change only when applySubtitle is true and the index is valid: the
        // old entry is unselected, the text renderer is enabled and the subtitle's name is used as
        // the preferred text language; otherwise the parameters are set again unchanged.
        trackSelector?.let { selector ->
            selector.parameters.buildUpon().apply {
                if (applySubtitle && subtitleIndex in viewModel.subtitles.indices) {
                    if (viewModel.subtitleIndex != -1)
                        viewModel.subtitles[viewModel.subtitleIndex].isSelected = false
                    viewModel.subtitles[subtitleIndex].isSelected = true
                    viewModel.subtitleIndex = subtitleIndex
                    viewModel.isMuted = applySubtitle

                    setRendererDisabled(findRendererIndex(C.TRACK_TYPE_TEXT), false)
                    setPreferredTextLanguage(viewModel.subtitles[subtitleIndex].name)
                }
            }.also { selector.setParameters(it.build()) }
        }

        // Playback starts as soon as the player is ready.
        player?.playWhenReady = true
    }

    /**
     * Does nothing for an empty list, an out-of-range index or the index already selected. An
     * index of -1 makes entry 0 the one unselected before the new language is marked and
     * preferred.
     */
    fun selectAudioLanguage(languageIndex: Int) {
        if (viewModel.languages.isNotEmpty() && languageIndex in viewModel.languages.indices
            && getSelectedLanguage() != languageIndex
        ) {
            viewModel.languages[viewModel.languageIndex.run { if (this == -1) null else this } ?: 0].isSelected =
                false
            viewModel.languages[languageIndex].isSelected = true
            trackSelector?.let {
                it.setParameters(
                    it.buildUponParameters()?.apply {
                        setPreferredAudioLanguage(viewModel.languages[languageIndex].language)
                        setForceHighestSupportedBitrate(true)
                    }?.build()!!
                )
            }

            viewModel.languageIndex = languageIndex
        }
    }

    /**
     * System bars are hidden even when nothing else changes. Live content keeps playing and
     * adjusts the selector: index 0 removes the cap, and other indices cap the video bitrate at
     * that entry's value and force the highest supported bitrate. Non-live content restarts at the
     * item with that index.
     */
    fun selectQuality(index: Int) {
        hideSystemUi()
        if (viewModel.qualities.isNotEmpty() && index in viewModel.qualities.indices && index != viewModel.qualityIndex) {
            viewModel.qualities[viewModel.qualityIndex.run { if (this == -1) null else this } ?: 0].isSelected =
                false
            viewModel.qualities[index].isSelected = true
            if (viewModel.isLive) {
                trackSelector?.let {
                    it.setParameters(
                        it.parameters.buildUpon()
                            .setForceHighestSupportedBitrate(index != 0)
                            .setMaxVideoBitrate(viewModel.qualities[index].bitrate!!.toInt()).build()
                    )
                }
                viewModel.qualityIndex = index
            } else {
                // The position is captured before setupPlaybackWithDefaults stops and clears the
                // player, then restored on READY by seekToSavedPosition.
                viewModel.seekPosition = player?.currentPosition
                setupPlaybackWithDefaults(
                    position = index,
                    languageIndex = getSelectedLanguage(),
                    subtitleIndex = getSelectedSubtitle(),
                    applySubtitle = isSubtitleEnabled()
                )
                viewModel.qualityIndex = index

            }
        }
    }

    /**
     * Picks a label by width band: below 427, 427–640, 641–854, 855–1280, and 1281 or more; e.g.
     * 1280×720 falls in the fourth band. Height comes before width in the label, and negative
     * widths fall to the last band.
     */
    fun getResolutionLabel(width: Int, height: Int): String = when (width) {
        in 0 until 427 -> "ضعیف ( $height * $width )"
        in 427 until 641 -> "متوسط ( $height * $width )"
        in 641 until 855 -> "خوب ( $height * $width )"
        in 855 until 1281 -> "عالی ( $height * $width )"
        else -> "خیلی عالی ( $height * $width )"
    }

    // The stored ratio is the mode that the next call applies: 1 -> 2 -> 3 -> 1.
    fun setRatio(ratio: Int) {
        // Any value other than 1, 2 or 3 leaves the view, the player and the stored mode
        // unchanged.
        when (ratio) {
            1 -> {
                binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                player?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                viewModel.resizeMode = 2
            }
            2 -> {
                binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                player?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                viewModel.resizeMode = 3
            }
            3 -> {
                binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                player?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                viewModel.resizeMode = 1
            }
        }
    }

    /**
     * SubtitleView treats the size as a fraction of the view's height.
     */
    fun setSubtitleSize(size: Float) {
        viewModel.subtitleSize = size
        binding.playerView.subtitleView?.setFractionalTextSize(size)
    }

    /**
     * isMuted here means subtitles are shown; size and visibility are applied even when no new
     * track is selected.
     */
    fun updateSubtitle(isMuted: Boolean, index: Int, size: Float) {
        hideSystemUi()

        // A new subtitle track is only selected while subtitles are shown.
        if (viewModel.subtitles.isNotEmpty() && index in viewModel.subtitles.indices
            && isMuted && index != viewModel.subtitleIndex
        ) {
            if (viewModel.subtitleIndex != -1)
                viewModel.subtitles[viewModel.subtitleIndex].isSelected = false
            viewModel.subtitles[index].isSelected = true
            viewModel.subtitleIndex = index

            trackSelector?.let { selector ->
                selector.setParameters(
                    selector.parameters.buildUpon()
                        .setRendererDisabled(findRendererIndex(C.TRACK_TYPE_TEXT), false)
                        .setPreferredTextLanguage(viewModel.subtitles[index].name)
                        .build()
                )
            }
        }

        viewModel.subtitleSize = size
        viewModel.isMuted = isMuted
        binding.playerView.subtitleView?.visibility = if (isMuted) View.VISIBLE else View.GONE
        binding.playerView.subtitleView?.setFractionalTextSize(size)
    }

    /**
     * A null argument keeps the stored font or style; the caption style always uses an outline
     * edge and a transparent window color.
     */
    internal fun initSubtitleStyle(@FontRes typeFaceId: Int? = null, subtitleStyle: SubtitleStyle? = null) {
        typeFaceId?.let { id ->
            viewModel.subtitleTypeface = ResourcesCompat.getFont(context, id)
        }
        subtitleStyle?.run { viewModel.subtitleStyle = this }

        val captionStyle = CaptionStyleCompat(
            viewModel.subtitleStyle.subtitleColor,
            viewModel.subtitleStyle.subtitleBackgroundColor,
            Color.TRANSPARENT,
            CaptionStyleCompat.EDGE_TYPE_OUTLINE,
            viewModel.subtitleStyle.subtitleOutlineColor,
            viewModel.subtitleTypeface
        )
        binding.playerView.subtitleView?.setStyle(captionStyle)
    }

    /**
     * Nulling the player and selector makes the next setupPlaybackWithDefaults build a fresh
     * player through initPlayer; registered callbacks stay in their fields.
     */
    fun releasePlayer() {
        playBackTimerJob?.cancel()
        playBackTimerJob = null
        viewModel.reset()
        player?.release()
        player = null
        trackSelector = null
    }

    /**
     * The listener is detached while stopping and clearing so those state changes reach no
     * callbacks; the player itself is kept.
     */
    fun resetPlayer() {
        viewModel.reset()
        player?.removeListener(playerListener!!)
        player?.stop()
        player?.clearMediaItems()
        player?.addListener(playerListener!!)
    }

    /**
     * With a pre-roll configured, the seek targets window 1, the main item; the saved value is
     * cleared so it is used once.
     */
    fun seekToSavedPosition() {
        val position = viewModel.seekPosition?.toLong()
        if (position != null) {
            if (viewModel.preRollItem != null) player?.seekTo(1, position)
            else player?.seekTo(position)
        }
        viewModel.seekPosition = null
    }

    /**
     * Must be set before the first setup, since initPlayer is the only place it is attached.
     */
    fun setAnalyticsListener(listener: AnalyticsListener) {
        analyticsListener = listener
    }

    /**
     * Each setter replaces the earlier callback, and null removes it.
     */
    fun setOnLoadingListener(loadingListener: ((Boolean) -> Unit)?) {
        this.loadingListener = loadingListener
    }

    fun setOnPreRollEndedListener(preRollEndedListener: ((Boolean) -> Unit)?) {
        this.preRollEndedListener = preRollEndedListener
    }

    fun setOnTimeLineChangedListener(timelineListener: ((Timeline) -> Unit)?) {
        this.timelineListener = timelineListener
    }

    fun setOnTrackChangedListener(trackChangedListener: ((Boolean) -> Unit)?) {
        this.trackChangeListener = trackChangedListener
    }

    fun setOnVideoEndedListener(videoEndedListener: (() -> Unit)?) {
        this.videoEndedListener = videoEndedListener
    }

    fun setOnVideoErrorListener(videoErrorListener: ((PlaybackException, Int, Long) -> Unit)?) {
        this.videoErrorListener = videoErrorListener
    }

    fun setOnVideoReadyListener(videoReadyListener: (() -> Unit)?) {
        this.videoReadyListener = videoReadyListener
    }

    fun setPlayBackTimerInterceptor(
        playBackTimerInterceptor: ((Long) -> Unit)?
    ) {
        this.playBackTimerInterceptor = playBackTimerInterceptor
    }

    /**
     * Sent as a "token" request header on HTTP data sources created afterwards.
     */
    fun setToken(
        token: String
    ) {
        this.putPlayerParam("token", token)
    }

    fun addSubtitle(subtitle: Subtitle) {
        viewModel.addSubtitle(subtitle)
    }

    fun addVideoPath(path: String) {
        viewModel.addPath(path)
    }

    fun addVideoPathWithSource(
        path: String,
        quality: Int,
        dataSourceType: String? = null
    ) {
        viewModel.addPathQuality(path, quality, dataSourceType)
    }

    fun addVideoUri(uri: Uri, quality: Int, dataSourceType: String? = null) {
        viewModel.addUriQuality(uri, quality, dataSourceType)
    }

    /**
     * Headers are read when each data source is created, so the header applies to requests opened
     * after this call.
     */
    fun putPlayerParam(key: String, value: String) {
        viewModel.putHeader(key, value)
    }

    fun getMaxVolume(): Int {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    /**
     * Sets the music stream volume; flag takes AudioManager flags such as FLAG_SHOW_UI.
     */
    fun setVolume(index: Int, flag: Int) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, flag)
    }

    /**
     * Only the renderer-factory path installs the custom decoder ordering from getDecoderInfoList.
     */
    fun createPlayerBuilder(
        useRendererFactory: Boolean
    ): ExoPlayer.Builder {
        if (useRendererFactory) {
            val renderersFactory = createRenderersFactory()
            return ExoPlayer.Builder(context, renderersFactory)
        } else {
            return ExoPlayer.Builder(context)
        }
    }

    /**
     * Uses the application context so the factory does not keep a reference to the view's context.
     */
    fun createRenderersFactory(): DefaultRenderersFactory {
        return DefaultRenderersFactory(context.applicationContext)
            .setMediaCodecSelector(MediaCodecSelector { mimeType: String, secure: Boolean, tunneling: Boolean ->
                getDecoderInfoList(
                    mimeType,
                    secure,
                    tunneling
                )
            })
    }


}
