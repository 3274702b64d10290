/*
 * Runs a full-screen dialog where the viewer picks audio language, video quality, subtitle track,
 * subtitle size and subtitle colors. Each list comes from the navigation arguments and keeps two
 * indices. The selected index is the committed choice. The temp index follows row taps, and the
 * commit button copies it into the selected index, while onCancel moves it back. On commit the
 * choices go to the previous back stack entry's saved state handle under fixed keys and to
 * preferences, then the fragment pops itself. Color edits happen on a scratch copy of the style
 * and are written back only when the picker's submit button is pressed.
 */
package org.sollador.android.ui.fragment.videoSettings

import app.content.ui.GenericListAdapter as DiffUtilBindingAdapter
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ReplacementSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.google.android.material.tabs.TabLayout
import app.databinding.SubtitleItemBinding as ExoItemSubtitleBinding
import app.databinding.LanguageSelectorBinding
import app.databinding.MainTabsBinding
import app.databinding.QualityBinding
import app.adapter.AppExecutors
import app.util.ListUtils
import kotlin.math.roundToInt
import org.sollador.android.model.SubtitleSelectModel
import org.sollador.android.player.model.Language
import org.sollador.android.player.model.Quality
import org.sollador.android.player.model.Subtitle
import org.sollador.android.player.model.SubtitleStyle
import app.recycler.binding.BindingAdapter2
import app.util.dpToPx
import videosettings.VideoSettingsHiltBase as BaseVideoSettingsFragment
import app.videosettings.FragmentVideoSettingsArgs

class FragmentVideoSettings : BaseVideoSettingsFragment<MainTabsBinding>() {

    companion object {}

    /**
     * Scratch copy of subtitleStyle that the color picker edits live. showColorPicker sets it, and
     * setPreviewText reads it, so reading it before the picker has been opened throws the lateinit
     * error.
     */
    lateinit var subtitleStyleTemp: SubtitleStyle
    /**
     * The mode values 0, 1 and 2 choose which of the three style colors the picker edits.
     * colorPickerMode records the last mode opened.
     */
    var subtitleColorMode = 0
    val outlineColorMode = 1
    val backgroundColorMode = 2
    var colorPickerMode = subtitleColorMode
    var subtitleAdapter: DiffUtilBindingAdapter<Subtitle, ExoItemSubtitleBinding>? = null
    lateinit var appExecutors: AppExecutors
    val viewModel: FragmentVideoSettingsViewModel by viewModels()
    var qualityAdapter: DiffUtilBindingAdapter<Quality, QualityBinding>? = null
    /**
     * Each list has a pair of indices. selected* holds the committed choice and temp* holds the
     * row last tapped. Both start at the argument item flagged isSelected, or stay 0 when no item
     * is flagged.
     */
    var selectedLanguageIndex = 0
    var tempLanguageIndex = 0
    /**
     * Filled from the navigation arguments during setup. Selection changes then mutate these same
     * objects in place.
     */
    val languages = ArrayList<Language>()
    var selectedQualityIndex = 0
    var tempQualityIndex = 0
    val qualities = ArrayList<Quality>()
    var selectedSubtitleIndex = 0
    var tempSubtitleIndex = 0
    val subtitles = ArrayList<Subtitle>()
    /**
     * Subtitle size as a fraction. The seek bar shows it as progress = size / 0.1 * 100.
     */
    var subtitleSize = 0.05F
    /**
     * Working copy of the style. The picker's submit button changes it, and the commit button
     * sends it back.
     */
    lateinit var subtitleStyle: SubtitleStyle
    val navArgs by navArgs<FragmentVideoSettingsArgs>()

