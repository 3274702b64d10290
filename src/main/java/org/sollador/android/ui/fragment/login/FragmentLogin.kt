/*
 * Drives a phone-number sign-in screen with two steps: the user enters a phone number and an
 * optional gift or invite code, receives a one-time code, and confirms it, or continues as a guest
 * instead. Clicks and input validators call FragmentLoginViewModel, whose LiveData results come
 * back through observeViewModel to move the screen between the phone form and the verification
 * form, and finally into a customer status check and navigation. The phone, the typed code and the
 * countdown state are written to preferences on every change, read back on start and reset after a
 * successful login. Every method picks its form from selectedTab, so that field must be set first
 * in onViewCreated. Mode 0 shows a full-screen form and goes home after login; any other mode
 * shows an embedded form and returns a result to the previous screen.
 */
package org.sollador.android.ui.fragment.login

import app.adapter.KeyboardHeightObserver
import app.adapter.navigateSafe
import app.analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import ui.bottomsheet.InputBottomSheetDialog
import callback.ActionPair
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import app.databinding.FormBinding
import app.databinding.SearchBinding
import app.dialog.DialogFactory
import app.dialog.TopicSubscriber
import app.dialog.toEnglishDigits
import ir.elbevan.app.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.Logger
import app.navigation.AppDirections
import app.navigation.HiltLoginFragment
import app.navigation.LoginFragmentArgs
import org.sollador.android.core.model.User
import org.sollador.android.core.util.progresshandler.ProgressiveButton
import org.sollador.android.model.InstallReferrer
import org.sollador.android.model.response.CheckCustomerStatusResponse
import org.sollador.android.model.response.LoginResponse
import org.sollador.android.model.response.SettingsItem
import org.sollador.android.ui.activity.main.ActivityMain
import sms.SmsRetrieverReceiver
import app.util.addInputValidator
import app.util.hideKeyboard
import app.util.validatePhoneInput
import app.util.showToast

/**
 * Implements View.OnClickListener so one onClick handles every button on both forms;
 * setupLoginViews registers this fragment as the listener on each of them.
 */
internal class FragmentLogin : HiltLoginFragment<SearchBinding>(), View.OnClickListener {
    /**
     * Gift or invite code sent with login and resend requests, set only through setGiftCode;
     * submitLogin compares it with the last request to decide whether a new code is needed.
     */
    private var giftCode: String? = null
    /**
     * Last one-time code typed by the user or delivered by the SMS receiver, passed to confirmData
     * and saved under "confirmCode" while "cacheUI" is true.
     */
    private var verificationCode: String? = null

    private val loginViewModel: FragmentLoginViewModel by viewModels()
    /**
     * Scoped to the activity, so other screens sharing it see postShare after login.
     */
    private val shareViewModel: FragmentLoginShareViewModel by activityViewModels()
    private val navArgs: LoginFragmentArgs by navArgs()
    private var countDownTimer: CountDownTimer? = null
    /**
     * True from startCountDown until the timer finishes; it is mirrored in the
     * "isCountDownTimerStarting" preference so the verification step can be restored when the
     * screen is reopened.
     */
    private var countDownRunning: Boolean = false
    /**
     * Milliseconds left on the countdown, written to the "countDownTimerValue" preference on every
     * tick and reset to 60000 when a new code is requested.
     */
    private var countDownValue: Long = 0

    /**
     * Set by the first back press on the main form and reset 2 s later; a second press within that
     * window closes the app's task.
     */
    private var isBackPressedOnce: Boolean = false

    /**
     * Created once per fragment and only when Google Play services report SUCCESS, so
     * setupLoginViews starts the SMS retriever no more than once.
     */
    private var smsRetriever: SmsRetrieverClient? = null
    private var smsReceiver: SmsRetrieverReceiver? = null
    /**
     * Start and finish actions handed to the view model for the request in flight; the last value
     * set is reused by the customer status checks.
     */
    private var loginCallbacks: ActionPair? = null
    private var progressDialog: Dialog? = null

    /**
     * Chooses the description text and the analytics event; defaults to true when the setting is
     * absent.
     */
    private var freePackageModel: Boolean = true

    /**
     * Both pending fields keep the raw value given to setGiftCode before it is passed through
     * toEnglishDigits.
     */
    private var pendingGiftCode: String? = null
    private var pendingInviteCode: String? = null

    private val keyboardObserver = KeyboardHeightObserver()

    /**
     * 0 selects the full-screen form (searchBar.layoutFlipper); any other value selects
     * errorView.includedLayout. It stays -1 only until onViewCreated copies navArgs.mode.
     */
    private var selectedTab: Int = -1

    override val layoutId: Int = R.layout.fragment_login

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Must come first, because every later step picks its form and navigation target from
        // selectedTab.
        selectedTab = navArgs.mode
        initDependencies()
        // Observers are attached before any request is started, so the result of an automatic
        // guest login is not missed.
        observeViewModel()
        // Read before initializeViews, since setupLoginViews copies freePackageModel into the view
        // model and picks texts from it.
        loadFreePackageSetting()

