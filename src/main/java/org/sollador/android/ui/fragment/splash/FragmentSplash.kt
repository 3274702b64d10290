/*
 * Drives the splash screen from launch to either the home screen or the login flow. onViewCreated
 * records a start time, clears the cache and shows the version, then requests the host, after a
 * VPN warning if one is active. Once the view model signals ready, checkPlayServices starts a
 * sync, and the sync result decides between the device-limit home route, a revoked-session login,
 * or the settings, update check and customer-status handling. Guest users arrive through
 * userLiveData and go straight home. Every route to home first logs the splash time measured from
 * startTimeMillis.
 */
package org.sollador.android.ui.fragment.splash

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.adapter.navigateSafe
import app.dialog.DialogFactory
import app.dialog.SettingsApplier
import app.dialog.SubscriptionStatusWriter
import app.dialog.openMarketPage
import app.di.provider.NetworkStatusTracker
import app.util.openUrl
import app.util.showToastSafely
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import ir.elbevan.app.R
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.databinding.NavDrawerBindingBase
import app.logging.Logger
import org.sollador.android.core.model.User
import org.sollador.android.model.enumeration.OperatorType
import org.sollador.android.model.response.AppUpdateLinkResponse
import org.sollador.android.model.response.CheckCustomerStatusResponse
import org.sollador.android.model.response.ClientInfoResponse
import org.sollador.android.model.response.SettingsItem
import splash.SplashFragmentDirections
import splash.SplashHiltBase
import com.google.android.gms.common.GoogleApiAvailability

@AndroidEntryPoint
class FragmentSplash : SplashHiltBase<NavDrawerBindingBase>() {
    private val viewModel: FragmentSplashViewModel by viewModels()
    /**
     * Set in onViewCreated and read by logSplashTime, so the elapsed time covers observing,
     * clearing the cache, the VPN check and the whole sync round trip.
     */
    private var startTimeMillis: Long = 0L

    @Inject
    lateinit var networkStatusTracker: NetworkStatusTracker

    override val layoutId: Int
        get() = R.layout.fragment_splash
    /**
     * Holds only the VPN warning dialog, so onResume and onDestroyView can reach it after
     * showVpnWarning returns.
     */
    private var currentDialog: Dialog? = null

    private val dialogServerUrlDelegation: Lazy<Dialog> = lazy {
        DialogFactory.createInputDialog(
            requireContext(),
            title = "آدرس سرور",
            value = viewModel.dataManager.preferencesManager.getString(R.string.baseUrl, BASE_IP),

            positiveTextRes = R.string.begin,
            negativeTextRes = R.string.saveAndRestart,
            onPositive = { customDialog, _, _, _ ->
                checkPlayServices()
                customDialog.dismiss()
            },
            onNegative = { customDialog, str, _, _ ->
                if (str.isNotEmpty()) viewModel.dataManager.preferencesManager.putString(R.string.baseUrl, str)
                customDialog.dismiss()
                showToastSafely(requireContext(), "The app will be closed after 1 sec")
                lifecycleScope.launch {
                    delay(1000)
                    Process.killProcess(Process.myPid())
                }

            },
        )
    }

    private val serverUrlDialog: Dialog by dialogServerUrlDelegation

    companion object {
        private const val BASE_IP = "https://core.media-host.example"
    }

    override fun onPause() {
        super.onPause()

        // isInitialized is checked first because reading serverUrlDialog would otherwise run the
        // lazy block and build the dialog just to cancel it.
        if (dialogServerUrlDelegation.isInitialized() && serverUrlDialog.isShowing) {
            serverUrlDialog.cancel()
        }
    }

