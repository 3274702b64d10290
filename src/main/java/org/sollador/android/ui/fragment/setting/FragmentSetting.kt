/*
 * Drives the account settings screen. It binds the stored user and subscription state into the
 * layout and sends menu buttons to navigation destinations. Account actions (login, logout, name
 * edit, avatar change, problem report) go to FragmentSettingViewModel, whose LiveData results are
 * observed before onViewCreated asks for the profile and banner, so the first responses already
 * have observers. An avatar change runs as a chain: a bottom-sheet choice, a runtime permission
 * through PermissionHelper, the image picker, a crop activity, then an upload whose failure dialog
 * can retry with the same URI. The account manager reached through viewModel.dataManager is the
 * shared store that the observers and the UI refresh both read and write.
 */
package org.sollador.android.ui.fragment.setting

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController

import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerLauncher
import com.esafirm.imagepicker.features.ImagePickerMode
import com.esafirm.imagepicker.features.cameraonly.CameraOnlyConfig
import com.esafirm.imagepicker.features.registerImagePicker
import com.theartofdev.edmodo.cropper.CropImage

import bottomsheet.BottomSheet

import callback.ActionPair

import app.databinding.ReportDialogBinding2
import app.databinding.UserProfileBinding

import app.adapter.navigateSafe
import app.adapter.navigateSafe as navigateTo
import app.adapter.navigateSafe as navigateWithExtras
import app.adapter.capitalizeFirst as sanitizeName

import app.dialog.TopicSubscriber
import app.dialog.SettingsApplier.restoreSession as logoutUser
import app.dialog.DialogFactory
import app.dialog.SubscriptionStatusWriter.writeSubscriptionFields as saveCustomerStatus

import ir.elbevan.app.R

import app.util.makeSnackbar
import app.util.showToast
import app.util.showToastRes

import org.sollador.android.core.model.User
import org.sollador.android.model.request.EventRequest
import org.sollador.android.model.request.UpdateCustomerProfileRequest
import org.sollador.android.model.response.CheckCustomerStatusResponse
import org.sollador.android.model.response.ReportItem
import org.sollador.android.model.response.ReportItemResponse
import org.sollador.android.model.response.UserDto
import org.sollador.android.model.response.banner.BannerResponse
import org.sollador.android.model.response.banner.BannerV3
import org.sollador.android.model.response.toUser
import org.sollador.android.ui.activity.cropper.ActivityImageCropper

import permission.PermissionHelper

import app.ui.setting.NavGraphDirections
import app.ui.setting.SettingFragmentBase

/**
 * The binding is typed as UserProfileBinding through SettingFragmentBase, and the layout comes
 * from layoutId at the bottom of the class.
 */
class FragmentSetting : SettingFragmentBase<UserProfileBinding>() {

    /**
     * viewModels scopes the view model to this fragment, so it outlives configuration changes but
     * not the fragment's removal.
     */
    private val viewModel by viewModels<FragmentSettingViewModel>()
    /**
     * The sheet is created on first access, which happens in setupClickListeners, and the same
     * instance is reused for every avatar tap.
     */
    private val bottomSheet: BottomSheet by lazy { BottomSheet.create() }

    /**
     * These four fields are nullable because they are assigned in onCreateView, not at
     * construction. Every use goes through ?., so a call made before setup does nothing.
     */
    private var imagePicker: ImagePickerLauncher? = null
    /**
     * The image picker callback reads this field only when images arrive, so it only needs to be
     * registered before a pick completes.
     */
    private var cropLauncher: ActivityResultLauncher<Intent>? = null
    private var cameraPermission: PermissionHelper.CameraRequest? = null
    private var storagePermission: PermissionHelper.GalleryRequest? = null

    // --- Click Handlers ---
    private fun onEditNameClicked(view: View) {
        showEditNameDialog(view)
    }

    /**
     * The tapped view's id goes to loadClientInfo. The first lambda shows the progress bar and the
     * second hides it, and loadClientInfo decides when each runs.
     */
    private fun onLoginClicked(view: View) {
        viewModel.loadClientInfo(
            view.id,
            ActionPair(
                { binding.progressBar.visibility = View.VISIBLE },
                { binding.progressBar.visibility = View.GONE }
            )
        )
    }

