/*
 * A full-screen dialog that lets the user pick one download quality and a subtitle for the content
 * passed in navigation arguments, then returns the choice to the previous screen. onViewCreated
 * cleans up the quality list, fills up to five fixed rows keyed by quality 5 down to 1, and
 * preselects the largest file. Row taps go through updateSelection, which stores the chosen
 * quality and uniqueId and moves the checked icon; subtitle taps set selectedIndex. Confirm and
 * close set resultKey and selectedContent before calling dismissNow, and onDismiss then publishes
 * that pair, so both fields must be set before the dialog is dismissed.
 */
package org.sollador.android.ui.fragment.downloadQualities

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import utils.FileSizeFormatter
import downloadqualities.DownloadQualitiesHiltBase as BaseBindingDialogFragment
import app.download.navigation.FragmentDownloadQualitiesArgs as DownloadQualitiesArgs
import app.databinding.QualityDialogBase
import app.logging.Logger
import com.google.gson.Gson
import ir.elbevan.app.R
import org.sollador.android.model.SelectedContentModel
import org.sollador.android.model.response.ContentSettings
import org.sollador.android.model.response.SettingsItem
import org.sollador.android.model.response.content.FilesItem

/**
 * Holds its selection in mutable fields rather than in the view model, which is only used here to
 * reach the stored preferences.
 */
class FragmentDownloadQualities : BaseBindingDialogFragment<QualityDialogBase>() {

    companion object

