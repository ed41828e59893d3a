/*
 * Shows the loyalty card screen: card number, points, level name, validity date, and a progress
 * section toward the next level, plus sections for inactive accounts and missing data. onCreate
 * passes the launching intent to ClubOneCardViewModel. setupActions then sets up window
 * transitions, the layout and the click listeners, and observeViewModel subscribes to the view
 * model's LiveData. Clicks go to the view model, which answers through its state and through
 * separate observables for back, the details dialog, the error toast and file opening. Each state
 * emission rewrites the whole screen, and updateProgressSection picks one show*View by level and
 * client type.
 */
package com.solsazo.mikiandroid.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.transition.Slide
import android.transition.Transition
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.databinding.ActivityClubOneCardBinding
import com.solsazo.mikiandroid.model.UserLogin
import com.solsazo.mikiandroid.model.client.ClientType
import com.solsazo.mikiandroid.model.client.ClubOneLevel
import com.solsazo.mikiandroid.refactor.utils.createIntentForExternalFileOpening
import com.solsazo.mikiandroid.refactor.viewmodel.ClubOneCardState
import com.solsazo.mikiandroid.refactor.viewmodel.ClubOneCardViewModel
import com.solsazo.mikiandroid.service.LocaleService
import com.solsazo.mikiandroid.util.addBoldSpans
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max

class ClubOneCardActivity : LocalizedActivity() {

    /**
     * Set to true the first time the enter transition ends, so the card stub is inflated at most
     * once. A start after that hides the inflated card.
     */
    var isTransitionInDone: Boolean = false

    private lateinit var binding: ActivityClubOneCardBinding
    private val localeService: LocaleService by inject()
    private val viewModel: ClubOneCardViewModel by viewModel()

    companion object {
        // Key of the boolean extra read in setupActions to decide whether the screen slides in.
        const val ANIMATE_ENTER_TRANSITION = "isAnimateEnterTransition"
    }