    /**
     * Writes several values to preferences: the committed indices, the subtitle switch state, the
     * size and the three style colors. The size is stored as a string, and the keys are read from
     * string resources. It is called only from the commit button, after the selected indices have
     * taken the temp values, so the new choice is what gets saved.
     */
    fun publishSettings() {
        val preferencesManager = viewModel.dataManager.preferencesManager
        preferencesManager.putInt(
            getString(ir.elbevan.app.R.string.videoSettingQualityValue),
            selectedQualityIndex
        )
        preferencesManager.putBoolean(
            getString(ir.elbevan.app.R.string.videoSettingSubtitle),
            binding.includedToolbar.switchSubtitle.isChecked
        )
        preferencesManager.putInt(
            getString(ir.elbevan.app.R.string.videoSettingSubtitleLanguage),
            selectedSubtitleIndex
        )
        preferencesManager.putInt(
            getString(ir.elbevan.app.R.string.videoSettingVoiceLanguage),
            selectedLanguageIndex
        )
        preferencesManager.putString(
            getString(ir.elbevan.app.R.string.videoSettingSubtitleSize),
            subtitleSize.toString()
        )
        preferencesManager.putInt(
            getString(ir.elbevan.app.R.string.videoSettingSubtitleColor),
            subtitleStyle.subtitleColor
        )
        preferencesManager.putInt(
            getString(ir.elbevan.app.R.string.videoSettingSubtitleOutLineColor),
            subtitleStyle.subtitleOutlineColor
        )
        preferencesManager.putInt(
            getString(ir.elbevan.app.R.string.videoSettingSubtitleBackgroundColor),
            subtitleStyle.subtitleBackgroundColor
        )
    }

    /**
     * Draws its range twice at the same baseline: first stroked in strokeColor, then filled in
     * fillColor on top. The fill covers the inner half of the stroke, so the outline shows around
     * each glyph.
     */
    class OutlinedSubtitleSpan(
        @ColorInt
        val fillColor: Int,
        @ColorInt
        val strokeColor: Int,
        @Dimension
        val strokeWidth: Float
    ) : ReplacementSpan() {
        /**
         * Width comes from the plain text measure; stroke width is not added. The font metrics are
         * the paint's, so the line keeps the text's height.
         */
        override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            fm?.let { paint.getFontMetricsInt(it) }
            // measureText returns a float and toInt truncates it, so for example 40.7 px becomes
            // 40.
            return paint.measureText(text.toString().substring(start, end)).toInt()
        }

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            // The paint is the one passed in by the layout. It is left in fill style with
            // fillColor once drawing ends.
            paint.color = strokeColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth

            // The stroke pass goes first so that the fill pass lands over it.
            canvas.drawText(text, start, end, x, y.toFloat(), paint)
            paint.color = fillColor
            paint.style = Paint.Style.FILL
            canvas.drawText(text, start, end, x, y.toFloat(), paint)
        }
    }

    /**
     * Copies the argument languages into the field list and records the flagged one as both
     * selected and temp. Empty or null names get a fixed default label. If several items are
     * flagged, the last one wins.
     */
    fun setupLanguages() {

        val languages = navArgs.listLanguage
        languages.forEachIndexed { i, language ->
            if (language.isSelected) {
                selectedLanguageIndex = i
                tempLanguageIndex = i
            }
            if (language.name.isNullOrEmpty()) {
                language.name = "پیش فرض"
            }
            this@FragmentVideoSettings.languages.add(language)
        }

        // With an empty list no adapter is set, and the later index uses of languages are guarded
        // by isNotEmpty.
        if (this.languages.isNotEmpty()) {

            binding.includedToolbar.recyclerLanguages.layoutManager =
                LinearLayoutManager(context)
            // BindingAdapter2 receives the live list. Flipping isSelected on an item and notifying
            // its position is therefore enough to redraw that row.
            binding.includedToolbar.recyclerLanguages.adapter = BindingAdapter2<Language, LanguageSelectorBinding>(
                activity,
                this.languages,
                intArrayOf(ir.elbevan.app.R.layout.exo_item_language)
            ) { item, position, binding ->
                binding.setVariable(30, item)
                // A tap clears the old temp row, marks the tapped row and refreshes both. The
                // committed index stays as it was. For example, with temp 0, tapping row 2 turns
                // row 0 off and row 2 on, and temp becomes 2.
                binding.root.setOnClickListener {
                    this@FragmentVideoSettings.languages[tempLanguageIndex].isSelected = false
                    binding@this@FragmentVideoSettings.binding.includedToolbar.recyclerLanguages.adapter?.notifyItemChanged(
                        tempLanguageIndex
                    )
                    tempLanguageIndex = position

                    this@FragmentVideoSettings.languages[tempLanguageIndex].isSelected = true
                    binding@this@FragmentVideoSettings.binding.includedToolbar.recyclerLanguages.adapter?.notifyItemChanged(
                        tempLanguageIndex
                    )
                }
            }
        }
    }

    /**
     * Works like setupLanguages for qualities, without the default-name step. Here the rows go
     * through a diffing adapter.
     */
    fun setupQualities() {
        val qualities = navArgs.listQuality
        qualities.forEachIndexed { i, quality ->
            if (quality.isSelected) {
                selectedQualityIndex = i
                tempQualityIndex = i
            }

            this@FragmentVideoSettings.qualities.add(quality)
        }

        if (this.qualities.isNotEmpty()) {

            binding.includedPanel.recyclerView.layoutManager = LinearLayoutManager(context)
            // This adapter diffs submitted lists with QualityDiffCallback. Row taps still refresh
            // rows by position through notifyItemChanged.
            qualityAdapter =
                DiffUtilBindingAdapter<Quality, QualityBinding>(

                    appExecutors,
                    activity,
                    intArrayOf(ir.elbevan.app.R.layout.exo_item_quality_new),
                    { item, position, binding ->
                        binding.setVariable(30, item)

                        binding.root.setOnClickListener {
                            this@FragmentVideoSettings.qualities[tempQualityIndex].isSelected =
                                false
                            binding@this@FragmentVideoSettings.binding.includedPanel.recyclerView.adapter?.notifyItemChanged(
                                tempQualityIndex
                            )
                            tempQualityIndex = position

                            this@FragmentVideoSettings.qualities[tempQualityIndex].isSelected =
                                true
                            binding@this@FragmentVideoSettings.binding.includedPanel.recyclerView.adapter?.notifyItemChanged(
                                tempQualityIndex
                            )
                        }
                    },
                    QualityDiffCallback()

                )

            binding.includedPanel.recyclerView.adapter = qualityAdapter
            qualityAdapter?.submitList(ListUtils.copy(this@FragmentVideoSettings.qualities))
        }
    }

    /**
     * Sets the switch and the enabled look from the arguments. It then copies the subtitles with
     * isEnabled following the switch, and sets the size and the style. The rows, color buttons,
     * seek bar listener and switch listener are wired only when there is at least one subtitle.
     */
    fun setupSubtitles() {
        binding.includedToolbar.switchSubtitle.isChecked = navArgs.isSubtitleOn
        binding.includedToolbar.setSubtitleEnabled(navArgs.isSubtitleOn)
        val subtitles = navArgs.listSubtitle
        subtitles.forEachIndexed { i, subtitle ->
            if (subtitle.isSelected) {
                selectedSubtitleIndex = i
                tempSubtitleIndex = i
            }
            subtitle.isEnabled = navArgs.isSubtitleOn
            this@FragmentVideoSettings.subtitles.add(subtitle)
        }

        subtitleSize = navArgs.subtitleSize
        binding.includedToolbar.seekBarSubtitleSize.apply {
            // Worked example: a size of 0.05 gives 0.05 / 0.1 * 100 = 50, and onProgressChanged
            // maps 50 back to 0.1 * 50 / 100 = 0.05.
            progress = (subtitleSize / 0.1F * 100).roundToInt()
        }
        // The label shows the raw progress number, not the fraction.
        binding.includedToolbar.txtSubtitleSize.text = binding.includedToolbar.seekBarSubtitleSize.progress.toString()

        // A new SubtitleStyle is built from the argument's three colors, so later edits change
        // this copy and not the argument object.
        subtitleStyle = navArgs.subtitleStyle.run {
            SubtitleStyle(subtitleColor, subtitleOutlineColor, subtitleBackgroundColor)
        }
        updatePreview(subtitleStyle)

        if (this.subtitles.isNotEmpty()) {

            binding.includedToolbar.recyclerSubtitles.layoutManager = LinearLayoutManager(context)
            subtitleAdapter =
                DiffUtilBindingAdapter<Subtitle, ExoItemSubtitleBinding>(

                    appExecutors,
                    activity,
                    intArrayOf(ir.elbevan.app.R.layout.exo_item_subtitle),
                    { item, position, binding ->
                        binding.setVariable(30, item)
                        // Rows look enabled or disabled through isEnabled. It is set in the loop
                        // above and again by the switch listener.
                        binding.textView.isEnabled = item.isEnabled
                        binding.root.setOnClickListener {

                            // Same tap logic as the other lists: clear the old temp row, mark the
                            // tapped row, and refresh both by position.
                            this@FragmentVideoSettings.subtitles[tempSubtitleIndex].isSelected =
                                false
                            (binding@this@FragmentVideoSettings.binding.includedToolbar.recyclerSubtitles.adapter as DiffUtilBindingAdapter<Subtitle, ExoItemSubtitleBinding>).notifyItemChanged(
                                tempSubtitleIndex
                            )
                            tempSubtitleIndex = position

                            this@FragmentVideoSettings.subtitles[tempSubtitleIndex].isSelected =
                                true
                            (binding@this@FragmentVideoSettings.binding.includedToolbar.recyclerSubtitles.adapter as DiffUtilBindingAdapter<Subtitle, ExoItemSubtitleBinding>).notifyItemChanged(
                                position
                            )
                        }
                    },
                    SubtitleDiffCallback()

                )

            binding.includedToolbar.recyclerSubtitles.adapter = subtitleAdapter

            binding.includedToolbar.btnSubtitleColor.setOnClickListener {
                showColorPicker(subtitleColorMode)
            }
            binding.includedToolbar.btnOutlineColor.setOnClickListener {
                showColorPicker(outlineColorMode)
            }
            binding.includedToolbar.btnBackgroundColor.setOnClickListener {
                showColorPicker(backgroundColorMode)
            }
            // Only progress changes are handled, and touch start and stop do nothing. The new size
            // is kept in the field and only leaves the fragment on commit.
            binding.includedToolbar.seekBarSubtitleSize.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    subtitleSize = (0.1F * progress / 100)
                    binding.includedToolbar.txtSubtitleSize.text = binding.includedToolbar.seekBarSubtitleSize.progress.toString()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })

            // Toggling enables or disables every row, resubmits the list and refreshes every row.
            binding.includedToolbar.switchSubtitle.setOnCheckedChangeListener { compoundButton, checked ->
                binding.includedToolbar.setSubtitleEnabled(checked)
                this@FragmentVideoSettings.subtitles.forEach {
                    it.isEnabled = checked
                }
                // toMutableList gives the adapter a new list instance on every toggle.
                subtitleAdapter?.submitList(
                    this@FragmentVideoSettings.subtitles
                        .toMutableList()
                )
                // SubtitleDiffCallback compares only isSelected, so the diff sees no change when
                // only isEnabled flips. This call rebinds every row anyway.
                subtitleAdapter?.notifyDataSetChanged()
            }
            subtitleAdapter?.submitList(this@FragmentVideoSettings.subtitles.toMutableList())
        } else {
            // With no subtitles the switch is hidden. Its listener, the color buttons and the seek
            // bar listener are then never set.
            binding.includedToolbar.switchSubtitle.visibility = View.GONE
        }

    }

    /**
     * Gives a swatch a 1 dp white border and fills it with the given color.
     */
    fun applyDrawableColor(drawable: GradientDrawable, @ColorInt color: Int) {
        drawable.setStroke(dpToPx(1).toInt(), Color.WHITE)
        drawable.setColor(color)
    }

    /**
     * Each swatch background is cast to GradientDrawable. The three views' backgrounds must be of
     * that type, or the cast throws.
     */
    fun updatePreview(subtitleStyle: SubtitleStyle) {
        applyDrawableColor(
            binding.includedToolbar.viewSubtitleColor.background as GradientDrawable,
            subtitleStyle.subtitleColor
        )
        applyDrawableColor(
            binding.includedToolbar.viewOutlineColor.background as GradientDrawable,
            subtitleStyle.subtitleOutlineColor
        )
        applyDrawableColor(
            binding.includedToolbar.viewBackgroundColor.background as GradientDrawable,
            subtitleStyle.subtitleBackgroundColor
        )
    }

    /**
     * Opens a picker for one of the three colors, working on a fresh copy of subtitleStyle. Moving
     * the wheel updates the copy and re-renders the custom title. Submit writes the chosen color
     * into subtitleStyle and refreshes the swatches, while cancel simply dismisses and discards
     * the copy.
     */
    fun showColorPicker(mode: Int) {
        colorPickerMode = mode
        // The copy must exist before the title TextView is built below, because setPreviewText
        // reads it.
        subtitleStyleTemp = subtitleStyle.run {
            SubtitleStyle(subtitleColor, subtitleOutlineColor, subtitleBackgroundColor)
        }

        // A mode other than the three gives an empty title and an initial color of 0, and the
        // listeners then change nothing.
        val headerTitle = if (mode == subtitleColorMode) getString(ir.elbevan.app.R.string.subtitle_color)
        else if (mode == outlineColorMode) getString(ir.elbevan.app.R.string.subtitle_outline_color)
        else if (mode == backgroundColorMode) getString(ir.elbevan.app.R.string.subtitle_background_color)
        else ""

        val initialColor = if (mode == subtitleColorMode) subtitleStyleTemp.subtitleColor
        else if (mode == outlineColorMode) subtitleStyleTemp.subtitleOutlineColor
        else if (mode == backgroundColorMode) subtitleStyleTemp.subtitleBackgroundColor
        else 0

        val textView = TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 16f
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(dpToPx(16).toInt(), dpToPx(8).toInt(), dpToPx(16).toInt(), dpToPx(8).toInt())
            // The title shows its own text drawn in the current temp style.
            setPreviewText(this, headerTitle)
        }

        val builder = ColorPickerDialogBuilder.with(
            context,
            ir.elbevan.app.R.style.ThemeDialog_ColorPicker
        )
            .setTitle(headerTitle)
            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
            .initialColor(initialColor)
            .density(6)
            .setOnColorChangedListener {
                // Live changes go only to the temp copy. The title text is then re-spanned so the
                // preview follows the wheel.
                if (mode == subtitleColorMode) subtitleStyleTemp.subtitleColor = it
                else if (mode == outlineColorMode) subtitleStyleTemp.subtitleOutlineColor =
                    it
                else if (mode == backgroundColorMode) subtitleStyleTemp.subtitleBackgroundColor =
                    it
                setPreviewText(textView, textView.text.toString())
            }
            .setPositiveButton(getString(ir.elbevan.app.R.string.submit)) { dialog, selectedColor, allColors ->
                if (mode == subtitleColorMode) subtitleStyle.subtitleColor =
                    selectedColor
                else if (mode == outlineColorMode) subtitleStyle.subtitleOutlineColor =
                    selectedColor
                else if (mode == backgroundColorMode) subtitleStyle.subtitleBackgroundColor =
                    selectedColor
                // The picked color has just been written into subtitleStyle. Refreshing the
                // swatches shows it in the settings panel.
                updatePreview(subtitleStyle)
                dialog.dismiss()
            }
            .setNegativeButton(getString(ir.elbevan.app.R.string.cancel)) { dialog, _ -> dialog.dismiss() }
            .build()
        // The custom title view replaces the plain title given to the builder.
        builder.setCustomTitle(textView)
        // Back presses and outside taps do not close the picker; only its two buttons do.
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * Spans the whole text with OutlinedSubtitleSpan, using the temp fill and outline colors and a
     * 2 dp stroke. It also sets the view background to the temp background color.
     * subtitleStyleTemp must already be set.
     */
    fun setPreviewText(textView: TextView, mHeader: String) {
        val spannableString = SpannableString(mHeader)
        val foregroundColor = subtitleStyleTemp.subtitleColor
        val strokeColor = subtitleStyleTemp.subtitleOutlineColor
        val strokeWidth = dpToPx(2).toFloat()
        spannableString.setSpan(
            OutlinedSubtitleSpan(
                foregroundColor,
                strokeColor,
                strokeWidth
            ), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannableString
        textView.setBackgroundColor(subtitleStyleTemp.subtitleBackgroundColor)
    }


    /**
     * When the dialog is cancelled, each non-empty list unmarks its temp row and re-marks the
     * committed row, so pending taps are dropped. Languages refresh the two rows by position,
     * while qualities and subtitles resubmit a copied list.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (languages.isNotEmpty()) {
            languages[tempLanguageIndex].isSelected = false
            binding.includedToolbar.recyclerLanguages.adapter?.notifyItemChanged(tempLanguageIndex)
            tempLanguageIndex = selectedLanguageIndex
            languages[tempLanguageIndex].isSelected = true
            binding.includedToolbar.recyclerLanguages.adapter?.notifyItemChanged(tempLanguageIndex)
        }
        if (qualities.isNotEmpty()) {
            qualities[tempQualityIndex].isSelected = false
            tempQualityIndex = selectedQualityIndex
            qualities[tempQualityIndex].isSelected = true
            qualityAdapter?.submitList(ListUtils.copy(qualities))
        }
        if (subtitles.isNotEmpty()) {
            subtitles[tempSubtitleIndex].isSelected = false
            tempSubtitleIndex = selectedSubtitleIndex
            subtitles[tempSubtitleIndex].isSelected = true
            subtitleAdapter?.submitList(ListUtils.copy(subtitles))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so it is called here in onCreate.
        setStyle(STYLE_NORMAL, ir.elbevan.app.R.style.DialogThemeFragment_Light)
    }

    /**
     * Builds a plain Dialog around an empty RelativeLayout. The window has no title bar, a
     * transparent background, no animation, a match-parent size and the fullscreen flag.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rl = RelativeLayout(requireActivity())
        rl.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(rl)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = ir.elbevan.app.R.style.DialogNoAnimation
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        orientation = 6
        super.onViewCreated(view, savedInstanceState)
        // The three setup calls fill the lists that the tab checks and button handlers below read,
        // so they must run first.
        setupLanguages()
        setupQualities()
        setupSubtitles()

        binding.tabLayout.run {
            // Gives a custom view to each tab present at this point. Tabs added further down are
            // created after this loop has run.
            repeat(tabCount) { position ->
                getTabAt(position)?.setCustomView(ir.elbevan.app.R.layout.layout_video_setting_custom_tab)
            }
            // Registered before any tab is added below, so a selection caused by addTab reaches
            // it. The selected label gets the primary text color and the unselected one the
            // secondary color.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    tab.customView?.findViewById<TextView>(android.R.id.text1)?.apply {
                        setTextColor(
                            ContextCompat.getColor(
                                tab.customView!!.context,
                                ir.elbevan.app.R.color.colorPrimaryTextLight
                            )
                        )
                    }
                    // The tag chooses the flipper child: 0 for languages and subtitles, 1 for
                    // qualities.
                    when (tab.tag) {
                        "_TAB.LANGUAGES" -> {
                            binding.viewFlipper.displayedChild = 0
                        }
                        "_TAB.QUALITIES" -> {
                            binding.viewFlipper.displayedChild = 1
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.customView?.findViewById<TextView>(android.R.id.text1)?.apply {
                        setTextColor(
                            ContextCompat.getColor(
                                tab.customView!!.context,
                                ir.elbevan.app.R.color.colorSecondaryTextLight
                            )
                        )
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
            // The language tab appears with at least one language or more than one subtitle. The
            // quality tab appears only with more than one quality. For example, one language and
            // one quality give just the language tab.
            if (languages.size >= 1 || subtitles.size > 1) {
                val tab = binding.tabLayout.newTab().also {
                    it.tag = "_TAB.LANGUAGES"
                    it.text = getString(ir.elbevan.app.R.string.language_and_subtitle)
                }
                binding.tabLayout.addTab(tab)
            }
            if (qualities.size > 1) {

                val tab = binding.tabLayout.newTab().also {
                    it.tag = "_TAB.QUALITIES"
                    it.text = getString(ir.elbevan.app.R.string.quality)
                }
                binding.tabLayout.addTab(tab)
            }
        }

        binding.positiveButton.setOnClickListener {
            // This button posts 0 under onFragmentClose and closes. The selected indices and
            // preferences are left unchanged.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "onFragmentClose",
                0
            )
            findNavController().popBackStack()
        }
        binding.negativeButton.setOnClickListener {
            // This button commits. For each non-empty list, the selected index takes the temp
            // value and is posted to the previous entry's saved state. Then the style is posted,
            // preferences are written and the fragment pops.
            if (languages.isNotEmpty()) {
                languages[selectedLanguageIndex].isSelected = false
                binding.includedToolbar.recyclerLanguages.adapter?.notifyItemChanged(
                    selectedLanguageIndex
                )
                selectedLanguageIndex = tempLanguageIndex
                languages[selectedLanguageIndex].isSelected = true
                binding.includedToolbar.recyclerLanguages.adapter?.notifyItemChanged(
                    selectedLanguageIndex
                )

                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "onLanguageSelected",
                    selectedLanguageIndex
                )
            }
            if (qualities.isNotEmpty()) {
                qualities[selectedQualityIndex].isSelected = false
                selectedQualityIndex = tempQualityIndex
                qualities[selectedQualityIndex].isSelected = true
                qualityAdapter?.submitList(ListUtils.copy(qualities))

                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "onQualitySelected",
                    selectedQualityIndex
                )
            }
            if (subtitles.isNotEmpty()) {
                subtitles[selectedSubtitleIndex].isSelected = false
                selectedSubtitleIndex = tempSubtitleIndex
                subtitles[selectedSubtitleIndex].isSelected = true
                subtitleAdapter?.submitList(ListUtils.copy(subtitles))

                // The subtitle result bundles the switch state, the selected index and the size
                // fraction into one SubtitleSelectModel.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "onSubtitleSelected",
                    SubtitleSelectModel(
                        binding.includedToolbar.switchSubtitle.isChecked,
                        selectedSubtitleIndex,
                        subtitleSize
                    )
                )
            }

            // The style is posted even when there are no subtitles.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "onSubtitleStyleChanged",
                subtitleStyle
            )
            // Runs after the indices have been updated, so the saved values are the new ones.
            publishSettings()
            findNavController().popBackStack()
        }
    }

    override fun getLayoutResId(): Int {
        return ir.elbevan.app.R.layout.fragment_video_settings
    }

    override fun getBindingVariable(): Int {
        return 8
    }
}