    override fun onResume() {
        super.onResume()
        // Dismissing the VPN dialog does not run its onConfirm callback. When the user comes back
        // with the VPN turned off, this step starts hostProvider itself so the splash does not
        // stall behind a stale warning.
        currentDialog?.let { dialog ->
            if (dialog.isShowing && !networkStatusTracker.hasVpnTransport()) {
                dialog.dismiss()
                viewModel.hostProvider()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        startTimeMillis = System.currentTimeMillis()
        viewModel.deleteCache()
        showVersion()

        // hostProvider runs at once when no VPN transport is present. Otherwise it waits until the
        // user confirms the warning, or until onResume finds the VPN gone.
        runWithVpnCheck {
            viewModel.hostProvider()
        }
    }

    private fun showVersion() {
        val versionName = "300.3.19"
        binding.txtVersion.text = String.format(getString(R.string.version_x), versionName)
    }

    private fun observeViewModel() {
        viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            handleError(requireView(), error)
        }
        viewModel.userLiveData.observe(viewLifecycleOwner, ::onGuestLogin)
        viewModel.syncDataLiveData.observe(viewLifecycleOwner){ status ->
            val hasInvalidDevice = status?.first?.validityNumberOfDevices == false
            when {
                hasInvalidDevice -> {
                    logSplashTime()
                    navigateSafe(SplashFragmentDirections.actionToHome(true))
                }
                status.first.isRevoked == true -> goToLogin(true)
                else -> handleSuccessfulStatus(status)
            }
        }
        // readyLiveData is what moves the splash from host lookup to sync. Its value is ignored.
        viewModel.readyLiveData.observe(viewLifecycleOwner){
            checkPlayServices()
        }
    }

    private fun onGuestLogin(user: User) {
        viewModel.saveUser(user, "GUEST")
        logSplashTime()
        navigateToHome()
    }

    /**
     * The pair holds the customer status first and the client info second. Settings are saved
     * before the version check, so they apply even when an update dialog then blocks the flow.
     */
    private fun handleSuccessfulStatus( customerStatus: Pair<CheckCustomerStatusResponse, ClientInfoResponse>) {
        // Apply settings
        SettingsApplier.saveTrafficInfo(viewModel.dataManager.preferencesManager, customerStatus.first.trafficInfo)
        SettingsApplier.setCapitalizedName(customerStatus.first.customer?.firstName, viewModel)
        SettingsApplier.applySettings(requireActivity(), customerStatus.second.settings, customerStatus.second.appPermissions ?: emptyList(), viewModel)

        // Check version; 549 is this build's version code
        val latestVersion = customerStatus.second.stableVersion
        // An update is offered only when the server's stable version is strictly greater. An equal
        // version goes straight to handleCustomerStatus.
        if (549 < latestVersion) {
            // The lambda is passed as the dialog's decline action, so status handling resumes only
            // if the user taps "no thanks".
            showUpdateDialog(customerStatus.second){
                handleCustomerStatus(customerStatus)
            }
        } else {
            handleCustomerStatus(customerStatus)
        }
    }

    private fun handleCustomerStatus(customerStatus: Pair<CheckCustomerStatusResponse, ClientInfoResponse>) {
        // A status of 1 is the only case that writes subscription fields, tracks the operator and
        // stores the notification flag. A status of -2 resets the channel and goes home without
        // writing any of those. Every other value goes to login and starts a fresh guest login.
        when (customerStatus.first.customerStatus) {
            1 -> {
                viewModel.dataManager.sourceChannelManager.reset()

                val accountHelper = viewModel.dataManager.accountManager
                val response = customerStatus.first

                SubscriptionStatusWriter.writeSubscriptionFields(accountHelper, requireContext(), response)

                trackOperatorPackage()

                saveContentFollowNotification(customerStatus.first)
                logSplashTime()
                navigateToHome()
            }

            -2 -> {
                viewModel.dataManager.sourceChannelManager.reset()
                logSplashTime()
                navigateToHome()
            }

            else -> {
                goToLogin(false)
                viewModel.dataManager.sourceChannelManager.reset()
                resetSession()
            }
        }
    }

    private fun saveContentFollowNotification(customerStatus: CheckCustomerStatusResponse) {
      // A missing flag is stored as false, so a value kept from an earlier session is always
      // overwritten.
      viewModel.dataManager.preferencesManager.putBoolean(R.string.has_content_follow_notification, customerStatus.hasContentFollowNotification ?: false)
    }

    private fun trackOperatorPackage() {
        val accountHelper = viewModel.dataManager.accountManager
        val operator = accountHelper.getUserData(getString(R.string.operator))
        // Operators other than the two listed, including a missing one, send no event.
        when (operator) {
            OperatorType.Mtn.id -> viewModel.dataManager.eventManager.trackEvent("MTN_Data_Package")
            OperatorType.Rightel.id -> viewModel.dataManager.eventManager.trackEvent("Rightel_Data_Package")
        }
    }

    private fun checkPlayServices(){
        // 0 is ConnectionResult.SUCCESS. Sync is started with true only when the services are
        // present and the make-available task then succeeds. Every other outcome syncs with false.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireActivity()) == 0) {
            GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(requireActivity())
                .addOnSuccessListener {
                    viewModel.syncData(true)
                }.addOnFailureListener {
                    viewModel.syncData(false)
                }
        } else {
           viewModel.syncData(false)
        }
    }