    private val navArgs: DownloadQualitiesArgs by navArgs()
    private var selectedContent: SelectedContentModel? = null
    private val viewModel: FragmentDownloadQualitiesViewModel by viewModels()
    override val layoutId: Int
        get() = R.layout.fragment_download_qualities
    /**
     * Stays -1 until updateSelection runs; it is sent back as selectedQualityId.
     */
    private var selectedUniqueId = -1
    private var selectedQuality = -1
    /**
     * Index into navArgs.subtitles, or -1 when no subtitle option has been chosen.
     */
    private var selectedIndex: Int = -1
    /**
     * Holds the position of the "en" subtitle, or -1 if there is none.
     */
    private var defaultQualityId = -1
    /**
     * Holds the position of the "fa" subtitle, or -1 if there is none.
     */
    private var alternateQualityId = -1
    /**
     * Working list built from navArgs.qualities that drives the rows and the preselection.
     */
    private val optimizedQualities = mutableListOf<FilesItem>()
    /**
     * Parsed once, on first use, from the JSON stored under the content settings key. The "{}"
     * default gives an empty object when nothing is stored, so the label lookup finds nothing and
     * the built-in labels are used.
     */
    private val contentSettings: ContentSettings? by lazy {
        Gson().fromJson(
            viewModel.dataManager.preferencesManager.getString(
                SettingsItem.AppSettingsKey.CONTENT_SETTINGS.key, "{}"
            ), ContentSettings::class.java
        )
    }
    /**
     * Starts as the close key, so a dismissal that skips both buttons, such as back or an outside
     * tap, reports a close with null content.
     */
    private var resultKey : String = "CLOSE_DOWNLOAD_QUALITY"


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A title longer than 40 characters keeps its first 40 and gets "...." appended, so a
        // 50-character title becomes 44 characters.
        binding.txtTitle.text = if (navArgs.title.length > 40) navArgs.title.replaceRange(
            startIndex = 40,
            endIndex = navArgs.title.length,
            replacement = "....") else navArgs.title
        val queue = navArgs.qualities
        // With more than one file, quality-1 entries are dropped; a single file is kept whatever
        // its quality. So [1, 3] becomes [3] and [1] stays [1], but [1, 1] becomes empty and no
        // row is shown.
        if (queue.size>1) optimizedQualities.addAll(queue.filter { it.quality != 1 }) else optimizedQualities .addAll(queue)
        if (optimizedQualities.size>1){
            // Sorts by quality, highest first: [2, 5, 3] becomes [5, 3, 2].
            optimizedQualities.sortWith { o1,  o2 ->  compareValues(o2.quality,o1.quality)}
        }
        // Lower a repeated quality by one so that neighbouring items end up in different rows
        optimizedQualities.forEachIndexed { index, downloadQualityItem ->
            if (
                index + 1 < optimizedQualities.size &&
                downloadQualityItem.quality == optimizedQualities[index+1].quality &&
                optimizedQualities[index+1].quality!! > 1
            ) {
                // Later checks see the lowered value, so the change cascades: [4, 4, 3] becomes
                // [4, 3, 3] and then [4, 3, 2]. A quality of 1 is never lowered, so two quality-1
                // items can still share the weak row.
                optimizedQualities[index + 1].quality = optimizedQualities[index+1].quality!! - 1
            }
        }
        optimizedQualities.forEach { item ->
            val quality = contentSettings?.qualities?.find { it.id == item.quality }?.value
            // Items whose quality is null or outside 1..5 get no row. If two items still share a
            // quality, the later one overwrites that row's text and click handler.
            when(item.quality){
                5->{
                    binding.txtVeryExcellentQuality.text = quality ?:"خیلی عالی"
                    // A missing size is shown as zero.
                    binding.txtVeryExcellentSize.text = FileSizeFormatter.format(item.size ?: 0L)
                    binding.layoutVeryExcellentQuality.visibility = View.VISIBLE
                    binding.imgVeryExcellentQuality.setOnClickListener { onVeryExcellentQualityClick(item,it) }
                }
                4->{
                    binding.txtExcellentQuality.text = quality ?:"عالی"
                    binding.txtExcellentSize.text = FileSizeFormatter.format(item.size ?: 0L)
                    binding.layoutExcellentQuality.visibility = View.VISIBLE
                    binding.imgExcellentQuality.setOnClickListener { onExcellentQualityClick(item,it) }
                }
                3->{
                    binding.txtGoodQuality.text = quality ?:"خوب"
                    binding.txtGoodSize.text = FileSizeFormatter.format(item.size ?: 0L)
                    binding.layoutGoodQuality.visibility = View.VISIBLE
                    binding.imgGoodQuality.setOnClickListener { onGoodQualityClick(item,it) }
                }
                2->{
                    binding.txtMediumQuality.text = quality ?:"متوسط"
                    binding.txtMediumSize.text = FileSizeFormatter.format(item.size ?: 0L)
                    binding.layoutMediumQuality.visibility = View.VISIBLE
                    binding.imgMediumQuality.setOnClickListener { onMediumQualityClick(item,it) }
                }
                1->{
                    binding.txtWeakQuality.text = quality ?:"ضعیف"
                    binding.txtWeakSize.text = FileSizeFormatter.format(item.size ?: 0L)
                    binding.layoutWeakQuality.visibility = View.VISIBLE
                    binding.imgWeakQuality.setOnClickListener { onWeakQualityClick(item,it) }
                }
            }

        }

        // Runs after the rows are filled, so the row it checks is already visible.
        selectLargestQuality()
        if (navArgs.subtitles.isNotEmpty()){
            binding.layoutSubtitles.visibility = View.VISIBLE
        }else{
            binding.layoutSubtitles.visibility = View.GONE
        }

        // The first option is the Persian subtitle, the second the English one, found by name. The
        // default option wins over the alternate and shows checked. If neither is set, selectedIndex
        // stays -1 and every subtitle is downloaded.
        alternateQualityId = navArgs.subtitles.indexOfFirst { it.description == "fa" }
        defaultQualityId = navArgs.subtitles.indexOfFirst { it.description == "en" }
        // English takes precedence when both subtitles exist; these calls only set the icons and
        // selectedIndex.
        if (defaultQualityId != -1){
            onSecondOptionClick(view)
        }else{
            if (alternateQualityId != -1){
                onFirstOptionClick(view)
            }
        }