        // The automatic guest path skips building the views, so progressDialog stays null and no
        // back-press handler is registered; the guest result still reaches navigateAfterLogin
        // through the observers.
        if (navArgs.autoGuestLogin) {
            continueAsGuest()
        } else {
            initializeViews()
            handleInstallReferrer()
            registerBackPressHandler()
        }

    }

    override fun onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, which happens when the SMS retriever task failed or never finished; the
        // exception is logged and teardown goes on.
        smsReceiver?.let {
            try {
                requireActivity().unregisterReceiver(it)
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
        // Cancelling stops onTick and onFinish from touching views and preferences after the
        // fragment is gone.
        countDownTimer?.cancel()
        keyboardObserver.detach()
        super.onDestroy()
    }

    @SuppressLint("RestrictedApi")
    override fun onClick(view: View?) {
        // Taking focus first moves it off any text field, which fires that field's focus handling
        // before the click is acted on.
        view?.requestFocus()
        when (view?.id) {

            R.id.btn_login -> {
                loginViewModel.dataManager.eventManager.trackEvent("login_btn_c")
                // The same two-way form choice repeats throughout the class: mode 0 uses the
                // full-screen form, every other mode the embedded one.
                val form = if (selectedTab == 0) {
                    binding.searchBar.layoutFlipper
                } else {
                    binding.errorView.includedLayout
                }
                // Login is sent only when the terms checkbox is ticked; otherwise a fixed message
                // is shown, as a long system Toast (duration 1 is LENGTH_LONG) when the package
                // name contains a fixed substring, or through showToast for every other package.
                if (form.rememberCheckBox.isChecked) {
                    submitLogin(form)
                } else {
                    val appName = requireContext().packageName
                    if (appName.contains("gapkids")) {
                        Toast.makeText(requireContext(), "لطفا تیک مربوط به قوانین و مقررات را بزنید", 1).show()
                    }else
                    showToast(requireContext(), "لطفا تیک مربوط به قوانین و مقررات را بزنید")
                }
            }

            R.id.btn_guest_login, R.id.btn_guest_login_verification_code -> {
                // The dialog is dismissed in navigateAfterLogin, before the sessions screen or when
                // an error is shown.
                progressDialog?.show()
                loginViewModel.dataManager.eventManager.trackEvent("guest_btn_c")
                continueAsGuest()
            }

            R.id.btn_submit_verification_code -> {
                loginViewModel.dataManager.eventManager.trackEvent("confirm_btn_c")
                val form = if (selectedTab == 0) {
                    binding.searchBar.layoutFlipper
                } else {
                    binding.errorView.includedLayout
                }

                // While confirm or resend is running, the code field and the primary button are
                // disabled; the view model runs the second action to enable them again.
                loginCallbacks = ActionPair({
                    form.passwordInput.isEnabled = false
                    form.primaryButton.isEnabled = false
                }, {
                    form.passwordInput.isEnabled = true
                    form.primaryButton.isEnabled = true
                })

                // The countdown's onFinish sets the button text to the resend string, so the text
                // tells the two cases apart: after expiry a click requests a new code, before it
                // the click confirms the typed code.
                if (form.secondaryProgressButton.buttonText == getString(R.string.txt_resend_code)) {
                    // Set to true so the next showVerificationLayout restarts the 60 s countdown
                    // for the new code.
                    shouldSendNewCode = true
                    loginViewModel.resendCode(loginCallbacks, binding.query, giftCode)
                } else {
                    loginViewModel.confirmData(
                        loginCallbacks, otpCode = verificationCode, giftCode = giftCode
                    )
                }
            }

            R.id.btn_wrong_phone -> {
                loginViewModel.dataManager.eventManager.trackEvent("wrong_btn_c")
                animateToLoginLayout()
            }

            R.id.btn_user_gift_code -> {
                loginViewModel.dataManager.eventManager.trackEvent("gift_code_c")
                // The dialog opens with the current code; its callback sends the typed text to
                // setGiftCode as a user gift code, so it replaces any invite code taken from the
                // install referrer.
                InputBottomSheetDialog.newInstance(
                    input = giftCode,
                    title = getString(R.string.gift_or_invite_dialog_title),
                    hint = getString(R.string.user_gift_or_invite_code_hint),
                    callback = { dialog, _, input ->
                        setGiftCode(userGiftCode = input)
                        dialog.dismiss()
                    }).show(
                    childFragmentManager, "fragmentInputDialog"
                )
            }

            R.id.btn_close -> {
                loginViewModel.dataManager.eventManager.trackEvent("close_btn_c")
                findNavController().popBackStack()
            }

            R.id.txt_see_rules -> {
                navigateSafe(
                    screen = this,
                    directions = AppDirections.showFragmentTerms(TERM_RULES)
                )
            }

            R.id.login_txt_terms -> {
                val form = if (selectedTab == 0) {
                    binding.searchBar.layoutFlipper
                } else {
                    binding.errorView.includedLayout
                }
                // Toggling through the label fires the checkbox's change listener set in
                // initializeViews, which updates whether the login button is enabled.
                form.rememberCheckBox.isChecked = !form.rememberCheckBox.isChecked
            }
        }
    }

    /**
     * Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
     */
    private fun registerBackPressHandler() {
        val callback = object : OnBackPressedCallback(enabled = true) {
            override fun handleOnBackPressed() {
                // Back presses are ignored while a request is in flight.
                if (loginViewModel.loading) {
                    return
                }
                // The verification step is detected from whether buttonContainer is visible, since
                // showVerificationLayout and showLoginLayout switch the visibility of the two
                // containers.
                val isOnVerificationStep = when (selectedTab) {
                    0 -> binding.searchBar.layoutFlipper.buttonContainer.visibility == View.VISIBLE
                    1 -> binding.errorView.includedLayout.buttonContainer.visibility == View.VISIBLE
                    else -> false
                }
                when {
                    isOnVerificationStep -> {
                        animateToLoginLayout()
                    }

                    // For mode 1 a back press on the phone step simply pops this screen; only mode
                    // 0 uses the double-press exit. Modes other than 0 and 1 also fall through to
                    // the double-press branch.
                    selectedTab == 1 -> findNavController().popBackStack()
                    else -> {
                        if (isBackPressedOnce) {
                            requireActivity().finishAffinity()
                        } else {
                            isBackPressedOnce = true
                            showToast(requireContext(), getString(R.string.twice_exit))

                            // The reset runs in the fragment's lifecycleScope, so it is cancelled
                            // if the fragment is destroyed within the 2000 ms.
                            lifecycleScope.launch {
                                delay(2000)
                                isBackPressedOnce = false
                            }
                        }
                    }
                }
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun initDependencies() {
        TopicSubscriber.subscribeAppTopics(requireContext())
    }

    private fun handleInstallReferrer() {
        // A null referrer is replaced by "{}", which parses to an object with null fields, so
        // neither branch below runs.
        val data = Gson().fromJson(
            loginViewModel.dataManager.sourceChannelManager.getReferrer() ?: "{}", InstallReferrer::class.java
        )
        // A user value is applied as a user gift code; if a gift value is also present, the call
        // below replaces it as the active code.
        data?.user?.let {
            setGiftCode(userGiftCode = it)
        }
        data?.gift?.let { inviteCode ->
            DialogFactory.createAlertDialog(
                context = requireContext(),
                title = getString(R.string.login),
                message = getString(R.string.gift_code_detected_message),
                positiveTextRes = R.string.close,
                rtlLayout = false,
                onPositive = { dialog, _, _, _ ->
                    dialog.dismiss()
                }
            ).show()
            // The gift value is stored as an invite code; the alert only informs the user and
            // changes no state when closed.
            setGiftCode(userGiftCode = null, inviteCode = inviteCode)
        }
    }

    /**
     * tooManySessions is only false from the shown callers, so FCM topics are subscribed on every
     * successful login here; this cast requires the host activity to be ActivityMain.
     */
    private fun finishLogin(tooManySessions: Boolean) {

        if (!tooManySessions) {
            (requireActivity() as ActivityMain).subscribeFcmTopics()
        }
        navigateAfterLogin()


    }

    private fun loadFreePackageSetting() {
        freePackageModel = loginViewModel.dataManager.preferencesManager.getBoolean(
            SettingsItem.AppSettingsKey.SHOULD_ACTIVE_FREE_PACKAGE.key, true
        )
    }

    /**
     * Only starts the request; the result arrives through guestUserLiveData and continues in
     * onGuestUserLoaded.
     */
    private fun continueAsGuest() {
        loginViewModel.dataManager.eventManager.trackEvent("login_a_g")
        loginViewModel.guestLogin()
    }

    /**
     * Restores the saved state of the terms checkbox, defaulting to unticked; setting it also
     * fires the change listener that enables the login button.
     */
    private fun loadPolicyCheckbox(form: FormBinding) {
        form.rememberCheckBox.isChecked = loginViewModel.dataManager.preferencesManager.getBoolean(
            SettingsItem.AppSettingsKey.POLICY_BUTTOM.key, false
        )
    }

    //Animate to the verification code screen after number confirmation
    private fun animateToVerificationLayout(duration: Long) {
        // Each of the four phone-step views loses both horizontal constraints and is pinned
        // entirely outside the parent, the text field and gift button past the start edge and the
        // two buttons past the end edge, so the transition slides them off screen.
        val form = if (selectedTab == 0) {
            binding.searchBar.layoutFlipper
        } else {
            binding.errorView.includedLayout
        }
        val constraintSet = ConstraintSet().apply {
            clone(form.formContainer)
            clear(R.id.lyt_edit_text, ConstraintSet.START)
            clear(R.id.lyt_edit_text, ConstraintSet.END)
            connect(R.id.lyt_edit_text, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            clear(R.id.btn_login, ConstraintSet.START)
            clear(R.id.btn_login, ConstraintSet.END)
            connect(R.id.btn_login, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
            clear(R.id.btn_guest_login, ConstraintSet.START)
            clear(R.id.btn_guest_login, ConstraintSet.END)
            connect(R.id.btn_guest_login, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
            clear(R.id.btn_user_gift_code, ConstraintSet.START)
            clear(R.id.btn_user_gift_code, ConstraintSet.END)
            connect(R.id.btn_user_gift_code, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
        }
        val autoTransition = AutoTransition().apply {
            this.duration = duration
            addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {}

                override fun onTransitionEnd(transition: Transition) {
                    // Only when the slide-out ends does the verification form replace the phone
                    // form, so the two animations run one after the other. A duration of 0 still
                    // reaches this callback.
                    showVerificationLayout(duration)
                }

                override fun onTransitionCancel(transition: Transition) {}

                override fun onTransitionPause(transition: Transition) {}

                override fun onTransitionResume(transition: Transition) {}
            })
        }
        TransitionManager.beginDelayedTransition(form.formContainer, autoTransition)
        constraintSet.applyTo(form.formContainer)
    }

    //Animate to the login screen to edit phone number and gift code
    private fun animateToLoginLayout() {
        val form = if (selectedTab == 0) {
            binding.searchBar.layoutFlipper
        } else {
            binding.errorView.includedLayout
        }
        // The mirror of animateToVerificationLayout, acting on buttonContainer: the verification
        // views are pushed outside the parent and showLoginLayout then brings the phone form back.
        val constraintSet = ConstraintSet().apply {
            clone(form.buttonContainer)
            clear(R.id.txt_phone, ConstraintSet.START)
            clear(R.id.txt_phone, ConstraintSet.END)
            connect(R.id.txt_phone, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
            clear(R.id.btn_wrong_phone, ConstraintSet.START)
            clear(R.id.btn_wrong_phone, ConstraintSet.END)
            connect(R.id.btn_wrong_phone, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
            clear(R.id.lyt_edit_text_verification_code, ConstraintSet.START)
            clear(R.id.lyt_edit_text_verification_code, ConstraintSet.END)
            connect(R.id.lyt_edit_text_verification_code, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
            clear(R.id.btn_submit_verification_code, ConstraintSet.START)
            clear(R.id.btn_submit_verification_code, ConstraintSet.END)
            connect(R.id.btn_submit_verification_code, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            clear(R.id.btn_guest_login_verification_code, ConstraintSet.START)
            clear(R.id.btn_guest_login_verification_code, ConstraintSet.END)
            connect(R.id.btn_guest_login_verification_code, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
        }
        val autoTransition = AutoTransition().apply {
            duration = 400
            addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {}

                override fun onTransitionEnd(transition: Transition) {
                    showLoginLayout()
                }

                override fun onTransitionCancel(transition: Transition) {}

                override fun onTransitionPause(transition: Transition) {}

                override fun onTransitionResume(transition: Transition) {}
            })
        }
        TransitionManager.beginDelayedTransition(form.buttonContainer, autoTransition)
        constraintSet.applyTo(form.buttonContainer)
    }

    /**
     * Decides whether showVerificationLayout starts a fresh countdown; submitLogin clears it when
     * the previous code is still valid, and the login and resend paths set it again.
     */
    private var shouldSendNewCode: Boolean = true

    //Start count down timer with given time and setup ui updates
    private fun startCountDown(
        timeInMilliSeconds: Long,
        view: View,
        finishListener: (() -> Unit)
    ) {
        // Cancelling any running timer first keeps two timers from writing to the same view and
        // preferences.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        // Ticks once per second. Example: 65000 ms left gives 65 s, shown as minutes 1 and seconds
        // 5 padded to "1:05"; 9000 ms left gives "0:09".
        countDownTimer = object : CountDownTimer(timeInMilliSeconds, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                countDownValue = millisUntilFinished
                // Saved on every tick so the remaining time survives the screen being closed.
                loginViewModel.dataManager.preferencesManager.putString(
                    "countDownTimerValue", countDownValue.toString()
                )
                try {
                    val seconds = millisUntilFinished / 1000
                    val minutes = seconds / 60
                    val secondsToShow = seconds % 60
                    val timeRemaining =
                        "${minutes}:${if (secondsToShow < 10) "0" else ""}${secondsToShow}"
                    // A TextView shows the waiting text before the time; a ProgressiveButton shows
                    // the submit label with the time in brackets, or nothing while a request is
                    // loading. Any other view type gets no text.
                    when (view) {
                        is TextView -> {
                            view.text =
                                String.format("%s %s", getString(R.string.waiting_time_for_sms), timeRemaining)
                        }
                        is ProgressiveButton -> {
                            if (loginViewModel.loading) {
                                view.setText("")
                            } else {
                                view.setText(String.format("%s (%s)", getString(R.string.submit), timeRemaining))
                            }
                        }
                    }
                } catch (e: Exception) {
                    Logger.d(e)
                }
            }

            override fun onFinish() {
                // The flag and its preference are cleared before the listener runs, so the
                // listener sees the countdown as over.
                countDownRunning = false
                loginViewModel.dataManager.preferencesManager.putBoolean(
                    "isCountDownTimerStarting", countDownRunning
                )
                finishListener.invoke()
            }
        }
        // The flag and preference are set before start, so restoreSavedState can detect an active
        // countdown from the first tick on.
        countDownRunning = true
        loginViewModel.dataManager.preferencesManager.putBoolean(
            "isCountDownTimerStarting", countDownRunning
        )
        countDownTimer!!.start()
    }

    private fun setupLoginViews() {
        binding.searchBar.txtDescription.visibility = View.VISIBLE
        if (freePackageModel) {
            loginViewModel.dataManager.eventManager.trackEvent("login_f_s")
        } else {
            loginViewModel.dataManager.eventManager.trackEvent("login_n_c")
        }
        loginViewModel.freePackage = freePackageModel
        // The retriever starts only when Play services are available and it was not created
        // before; the receiver is registered only once the task reports success.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS) {
            if (smsRetriever == null) {
                smsRetriever = SmsRetriever.getClient(requireActivity())
                val task = smsRetriever?.startSmsRetriever()
                smsReceiver = SmsRetrieverReceiver()
                task?.addOnSuccessListener {
                    registerSmsReceiver()
                }
                task?.addOnFailureListener { e ->
                    onSmsRetrieverError(e)
                }
            }
        }
        // Only the full-screen form watches the keyboard, requesting a new layout of its root when
        // the keyboard appears or hides; the embedded form instead hides its extra buttons and may
        // show navArgs.loginTextMessage when there is no free package.
        val form = if (selectedTab == 0) {
            keyboardObserver.attach(
                requireActivity(), onShown = { _, _ ->
                    binding.searchBar.rootLayout.requestLayout()
                }, onHidden = { _, _ ->
                    binding.searchBar.rootLayout.requestLayout()

                })
            binding.searchBar.txtDescription.text = if (freePackageModel) {
                getString(R.string.dialog_dynamic_login_description)
            } else {
                getString(R.string.dialog_dynamic_login_description_no_free_subscription)
            }
            binding.searchBar.layoutFlipper
        } else {
            binding.errorView.labelText.text = if (freePackageModel) {
                getString(R.string.dialog_dynamic_login_description)
            } else {
                navArgs.loginTextMessage
                    ?: getString(R.string.dialog_dynamic_login_description_no_free_subscription)
            }
            binding.errorView.fab.setOnClickListener(this)
            binding.errorView.includedLayout.apply {
                loginButton.visibility = View.GONE
                headerText.visibility = View.GONE
                registerButton.visibility = View.GONE
            }
            binding.errorView.includedLayout
        }
        // On the keyboard's done action the keyboard is hidden and the primary button is clicked
        // only if enabled; returning false leaves the event to the default handling as well.
        form.emailInput.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == IME_ACTION_DONE) {
                hideKeyboard(requireActivity())
                textView.clearFocus()
                if (form.primaryProgressButton.isEnabled) {
                    form.primaryProgressButton.callOnClick()
                }
            }
            false
        }
        // Each change is checked with validatePhoneInput. A valid number hides the keyboard, and
        // the text is stored in binding.query, which login and resend requests send, and saved as
        // "phone" while "cacheUI" is true.
        form.emailInput.addInputValidator(
            validationFun = EditText?::validatePhoneInput,
            errorMessage = getString(R.string.not_valid),
            onValid = { text, isValid ->
                if (isValid) {
                    form.emailInput.clearFocus()
                    hideKeyboard(requireActivity())
                }
                binding.query = text?.toString()
                if (loginViewModel.dataManager.preferencesManager.getBoolean(
                        "cacheUI", true
                    )
                ) {
                    loginViewModel.dataManager.preferencesManager.putString(
                        "phone", binding.query ?: ""
                    )
                }
                binding.loading = isValid
                binding.executePendingBindings()
            },
            onInvalid = { _, isValid ->
                binding.loading = isValid
                binding.executePendingBindings()

            })
        // Same done-action handling as the phone field, but it clicks the confirm button for the
        // code.
        form.passwordInput.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == IME_ACTION_DONE) {
                hideKeyboard(requireActivity())
                textView.clearFocus()
                if (form.secondaryProgressButton.isEnabled) {
                    form.secondaryProgressButton.callOnClick()
                }
            }
            false
        }
        // The code counts as valid only at exactly 4 characters: "1234" is valid, while "123" and
        // null are not. The result sets the form's visible binding variable.
        form.passwordInput.addInputValidator(
            validationFun = { _, text -> Pair(4, text != null && text.length == 4) },
            errorMessage = null,
            onValid = { text, isValid ->
                if (isValid) {
                    form.passwordInput.clearFocus()
                    hideKeyboard(requireActivity())
                }
                verificationCode = text?.toString()
                if (loginViewModel.dataManager.preferencesManager.getBoolean(
                        "cacheUI", true
                    )
                ) {
                    loginViewModel.dataManager.preferencesManager.putString(
                        "confirmCode", verificationCode ?: ""
                    )
                }
                form.visible = isValid
                binding.executePendingBindings()
            },
            onInvalid = { _, isValid ->
                form.visible = isValid
                binding.executePendingBindings()
            },
        )
        // Every button on the selected form routes to onClick, which tells them apart by view id.
        form.primaryProgressButton.setOnClickListener(this)
        form.footerText.setOnClickListener(this)
        form.headerText.setOnClickListener(this)
        form.loginButton.setOnClickListener(this)
        form.registerButton.setOnClickListener(this)
        form.secondaryButton.setOnClickListener(this)
        form.primaryButton.setOnClickListener(this)
        form.secondaryProgressButton.setOnClickListener(this)

    }

    private fun initializeViews() {
        // The loading dialog is created only on this path, which is why the guest and error paths
        // use it through safe calls.
        progressDialog = DialogFactory.createLoadingDialog(requireContext())
        binding.viewFlipper.visibility = View.VISIBLE
        setupLoginViews()

        // Restoring must follow setupLoginViews so the saved phone and code land in fields whose
        // validators are already attached.
        restoreSavedState()

        // A countdown still marked as running puts the screen straight on the verification step
        // with zero-duration transitions. With shouldSendNewCode at its default true, each
        // showVerificationLayout call restarts the countdown at 60 s.
        if (countDownRunning) {
            animateToVerificationLayout(0)
            showVerificationLayout(0)
        }

        setScreenMode(selectedTab)

        val form = if (selectedTab == 0) binding.searchBar.layoutFlipper else binding.errorView.includedLayout
        // The login button is enabled only when the checkbox is ticked and the binding's isChecked
        // variable is true.
        form.rememberCheckBox.setOnCheckedChangeListener { _, isChecked ->
            form.primaryProgressButton.isEnabled = isChecked && form.isChecked == true
        }
        loadPolicyCheckbox(form)
    }

    private fun restoreSavedState() {
        loginViewModel.dataManager.preferencesManager.apply {
            // "cacheUI" is forced to true before reading, so the validators keep saving input for
            // the rest of the session.
            putBoolean("cacheUI", true)
            binding.query = getString("phone", "")
            verificationCode = getString("confirmCode", "")

            countDownRunning = getBoolean("isCountDownTimerStarting", false)
            // A missing countdown value falls back to 60000, the same value clearSavedState
            // writes.
            countDownValue = getString("countDownTimerValue", "60000")?.toLong() ?: 60000
        }
    }

    private fun registerSmsReceiver() {
        // The 4 is passed to the receiver's configure with the listener. A found code is always
        // stored, but it is typed in and submitted only while the verification form is visible.
        smsReceiver?.configure(object : SmsRetrieverReceiver.SmsListener {
            override fun onCodeFound(code: String) {
                verificationCode = code

                if (selectedTab == 0 || selectedTab == 1) {
                    val form = if (selectedTab == 0) binding.searchBar.layoutFlipper else binding.errorView.includedLayout
                    if (form.buttonContainer.visibility == View.VISIBLE) {
                        form.passwordInput.setText(code)
                        form.secondaryProgressButton.callOnClick()
                    }
                }
            }

            override fun onTimeout() {}
        }, 4)
        // Listens for the Play services SMS_RETRIEVED broadcast that carries the retrieved
        // message.
        activity?.registerReceiver(smsReceiver, IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"))
    }

    private fun onSmsRetrieverError(e: Exception) {
        e.printStackTrace()
    }

    private fun submitLogin(form: FormBinding) {
        // A repeat login is short-circuited when the countdown is still running and both the phone
        // and gift code equal the last request: the screen returns to the verification step
        // without a new request or a restarted timer. The "-" fallback keeps a null previous
        // username from matching.
        if (countDownRunning && (binding.query ?: "").equals(
                loginViewModel.loginRequest.username ?: "-", false
            ) && giftCode == loginViewModel.loginRequest.giftCode
        ) {
            shouldSendNewCode = false
            animateToVerificationLayout(400)
            form.passwordInput.setText("")
            return
        }
        // During the request the primary button shows its progress state and the phone field is
        // locked; the second action undoes both.
        loginCallbacks = ActionPair({
            form.primaryProgressButton.onStart()
            form.emailInput.isEnabled = false
        }, {
            form.primaryProgressButton.onFinish()
            form.emailInput.isEnabled = true
        })
        shouldSendNewCode = true
        countDownValue = 60000
        // The code field is cleared so a code typed for an earlier request is not reused.
        loginViewModel.login(loginCallbacks, binding.query, giftCode)
        form.passwordInput.setText("")
    }

    private fun observeViewModel() {
        loginViewModel.errorLiveData.observe(viewLifecycleOwner) { throwable ->
            showError(throwable)
        }

        // A first login and a resend both lead to the same verification step, each starting a
        // fresh countdown.
        loginViewModel.loginResponseLiveData.observe(viewLifecycleOwner) {
            onOtpResponse(it)
        }

        loginViewModel.resendCodeLiveData.observe(viewLifecycleOwner) {
            onOtpResponse(it)
        }

        loginViewModel.confirmUserLiveData.observe(viewLifecycleOwner) { user: User ->
            onUserLoaded(user)
        }

        loginViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }

        loginViewModel.guestUserLiveData.observe(viewLifecycleOwner) { user: User ->
            onGuestUserLoaded(user)
        }

        loginViewModel.customerStatusLiveData.observe(viewLifecycleOwner) {
            // The first element of the emitted value is cast to CheckCustomerStatusResponse; a
            // null value is passed on as null.
            onCustomerStatusChecked(it?.first as CheckCustomerStatusResponse?)
        }
    }

    /**
     * The loading dialog is dismissed before the error is shown so it does not stay over the
     * message.
     */
    private fun showError(throwable: Throwable) {
        progressDialog?.dismiss()
        handleError(requireView(), throwable)
    }

    private fun onOtpResponse(response: LoginResponse?) {
        AnalyticsTracker.trackScreenView("loginOTP")
        // The loading flag is cleared before the countdown starts so the button shows the time
        // rather than an empty label.
        loginViewModel.loading = false
        showVerificationLayout(400)
    }

    /**
     * A confirmed user is tracked as "USER" and then checked for customer status, reusing the
     * callbacks of the confirm request.
     */
    private fun onUserLoaded(user: User) {
        loginUser(user, false)
        loginViewModel.checkCustomerStatus(loginCallbacks, user, false)
    }

    /**
     * Only the confirm button's progress state follows the view model's loading stream; the login
     * button is driven by its own callbacks.
     */
    private fun onLoadingChanged(loading: Boolean) {
        val form = if (selectedTab == 0) {
            binding.searchBar.layoutFlipper
        } else {
            binding.errorView.includedLayout
        }
        if (loading) {
            form.secondaryProgressButton.onStart()
        } else {
            form.secondaryProgressButton.onFinish()
        }
    }

    /**
     * Same path as onUserLoaded, tracked as "GUEST".
     */
    private fun onGuestUserLoaded(user: User) {
        loginUser(user, true)
        loginViewModel.checkCustomerStatus(loginCallbacks, user, false)
    }

    /**
     * The referrer is marked used whatever the result. Only an explicit false for
     * validityNumberOfDevices leads to the sessions screen; true, null or a missing response all
     * finish the login.
     */
    private fun onCustomerStatusChecked(response: CheckCustomerStatusResponse?) {
        loginViewModel.dataManager.sourceChannelManager.markReferrerUsed()
        if (response?.validityNumberOfDevices == false) {
            progressDialog?.dismiss()
            navigateSafe(this, AppDirections.showFragmentSessions(true))
        } else {
            finishLogin(false)
        }
    }

    private fun loginUser(user: User, isGuest: Boolean) {
        loginViewModel.trackUserMode(user, if (isGuest) "GUEST" else "USER")
    }

    /**
     * Writes the same defaults restoreSavedState falls back to, so the next visit starts on the
     * phone step with empty fields.
     */
    private fun clearSavedState() {
        loginViewModel.dataManager.preferencesManager.apply {
            putBoolean("isCountDownTimerStarting", false)
            putString("countDownTimerValue", "60000")
            putString("confirmCode", "")
            putString("phone", "")
            putBoolean("cacheUI", true)
        }
    }

    @SuppressLint("RestrictedApi")
    fun setGiftCode(userGiftCode: String? = null, inviteCode: String? = null) {
        loginViewModel.dataManager.eventManager.trackEvent("gift_code_e")

        giftCode = when {
            userGiftCode != null -> {
                pendingGiftCode = userGiftCode
                userGiftCode.toEnglishDigits()
            }
            inviteCode != null -> {
                pendingInviteCode = inviteCode
                inviteCode.toEnglishDigits()
            }
            else -> {
                ""
            }
        }

        val view = if (selectedTab == 0) {
            binding.searchBar.layoutFlipper.secondaryButton
        } else {
            binding.errorView.includedLayout.secondaryButton
        }

        if (giftCode.isNullOrEmpty()) {
            view.text = getString(R.string.user_gift_or_invite_code)
            view.icon = null
        } else {
            view.text = "کد هدیه / دعوت: $giftCode"
            view.icon = AppCompatDrawableManager.get().getDrawable(view.context, R.drawable.ic_edit)
            view.requestLayout()
        }
    }

    //Sets the window background for the given mode and shows the matching layout
    private fun setScreenMode(mode: Int) {
        // Mode 0 paints the window with the default background; any other mode makes it
        // transparent. The mode is also the child index shown by viewFlipper.
        if (mode == 0) {
            requireActivity().window?.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorDefaultBackground
                    )
                )
            )
        } else {
            requireActivity().window?.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
        }
        binding.viewFlipper.displayedChild = mode
    }

    /**
     * Mode 0 opens home; any other mode stores RESULT_LOGIN_SUCCESS with value 0 in the previous
     * entry's savedStateHandle, where the caller can read it, and pops back. The saved state is
     * cleared afterwards so a reopened screen does not resume the verification step.
     */
    private fun navigateAfterLogin() {
        progressDialog?.dismiss()
        if (selectedTab == 0) {
            navigateSafe(this, AppDirections.showHome(null, null))
        } else {
            val navController = findNavController()
            navController.previousBackStackEntry?.savedStateHandle?.set(RESULT_LOGIN_SUCCESS, 0)
            navController.popBackStack()
        }
        clearSavedState()
        shareViewModel.postShare()
    }

    /**
     * The phone form becomes visible and the verification form invisible before the transition
     * recenters the phone-step views that animateToVerificationLayout pushed off screen.
     */
    private fun showLoginLayout() {
        binding.searchBar.txtDescription.visibility = View.VISIBLE
        val form = if (selectedTab == 0) {
            binding.searchBar.txtDescription.text = if (freePackageModel) {
                getString(R.string.dialog_dynamic_login_description)
            } else {
                getString(R.string.dialog_dynamic_login_description_no_free_subscription)
            }
            binding.searchBar.layoutFlipper
        } else {
            binding.errorView.labelText.text = if (freePackageModel) {
                getString(R.string.dialog_dynamic_login_description)
            } else {
                getString(R.string.dialog_dynamic_login_description_no_free_subscription)
            }
            binding.errorView.includedLayout
        }
        form.formContainer.visibility = View.VISIBLE
        form.buttonContainer.visibility = View.INVISIBLE
        val constraintSet = ConstraintSet().apply {
            clone(form.formContainer)
            connect(R.id.lyt_edit_text, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            connect(R.id.lyt_edit_text, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
            connect(R.id.btn_login, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            connect(R.id.btn_login, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
            connect(R.id.btn_guest_login, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            connect(R.id.btn_guest_login, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
            connect(R.id.btn_user_gift_code, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            connect(R.id.btn_user_gift_code, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
        }
        val autoTransition = AutoTransition().apply {
            duration = 400
            addListener(object : Transition.TransitionListener {
                // As the views slide back, the login button leaves its progress state and is
                // enabled only if the binding's isChecked variable is true.
                override fun onTransitionStart(transition: Transition) {
                    form.primaryProgressButton.onFinish()
                    form.primaryProgressButton.isEnabled = form.isChecked == true
                }

                override fun onTransitionEnd(transition: Transition) {}

                override fun onTransitionCancel(transition: Transition) {}

                override fun onTransitionPause(transition: Transition) {}

                override fun onTransitionResume(transition: Transition) {}
            })
        }
        TransitionManager.beginDelayedTransition(form.formContainer, autoTransition)
        constraintSet.applyTo(form.formContainer)
    }

    /**
     * The phone form is hidden and the verification form shown before its views are recentered.
     * Mode 0 hides the description; other modes replace the label with the verification message.
     */
    private fun showVerificationLayout(duration: Long) {
        val form = if (selectedTab == 0) {
            binding.searchBar.txtDescription.visibility = View.GONE
            binding.searchBar.layoutFlipper
        } else {
            binding.errorView.labelText.text =
                getString(R.string.dialog_dynamic_login_verification_message)
            binding.errorView.includedLayout
        }
        form.formContainer.visibility = View.INVISIBLE
        form.buttonContainer.visibility = View.VISIBLE

        // A new 60 s countdown runs on the confirm button; when it ends the button is enabled and
        // relabelled with the resend text, which switches onClick to requesting a new code.
        if (shouldSendNewCode) {
            countDownTimer?.cancel()
            shouldSendNewCode = true
            countDownValue = 60000
            startCountDown(60000, form.secondaryProgressButton) {
                form.secondaryProgressButton.isEnabled = true
                form.secondaryProgressButton.setText(getString(R.string.txt_resend_code))
                loginViewModel.loading = false
            }
        }

        val constraintSet = ConstraintSet().apply {
            clone(form.buttonContainer)
            connect(R.id.txt_phone, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            connect(R.id.txt_phone, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
            connect(R.id.btn_wrong_phone, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            connect(R.id.btn_wrong_phone, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
            connect(R.id.lyt_edit_text_verification_code, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            connect(R.id.lyt_edit_text_verification_code, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
            connect(R.id.btn_submit_verification_code, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            connect(R.id.btn_submit_verification_code, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
            connect(R.id.btn_guest_login_verification_code, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            connect(R.id.btn_guest_login_verification_code, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
        }
        val autoTransition = AutoTransition().apply {
            this.duration = duration
            addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {}

                override fun onTransitionEnd(transition: Transition) {}

                override fun onTransitionCancel(transition: Transition) {}

                override fun onTransitionPause(transition: Transition) {}

                override fun onTransitionResume(transition: Transition) {}
            })
        }
        TransitionManager.beginDelayedTransition(form.buttonContainer, autoTransition)
        constraintSet.applyTo(form.buttonContainer)
    }

    companion object {
        /**
         * Key under which a successful login is reported to the previous screen.
         */
        const val RESULT_LOGIN_SUCCESS = "1013"
        /**
         * Argument passed to the terms screen from the rules link.
         */
        const val TERM_RULES = "30Rules"
    }

}
