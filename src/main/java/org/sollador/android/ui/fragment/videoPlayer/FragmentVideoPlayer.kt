package org.sollador.android.ui.fragment.videoPlayer

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.adapter.navigateSafe
import app.databinding.ButtonPairBinding
import app.databinding.PlayerBindingBase
import app.dialog.SubscriptionStatusWriter
import app.logging.Logger
import app.navigation5.MainNavDirections
import app.util.showToast
import ir.elbevan.app.R
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.sollador.android.di.data.database.entity.DownloadEntity
import org.sollador.android.model.EpisodeSeasonModel
import org.sollador.android.model.SubtitleSelectModel
import org.sollador.android.model.response.CheckCustomerStatusResponse
import org.sollador.android.model.response.SettingsItem
import org.sollador.android.model.response.content.AttachmentListItem
import org.sollador.android.model.response.content.Content
import org.sollador.android.model.response.content.FilesItem
import org.sollador.android.model.response.content.TimesItem
import org.sollador.android.player.model.Subtitle
import org.sollador.android.player.model.SubtitleStyle
import org.sollador.android.ui.activity.main.ActivityMain
import player.nav.FragmentVideoPlayerArgs
import player.nav.PlayerDirections

/**
 * The video player: plays a content's stream (online) or a downloaded file (offline) with
 * ExoPlayer, in landscape. Double taps seek, the header carries back and title, quality, language
 * and subtitle go through the video settings screen, the next episode (or a related video) follows
 * the end, and the watch position is reported through ActivityMain.trackWatchHistory.
 */
class FragmentVideoPlayer : Fragment() {

    lateinit var binding: PlayerBindingBase

    private val args by NavArgsLazy(FragmentVideoPlayerArgs::class, FragmentArgumentsProvider(this))