    private fun resetSession() {
        // Passing null starts a guest login. Its result comes back through userLiveData and
        // onGuestLogin.
        viewModel.guestLogin(null)
    }

    private fun navigateToHome() {
        // Both navigation arguments are sent as explicit nulls.
        navigateSafe(R.id.showHome, bundleOf(
            "selectedCategory" to null,
            "channelCategoryList" to null
        ))
    }

    private fun logSplashTime() {
        val elapsed = System.currentTimeMillis() - startTimeMillis
        // The 3000..6000 range is inclusive. For example, 2999 ms gives good, 3000 and 6000 give
        // so-so, and 6001 gives bad.
        val speed = when {
            elapsed < 3000 -> "good"
            elapsed in 3000..6000 -> "so-so"
            else -> "bad"
        }
        viewModel.dataManager.eventManager.trackEvent("splash_time_$speed")
    }

    private fun showUpdateDialog(
        customerStatus: ClientInfoResponse,
        onNegative: () -> Unit,
    ) {
        viewModel.dataManager.eventManager.trackEvent("update_dialog")

        // When the client is older than the server's minimum, the negative button is left out
        // (takeIf gives null) and the dialog is not cancelable. The only action left is then to
        // update.
        val isForcedUpdate = 549 < customerStatus.forceUpdateMinVersion

        DialogFactory.createAlertDialog(
            requireContext(),
            cancelable = false,
            titleRes = if (isForcedUpdate) R.string.update_title_required else R.string.update_title_optional,
            messageRes = R.string.update_message,
            positiveTextRes = R.string.update,
            negativeTextRes = R.string.no_thanks.takeIf { !isForcedUpdate },
            onPositive = { _, _, _, _ ->
                viewModel.dataManager.eventManager.trackEvent("update_dialog_y")

                val item = customerStatus.settings?.find { it.key == SettingsItem.AppSettingsKey.APP_UPDATE_LINK.key }
                val downloadResponse = Gson().fromJson(item?.value ?: "{}", AppUpdateLinkResponse::class.java)

                when{
                    viewModel.dataManager.sourceChannelManager.isMyket() -> openMyket(downloadResponse)
                    viewModel.dataManager.sourceChannelManager.isCafeBazaar() -> openCafeBazaar(downloadResponse)
                    viewModel.dataManager.sourceChannelManager.isGooglePlayBuild() -> openGooglePlay(downloadResponse)
                    viewModel.dataManager.sourceChannelManager.isHuaweiBuild() -> openHuawei(downloadResponse)

                    else -> {
                        // A build from no known channel opens the raw downloadUrl from the client
                        // info in any app that handles ACTION_VIEW.
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(customerStatus.downloadUrl)
                        startActivity(intent)
                    }
                }
            },
            onNegative = { dialog, _, _, _ ->
                viewModel.dataManager.eventManager.trackEvent("update_dialog_n")

            dialog.dismiss()
            onNegative.invoke()
        }).show()
    }