    /**
     * The user must confirm first. Only the positive button reaches loadClientInfo, with the same
     * progress pair as onLoginClicked, and the resulting id is checked in onLogoutOption.
     */
    private fun onLogoutClicked(view: View) {
        val requiresAuthentication = requireActivity()
        DialogFactory.createAlertDialog(
            requiresAuthentication,
            cancelable = true,
            messageRes = R.string.logout_dialog_message,
            positiveTextRes = R.string.submit,
            negativeTextRes = R.string.close,
            onPositive = { dialog, _, _, _ ->
                dialog.dismiss()
                viewModel.loadClientInfo(
                    view.id,
                    ActionPair(
                        { binding.progressBar.visibility = View.VISIBLE },
                        { binding.progressBar.visibility = View.GONE }
                    )
                )
            },
            onNegative = { dialog, _, _, _ ->
                dialog.dismiss()
            }
        ).show()
    }

    /**
     * The tap is recorded through the event manager, then the subscription screen opens by
     * destination id.
     */
    private fun onSubscriptionClicked(view: View) {
        viewModel.dataManager.eventManager.trackEvent("subscribe_c_s")
        navigateTo(R.id.fragmentSubscription)
    }

    private fun onContactClicked(view: View) {
        navigateSafe(NavGraphDirections.actionToContactFragment())
    }

    private fun onHelpClicked(view: View) {
        navigateSafe(NavGraphDirections.actionToHelpFragment())
    }

    private fun onAboutUsClicked(view: View) {
        navigateSafe(NavGraphDirections.actionToOtherOptionsFragment("30about-us"))
    }

    private fun onRulesClicked(view: View) {
        navigateSafe(NavGraphDirections.actionToOtherOptionsFragment("30Rules"))
    }

    private fun onFaqClicked(view: View) {
        navigateSafe(NavGraphDirections.actionToFaqFragment())
    }

    private fun onPolicyClicked(view: View) {
        navigateSafe(NavGraphDirections.actionToPrivacyFragment())
    }

    private fun onRefreshClicked(view: View) {
        viewModel.getReportItem()
    }

    // --- Lifecycle ---
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Initialize ActivityResultLauncher and PermissionRequest here
        setupImagePicker()
        // Registering every launcher and permission request in onCreateView keeps it ahead of the
        // STARTED state, because the Activity Result API rejects registrations made at or after
        // STARTED.
        registerCropLauncher()
        setupCameraPermission()
        setupStoragePermission()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Guests get the expanded layout, and refreshSubscriptionUi recomputes this flag whenever
        // profile or user data arrives.
        binding.expanded = viewModel.isGuest()

        // Setup Loading Dialog
        setupLoadingDialog()

        // Setup Initial UI
        setVersionText()

        // Observe ViewModel Events
        observeViewModel()

        // Setup Click Listeners
        setupClickListeners()