    private val ownerLazy: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProvider(FragmentProvider(this)))
    val viewModel: FragmentVideoPlayerViewModel by createViewModelLazy(
        FragmentVideoPlayerViewModel::class,
        ViewModelStoreProvider(ownerLazy),
        CreationExtrasProvider(null, ownerLazy),
        DefaultFactoryProvider(this, ownerLazy)
    )

    /** View models come from the activity's Hilt graph, as for the app's other screens. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactory.createInternal(
            requireActivity(), this, arguments, super.defaultViewModelProviderFactory
        )

    /** Retry counter of the current error: RetryVideoErrorCoroutine tries again while it is below 3. */
    var selectedIndex = 0
        private set

    /** Length of the opening titles in ms; their skip button hides itself after it. */
    var initialPosition = 0L
        private set

    private var seekPosition = 0
    private var rewindCount = 0
    private var seekJob: Job? = null
    private var titrationJob: Job? = null
    private var hideControlsTimer: HideControlsTimer? = null
    private var nextAnimator: ObjectAnimator? = null

    private var content: Content? = null
    private var attachment: AttachmentListItem? = null
    private var nextContent: Content? = null
    private var attachmentId: Int? = null
    private var endOfOpening = -1L
    private var startOfClosing = -1L
    private var lastReportedSecond = -1L
    private var isLocked = false
    private var brightness = 128
    /** The season and episode (0-based) to play: the arguments', then the one picked in the episode list. */
    private var season = 0
    private var episode = 0
    /** An episode picked in the episode list, until its content comes: it becomes season and episode only if it may play. */
    private var picked: EpisodeSeasonModel? = null

    fun setSeekPosition(position: Int) {
        seekPosition = position
    }

    fun setRewindCount(count: Int) {
        rewindCount = count
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_player, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        season = args.season
        episode = args.episode
        brightness = ((requireActivity().window.attributes.screenBrightness.takeIf { it >= 0 } ?: 0.5f) * 255).toInt()
        setupHeader()
        setupPlayerView()
        setupDoubleTapSeek()
        setupLock()
        setupTitration()
        setupNextSuggestion()
        observeViewModel()
        observeVideoSettings()

        val entity = args.downloadEntity
        if (entity != null) {
            playDownload(entity)
        } else {
            val start = args.content
            // A content without its files (from a list) is loaded first.
            if (start?.attachmentList.isNullOrEmpty()) viewModel.getContent(start?.contentId, season)
            else playContent(start!!)
        }
    }

    override fun onPause() {
        super.onPause()
        reportWatchPosition(force = true)
        binding.playerView.pausePlayback()
    }

    override fun onDestroyView() {
        hideControlsTimer?.cancel()
        nextAnimator?.cancel()
        binding.playerView.releasePlayer()
        super.onDestroyView()
    }

    /**
     * Back while the screen is locked only shows the unlock button. Otherwise the position is
     * reported and false lets ActivityMain release the player and leave.
     */
    fun handleBackPress(): Boolean {
        if (isLocked) {
            binding.actionButton.visibility = View.VISIBLE
            return true
        }
        reportWatchPosition(force = true)
        return false
    }

    // region setup
    private fun setupHeader() {
        binding.headerBinding.icon.setOnClickListener {
            if (!handleBackPress()) {
                binding.playerView.releasePlayer()
                findNavController().popBackStack()
            }
        }
        hideControlsTimer = HideControlsTimer(this)
        // The title bar lies over the video; a series offers its episode list beside the title.
        binding.headerBinding.root.bringToFront()
        binding.headerBinding.badge.visibility = View.GONE
        binding.headerBinding.badge.setImageResource(R.drawable.ic_browse)
        binding.headerBinding.badge.setOnClickListener {
            content?.let { navigateSafe(PlayerDirections.actionShowFragmentEpisodes(it, season)) }
        }
        showHeader()
    }

    private fun showHeader() {
        binding.headerBinding.root.visibility = View.VISIBLE
        hideControlsTimer?.cancel()
        hideControlsTimer?.start()
    }

    private fun setupPlayerView() {
        val playerView = binding.playerView
        playerView.setOnLoadingListener(BooleanChangeLambda)
        // The title bar (back, title, episodes) shows and hides with the controls: a tap, the end of the video.
        playerView.getPlayerView().setControllerVisibilityListener(com.google.android.exoplayer2.ui.PlayerControlView.VisibilityListener {
            hideControlsTimer?.cancel()
            binding.headerBinding.root.visibility = it
        })
        playerView.setOnVideoReadyListener { onVideoReady() }
        playerView.setOnVideoEndedListener { onVideoEnded() }
        playerView.setOnVideoErrorListener { error, index, position ->
            Logger.error(error)
            lifecycleScope.launch { RetryVideoErrorCoroutine.retryVideoError(this@FragmentVideoPlayer, index, position) }
        }
        playerView.setPlayBackTimerInterceptor { position -> onPlaybackPosition(position) }
        viewModel.dataManager.accountManager.authToken?.let { playerView.setToken(it) }
        val openSettings = View.OnClickListener { openVideoSettings() }
        for (id in intArrayOf(R.id.quality, R.id.subtitle, R.id.language)) {
            playerView.findChildView<View>(id).setOnClickListener(openSettings)
        }
        playerView.findChildView<View>(R.id.exo_play).setOnClickListener { playerView.resumePlayback() }
        playerView.findChildView<View>(R.id.exo_pause).setOnClickListener {
            reportWatchPosition(force = true)
            playerView.pausePlayback()
        }
    }

    /**
     * A double tap on the right half adds 15 s forward, on the left half 15 s back; taps within
     * 350 ms add up. A vertical drag on the left half changes the screen brightness.
     */
    private fun setupDoubleTapSeek() {
        val detector = GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                showHeader()
                return false
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (isLocked) return false
                if (e.x > binding.rootLayout.width / 2f) seekForward() else seekBackward()
                return true
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                if (isLocked || e1 == null || e1.x > binding.rootLayout.width / 2f) return false
                brightness = (brightness + distanceY.toInt()).coerceIn(0, 255)
                BrightnessCoroutine(this@FragmentVideoPlayer, brightness).invokeSuspend()
                return true
            }
        })
        binding.playerView.getPlayerView().setOnTouchListener { v, event ->
            val handled = detector.onTouchEvent(event)
            if (!handled && event.action == MotionEvent.ACTION_UP) v.performClick()
            handled
        }
    }

    private fun seekForward() {
        seekPosition += SEEK_STEP_MS
        fade(binding.titleText, "+${seekPosition / 1000}", 1f, FfwdFadeInListener(binding.titleText))
        seekJob?.cancel()
        seekJob = lifecycleScope.launch { ForwardSeekCoroutine.forwardSeek(this@FragmentVideoPlayer, binding.titleText, seekPosition) }
    }

    private fun seekBackward() {
        rewindCount += SEEK_STEP_MS
        fade(binding.descriptionText, "-${rewindCount / 1000}", -1f, RewindFadeInListener(binding.descriptionText))
        seekJob?.cancel()
        seekJob = lifecycleScope.launch { RewindSeekCoroutine.rewindSeek(this@FragmentVideoPlayer, binding.descriptionText, rewindCount) }
    }

    private fun fade(label: TextView, text: String, direction: Float, listener: android.animation.Animator.AnimatorListener) {
        label.visibility = View.VISIBLE
        label.text = text
        label.animate().translationX(direction * 40f).alpha(0f).setDuration(300).setListener(listener).start()
    }

    private fun setupLock() {
        binding.floatingButton.setOnClickListener { setLocked(true) }
        binding.actionButton.setOnClickListener { setLocked(false) }
        setLocked(false)
    }

    private fun setLocked(locked: Boolean) {
        isLocked = locked
        binding.controlsLayout.visibility = if (locked) View.VISIBLE else View.GONE
        binding.subtitleText.visibility = if (locked) View.VISIBLE else View.GONE
        binding.footerText.visibility = if (locked) View.VISIBLE else View.GONE
        binding.actionButton.visibility = if (locked) View.VISIBLE else View.GONE
        binding.floatingButton.visibility = if (locked) View.GONE else View.VISIBLE
        binding.playerView.getPlayerView().useController = !locked
        if (locked) binding.playerView.getPlayerView().hideController()
    }

    private fun setupTitration() {
        resetStates()
        binding.secondaryButton.setOnClickListener {
            binding.playerView.getPlayer()?.seekTo(endOfOpening)
            resetStates()
        }
        binding.primaryButton.setOnClickListener {
            if (nextContent == null) onVideoEnded()
            nextAnimator?.cancel()
            runFetch()
        }
        binding.skipButton.setOnClickListener {
            startOfClosing = -1L
            resetStates()
        }
    }

    private fun setupNextSuggestion() {
        binding.playerControls.root.visibility = View.GONE
        binding.playerControls.btnNextMovie.setOnClickListener {
            nextAnimator?.cancel()
            runFetch()
        }
        binding.playerControls.btnTrailer.setOnClickListener {
            nextAnimator?.cancel()
            binding.playerControls.root.visibility = View.GONE
        }
    }
    // endregion

    private fun observeViewModel() {
        viewModel.contentLiveData.observe(viewLifecycleOwner) { loaded -> loaded?.let { playContent(it) } }
        viewModel.relatedContentsLiveData.observe(viewLifecycleOwner) { related -> related?.takeIf { playable(it, null) }?.let { suggestNext(it) } }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            requireContext().showToast(error.message ?: getString(R.string.unknown_error))
        }
    }

    /** Results of the video settings screen, left on this entry's saved state. */
    private fun observeVideoSettings() {
        val state = findNavController().currentBackStackEntry?.savedStateHandle ?: return
        state.take<Int>("onQualitySelected") { binding.playerView.selectQuality(it) }
        state.take<Int>("onLanguageSelected") { binding.playerView.selectAudioLanguage(it) }
        state.take<SubtitleSelectModel>("onSubtitleSelected") {
            binding.playerView.updateSubtitle(it.subtitleToggle, it.selectedSubtitlePosition, it.subtitleSize)
        }
        state.take<SubtitleStyle>("onSubtitleStyleChanged") { binding.playerView.initSubtitleStyle(subtitleStyle = it) }
        state.take<Int>("onFragmentClose") { binding.playerView.resumePlayback() }
        state.take<EpisodeSeasonModel>("data") {
            picked = it
            viewModel.getContent(content?.contentId, it.seasonIndex)
        }
    }

    private fun <T> SavedStateHandle.take(key: String, apply: (T) -> Unit) {
        getLiveData<T>(key).observe(viewLifecycleOwner) { value ->
            if (value != null) {
                apply(value)
                set<T>(key, null)
            }
        }
    }

    private fun openVideoSettings() {
        val playerView = binding.playerView
        playerView.pausePlayback()
        navigateSafe(
            PlayerDirections.actionShowFragmentVideoSettings(
                playerView.getLanguageList().toTypedArray(),
                playerView.getQualityList().toTypedArray(),
                playerView.isSubtitleEnabled(),
                playerView.getSubtitleSize(),
                playerView.getSubtitleStyle(),
                playerView.getSubtitleList().toTypedArray()
            )
        )
    }

    // region sources
    /** Offline: the downloaded file with the subtitles that were downloaded beside it. */
    private fun playDownload(entity: DownloadEntity) {
        binding.headerBinding.label.text = entity.episodeTitle?.let { "${entity.title} - $it" } ?: entity.title
        val playerView = binding.playerView
        val path = entity.contentLocalPath ?: return
        playerView.addVideoUri(Uri.fromFile(File(path)), 0, getString(R.string.exo_auto))
        if (entity.subtitleFirstLocalPath != null)
            playerView.addSubtitle(Subtitle(entity.subtitleFirstName ?: "", uri = Uri.fromFile(File(entity.subtitleFirstLocalPath!!))))
        if (entity.subtitleSecondLocalPath != null)
            playerView.addSubtitle(Subtitle(entity.subtitleSecondName ?: "", uri = Uri.fromFile(File(entity.subtitleSecondLocalPath!!))))
        attachmentId = entity.extra?.fileId
        startPlayback(entity.lastVisitEndSecond ?: 0L)
    }

    /** Online: the attachment for the season and episode (or the trailer), in every quality. */
    private fun playContent(content: Content) {
        val pick = picked.also { picked = null }
        // A player opened on the trailer plays it until an episode is picked: a pick is chosen among the episodes,
        // the season's (groupId counts from 1) at its index.
        val trailer = args.showTrailer && pick == null
        val attachments = if (trailer) content.trailerList.orEmpty() else content.attachmentList.orEmpty()
        val episodes = attachments.filter { it.type != Content.TRAILER || trailer }
        val attachment = episodes.filter { it.groupId == (pick?.seasonIndex ?: season) + 1 }.getOrNull(pick?.episodeIndex ?: episode) ?: episodes.firstOrNull()
        if (attachment == null) {
            requireContext().showToast(getString(R.string.unknown_error))
            return
        }
        if (content.isLive) {
            // Live content is played by the web player.
            findNavController().popBackStack()
            return
        }
        // The details screens' gate let the first title in; what follows it (a related title, an
        // episode picked here) goes through the play button's rule, and is refused as it refuses.
        if (this.content != null && !playable(content, attachment)) return refuse()
        pick?.let { season = it.seasonIndex; episode = it.episodeIndex }
        this.content = content
        playAttachment(content, attachment)
    }

    /** The play button's rule, for all the player plays: available or free for this customer (a trailer is free). */
    private fun playable(content: Content, part: AttachmentListItem?) =
        content.available == true || content.isFree || part?.IsFree == true || part?.type == Content.TRAILER

    /**
     * The play button's refusal: login for a guest, else the no-subscription dialog (its offer of the packages).
     * Login takes the player's place, so its back leads to the screen that opened the player.
     */
    private fun refuse() {
        SubscriptionStatusWriter.checkCustomerStatus(viewModel.getUserMode() ?: "", true, false, null, viewModel, null) { action, _, status ->
            if (action == 1) findNavController().run { if (popBackStack()) navigate(MainNavDirections.actionShowFragmentLogin(null, 1)) }
            else if (action == 2) showNoSubscription(status)
        }
    }

    private fun showNoSubscription(status: CheckCustomerStatusResponse?) {
        val dialog = Dialog(requireContext(), R.style.ThemeDialog_Dark)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding = DataBindingUtil.inflate<ButtonPairBinding>(layoutInflater, R.layout.dialog_no_subscription, null, false)
        // The play button's rule: the free package is offered where the settings show it and it was never used.
        val freeVisible = viewModel.dataManager.preferencesManager.getBoolean(SettingsItem.AppSettingsKey.FREE_PACKAGE_VISIBLE.key, false)
        dialogBinding.btnFreeSubscription.visibility = if (freeVisible && status?.customer?.usedFreePackageBefore == false) View.VISIBLE else View.GONE
        dialogBinding.btnFreeSubscription.setOnClickListener {
            dialog.dismiss()
            // The server's answer (its reason for a refusal) is shown.
            lifecycleScope.launch {
                val reply = runCatching { viewModel.dataManager.networkManager.accountApi.subscribeFreePackage() }.getOrNull()
                context?.showToast(reply?.message ?: getString(R.string.unknown_error))
            }
        }
        dialogBinding.btnSubscribe.setOnClickListener {
            dialog.dismiss()
            navigateSafe(R.id.fragmentSubscription)
        }
        dialog.setContentView(dialogBinding.root)
        dialog.show()
    }

    private fun playAttachment(content: Content, attachment: AttachmentListItem) {
        this.attachment = attachment
        binding.playerView.resetPlayer()
        binding.playerControls.root.visibility = View.GONE
        binding.headerBinding.badge.visibility = if (content.isSeries) View.VISIBLE else View.GONE
        binding.headerBinding.label.text =
            if (content.isSeries) "${content.title} - ${attachment.title ?: ""}" else content.title
        val files = attachment.files.orEmpty()
        val videos = files.filter { it.type == Content.DOWNLOAD_MP4 || it.type == Content.MOVIE_MP4 }
            .sortedByDescending { it.quality ?: 0 }
        val stream = files.firstOrNull { it.type == Content.HLS_TYPE }
        val playerView = binding.playerView
        when {
            stream?.path != null -> playerView.loadVideo(stream.path!!, content.isLive)
            else -> videos.forEach { file -> playerView.addVideoPathWithSource(file.path ?: return@forEach, file.quality ?: 0, file.description) }
        }
        files.filter { it.type == Content.SUBTITLE_TYPE && it.path != null }.forEach { file ->
            playerView.addSubtitle(Subtitle(file.description ?: "", file.path))
        }
        attachmentId = (stream ?: videos.firstOrNull())?.uniqueId ?: content.contentId
        readTitration(stream ?: videos.firstOrNull())
        val resume = if (args.continueToWatch || attachment.finished == false) attachment.lastVisitEndSecond ?: 0L else 0L
        startPlayback(resume)
    }

    private fun readTitration(file: FilesItem?) {
        val times = file?.times.orEmpty()
        fun at(type: Int) = times.firstOrNull { it.type?.id == type }?.time
        val start = at(TimesItem.START_FIRST_TITRATION) ?: 0L
        endOfOpening = at(TimesItem.END_FIRST_TITRATION)?.times(1000) ?: -1L
        startOfClosing = (at(TimesItem.START_LAST_TITRATION_CUSTOM) ?: at(TimesItem.START_LAST_TITRATION))?.times(1000) ?: -1L
        initialPosition = if (endOfOpening > 0) endOfOpening - start * 1000 else 0L
    }

    /**
     * Quality, subtitle and language start from the saved video settings; playback resumes at
     * resumeMs once the player is ready.
     */
    private fun startPlayback(resumeMs: Long) {
        val prefs = viewModel.dataManager.preferencesManager
        val playerView = binding.playerView
        val quality = prefs.getInt(R.string.videoSettingQualityValue, 0)
        playerView.setSubtitleSize(prefs.getString(R.string.videoSettingSubtitleSize, null)?.toFloatOrNull() ?: playerView.getSubtitleSize())
        val style = playerView.getSubtitleStyle()
        playerView.initSubtitleStyle(
            subtitleStyle = SubtitleStyle(
                prefs.getInt(R.string.videoSettingSubtitleColor, style.subtitleColor),
                prefs.getInt(R.string.videoSettingSubtitleOutLineColor, style.subtitleOutlineColor),
                prefs.getInt(R.string.videoSettingSubtitleBackgroundColor, style.subtitleBackgroundColor)
            )
        )
        pendingSeekMs = resumeMs
        lastReportedSecond = -1L
        selectedIndex = 0
        playerView.setupPlaybackWithDefaults(
            position = if (quality in playerView.getQualityList().indices) quality else 0,
            languageIndex = prefs.getInt(R.string.videoSettingVoiceLanguage, 0),
            subtitleIndex = prefs.getInt(R.string.videoSettingSubtitleLanguage, 0),
            applySubtitle = prefs.getBoolean(R.string.videoSettingSubtitle, false) && playerView.getSubtitleList().isNotEmpty()
        )
        playerView.resumePlayback()
    }

    private var pendingSeekMs = 0L
    // endregion

    // region playback events
    private fun onVideoReady() {
        if (pendingSeekMs > 0) {
            binding.playerView.getPlayer()?.seekTo(pendingSeekMs)
            pendingSeekMs = 0L
        }
    }

    private fun onPlaybackPosition(position: Long) {
        if (endOfOpening > 0 && position < endOfOpening && binding.contentGroup.visibility != View.VISIBLE) {
            binding.contentGroup.visibility = View.VISIBLE
            binding.secondaryButton.visibility = View.VISIBLE
            titrationJob?.cancel()
            titrationJob = lifecycleScope.launch { TitrationObserverCoroutine.observeTitration(this@FragmentVideoPlayer) }
        }
        if (startOfClosing > 0 && position >= startOfClosing && binding.primaryButton.visibility != View.VISIBLE) {
            binding.contentGroup.visibility = View.VISIBLE
            binding.primaryButton.visibility = View.VISIBLE
            binding.skipButton.visibility = View.VISIBLE
        }
        reportWatchPosition(force = false)
    }

    /**
     * Every 10 s of playback (and on pause and back) the position goes to the server as watch
     * history, through the activity, in milliseconds as the history's readers hold it.
     */
    private fun reportWatchPosition(force: Boolean) {
        val player = binding.playerView.getPlayer() ?: return
        val id = attachmentId
        val position = player.currentPosition
        val second = position / 1000
        val duration = player.duration
        if (duration <= 0 || second <= 0) return
        if (!force && lastReportedSecond >= 0 && second - lastReportedSecond < REPORT_EVERY_SECONDS) return
        if (second == lastReportedSecond) return
        lastReportedSecond = second
        (activity as? ActivityMain)?.let {
            // A download stored before its file's id was kept reports no attachment; its own position is still kept.
            if (id != null) it.trackWatchHistory(id, position, duration.toInt())
            it.saveWatchedTime(position)
        }
        args.downloadEntity?.let { entity ->
            entity.lastVisitEndSecond = position
            viewModel.dataManager.databaseManager.downloadDao().update(entity)
        }
    }

    private fun onVideoEnded() {
        reportWatchPosition(force = true)
        val content = content ?: return
        val next = nextAttachment(content)
        if (next != null) {
            // What the player starts by itself follows the play button's rule, and is refused as it refuses.
            if (!playable(content, next)) return refuse()
            attachment = next
            suggestNext(content)
        } else {
            viewModel.getRelatedContents(content.contentId)
        }
    }

    /** The next episode: the next part of the season, else the first part of the next season. */
    private fun nextAttachment(content: Content): AttachmentListItem? {
        val current = attachment ?: return null
        if (!content.isSeries) return null
        val parts = content.attachmentList.orEmpty().filter { it.type == current.type }
            .sortedWith(compareBy({ it.groupId ?: 0 }, { it.partNo ?: 0 }))
        val index = parts.indexOf(current)
        return parts.getOrNull(index + 1)
    }

    /** Shows what plays next, with a 10 s countdown that ends in runFetch. */
    private fun suggestNext(next: Content) {
        nextContent = next
        val controls = binding.playerControls
        controls.setContent(next)
        controls.titleText.text = next.title
        controls.subtitleText.text = if (next === content) attachment?.title ?: next.summary else next.summary
        controls.root.visibility = View.VISIBLE
        controls.pbNextMovie.max = 100
        nextAnimator?.cancel()
        nextAnimator = ObjectAnimator.ofInt(controls.pbNextMovie, "progress", 0, 100).apply {
            duration = NEXT_COUNTDOWN_MS
            addListener(PlayerAnimatorListener(this, this@FragmentVideoPlayer))
            start()
        }
    }

    /** Plays what suggestNext showed: the next episode of this content, or the related content. */
    fun runFetch() {
        resetStates()
        val next = nextContent ?: return
        nextContent = null
        if (next === content) attachment?.let { playAttachment(next, it) }
        else if (next.attachmentList.isNullOrEmpty()) viewModel.getContent(next.contentId, 0)
        else playContent(next)
    }

    /** Hides the titration buttons and the next-video countdown. */
    fun resetStates() {
        binding.contentGroup.visibility = View.GONE
        binding.secondaryButton.visibility = View.GONE
        binding.primaryButton.visibility = View.GONE
        binding.skipButton.visibility = View.GONE
        binding.loadingBar.visibility = View.GONE
    }

    /** Brings the controller back after the opening titles. */
    fun refreshPlayer() {
        if (!isLocked) binding.playerView.getPlayerView().showController()
    }

    /** Plays again from the item and position where an error stopped playback. */
    fun applyProgress(mediaItemIndex: Int, position: Long) {
        val playerView = binding.playerView
        playerView.getErrorLayout().visibility = View.GONE
        playerView.getPlayerView().useController = !isLocked
        pendingSeekMs = position
        playerView.setupPlaybackWithDefaults(
            position = playerView.getSelectedQuality().takeIf { it >= 0 } ?: mediaItemIndex,
            languageIndex = playerView.getSelectedLanguage().coerceAtLeast(0),
            subtitleIndex = playerView.getSelectedSubtitle().coerceAtLeast(0),
            applySubtitle = playerView.isSubtitleEnabled()
        )
    }
    // endregion

    companion object {
        const val SEEK_STEP_MS = 15_000
        const val REPORT_EVERY_SECONDS = 10
        const val NEXT_COUNTDOWN_MS = 10_000L
    }
}