    private fun runWithVpnCheck(onContinue: () -> Unit) {
        if (networkStatusTracker.hasVpnTransport()) {
            showVpnWarning(onContinue)
        } else {
            onContinue()
        }
    }

    private fun showVpnWarning(onConfirm: () -> Unit) {
        val message = getString(R.string.to_use_gapfilm_turn_your_vpn_off)

         // The bold span covers characters 28 through 42 of the localized message. Each
         // translation of that string must be at least 43 characters long, or setSpan rejects the
         // range.
         SpannableString(message).apply {
            setSpan(StyleSpan(Typeface.BOLD), 28, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }.let {

            // The dialog is kept in currentDialog before it is shown, so onResume can dismiss it
            // once the VPN is turned off and onDestroyView can dismiss it when the view goes away.
            currentDialog = DialogFactory.createAlertDialog(
                requireActivity(),
                title = getString(R.string.vpn),
                message = it,
                positiveText = getString(R.string.confirm),
                onPositive = { dialog, _, _, _ ->
                    dialog.dismiss()
                    onConfirm()
                }
            )
            currentDialog?.show()
        }
    }

    /**
     * The server link is used only when its force flag is true and its url is non-empty. Otherwise
     * the store page for this package is opened through both an app-scheme prefix and a web
     * prefix. The three other store openers follow the same rule.
     */
    private fun openGooglePlay(item: AppUpdateLinkResponse?): Unit = if (item?.googlePlay?.IsForce == true && item.googlePlay.url.isNullOrEmpty().not()) {
        openUrl(requireActivity(), item.googlePlay.url!!)
    }else  {
        openMarketPage(requireActivity(), "market://details?id=", "http://play.google.com/store/apps/details?id=", requireActivity().packageName)
    }

    private fun openMyket(item: AppUpdateLinkResponse?): Unit = if (item?.myket?.IsForce == true && item.myket.url.isNullOrEmpty().not()) {
                openUrl(requireActivity(), item.myket.url!!)
    }else{
                openMarketPage(requireActivity(), "myket://details?id=", "https://myket.ir/app/", requireActivity().packageName)
    }

    /**
     * Unlike the other openers, the fallback here builds its own intent. When no app handles the
     * scheme it only logs the ActivityNotFoundException, with no web fallback.
     */
    private fun openHuawei(item: AppUpdateLinkResponse?): Unit = if (item?.huawei?.IsForce == true && item.huawei?.url.isNullOrEmpty().not()) {
                openUrl(requireActivity(), item.huawei?.url!!)
    }else {
                val uri = "appmarket://details?id=" + requireActivity().packageName
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                )

                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Logger.d(e)
                }
    }

    private fun openCafeBazaar(item: AppUpdateLinkResponse?): Unit = if (item?.cafeBaazar?.IsForce == true && item.cafeBaazar.url.isNullOrEmpty().not()){
                openUrl(requireActivity(), item.cafeBaazar.url!!)
    }else {
                openMarketPage(requireActivity(), "bazaar://details?id=", "http://cafebazaar.ir/app/?id=", requireActivity().packageName)
    }

    /**
     * restoreSession receives the same fixed flags on both routes. Only force changes: true for a
     * revoked session, false for an unrecognised customer status.
     */
    private fun goToLogin(force: Boolean) = SettingsApplier.restoreSession(requireActivity(),
            viewModel,
            true,
            force,
            true,
        )

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the VPN dialog so it does not outlive the view it was created for.
        currentDialog?.dismiss()
    }
}