        // These requests go out only after every observer is attached, so their results land in
        // onUserDtoChanged and onBannerResponse.
        viewModel.loadProfile()
        viewModel.loadBanner()
    }

    private fun setupLoadingDialog() {
        val requiresAuthentication = requireActivity()
        val dialog = DialogFactory.createLoadingDialog(requiresAuthentication)
        // This assigns the view model's callback property through a property reference. The pair
        // shows and dismisses one loading dialog built for this activity.
        viewModel::callback.set(ActionPair({ dialog.show() }, { dialog.dismiss() }))
    }

    private fun setVersionText() {
        binding.actionButtons.txtStatus.text = "نسخه: 300.3.19"
    }

    private fun observeViewModel() {
        // The gift-code sheet leaves this flag for the screen that opened it; it is cleared once read.
        val results = findNavController().currentBackStackEntry?.savedStateHandle
        results?.getLiveData<Int?>("UPDATE_CUSTOMER_STATUS")?.observe(viewLifecycleOwner) { flag ->
            flag ?: return@observe
            results["UPDATE_CUSTOMER_STATUS"] = null
            viewModel.loadCustomerStatus()
        }
        // A new customer status saves its fields and reloads the profile, and the reloaded profile
        // then comes back through onUserDtoChanged.
        viewModel.customerStatusLiveData.observe(viewLifecycleOwner) { response ->
            onCustomerStatusChanged(response)
        }
        viewModel.reportItemLiveData.observe(viewLifecycleOwner) { onReportItems(it) }
        viewModel.clientInfoLiveData.observe(viewLifecycleOwner) { onLogoutOption(it) }
        viewModel.bannerLiveData.observe(viewLifecycleOwner) { onBannerResponse(it) }
        viewModel.userLiveData.observe(viewLifecycleOwner) { onUserChanged(it) }
        viewModel.profileLiveData.observe(viewLifecycleOwner) { onUserDtoChanged(it) }
    }

    private fun setupClickListeners() {
        // Every item tap dismisses the sheet after handling it. An id outside the four cases only
        // dismisses it.
        bottomSheet.setOnItemClick { itemId ->
            when (itemId) {
                R.id.nav_camera -> requestCameraPermission()
                R.id.nav_delete -> viewModel.removeAvatar()
                R.id.nav_gallery -> requestStoragePermission()
                // The full-size image opens with a shared-element transition from the avatar view,
                // keyed by the pictureTransition string, and gets the stored avatar value.
                R.id.nav_open -> {
                    val extras = FragmentNavigatorExtras(
                        binding.overlay.avatar to getString(R.string.pictureTransition)
                    )
                    navigateWithExtras(
                        NavGraphDirections.actionToImageViewer(viewModel.dataManager.accountManager.avatar),
                        extras
                    )
                }
            }
            bottomSheet.dismiss()
        }
        binding.overlay.logo.setOnClickListener { onEditNameClicked(it) }
        binding.actionButtons.btnRotate.setOnClickListener { view -> onContactClicked(view) }
        binding.btnNext.setOnClickListener { view -> onLoginClicked(view) }
        binding.btnPrevious.setOnClickListener { view -> onLogoutClicked(view) }
        binding.actionButtons.btnRetry.setOnClickListener { view -> onSubscriptionClicked(view) }
        binding.actionButtons.btnCancel.setOnClickListener { view -> onHelpClicked(view) }
        binding.actionButtons.btnSave.setOnClickListener { view -> onAboutUsClicked(view) }
        binding.actionButtons.btnPlay.setOnClickListener { view -> onPolicyClicked(view) }
        binding.actionButtons.btnFlipHorizontal.setOnClickListener { view -> onFaqClicked(view) }
        binding.actionButtons.btnPlay.setOnClickListener { view -> onRulesClicked(view) }
        binding.actionButtons.btnClose.setOnClickListener { view -> onRefreshClicked(view) }
        // The menu's history and payment-history buttons open their screens.
        binding.actionButtons.btnFlipVertical.setOnClickListener { navigateTo(R.id.fragmentContentHistory) }
        binding.actionButtons.btnBack.setOnClickListener { navigateTo(R.id.fragmentPaymentHistory) }
        // The account's own screens beside them, and the avatar's picture sheet.
        mapOf(R.id.btn_age_range to R.id.fragmentAges, R.id.btn_gift_code to R.id.fragmentBottomSheetGiftCode, R.id.btn_notifications to R.id.fragmentNotifications,
            R.id.btn_user_act to R.id.fragmentUserAct, R.id.btn_play_lists to R.id.fragmentPlayList
        ).forEach { (button, screen) -> binding.root.findViewById<View>(button).setOnClickListener { navigateTo(screen) } }
        // The avatar opens the picture sheet, and the item handler set above picks camera,
        // gallery, delete or open.
        binding.overlay.avatar.setOnClickListener { bottomSheet.show(childFragmentManager, null) }
    }

    // --- ViewModel Observers ---
    private fun onCustomerStatusChanged(response: CheckCustomerStatusResponse) {
        // The response's subscription fields are saved first, because showSubscriptionDuration
        // reads the duration back from the account manager. A missing value is shown as 0.
        val accountHelper = viewModel.dataManager.accountManager
        val requiresAuthentication = requireActivity()
        saveCustomerStatus(accountHelper, requiresAuthentication, response)
        showSubscriptionDuration((accountHelper.getUserData(getString(R.string.subscriptionDuration)) ?: "0").toInt())

        // Reloading the profile afterwards lets onUserDtoChanged rebuild the user and the
        // subscription UI from the new data.
        viewModel.loadProfile()
    }

    private fun onReportItems(response: ReportItemResponse?) {
        // A null response opens nothing.
        if (response != null) showReportDialog(response.itemList)
    }

    private fun onLogoutOption(option: Int?) {
        // Either of the two logout ids starts logoutUser. Any other id, and null, is ignored.
        if (option == R.id.btn_logout || option == R.id.btn_logoon) showToastLogout()
    }

    private fun onBannerResponse(response: BannerResponse) {
        showBanner(response)
    }

    private fun onUserChanged(user: User) {
        // The user is written to the account manager before the refresh, since
        // refreshSubscriptionUi binds whatever user is stored there. Each emission ends by showing
        // the success dialog.
        updateUser(user)
        refreshSubscriptionUi()
        showProfileUpdatedDialog().show()
    }

    private fun onUserDtoChanged(dto: UserDto?) {
        if (dto != null)
        {
            // Saving goes through the view model, and the refresh that follows reads the account
            // manager directly.
            viewModel.saveUser(dto.toUser())
            refreshSubscriptionUi()
        }

    }

    private fun onCropResult(result: ActivityResult) {
        // The crop result is read before the code check because both branches use it.
        val cropResult = CropImage.getActivityResult(result.data)
        if (result.resultCode == Activity.RESULT_OK) {
            updateProfilePicture(cropResult.uri)
        } else if (result.resultCode == 204) {
            // Result code of a failed crop
            makeSnackbar(binding.root, cropResult.error.message!!, 0).show()
        }
    }

    // --- Permissions and Actions ---
    private fun openCamera() {
        // This is a camera-only capture. The image comes back through the callback registered in
        // setupImagePicker, which starts the crop.
        imagePicker?.let {
            it.launch(CameraOnlyConfig())
        }
    }

    private fun requestCameraPermission() {
        // The outcome arrives in the callbacks set in setupCameraPermission, where a grant leads
        // to openCamera.
        cameraPermission?.request(true)
    }

    private fun openGallery() {
        // This is a single-image gallery pick with the picker's own camera hidden, so camera
        // capture only goes through the camera permission path.
        imagePicker?.let {
            it.launch(
                ImagePickerConfig(
                    mode = ImagePickerMode.SINGLE,
                    isShowCamera = false,
                    folderTitle = "گالری",
                    doneButtonText = "انتخاب"
                )
            )
        }
    }


    private fun requestStoragePermission() {
        // The outcome arrives in the setupStoragePermission callbacks, where a grant opens the
        // gallery.
        storagePermission?.request()
    }

    private fun updateProfilePicture(uri: Uri) {
        // The retry dialog is built before the upload and handed over with it. Its retry button
        // calls this method again with the same URI, building a fresh dialog each round, and its
        // close button only dismisses.
        viewModel.uploadAvatar(uri, showRetryDialog({ updateProfilePicture(uri) }) {})
    }

    private fun updateUserName(name: String) {
        // This uses the same retry pattern as updateProfilePicture, where retry resends the same
        // name.
        viewModel.updateProfile(
            UpdateCustomerProfileRequest(name),
            showRetryDialog({ updateUserName(name) }) {})
    }

    private fun updateUser(user: User) {
        // If no user is stored, a new User is built from the incoming name and avatar plus the
        // phone, user name and invite code the account manager already holds. Otherwise only name
        // and avatar change on the stored object. In both paths a null avatar is stored as an
        // empty string.
        var savedUser = viewModel.dataManager.accountManager.user
        if (savedUser == null) {
            val accountHelper = viewModel.dataManager.accountManager
            savedUser = User().apply {
                firstName = sanitizeName(user.firstName)
                avatarUrl = user.avatarUrl ?: ""
                phoneNo = accountHelper.userPhone
                userName = accountHelper.userName
                inviteCode = accountHelper.getUserData(getString(R.string.inviteCode))
            }
            accountHelper.setUser(savedUser)
        } else {
            savedUser.firstName = sanitizeName(user.firstName)
            savedUser.avatarUrl = user.avatarUrl ?: ""
            viewModel.dataManager.accountManager.setUser(savedUser)
        }
        // The name and avatar are also written to their own account manager fields, which
        // refreshSubscriptionUi reads when it has to rebuild a user.
        viewModel.dataManager.accountManager.setFirstName(sanitizeName(user.firstName))
        viewModel.dataManager.accountManager.setAvatar(user.avatarUrl ?: "")
    }

    private fun refreshSubscriptionUi() {
        val accountHelper = viewModel.dataManager.accountManager
        // Nothing below runs for guests, so a guest keeps whatever title text and topics were set
        // before.
        binding.expanded = viewModel.isGuest()
        if (binding.expanded == false) {
            TopicSubscriber.switchToRegistered(requireActivity())
            // The topic follows the stored duration. Null counts as "0" and gives no-subscription,
            // "30" gives has-subscription, and a non-numeric value such as "abc" throws in toInt
            // and falls through the catch to has-subscription.
            try {
                val duration = accountHelper.getUserData(getString(R.string.subscriptionDuration))
                if ((duration ?: "0").toInt() == 0) {
                    TopicSubscriber.switchToNoSubscription(requireActivity())
                } else {
                    TopicSubscriber.switchToHasSubscription(requireActivity())
                }
            } catch (e: Exception) {
                TopicSubscriber.switchToHasSubscription(requireActivity())
            }
            // The title line shows only when the stored flag is exactly "false", and it is hidden
            // otherwise.
            if (hasNoFullPriceTrafficPackage()) {
                val duration = accountHelper.getUserData(getString(R.string.subscriptionDuration))
                // Numeric text is normalised through Int, so "007" becomes "7". Text that is not a
                // number is shown as stored, and null becomes "0".
                val days = (duration ?: "0").toIntOrNull()?.toString() ?: duration
                val text = getString(R.string.subscription_duration_x).format(days)
                binding.actionButtons.txtTitle.text = SpannableString(text)
            } else {
                binding.actionButtons.txtTitle.visibility = View.GONE
            }
            // When no user object is stored, one is built from the account manager's separate
            // fields and saved, so later calls find it.
            var savedUser = accountHelper.user
            if (savedUser == null) {
                val helper = viewModel.dataManager.accountManager
                savedUser = User().apply {
                    firstName = helper.firstName
                    phoneNo = helper.userPhone
                    userName = helper.userName
                    avatarUrl = helper.avatar
                    inviteCode = helper.getUserData(getString(R.string.inviteCode))
                }
                helper.setUser(savedUser)
            }
            binding.user = savedUser
            // notifyChange makes every binding re-evaluate against the new user and flag, then a
            // layout pass is requested for the changed content.
            binding.notifyChange()
            binding.root.requestLayout()
        }
    }

    private fun hasNoFullPriceTrafficPackage(): Boolean {
        val accountHelper = viewModel.dataManager.accountManager
        // Only the exact string "false" returns true. A missing entry or any other value returns
        // false.
        return accountHelper.getUserData(getString(R.string.hasFullPriceTrafficPackage)) == "false"
    }

    // --- Dialogs and Messages ---
    private fun showSubscriptionDuration(inputStatus: Int) {
        // All three spans cover the same range, from character 17 to the end of the formatted
        // text. They enlarge that text by 1.3, make it bold and colour it with the accent colour.
        val text = getString(R.string.subscription_duration_x).format(inputStatus.toString())
        val spannableString = SpannableString(text)

        val start = 17
        spannableString.setSpan(
            RelativeSizeSpan(1.3f), start, spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD), start, spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorAccent)),
            start, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.actionButtons.txtTitle.text = spannableString
    }

    fun showBanner(response: BannerResponse) {
        // An absent or empty banner list hides the whole top frame and stops here.
        if (response.BannerListV3.isNullOrEmpty()) {
            binding.frameTop.visibility = View.GONE
            return
        }

        // Only banners without a video source are shown here.
        val imageSources = response.BannerListV3.filter { it.videoSrc.isNullOrEmpty() }

        // Only the first image banner is used. If every banner has a video source, nothing is
        // bound and the frame keeps its current visibility.
        val data = imageSources.firstOrNull()

        if (data != null) {
            binding.title = data.imageSrc
            // The banner is reported through the banner dispatcher within the fragment's
            // lifecycleScope, then the image is made clickable for this banner.
            viewModel.dataManager.bannerDispatcher.queryBanner(data.agentId, lifecycleScope, EventRequest(data.id, 2, 1))
            binding.imgAvatar.setOnClickListener {
                onBannerClicked(data)
            }
        }
    }

    private fun onBannerClicked(banner: BannerV3) {
        // The click goes to the banner dispatcher with this fragment's id and the label "setting".
        // The trailing lambda is empty, so nothing runs here after the dispatcher handles the
        // click.
        viewModel.dataManager.bannerDispatcher.handleBannerClick(lifecycleScope, requireActivity(), banner, id, "setting") { }
    }

    private fun showPermissionRationale(featureName: String, request: PermissionHelper.PermissionRequest) {
        val bodyText = getString(R.string.permission_request_body).format(featureName)
        val spannable = SpannableString(bodyText)
        // The feature name is found inside the formatted body, so only that substring gets the
        // font, bold and colour spans.
        val featureNameIndex = bodyText.indexOf(featureName)
        spannable.setSpan(
            ResourcesCompat.getFont(requireActivity(), R.font.iran_yekan),
            featureNameIndex,
            featureNameIndex + featureName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(StyleSpan(Typeface.BOLD), featureNameIndex, featureNameIndex + featureName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.colorPrimaryTextLight)),
            featureNameIndex,
            featureNameIndex + featureName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The dialog is not cancelable, so it closes only through its buttons, and each button
        // resolves the pending request with proceed or cancel.
        val requiresAuthentication = requireActivity()
        DialogFactory.createAlertDialog(
            requiresAuthentication,
            cancelable = false,
            titleRes = R.string.permission_request_title,
            message = spannable,
            positiveTextRes = R.string.allow,
            negativeTextRes = R.string.deny,
            onPositive = { dialog, _, _, _ ->
                request.proceed()
                dialog.dismiss()
            },
            onNegative = { dialog, _, _, _ ->
                request.cancel()
                dialog.dismiss()
            }
        ).show()
    }

    /**
     * The dialog has only a close button, and no request is left waiting.
     */
    private fun showPermissionDenied() {
        val activity = requireActivity()
        DialogFactory.createAlertDialog(
            activity,
            cancelable = true,
            titleRes = R.string.permission_denied_title,
            messageRes = R.string.permission_denied_body,
            negativeTextRes = R.string.close,
            onNegative = { dialog, _, _, _ ->
                dialog.dismiss()
            }
        ).show()
    }

    /**
     * This dialog is shown when the system will no longer prompt. Its positive button opens this
     * app's details page in system settings, addressed by the activity's package name.
     */
    private fun showPermissionNeverAsk(featureName: String) {
        val bodyText = getString(R.string.grant_permissions_never_ask).format(featureName)
        val spannable = SpannableString(bodyText)
        val featureNameIndex = bodyText.indexOf(featureName)

        spannable.setSpan(
            ResourcesCompat.getFont(requireActivity(), R.font.iran_yekan),
            featureNameIndex, featureNameIndex + featureName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(StyleSpan(Typeface.BOLD), featureNameIndex, featureNameIndex + featureName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.colorPrimaryTextLight)),
            featureNameIndex, featureNameIndex + featureName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val activity = requireActivity()
        DialogFactory.createAlertDialog(
            activity,
            cancelable = false,
            titleRes = R.string.permission_denied_title,
            message = spannable,
            positiveTextRes = R.string.setting,
            negativeTextRes = R.string.close,
            onPositive = { dialog, _, _, _ ->
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", this@FragmentSetting.activity?.packageName, null)
                    )
                )
                dialog.dismiss()
            },
            onNegative = { dialog, _, _, _ ->
                dialog.dismiss()
            }
        ).show()
    }

    /**
     * The dialog is built but not shown, and callers hand it to the view model. Each callback runs
     * before the dismiss, and with cancelable false one of the two buttons must be pressed.
     */
    private fun showRetryDialog(onRetry: () -> Unit, onClose: () -> Unit): Dialog {
        val activity = requireActivity()
        return DialogFactory.createAlertDialog(
            activity,
            cancelable = false,
            titleRes = R.string.failed_dialog_title,
            messageRes = R.string.failed_dialog_body,
            positiveTextRes = R.string.retry_,
            negativeTextRes = R.string.close,
            onPositive = { dialog, _, _, _ ->
                onRetry()
                dialog.dismiss()
            },
            onNegative = { dialog, _, _, _ ->
                onClose()
                dialog.dismiss()
            }
        )
    }

    /**
     * The dialog is returned unshown, and onUserChanged shows it. onOk defaults to null, in which
     * case OK only dismisses.
     */
    private fun showProfileUpdatedDialog(onOk: (() -> Unit)? = null): Dialog {
        val requiresAuthentication = requireActivity()
        return DialogFactory.createAlertDialog(
            requiresAuthentication,
            cancelable = true,
            messageRes = R.string.update_profile_success_dialog_with_permission,
            positiveTextRes = R.string.ok,
            onPositive = { dialog, _, _, _ ->
                onOk?.invoke()
                dialog.dismiss()
            }
        )
    }

    private fun showToastLogout() {
        // The activity, the view model and the two boolean flags are passed to logoutUser
        // unchanged.
        logoutUser(requireActivity(), viewModel, false, true)
    }

    private fun showEditNameDialog(view: View) {
        // The input dialog is set to 2 to 20 characters on a single line. An empty result is not
        // sent, and anything else goes to updateUserName.
        DialogFactory.createInputDialog(
            view.context,
            theme = R.style.ThemeDialog_EditName,
            cancelable = true,
            titleRes = R.string.edit_name_of_user_desc,
            hintRes = R.string.edit_name_of_user_hint,
            minLength = 2,
            maxLength = 20,
            singleLine = true,
            positiveTextRes = R.string.save,
            negativeTextRes = R.string.close,
            onPositive = { dialog, inputString, _, _ ->
                if (inputString.isNotEmpty()) updateUserName(inputString)
                dialog.dismiss()
            },
            onNegative = { dialog, _, _, _ -> dialog.dismiss() }
        ).show()
    }

    /**
     * The event is tracked before the list check, so it is logged even when the list is null or
     * empty and no dialog appears.
     */
    private fun showReportDialog(itemList: ArrayList<ReportItem>?) {
        viewModel.dataManager.eventManager.trackEvent("Error_reporting_Clicked")

        val modifiedItemList = ArrayList<ReportItem>()

        (itemList ?: emptyList()).run {
            // Because run is inline, this return leaves showReportDialog itself. A null list is
            // treated as empty.
            if (isEmpty()) return

            // A title containing the fixed phrase gets it replaced by another fixed phrase, in a
            // new ReportItem with the same id. Other items are kept unchanged.
            forEach { item ->
                if (item.title?.contains("ویدیو آلفا") == true) {
                    val modifiedTitle = item.title!!.replace("ویدیو آلفا", "بتا استریم")
                    modifiedItemList.add(ReportItem(item.id, modifiedTitle))
                } else {
                    modifiedItemList.add(item)
                }
            }
        }
        // A placeholder goes at index 0 with id -1. Its title is not empty, so it survives the
        // filter below and stays first.
        modifiedItemList.add(0, ReportItem(-1, "عنوان خطا..."))

        val dialogBinding = ReportDialogBinding2.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireActivity(), R.style.ThemeDialog_Dark)
            .create()
        dialog.setView(dialogBinding.root)

        // Items with null or empty titles are dropped, and the spinner is filled from this
        // filtered list, so spinner positions index directly into finalModifiedItemList.
        val finalModifiedItemList = ArrayList<ReportItem>()
        for (item in modifiedItemList)
            item.title?.takeIf { it.isNotEmpty() }?.let { finalModifiedItemList.add(item) }

        dialogBinding.reasonSpinner.setItems(finalModifiedItemList.map { it.title ?: "" })

        if (dialogBinding.reasonSpinner.isListVisible()) {
            val rect = Rect()
            dialogBinding.reasonSpinner.getGlobalVisibleRect(rect)
        }

        // Submit is enabled only when a real reason (a position other than 0) is picked and the
        // description is not blank. The text watcher below applies the same rule, so either change
        // can enable the button.
        dialogBinding.reasonSpinner.onItemClickedListener = {
            dialogBinding.submitButton.isEnabled =
                (dialogBinding.reasonSpinner.selectedPosition != 0) && (dialogBinding.descriptionInput.text?.trim()
                    ?.isNotEmpty() == true)
        }

        dialogBinding.descriptionInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                dialogBinding.submitButton.isEnabled =
                    (dialogBinding.reasonSpinner.selectedPosition != 0) && (dialogBinding.descriptionInput.text?.trim()
                        ?.isNotEmpty() == true)
            }
        })

        // The click handler checks the description again, and blank text shows a toast and keeps
        // the dialog open.
        dialogBinding.submitButton.setOnClickListener {
            val description = dialogBinding.descriptionInput.text?.trim()

            if (description?.isNotEmpty() == true) {
                val selectedItem = finalModifiedItemList[dialogBinding.reasonSpinner.selectedPosition]
                // The untrimmed text is sent, while the emptiness check uses the trimmed text. For
                // example, " a " passes and is sent with its spaces.
                sendReport(dialogBinding.descriptionInput.text.toString(), selectedItem.id)
                dialog.dismiss()
            } else {
                showToast(requireContext(), "لطفا متن گزارش را پر کنید")
            }
        }

        dialog.show()
    }

    private fun sendReport(text: String, id: Int?) {
        // The first two arguments are fixed at null and -1 for reports from this screen. Status
        // code 1 shows the success toast, and any other code shows the generic error toast.
        viewModel.report(null, -1, text, id) { response ->

            val code = response.statusCode
            val statusCode = 1
            when (code) {
                statusCode ->
                    showToastRes(requireContext(), R.string.report_success)
                else ->
                    showToastRes(requireContext(), R.string.error_occurred)
            }
        }
    }

    // --- Setup Methods ---

    private fun setupCameraPermission() {
        // A grant opens the camera picker. Denied, never-ask and rationale outcomes go to the
        // shared dialogs below.
        cameraPermission = PermissionHelper.camera(this)
            .callbacks {
                onGranted {
                    openCamera()
                }
                onDenied {
                    showPermissionDenied()
                }
                onNeverAskAgain {
                    showPermissionNeverAsk("حافظه")
                }
                onShowRationale { _, request ->
                    showPermissionRationale("حافظه", request)
                }
            }
    }

    /**
     * When PermissionHelper.needsReadOnly is true only read access is requested. Otherwise read
     * and write are requested together.
     */
    private fun setupStoragePermission() {
        // Storage permissions to request
        val permissions =
            if (PermissionHelper.needsReadOnly())
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            else
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )

        // The callbacks mirror the camera request, except that a grant opens the gallery.
        storagePermission = PermissionHelper.permissions(this, *permissions)
            .callbacks {
                onGranted {
                    openGallery()
                }
                onDenied {
                    showPermissionDenied()
                }
                onNeverAskAgain {
                    showPermissionNeverAsk("حافظه")
                }
                onShowRationale { _, request ->
                    showPermissionRationale("حافظه", request)
                }
            }

    }

    private fun setupImagePicker() {
        // An empty result starts nothing. Otherwise only the first image's URI is passed to the
        // crop activity.
        imagePicker = registerImagePicker { images ->

            if (images.isNotEmpty())
                cropLauncher?.launch(ActivityImageCropper.createIntent(requireContext(), images.first().uri.toString()))
        }
    }

    private fun registerCropLauncher() {
        // Every crop outcome goes to onCropResult, which acts only on RESULT_OK and the error
        // code.
        cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onCropResult(result)
        }
    }


    /**
     * Layout resource id this screen supplies to its base class.
     */
    override val layoutId: Int = R.layout.fragment_setting

    override fun onResume() {
        super.onResume()

    }

    companion object
}
