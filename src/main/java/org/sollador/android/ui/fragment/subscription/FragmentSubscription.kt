/*
 * Shows the subscription packages either as a native list or as a web page in a WebView, picked by
 * shouldUseWebView from the subscription settings and the build's source channel. On the native
 * path the view model's package list is sorted and filtered into packageList, and taps select a
 * package or start a purchase. On the web path the page's JavaScript bridge sends the chosen
 * package into the same startPurchase flow. Both paths ask the view model to add an order, open
 * the payment URL, and store the package as JSON so restoreState can recover it when the fragment
 * returns with a status argument. selectedPackage, discountCode and orderId are shared mutable
 * state, changed by list taps, bridges, dialogs and LiveData handlers.
 */
package org.sollador.android.ui.fragment.subscription

import app.recycler.binding.BindingAdapter2
import android.app.Activity.RESULT_CANCELED
import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnKeyListener
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import base.NavigationTarget
import app.subscription.SubscriptionFragmentBase
import ui.bottomsheet.InputBottomSheetDialog
import callback.ActionPair
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import app.databinding.LotteryConditionsDialogBinding
import app.databinding.MultiButtonPageBinding
import app.databinding.PackageDetailBinding
import app.adapter.disableChangeAnimations
import app.adapter.navigateSafe
import app.dialog.DialogFactory
import app.dialog.SubscriptionStatusWriter.writeSubscriptionFields
import ir.elbevan.app.R
import org.sollador.android.model.SelectedPackage
import org.sollador.android.model.response.CheckCustomerStatusResponse
import org.sollador.android.model.response.GetPackageResponse
import org.sollador.android.model.response.GetPageResponse
import org.sollador.android.model.response.ShoppingAddToOrderResponse
import org.sollador.android.model.response.ShoppingBankPaymentResponse
import org.sollador.android.model.response.SubscriptionLink
import org.sollador.android.ui.activity.main.ActivityMainViewModel
import app.util.makeSnackbar
import app.util.openUrl

//region constants

private const val IPG_ARG_STATUS = "status"
/**
 * Argument key for a discount code, read once in onViewCreated.
 */
private const val REFERRER_KEY = "_EXTRA.DISCOUNT_CODE"
/**
 * Key set to 0 on the previous back stack entry's saved state just before this fragment pops
 * itself.
 */
private const val REQUEST_CODE_SUBSCRIBE = "REQUEST_CODE_SUBSCRIBE"
/**
 * Request code handed to openUrl when the payment page is opened.
 */
private const val REQUEST_CODE_SUBSCRIBE_PROGRESS = 1002
/**
 * Value of the first element of the add-to-order triple that lets handleAddToOrderResult go on to
 * the payment URL; any other value is ignored there.
 */
private const val BILLING_RESULT_OK = 2
/**
 * Event type that SupportBridge maps to the about-us screen.
 */
private const val EVENT_CONTACT_US = "SHOW_SUPPORT"

//endregion

class FragmentSubscription : SubscriptionFragmentBase<MultiButtonPageBinding>() {

    /**
     * Read only by startPurchase: while false, the two store-channel branches there show a
     * setup-failed dialog instead of creating an order.
     */
    private var purchaseStarted: Boolean = false
    /**
     * Comes from the argument, the discount sheet or the web bridge; a failed check sets it to "",
     * and startPurchase sends null for both null and empty.
     */
    private var discountCode: String? = null
    /**
     * Built once in createPaymentDialogs; onPaymentResult checks whether it is showing so a cancel
     * does not put the failure dialog over it.
     */
    private var successDialog: Dialog? = null
    private var failureDialog: Dialog? = null
    private var isDiscountFieldFocused = false
    /**
     * Assigned in createPaymentDialogs through showDiscountInput(dismiss = true), so it is
     * initialised before any click can reach it.
     */
    private lateinit var fragmentBottomSheetInputDialog: InputBottomSheetDialog
    /**
     * Order id from the latest add-to-order response; passed to purchase tracking on success, then
     * cleared.
     */
    private var orderId: Int? = null
    /**
     * Current choice, set by handlePackages, list taps, PackageBridge and restoreState; several
     * handlers dereference it with !!, so it must be set before they run.
     */
    private var selectedPackage: GetPackageResponse? = null
    /**
     * Host of the loaded subscription URL; PackageBridge acts only while the WebView is still on
     * this host.
     */
    private var subscriptionPageHost: String? = null