    /**
     * As task root there is no activity beneath to return to, so MainActivity is started in a
     * cleared new task. Otherwise finishAfterTransition plays the exit transition before
     * finishing. The backClicked observer also routes here.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        } else {
            finishAfterTransition()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, and setupActions calls
        // setContentView, so this has to come first.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        viewModel.submitIntent(intent)
        super.onCreate(savedInstanceState)
        setupActions(savedInstanceState)
        observeViewModel()
    }

    /**
     * Only the view model receives the new intent; the activity's own intent property keeps the
     * original one, and setupActions is not rerun.
     */
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        viewModel.submitIntent(newIntent)
    }

    private fun setupActions(savedInstanceState: Bundle?) {
        // A missing extra counts as true, so callers have to opt out of the slide-in explicitly,
        // except as the only activity in its task (opened from a push, with no scene transition).
        // A recreated activity runs no enter transition, so it never slides in.
        val animateEnterTransition: Boolean = savedInstanceState == null &&
            intent.getBooleanExtra(ANIMATE_ENTER_TRANSITION, !isTaskRoot)

        // The status and navigation bar backgrounds are excluded so the system bars stay still
        // while the content slides.
        val slideFromRightTransition = Slide().apply {
            excludeTarget(android.R.id.statusBarBackground, true)
            excludeTarget(android.R.id.navigationBarBackground, true)
        }
        window.apply {
            if (animateEnterTransition) {
                enterTransition = slideFromRightTransition
            }
            // The exit transition is set even when the enter slide is skipped, so
            // finishAfterTransition always slides out.
            exitTransition = slideFromRightTransition
        }

        // binding must be assigned before the listeners below and before observeViewModel reads
        // it, or the lateinit access throws.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_club_one_card)

        binding.closeButton.setOnClickListener { viewModel.backClicked() }
        binding.openCardDetails.setOnClickListener { viewModel.openCardDetailsClicked() }
        binding.walletButton.setOnClickListener { viewModel.walletButtonClicked() }
        // retryButtonWithSpinner and its button are nullable in the binding, so the listener is
        // attached only when they exist.
        binding.retryButtonWithSpinner?.retryButton?.setOnClickListener { viewModel.retryButtonClicked() }

        // The card stub is inflated only once the enter transition has finished
        if (animateEnterTransition) {
            // Until this listener's end callback runs, the stub stays uninflated, so findViewById
            // for R.id.card only succeeds after isTransitionInDone is set.
            window.enterTransition.addListener(object : TransitionListenerAdapter() {
                override fun onTransitionStart(transition: Transition) {
                    if (isTransitionInDone) {
                        findViewById<View>(
                            R.id.card
                        ).visibility = View.GONE
                    }
                }

                override fun onTransitionEnd(transition: Transition) {
                    if (!isTransitionInDone) {
                        isTransitionInDone = true
                        // The flag check keeps this to a single inflation even if the transition
                        // ends more than once.
                        binding.stubCard.viewStub?.inflate()
                    }
                }
            })
        } else {
            // Without an enter slide the card is inflated straight away.
            binding.stubCard.viewStub?.inflate()
        }
    }

    /**
     * The card reader data goes in the arguments under "cardReaderData". The observer passes an
     * empty string when the event carries null.
     */
    private fun showCardOneDetailsDialog(cardReaderData: String) {
        val dialog = ClubOneCardDetailsDialog()
        dialog.arguments = Bundle().apply {
            putString("cardReaderData", cardReaderData)
        }
        dialog.show(supportFragmentManager, "ClubOneCardDetailsDialog")
    }

    /**
     * The level picks the view, and for Silver and Gold the client type refines it. Example:
     * Silver with Agent gives showAgentSilverView, but Gold with Agent falls to the else branch
     * and gets showRegularGoldView. A null login returns at once, leaving the section as the
     * caller left it.
     */
    private fun updateProgressSection(binding: ActivityClubOneCardBinding, userLogin: UserLogin?) {
        if (userLogin == null) return
        when (userLogin.clubOneLevel) {
            ClubOneLevel.Inactive -> showInactiveView(binding)
            ClubOneLevel.None -> {
                binding.getToLevelSection.visibility = View.GONE
            }
            ClubOneLevel.Bronze -> showBronzeView(binding, userLogin)
            ClubOneLevel.Silver -> when (userLogin.clientType) {
                ClientType.Staff -> showStaffSilverView(binding)
                ClientType.Agent -> showAgentSilverView(binding, userLogin)
                else -> showRegularSilverView(binding, userLogin) // regular
            }
            ClubOneLevel.Gold -> when (userLogin.clientType) {
                ClientType.Invitation -> showInvitationGoldView(binding)
                ClientType.VIP -> showVIPGoldView(binding)
                else -> showRegularGoldView(binding, userLogin) // regular and agent
            }
        }
    }

    private fun observeViewModel() {
        // Every emission sets every section again, so a value shown for an earlier state cannot
        // linger when the new state lacks it.
        viewModel.state.observe(this) { clubOneCardState ->
            binding.walletButton.visibility = if (clubOneCardState.walletButtonVisible) View.VISIBLE else View.GONE
            binding.dataMissingSection.visibility = if (clubOneCardState.isAnyNecessaryDataMissing()) View.VISIBLE else View.GONE
            binding.retryButtonWithSpinner?.propeller?.visibility = if (clubOneCardState.showPropeller) View.VISIBLE else View.GONE
            updateRetryButton(clubOneCardState)
            // Without a specific text resource, the missing-data text falls back to
            // networkErrorText.
            binding.dataIsMissingText.text = resources.getString(clubOneCardState.dataMissingBindingTextResource
                ?: R.string.networkErrorText)
            binding.accountInactiveSection.visibility = if (clubOneCardState.userLogin?.clubOneLevel == ClubOneLevel.Inactive) View.VISIBLE else View.GONE
            // The support price comes from the market enum through localeService, while the number
            // below comes from the state's own marketInfo; the two are applied independently.
            clubOneCardState.marketEnum?.let {
                binding.accountInactivePhoneCharges.text = binding.accountInactivePhoneCharges.resources.getString(localeService.marketInfo(it).clubOneSupportPrice)
            }
            clubOneCardState.marketInfo?.let {
                val number = resources.getString(it.clubOneSupportNumber)
                binding.accountInactiveCallSupport.text = number
                // this is the activity here, so the tap opens the dialer with the support number.
                binding.accountInactiveCallSupport.setOnClickListener { this.call(number) }
            }
            // The current level section is hidden when data is missing or the account is inactive.
            binding.currentLevelSection.visibility = if (clubOneCardState.isAnyNecessaryDataMissing()
                    || clubOneCardState.userLogin?.clubOneLevel == ClubOneLevel.Inactive) View.GONE else View.VISIBLE
            clubOneCardState.userLogin?.let { userLogin ->
                binding.cardNumberValue.text = userLogin.clubOneNumber
                binding.bonusPointsAvailable.text = resources.getString(R.string.twoStrings,
                    get<DecimalFormat>().format(userLogin.clubOnePoints),
                    resources.getString(R.string.points_abbrv))
                binding.clubOneLevel.text = clubOneLevelText(userLogin)
                binding.validUntilLabel.visibility = if (clubOneCardState.isWithoutValidUntilTime()) View.GONE else View.VISIBLE
                binding.validUntilValue.visibility = if (clubOneCardState.isWithoutValidUntilTime()) View.GONE else View.VISIBLE
                // Cleared first so a date from an earlier state does not remain when levelEndDate
                // is null or the state has no valid-until time.
                binding.validUntilValue.text = ""
                if (!clubOneCardState.isWithoutValidUntilTime() && userLogin.levelEndDate != null) {
                    binding.validUntilValue.text = (SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())).format(userLogin.levelEndDate!!)
                }
            }
            // Made visible before updateProgressSection, which hides it again for
            // ClubOneLevel.None.
            binding.getToLevelSection.visibility = if (clubOneCardState.isAnyNecessaryDataMissing()) View.GONE else View.VISIBLE
            if (!clubOneCardState.isAnyNecessaryDataMissing()) {
                updateProgressSection(binding, clubOneCardState.userLogin)
            }
        }

        viewModel.backClicked.observe(this) {
            Timber.d("backClicked")
            onBackPressed()
        }

        viewModel.showCardOneDetailsDialog.observe(this) {
            Timber.d("showCardOneDetailsDialog")
            // A null payload becomes an empty string for the dialog argument.
            showCardOneDetailsDialog(it ?: "")
        }

        viewModel.showConnectionErrorToast.observe(this) {
            Timber.d("showConnectionErrorToast")
            showConnectionErrorToast()
        }

        viewModel.openExternalFile.observe(this) {
            Timber.d("openExternalFile")
            startActivity(createIntentForExternalFileOpening(it))
        }
    }

    /**
     * While the propeller spinner shows, the retry button is unclickable, dimmed to 0.3 alpha and
     * drawn gray. Both branches set all four properties, so returning to idle fully restores the
     * blue style.
     */
    private fun updateRetryButton(state: ClubOneCardState) {
        binding.retryButtonWithSpinner?.retryButton?.run {
            if (state.showPropeller) {
                isClickable = false
                alpha = 0.3f
                setTextColor(ResourcesCompat.getColor(resources, R.color.colorGray, null))
                background = ContextCompat.getDrawable(context, R.drawable.button_outline_gray)
            } else {
                isClickable = true
                alpha = 1f
                setTextColor(ResourcesCompat.getColor(resources, R.color.colorBlueSkyDark, null))
                background = ContextCompat.getDrawable(context, R.drawable.button_outline_midnight_blue)
            }
        }
    }

    private fun showConnectionErrorToast() {
        val toastText = resources.getString(R.string.network_error_message)
        Toast.makeText(this, toastText, Toast.LENGTH_SHORT).show()
    }

    /**
     * ACTION_DIAL only pre-fills the dialer and places no call, so no call permission is needed.
     */
    fun call(number: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$number")
        startActivity(intent)
    }

    /**
     * Replaces the literal $POINTS and $DATE placeholders in the message, then bolds the points
     * text. Example: 250 missing points yields the DecimalFormat output of 250 followed by the
     * level_points string. levelEndDate must be non-null, because the !! throws even when the
     * message has no $DATE.
     */
    fun createProgressText(mainMessageId: Int, missingPoints: Int, userLogin: UserLogin): Spanned {
        val message = resources.getString(mainMessageId)
        val points = "${get<DecimalFormat>().format(missingPoints)} ${resources.getString(R.string.level_points)}"
        return message
            .replace("\$POINTS", points)
            .replace("\$DATE", (SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())).format(userLogin.levelEndDate!!))
            .addBoldSpans(this, points)
    }

    /**
     * Follows the same level and client-type branching as updateProgressSection, except that Gold
     * with Agent gets its own label here while its progress uses the regular gold view.
     */
    private fun clubOneLevelText(userLogin: UserLogin): String {
        return when (userLogin.clubOneLevel) {
            ClubOneLevel.Inactive -> resources.getString(R.string.INACTIVE)
            ClubOneLevel.None -> resources.getString(R.string.none)
            ClubOneLevel.Bronze -> resources.getString(R.string.BRONZE)
            ClubOneLevel.Silver -> when (userLogin.clientType) {
                ClientType.Staff -> resources.getString(R.string.special_card_staff)
                ClientType.Agent -> resources.getString(R.string.special_card_agent_silver)
                else -> resources.getString(R.string.SILVER)
            }
            ClubOneLevel.Gold -> when (userLogin.clientType) {
                ClientType.Invitation -> resources.getString(R.string.special_card_VIP_by_invitation)
                ClientType.VIP -> resources.getString(R.string.special_card_VIP)
                ClientType.Agent -> resources.getString(R.string.special_card_agent_gold)
                else -> resources.getString(R.string.GOLD)
            }
        }
    }

    /**
     * One bar from Silver to Gold. Example: with pointsForGold 3000 and 1800 gained, the normal
     * drawable shows 1800/3000 and the text names 1200 remaining. With 3200 gained, the gold
     * drawable is used, the bar is capped at 3000 and the renewal text is shown.
     */
    private fun showGoldView(binding: ActivityClubOneCardBinding, userLogin: UserLogin) {
        binding.progressTwoColumnsWrapper.visibility = View.GONE
        binding.progressOneColumnWrapper
            .apply { visibility = View.VISIBLE }
        binding.currentLevelCardImage.setImageResource(R.drawable.icon_clubone_silver)
        binding.currentLevelCardLabel.text = binding.progressOneColumnWrapper.resources.getString(R.string.SILVER)
        binding.nextLevelCardImage.setImageResource(R.drawable.icon_clubone_gold)
        binding.nextLevelCardLabel.text = binding.progressOneColumnWrapper.resources.getString(R.string.GOLD)
        binding.progressBar.apply {
            progressDrawable = ContextCompat.getDrawable(context, if (userLogin.pointsGainedOnCurrentLevel!! < userLogin.pointsForGold!!) R.drawable.progress_bar else R.drawable.progress_bar_gold)
            // setProgress clamps to the current max, so progress is zeroed and max is set before
            // the real value. Example: with an old max of 1000 and 2500 new points, setting
            // progress first would clamp it to 1000.
            progress = 0
            max = userLogin.pointsForGold!!
            progress = userLogin.pointsGainedOnCurrentLevel!!
        }
        if (userLogin.pointsGainedOnCurrentLevel!! < userLogin.pointsForGold!!) {
            binding.progressText.text = createProgressText(R.string.progress_gold_remain_message, max(userLogin.pointsForGold!! - userLogin.pointsGainedOnCurrentLevel!!, 0), userLogin)
        } else {
            binding.progressText.text = createProgressTextForRemainOnGold(userLogin)
        }
    }

    /**
     * The title uses the same threshold test as showGoldView, so the title and the message always
     * agree.
     */
    private fun showRegularGoldView(binding: ActivityClubOneCardBinding, userLogin: UserLogin) {
        binding.getToLevelSection.visibility = View.VISIBLE
        binding.getToLevelTitle.text = if (userLogin.pointsGainedOnCurrentLevel!! < userLogin.pointsForGold!!) {
            resources.getString(R.string.progress_gold_remain)
        } else {
            resources.getString(R.string.progress_gold_earned)
        }
        showGoldView(binding, userLogin)
    }

    /**
     * The shown date is levelEndDate plus one 365-day year. Unlike createProgressText, it adds no
     * bold spans.
     */
    private fun createProgressTextForRemainOnGold(userLogin: UserLogin): SpannableString {
        val message = resources.getString(R.string.progress_gold_earned_message)
        val date = (SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())).format(userLogin.levelEndDate!!.plusYears(1))
        return SpannableString(message.replace("\$DATE", date))
    }

    /**
     * Invitation, VIP, staff and inactive cards show only a fixed message with both progress bars
     * hidden.
     */
    private fun showInvitationGoldView(binding: ActivityClubOneCardBinding) {
        binding.getToLevelSection.visibility = View.VISIBLE
        binding.getToLevelTitle.text = resources.getString(R.string.your_progress)
        binding.progressTwoColumnsWrapper.visibility = View.GONE
        binding.progressOneColumnWrapper.visibility = View.GONE
        binding.progressText.text = resources.getString(R.string.special_card_VIP_by_invitation_progress)
    }

    private fun showVIPGoldView(binding: ActivityClubOneCardBinding) {
        binding.getToLevelSection.visibility = View.VISIBLE
        binding.getToLevelTitle.text = resources.getString(R.string.your_progress)
        binding.progressTwoColumnsWrapper.visibility = View.GONE
        binding.progressOneColumnWrapper.visibility = View.GONE
        binding.progressText.text = resources.getString(R.string.special_card_VIP_progress)
    }

    private fun showStaffSilverView(binding: ActivityClubOneCardBinding) {
        binding.getToLevelSection.visibility = View.VISIBLE
        binding.getToLevelTitle.text = resources.getString(R.string.your_progress)
        binding.progressTwoColumnsWrapper.visibility = View.GONE
        binding.progressOneColumnWrapper.visibility = View.GONE
        binding.progressText.text = resources.getString(R.string.special_card_staff_progress)
    }

    private fun showInactiveView(binding: ActivityClubOneCardBinding) {
        binding.getToLevelSection.visibility = View.VISIBLE
        binding.getToLevelTitle.text = resources.getString(R.string.your_progress)
        binding.progressTwoColumnsWrapper.visibility = View.GONE
        binding.progressOneColumnWrapper.visibility = View.GONE
        binding.progressText.text = resources.getString(R.string.card_inactive_progress)
    }

    /**
     * Two bars: the left runs to pointsForSilver and the right to pointsForGold. Example: with
     * Silver at 1000, Gold at 3000 and 600 gained, the left shows 600/1000, the right shows 0, and
     * the text names 400 to Silver. With 1800 gained, the left is full, the right shows 1800/3000,
     * and the text names 1200 to Gold.
     */
    private fun showSilverView(binding: ActivityClubOneCardBinding, userLogin: UserLogin) {
        binding.progressOneColumnWrapper.visibility = View.GONE
        binding.progressTwoColumnsWrapper.visibility = View.VISIBLE
        val leftProgressBarProgress = if (userLogin.pointsGainedOnCurrentLevel!! < userLogin.pointsForSilver!!)
            userLogin.pointsGainedOnCurrentLevel!! else userLogin.pointsForSilver!!
        binding.leftProgressBar.apply {
            progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_bar)?.constantState?.newDrawable(resources)
            max = userLogin.pointsForSilver!!
            progress = leftProgressBarProgress
        }
        binding.rightProgressBar.apply {
            progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_bar)?.constantState?.newDrawable(resources)
            max = userLogin.pointsForGold!!
            // The right bar stays empty until the Silver threshold is reached, then shows all
            // points gained on the level, not only those above Silver.
            progress = if (userLogin.pointsGainedOnCurrentLevel!! < userLogin.pointsForSilver!!) 0 else userLogin.pointsGainedOnCurrentLevel!!
        }
        if (userLogin.pointsGainedOnCurrentLevel!! < userLogin.pointsForSilver!!) {
            binding.progressText.text = createProgressText(R.string.progress_silver_remain_message, max(userLogin.pointsForSilver!! - userLogin.pointsGainedOnCurrentLevel!!, 0), userLogin)
        } else {
            binding.progressText.text = createProgressText(R.string.progress_gold_get_message, max(userLogin.pointsForGold!! - userLogin.pointsGainedOnCurrentLevel!!, 0), userLogin)
        }
    }

    /**
     * The title switches from the Silver goal to the Gold goal once pointsForSilver is reached.
     */
    private fun showRegularSilverView(binding: ActivityClubOneCardBinding, userLogin: UserLogin) {
        binding.getToLevelSection.visibility = View.VISIBLE
        binding.getToLevelTitle.text = if (userLogin.pointsGainedOnCurrentLevel!! < userLogin.pointsForSilver!!) {
            resources.getString(R.string.progress_silver_remain)
        } else {
            resources.getString(R.string.progress_gold_get)
        }
        showSilverView(binding, userLogin)
    }

    /**
     * Agents always see the Gold goal title, though the bars and message still follow
     * showSilverView's threshold.
     */
    private fun showAgentSilverView(binding: ActivityClubOneCardBinding, userLogin: UserLogin) {
        binding.getToLevelSection.visibility = View.VISIBLE
        binding.getToLevelTitle.text = resources.getString(R.string.progress_gold_get)
        showSilverView(binding, userLogin)
    }

    /**
     * Always targets Silver, with no branch for an exceeded threshold. Example: with 1200 gained
     * and pointsForSilver 1000, the bar is capped full and max() clamps the remaining points to 0.
     */
    private fun showBronzeView(binding: ActivityClubOneCardBinding, userLogin: UserLogin) {
        binding.getToLevelSection.visibility = View.VISIBLE
        binding.getToLevelTitle.text = resources.getString(R.string.progress_silver_get)
        binding.progressTwoColumnsWrapper.visibility = View.GONE
        binding.progressOneColumnWrapper
            .apply { visibility = View.VISIBLE }
        binding.currentLevelCardImage.setImageResource(R.drawable.icon_clubone_bronze)
        binding.currentLevelCardLabel.text = binding.progressOneColumnWrapper.resources.getString(R.string.BRONZE)
        binding.nextLevelCardImage.setImageResource(R.drawable.icon_clubone_silver)
        binding.nextLevelCardLabel.text = binding.progressOneColumnWrapper.resources.getString(R.string.SILVER)
        binding.progressBar.apply {
            progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_bar)
            progress = 0
            max = userLogin.pointsForSilver!!
            progress = userLogin.pointsGainedOnCurrentLevel!!
        }
        binding.progressText.text = createProgressText(R.string.progress_silver_get_message, max(userLogin.pointsForSilver!! - userLogin.pointsGainedOnCurrentLevel!!, 0), userLogin)
    }
}

/**
 * Adds whole 365-day years in milliseconds, ignoring leap days and calendar rules. Example: one
 * year adds 31,536,000,000 ms.
 */
internal fun Date.plusYears(diff: Int) = Date(time.plus(other = years(diff)))

/**
 * The seconds count is computed in Int and only the final ×1000L widens it to Long, so results are
 * exact for up to 68 years in either direction.
 */
private fun years(years: Int): Long {
    return years * 365 * 24 * 60 * 60 * 1000L
}