        binding.imgFirstOption.setOnClickListener { onFirstOptionClick(it) }
        binding.imgSecondOption.setOnClickListener { onSecondOptionClick(it) }

        binding.btnConfirm.setOnClickListener {
            onConfirmClick(it)
        }

        binding.btnClose.setOnClickListener {
            onCloseClick(it)
        }
    }

    /**
     * Handlers map quality to row index as 6 minus quality (5 gives row 1, 1 gives row 5). The
     * view argument is not used.
     */
    private fun onVeryExcellentQualityClick(downloadQualityItem: FilesItem, view: View) {
        updateSelection(downloadQualityItem.quality!!,downloadQualityItem.uniqueId!!,1)
    }

    private fun onExcellentQualityClick(downloadQualityItem: FilesItem, view: View) {
        updateSelection(downloadQualityItem.quality!!,downloadQualityItem.uniqueId!!,2)
    }

    private fun onGoodQualityClick(downloadQualityItem: FilesItem, view: View) {
        updateSelection(downloadQualityItem.quality!!,downloadQualityItem.uniqueId!!,3)
    }

    private fun onMediumQualityClick(downloadQualityItem: FilesItem, view: View) {
        updateSelection(downloadQualityItem.quality!!,downloadQualityItem.uniqueId!!,4)
    }

    private fun onWeakQualityClick(downloadQualityItem: FilesItem, view: View) {
        updateSelection(downloadQualityItem.quality!!,downloadQualityItem.uniqueId!!,5)
    }

    private fun onFirstOptionClick(view: View) {
        // Takes whatever index was found for "fa", including -1 when there is none.
        selectedIndex = alternateQualityId
        binding.imgSecondOption.setImageResource(R.drawable.ic_download_uncheked)
        binding.imgFirstOption.setImageResource(R.drawable.ic_download_checked)
    }

    private fun onSecondOptionClick(view: View) {
        selectedIndex = defaultQualityId
        binding.imgSecondOption.setImageResource(R.drawable.ic_download_checked)
        binding.imgFirstOption.setImageResource(R.drawable.ic_download_uncheked)
    }

    /**
     * Packs the current selection into the result. selectedQualityId is still -1 if the
     * preselection failed and no row was tapped.
     */
    private fun onConfirmClick(view: View) {
        resultKey = "SELECTED_CONTENT"
        selectedContent = SelectedContentModel(
            selectedQualityId = selectedUniqueId,
            selectedSubtitle = selectedIndex,
            episodeNo = navArgs.episodeNo,
            viewId = navArgs.viewId,
            shouldDownloadAllEpisode = navArgs.shouldDownloadAllEpisode,
            selectedQuality = selectedQuality
        )
        // dismissNow triggers onDismiss, which reads the key and model set just above.
        dismissNow()
    }

    private fun onCloseClick(view: View) {
        resultKey = "CLOSE_DOWNLOAD_QUALITY"
        // Clears any model so the close result always carries null.
        selectedContent = null
        dismissNow()
    }

    /**
     * Checks the row of the file with the largest size, not the highest quality. For example,
     * sizes 300, 900 and 500 for qualities 5, 4 and 3 select quality 4 in row 2.
     */
    private fun selectLargestQuality(){
        try {
            // Throws NullPointerException when the list is empty or the chosen item lacks a size,
            // quality or uniqueId. The catch then leaves the selection unset.
            val greaterQuality = optimizedQualities.maxByOrNull { it.size!! }
            // Row index runs the other way round: quality 5 is the first row
            updateSelection(greaterQuality?.quality!!,greaterQuality.uniqueId!!,6-greaterQuality.quality!!)
        }catch (exception: NullPointerException){
            // Recomputed with null sizes treated as 0, only to give the log a candidate to
            // describe.
            val greaterQuality = optimizedQualities.maxByOrNull { it.size ?: 0L }
            Logger.error("title = ${navArgs.title} \n"+
                    "qualities size = ${navArgs.qualities.size} \n"+
                    "optimizedQualityList size = ${optimizedQualities.size} \n"+
                    "is greaterQuality null = ${greaterQuality == null} \n" +
                    "greaterQuality uniqueId = ${greaterQuality?.uniqueId} \n" +
                    "greaterQuality uniqueId = ${greaterQuality?.path} \n" +
                    exception.message
            )
        }

    }

    /**
     * Stores the quality and uniqueId, then checks only the icon of the given row and unchecks the
     * other four. An index outside 1..5 still updates the stored values but leaves every icon as
     * it was.
     */
    private fun updateSelection(quality:Int,uniqueId: Int,index:Int){
        selectedQuality = quality
        selectedUniqueId = uniqueId
        when(index){
            1->{
                binding.imgVeryExcellentQuality.setImageResource(R.drawable.ic_download_checked)
                binding.imgExcellentQuality.setImageResource(R.drawable.ic_download_uncheked)
                binding.imgGoodQuality.setImageResource(R.drawable.ic_download_uncheked)
                binding.imgMediumQuality.setImageResource(R.drawable.ic_download_uncheked)
                binding.imgWeakQuality.setImageResource(R.drawable.ic_download_uncheked)
            }
            2->{
                binding.imgVeryExcellentQuality.setImageResource(R.drawable.ic_download_uncheked)
                binding.imgExcellentQuality.setImageResource(R.drawable.ic_download_checked)
                binding.imgGoodQuality.setImageResource(R.drawable.ic_download_uncheked)
                binding.imgMediumQuality.setImageResource(R.drawable.ic_download_uncheked)
                binding.imgWeakQuality.setImageResource(R.drawable.ic_download_uncheked)
            }
            3->{
                binding.imgVeryExcellentQuality.setImageResource(R.drawable.ic_download_uncheked)
                binding.imgExcellentQuality.setImageResource(R.drawable.ic_download_uncheked)
                binding.imgGoodQuality.setImageResource(R.drawable.ic_download_checked)
                binding.imgMediumQuality.setImageResource(R.drawable.ic_download_uncheked)
                binding.imgWeakQuality.setImageResource(R.drawable.ic_download_uncheked)
            }
            4->{
                binding.imgVeryExcellentQuality.setImageResource(R.drawable.ic_download_uncheked)
                binding.imgExcellentQuality.setImageResource(R.drawable.ic_download_uncheked)
                binding.imgGoodQuality.setImageResource(R.drawable.ic_download_uncheked)
                binding.imgMediumQuality.setImageResource(R.drawable.ic_download_checked)
                binding.imgWeakQuality.setImageResource(R.drawable.ic_download_uncheked)
            }
            5->{
                binding.imgVeryExcellentQuality.setImageResource(R.drawable.ic_download_uncheked)
                binding.imgExcellentQuality.setImageResource(R.drawable.ic_download_uncheked)
                binding.imgGoodQuality.setImageResource(R.drawable.ic_download_uncheked)
                binding.imgMediumQuality.setImageResource(R.drawable.ic_download_uncheked)
                binding.imgWeakQuality.setImageResource(R.drawable.ic_download_checked)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // An empty RelativeLayout that fills the screen is set as the dialog content.
        val rootView = RelativeLayout(requireActivity())
        rootView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val customDialog = Dialog(requireActivity())
        // No title, a transparent background, no window animation and full-screen size, so the
        // fragment's own layout controls the whole look.
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        customDialog.setContentView(rootView)
        customDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        customDialog.window?.attributes?.windowAnimations = R.style.DialogNoAnimation
        customDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return customDialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Writes the result into the savedStateHandle of the previous back-stack entry under
        // resultKey, so that screen must observe both keys. Nothing is written when there is no
        // previous entry.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            resultKey, selectedContent)
        // The result is set before calling super, so it is in place before the base dismissal
        // runs.
        super.onDismiss(dialog)
    }



}