    //region ViewModels
    private val viewModel: FragmentSubscriptionViewModel by viewModels()
    private val activityViewModel: ActivityMainViewModel by activityViewModels()
    //endregion viewModels

    private var autoSelectEnabled: Boolean = true

    /**
     * Backing list shared with the adapter; it is changed in place and the adapter is then
     * notified.
     */
    private val packageList: ArrayList<GetPackageResponse> = ArrayList()

    //region LifeCycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model callback has to be in place before any request below uses it.
        setupDiscountInputCallbacks()
        discountCode = arguments?.getString(REFERRER_KEY)
        // Dialogs must exist before restoreState, which may show them.
        createPaymentDialogs()
        // Web path: the native package group is hidden, and the link request's result is handled
        // by the observer registered in setupWebView.
        if (shouldUseWebView()) {
            viewModel.getWebViewLink()
            setupWebView()
            binding.group.isVisible = false
            binding.webView.isVisible = true
        } else {
            setupPackageList()
            setClickListeners()
            binding.group.isVisible = true
            binding.webView.isVisible = false
            viewModel.getPackageList()
        }
        observeViewModel()
        // Runs last, so restored dialogs appear after the observers are active.
        restoreState()
    }
    //endregion LifeCycle

    //region ViewSetup
    private fun createPaymentDialogs() {
        // Builds the discount sheet without showing it, only to initialise the lateinit field.
        showDiscountInput(dismiss = true)
        // Its OK button needs selectedPackage to be non-null. It tracks the purchase with orderId
        // and then asks for the customer status; handleCustomerStatus dismisses this dialog and
        // leaves the screen.
        successDialog = DialogFactory.createAlertDialog(
            requireContext(),
            theme = R.style.ThemeDialog_Light,
            cancelable = false,
            imageRes = R.drawable.img_successful_payment,
            titleRes = R.string.dialog_payment_successfully_title,
            messageRes = R.string.dialog_payment_successfully_body,
            positiveTextRes = R.string.ok,
            onPositive = { dialog, _, _, _ ->
                viewModel.dataManager.eventManager.trackEvent("subscribe_s_${selectedPackage!!.id}")
                viewModel.dataManager.eventManager.trackEvent("All_Success_Subscribe")
                viewModel.dataManager.eventManager.trackPackagePurchase(selectedPackage!!, orderId)
                orderId = null
                viewModel.checkCustomerStatus()
                reloadPackages()
            },
        )
        // Its OK button tracks the failure for the selected package and only dismisses, so the
        // user stays on the package screen.
        failureDialog = DialogFactory.createAlertDialog(
            requireContext(),
            theme = R.style.ThemeDialog_Light,
            cancelable = false,
            imageRes = R.drawable.img_unsuccessful_payment,
            titleRes = R.string.dialog_payment_failed_title,
            messageRes = R.string.dialog_payment_failed_body,
            positiveTextRes = R.string.ok,
            onPositive = { dialog, _, _, _ ->
                viewModel.dataManager.eventManager.trackEvent("subscribe_f_${selectedPackage!!.id}")
                dialog.dismiss()
            },
        )
    }

    /**
     * True only when both parts hold. The setting must enable all versions or list the given
     * version string, and the build's channel must have its own web-view flag set. For example,
     * allVersion true on a channel whose flag is false gives false and the native list. A null
     * setting makes every check false.
     */
    private fun shouldUseWebView(): Boolean {
        return (viewModel.getSubscriptionSetting()?.allVersion == true || viewModel.getSubscriptionSetting()?.versions?.contains("300.3.19") == true) &&
            with(viewModel.dataManager.sourceChannelManager) {
                (isCafeBazaar() && viewModel.getSubscriptionSetting()?.isCafeBazaarWebViewEnable == true) ||
                    (isMyket() && viewModel.getSubscriptionSetting()?.isMyketWebViewEnable == true) ||
                    (isGooglePlayBuild() && viewModel.getSubscriptionSetting()?.isGooglePlayWebViewEnable == true) ||
                    (isHuaweiBuild() && viewModel.getSubscriptionSetting()?.isHuaweiWebViewEnable == true)
            }
    }

    /**
     * Each observer is bound to viewLifecycleOwner, so updates stop when the view is destroyed.
     */
    private fun observeViewModel() {
        viewModel.errorLiveData.observe(viewLifecycleOwner) { handleError(requireView(), it) }

        viewModel.customerStatusLiveData.observe(
            viewLifecycleOwner,
            this::handleCustomerStatus,
        )

        viewModel.packageListLiveData.observe(
            viewLifecycleOwner,
            this::handlePackages,
        )

        viewModel.paymentLiveData.observe(
            viewLifecycleOwner,
        ) { this.handleAddToOrderResult(it) }

        viewModel.packagesLiveData.observe(
            viewLifecycleOwner,
            this::handleDiscountPackages,
        )
        // The activity forwards results as a triple of request code, result code and intent data.
        activityViewModel.activityResult.observe(viewLifecycleOwner) {
            onPaymentResult(it.first, it.second, it.third)
        }

        viewModel.pageLiveData.observe(viewLifecycleOwner, this::handlePageResponse)
    }

    private fun setClickListeners() {
        binding.firstButton.setOnClickListener { showDiscountInput(dismiss = false) }
        binding.imageView.setOnClickListener { requireActivity().onBackPressed() }
        // Needs a logged-in user and an existing selection; otherwise nothing is ordered.
        binding.thirdButton.setOnClickListener {
            runIfLoggedIn {
                if (selectedPackage != null) {
                    startPurchase()
                }
            }
        }
    }

    private fun setupWebView() {
        // Reads the platform's status bar dimension; returns 0 when the resource is missing.
        fun getStatusBarHeight(resources: Resources): Int {
            val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (statusBarHeightId > 0) {
                resources.getDimensionPixelSize(statusBarHeightId)
            } else {
                0
            }
        }

        binding.webView.run {
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Moves the page below the status bar.
                topMargin = getStatusBarHeight(resources)
                // Negates the current bottom margin, so 16 becomes -16.
                bottomMargin *= -1
            }
            webChromeClient = WebChromeClient()
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            // Lets the back key walk the WebView history before leaving the fragment.
            setOnKeyListener(BackKeyListener(this))
            webViewClient = UrlOverrideClient()
            // handleSubscriptionLink later registers SupportBridge under this same JavaScript
            // name, just before it loads the page.
            addJavascriptInterface(PackageBridge(), "WebViewNative")
        }
        // This observer exists only on the web path, so links are never handled on the native
        // path.
        viewModel.webViewLinkLiveData.observe(viewLifecycleOwner, this@FragmentSubscription::handleSubscriptionLink)
    }

    private fun setupPackageList() {
        binding.list.run {
            layoutManager = LinearLayoutManager(requireContext())
            disableChangeAnimations()
            setHasFixedSize(false)
            adapter = BindingAdapter2(
                requireContext(),
                packageList,
                intArrayOf(R.layout.item_sub),
            ) { item: GetPackageResponse, i: Int, binder: PackageDetailBinding ->
                binder.run {
                    // 30 is the data-binding variable id of the package item
                    setVariable(30, item)
                    // Re-applies the highlight on each bind, so a notifyItemChanged on a row
                    // refreshes its scale.
                    bindSelectedPackage(item, this)
                    autoSelectEnabled = false
                    // A tap on the already selected package starts the purchase. A tap on another
                    // package selects it and redraws both the new row and the previously selected
                    // row.
                    binder.parent.setOnClickListener {
                        runIfLoggedIn {
                            if (selectedPackage?.id == item.id) {
                                startPurchase()
                            } else {
                                // The old index is taken before selectedPackage is reassigned;
                                // otherwise it would point at the new row.
                                val previousIndex = packageList.indexOf(selectedPackage)
                                selectedPackage = item
                                this@FragmentSubscription.binding.list.adapter?.notifyItemChanged(i)
                                this@FragmentSubscription.binding.list.adapter?.notifyItemChanged(previousIndex)
                            }
                        }
                    }
                }
            }
        }
    }
    //endregion ViewSetup

    //region LiveDataHandlers
    private fun handlePageResponse(it: GetPageResponse) {
        // Reads the LiveData's current value rather than the parameter, and shows no dialog when
        // the body is null.
        viewModel.pageLiveData.value?.run {
            body ?: return
            showPageDialog()
        }
    }

    private fun handleSubscriptionLink(it: SubscriptionLink) {
        // Ends the progress state on the shared callback now that the link has arrived.
        viewModel.callback?.onFinish()
        val deviceName = viewModel.dataManager.sourceChannelManager.platform
        val authToken = viewModel.dataManager.accountManager.authToken
        binding.webView.addJavascriptInterface(SupportBridge(), "WebViewNative")
        val targetUrl = it.targetPage!! + "&plat=android&src=$deviceName&a=$authToken"
        // Stored before loading so that isSubscriptionPageShown can compare later pages against
        // it.
        subscriptionPageHost = Uri.parse(targetUrl).host
        binding.webView.loadUrl(targetUrl)
    }

    /**
     * Compares the current page's host with the stored one, ignoring case; returns false when
     * there is no URL or no host.
     */
    private fun isSubscriptionPageShown(): Boolean {
        val currentUrl = binding.webView.url ?: return false
        val host = Uri.parse(currentUrl).host ?: return false
        return host.equals(subscriptionPageHost, ignoreCase = true)
    }

    /**
     * The first element is a status code, the second the bank payment response and the third the
     * add-to-order response.
     */
    private fun handleAddToOrderResult(result: Triple<Int, ShoppingBankPaymentResponse?, ShoppingAddToOrderResponse?>) {
        viewModel.callback?.onFinish()
        val data = result.third
        // Stored whatever the status, so a later success dialog can track it.
        orderId = data?.orderId
        if (result.first == BILLING_RESULT_OK) {
            // An OK status without a payment URL is tracked as an error, and the gateway dialog
            // offers a retry.
            if (result.second?.paymentUrl.isNullOrEmpty()) {
                viewModel.dataManager.eventManager.trackEvent("subscribe_e_s_n_${selectedPackage!!.id}")
                showGatewayError(result.third)
                viewModel.callback?.onFinish()
            } else {
                // The package is saved before leaving for the payment page, so restoreState can
                // rebuild the selection when the fragment comes back.
                viewModel.dataManager.preferencesManager.putString(
                    R.string.purchasePackage,
                    Gson().toJson(selectedPackage),
                )
                openUrl(
                    requireActivity(),
                    result.second?.paymentUrl ?: "",
                    REQUEST_CODE_SUBSCRIBE_PROGRESS,
                )
            }
        }
    }

    /**
     * Each returned package whose discount price differs gets its price, tax and SKU copied onto
     * the list entry with the same id. For example, price 100 with discountCodePrice 80 sets the
     * entry's price to 80. Ids that are not in the list are ignored.
     */
    private fun handleDiscountPackages(results: List<GetPackageResponse>?) {
        results ?: return
        results.forEach { packageResult ->
            if (packageResult.price != packageResult.discountCodePrice) {
                packageList.find { it.id == packageResult.id }?.apply {
                    price = packageResult.discountCodePrice
                    taxPercent = packageResult.taxPercent
                    sku = packageResult.discountCodeSku
                }
            }
        }
        binding.list.adapter?.notifyDataSetChanged()
    }

    /**
     * Sorts by price in ascending order. Only packages with isShow true enter the list, but any
     * package with isSpecial true becomes selected, hidden or not, and a later special overrides
     * an earlier one.
     */
    private fun handlePackages(packages: List<GetPackageResponse>) {
        packageList.clear()
        packages
            .sortedWith { o1, o2 -> compareValues(o1.price, o2.price) }
            .forEach { pack ->
                if (pack.isShow == true) {
                    pack.purchasePoint = getPurchasePoint(pack.packageName)
                    packageList.add(pack)
                }
                if (pack.isSpecial == true) {
                    selectedPackage = pack
                }
            }

        // An argument discount code is checked only after the list is rebuilt. Success shows a
        // confirmation snackbar; an error shows the returned message.
        if (discountCode != null) {
            viewModel.checkDiscountCode(
                viewModel.callback, discountCode ?: "",
                {
                    binding.root.let {
                        makeSnackbar(it, "کد تخفیف اعمال شد", Snackbar.LENGTH_SHORT).show()
                    }
                },
                {
                    makeSnackbar(binding.root, it, Snackbar.LENGTH_SHORT).show()
                },
            )
        }

        binding.list.adapter?.notifyDataSetChanged()
    }

    /**
     * Writes the subscription fields, closes the success dialog, sets the result 0 for the
     * previous screen, then pops back.
     */
    private fun handleCustomerStatus(response: CheckCustomerStatusResponse) {
        writeSubscriptionFields(viewModel.dataManager.accountManager, requireContext(), response)
        successDialog?.dismiss()
        findNavController().previousBackStackEntry?.savedStateHandle?.set(REQUEST_CODE_SUBSCRIBE, 0)
        findNavController().popBackStack()
    }
    //endregion LiveDataHandlers

    //region Actions
    private fun startPurchase() {
        // With no selection nothing is tracked or ordered.
        if (selectedPackage == null) return
        viewModel.dataManager.eventManager.trackEvent("subscribe_c_${selectedPackage!!.id}")

        // On the two store channels, while purchaseStarted is false, only an error dialog is
        // shown; every other channel creates the order.
        when {
            viewModel.dataManager.sourceChannelManager.isCafeBazaar() && !purchaseStarted -> {
                DialogFactory.createAlertDialog(
                    requireContext(),
                    cancelable = false,
                    titleRes = R.string.error,
                    messageRes = R.string.cafe_bazaar_setup_failed,
                    positiveTextRes = R.string.ok,
                    onPositive = { dialog, _, _, _ -> dialog.dismiss() },
                ).show()
            }

            viewModel.dataManager.sourceChannelManager.isMyket() && !purchaseStarted -> {
                DialogFactory.createAlertDialog(
                    requireContext(),
                    cancelable = false,
                    titleRes = R.string.error,
                    messageRes = R.string.myket_setup_failed,
                    positiveTextRes = R.string.ok,
                    onPositive = { dialog, _, _, _ -> dialog.dismiss() },
                ).show()
            }

            else -> {
                viewModel.shoppingAddToOrderV2(
                    selectedPackage,
                    if (!discountCode.isNullOrEmpty()) discountCode else null,
                )
            }
        }
    }

    /**
     * Only RESULT_CANCELED is acted on, and the failure dialog appears only if the success dialog
     * is not showing. Other result codes just end the callback's progress state.
     */
    fun onPaymentResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.callback?.onFinish()
        when (resultCode) {
            RESULT_CANCELED -> {
                if (successDialog?.isShowing == false) {
                    viewModel.dataManager.eventManager.trackEvent("subscribe_e_u_${selectedPackage!!.id}")
                    failureDialog?.show()
                }
            }
        }
    }

    private fun restoreState() {
        // Loads the package that handleAddToOrderResult saved before opening the payment page.
        selectedPackage = Gson()
            .fromJson(
                viewModel.dataManager.preferencesManager.getString(R.string.purchasePackage, ""),
                GetPackageResponse::class.java,
            )
        // A status argument means the user has come back from payment: "1" shows the success
        // dialog, and any other value shows failure.
        arguments?.getString(IPG_ARG_STATUS)?.let { status ->
            failureDialog?.dismiss()
            when (status) {
                "1" -> {
                    successDialog?.show()
                    viewModel.loading
                }

                else -> {
                    failureDialog?.show()
                    // The packages stay open for another try; the stored status is asked for again.
                    viewModel.customerStatus()
                }
            }
        }
    }

    private fun reloadPackages() {
    }

    //endregion Actions

    //region ViewUtils
    private fun runIfLoggedIn(action: (() -> Unit)?) {
        if (viewModel.isGuest()) {
            navigateSafe(NavigationTarget.login(null, 1))
        } else {
            action?.invoke()
        }
    }

    /**
     * Sets the fragment's secondButton to the selected price. The selected row also sets the tax
     * note in the title and scales up from 1 to 1.05; other rows scale back from 1.05 to 1.
     */
    private fun bindSelectedPackage(it: GetPackageResponse, binding: PackageDetailBinding) {
        this@FragmentSubscription.binding.run {
            secondButton.text = selectedPackage?.priceWithTaxStr
            if (it.id == selectedPackage?.id) {
                title.text = "قیمت ها به علاوه  " + (selectedPackage?.taxPercent ?: null) + " % ارزش افزوده محاسبه میشود"
                binding.parent.animateScale(1f, 1.05f)
            } else {
                binding.parent.animateScale(1.05f, 1f)
            }
        }
    }

    /**
     * Maps four known package names to 10, 30, 70 and 140 points; a null or unknown name gives 10.
     */
    private fun getPurchasePoint(packageName: String?): Int {
        var count: Int? = null
        when (packageName) {
            "یک ماهه" -> {
                count = 10
            }

            "سه ماهه" -> {
                count = 30
            }

            "شش ماهه" -> {
                count = 70
            }

            "یک ساله" -> {
                count = 140
            }
        }
        return count ?: 10
    }
    //endregion ViewUtils

    //region Utils
    private fun View.animateScale(scaleStart: Float, scaleEnd: Float) {
        // Pivots at the view's centre. fillAfter keeps the final scale once the 300 ms animation
        // ends.
        val scaleAnimation = ScaleAnimation(
            scaleStart,
            scaleEnd,
            scaleStart,
            scaleEnd,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
        )
        scaleAnimation.fillAfter = true
        scaleAnimation.duration = 300
        startAnimation(scaleAnimation)
    }

    private fun showGatewayError(
        success200Datum: ShoppingAddToOrderResponse?,
    ) {
        // Retry requests the bank payment again with the same add-to-order response; Close only
        // ends the progress state and dismisses.
        DialogFactory.createAlertDialog(
            requireContext(),
            cancelable = false,
            imageRes = R.drawable.img_dialog_quit,
            titleRes = R.string.gateway_connection_failed_dialog_title,
            message = String.format(getString(R.string.gateway_connection_failed_dialog_title)),
            positiveTextRes = R.string.retry_,
            onPositive = { dialog, _, _, _ ->
                viewModel.shoppingBankPaymentRequest(
                    success200Datum,
                )
                dialog.dismiss()
            },
            neutralTextRes = R.string.close,
            onNeutral = { dialog, _, _, _ ->
                viewModel.callback?.onFinish()
                dialog.dismiss()
            },
        ).show()
    }

    private fun showDiscountInput(dismiss: Boolean) {
        // Builds a new sheet on every call, prefilled with the current code. Success stores the
        // input, shows a snackbar and closes the sheet 1500 ms later if it is still open; an error
        // clears the code to "".
        fragmentBottomSheetInputDialog = InputBottomSheetDialog.newInstance(
            discountCode,
            getString(R.string.discount_dialog_title),
            getString(R.string.discount_code),
            callback = { dialog, progressHandler, input ->
                viewModel.checkDiscountCode(
                    progressHandler,
                    input,
                    onSuccess =
                        {
                            discountCode = input
                            if (dialog.isShowing) {
                                makeSnackbar(
                                    binding.root,
                                    "کد تخفیف اعمال شد",
                                    Snackbar.LENGTH_LONG,
                                ).show()
                                Handler().postDelayed(
                                    {
                                        if (dialog.isShowing) {
                                            dialog.dismiss()
                                        }
                                    },
                                    1500,
                                )
                            }
                        },
                    onError = {
                        discountCode = ""
                        if (dialog.isShowing) {
                            makeSnackbar(
                                binding.root,
                                it,
                                Snackbar.LENGTH_LONG,
                            ).show()
                        }
                    },
                )
            },
        )
        // With dismiss true the sheet is only built, never shown.
        if (!dismiss) {
            fragmentBottomSheetInputDialog.show(childFragmentManager, "fragmentBottomSheetInputDialog")
        }
    }

    private fun setupDiscountInputCallbacks() {
        // The first action marks the discount field as focused and shows and focuses the frame;
        // the second clears the flag and hides the frame.
        viewModel::callback.set(
            ActionPair(
                {
                    isDiscountFieldFocused = true
                    binding.frame.requestFocus()
                    binding.frame.isVisible = true
                },
                {
                    isDiscountFieldFocused = false
                    binding.frame.isVisible = false
                },
            ),
        )
    }

    private fun showPageDialog() {
        // The page title goes into messageText and the HTML body into titleText; a tap on the
        // image or the container closes the dialog.
        val builder = AlertDialog.Builder(
            requireActivity(),
            R.style.ThemeDialog_Dark,
        )
        builder.create().apply {
            // The window feature is requested before show, which comes at the end of this block.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT),
            )
            val binding = LotteryConditionsDialogBinding.inflate(LayoutInflater.from(this@FragmentSubscription.context))
            binding.messageText.text = viewModel.pageLiveData.value?.title
            binding.titleText.text = HtmlCompat.fromHtml(viewModel.pageLiveData.value?.body ?: "", FROM_HTML_MODE_LEGACY)
            binding.image.setOnClickListener {
                dismiss()
            }
            binding.container.setOnClickListener {
                dismiss()
            }
            setView(binding.container)
            show()
        }
    }
    //endregion Utils

    //region WebViewUtils
    inner class PackageBridge {
        @JavascriptInterface
        fun emit(event: String, data: String) {
            // The JSON is parsed on the calling thread; the state changes then run on the UI
            // thread.
            val selectedPackage: SelectedPackage = Gson().fromJson(data, SelectedPackage::class.java)
            requireActivity().runOnUiThread {
                // Emits are ignored unless the WebView is still on the subscription page's host.
                if (!isSubscriptionPageShown()) return@runOnUiThread
                discountCode = selectedPackage.discount
                selectedPackage.item?.let {
                    // Any discount other than "" (null included) swaps in the discount price and
                    // SKU; for example, price 100 with discountCodePrice 80 becomes 80.
                    if (discountCode != "") {
                        it.price = it.discountCodePrice
                        it.taxPercent = it.taxPercent
                        it.sku = it.discountCodeSku
                    }
                    this@FragmentSubscription.selectedPackage = it
                    // The purchase still needs a logged-in user.
                    runIfLoggedIn { startPurchase() }
                }
            }
        }
    }

    inner class SupportBridge {
        @JavascriptInterface
        fun emit(type: String?): Boolean {
            return when (type) {
                EVENT_CONTACT_US -> {
                    navigateSafe(NavigationTarget.aboutUs("30about-us"))
                    true
                }

                else -> {
                    false
                }
            }
        }
    }

    private class UrlOverrideClient : WebViewClient() {
        /**
         * Loads each requested URL in this same WebView, which keeps navigation inside the page.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return false
        }
    }

    private class BackKeyListener(private val webView: WebView) : OnKeyListener {

        /**
         * Consumes the back key only on ACTION_UP when the WebView has history. Otherwise it
         * returns false and the key is passed on, key-down events included.
         */
        override fun onKey(v: View, keyCode: Int, event: KeyEvent?): Boolean {
            return if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event?.action == KeyEvent.ACTION_UP) {
                    if (webView.canGoBack()) {
                        webView.goBack()
                        return true
                    }
                }
                false
            } else {
                false
            }
        }
    }
    //endregion

    override val layoutId: Int
        get() = R.layout.fragment_subscription
}
