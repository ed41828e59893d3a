/*
 * Shows a dialog without a title that lists customer support contacts for the market stored in
 * settings. onCreateView inflates the layout, looks up MarketInfo for that market and hands it to
 * subscribeUI. subscribeUI sets the title and adds one inflated row per support entry. Phone rows
 * open the dialer with their number. Email rows open a send chooser whose body carries the
 * departure date and booking number of the first locally stored trip. The three services are
 * injected lazily with synchronized initialization.
 */
package com.solsazo.mikiandroid.view.widget

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.databinding.DialogCallSupportBinding
import com.solsazo.mikiandroid.databinding.DialogCallSupportItemEmailBinding
import com.solsazo.mikiandroid.databinding.DialogCallSupportItemPhoneBinding
import com.solsazo.mikiandroid.service.LocaleService
import com.solsazo.mikiandroid.service.MarketInfo
import com.solsazo.mikiandroid.service.MarketInfo.CustomerSupportInfo.CustomerSupportEmail
import com.solsazo.mikiandroid.service.MarketInfo.CustomerSupportInfo.CustomerSupportPhone
import com.solsazo.mikiandroid.service.localstorage.LocalStorageService
import com.solsazo.mikiandroid.service.userdefaults.SettingsUtilType
import java.time.format.DateTimeFormatter
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject

class CallSupportDialog : DialogFragment() {

    private val settingsUtil: SettingsUtilType by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val localeService: LocaleService by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val localStorageService: LocalStorageService by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: DialogCallSupportBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_call_support, container, false)

        // The dialog exists by the time onCreateView runs, so its title feature is removed before
        // any content is set. The safe calls skip this when the fragment has no dialog.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        val marketInfo = localeService.marketInfo(market = settingsUtil.market)
        subscribeUI(binding, inflater, marketInfo)

        return binding.root
    }

    private fun subscribeUI(
        binding: DialogCallSupportBinding,
        inflater: LayoutInflater,
        marketInfo: MarketInfo
    ) {
        // marketInfo.country is passed on as a string resource id, not as text.
        binding.labelSupportDialogTitle.text = getTitle(marketInfo.country)
        marketInfo.customerSupportNumbers.forEach {
            binding.list.addView(createItem(binding, inflater, it))
        }
    }

    /**
     * The title is built by resolving the market resource and joining it after the "customer
     * support for" prefix through the twoStrings format.
     */
    private fun getTitle(market: Int): String {
        return resources.getString(
            R.string.twoStrings,
            resources.getString(R.string.customer_support_for),
            resources.getString(market)
        )
    }

    private fun createItem(
        binding: DialogCallSupportBinding,
        inflater: LayoutInflater,
        data: MarketInfo.CustomerSupportInfo
    ): View {
        // The when is used as an expression, so it must be exhaustive. These two branches
        // therefore cover every CustomerSupportInfo subtype the compiler accepts.
        return when (data) {
            is CustomerSupportPhone -> {
                // Passing the root as parent with attachToRoot false gives the row matching layout
                // params. The row is attached later, by addView in subscribeUI.
                val bindingPhone: DialogCallSupportItemPhoneBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.dialog_call_support_item_phone,
                        binding.root as ViewGroup?,
                        false
                    )
                bindingPhone.title.text = getString(data.title)
                // The number is resolved once, so the button label and the dial target use the
                // same string.
                val phoneNumber = getString(data.phoneNumber)
                bindingPhone.callButton.setOnClickListener {
                    call(phoneNumber)
                }
                bindingPhone.callButton.text = phoneNumber
                bindingPhone.info.text = getString(data.info)
                bindingPhone.root
            }
            is CustomerSupportEmail -> {
                val bindingEmail: DialogCallSupportItemEmailBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.dialog_call_support_item_email,
                        binding.root as ViewGroup?,
                        false
                    )
                bindingEmail.title.text = getString(data.title)
                val emailString = getString(data.email)
                bindingEmail.email.setOnClickListener {
                    email(emailString)
                }
                bindingEmail.email.text = emailString
                bindingEmail.root
            }
        }
    }

    private fun call(number: String) {
        val callIntent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL only prefills the dialer with the number, so placing the call is left to the
        // user.
        callIntent.data = Uri.parse("tel:$number")
        this.startActivity(callIntent)
    }

    private fun email(email: String?) {
        // Both the date and the booking number are optional. With no stored trip, or a trip
        // without an outward departure, that value is blank, but its label still appears in the
        // body.
        val trip = localStorageService.fetchFirstTrip()
        val departureDate = trip?.outwardSail?.departureDateTimeInstance
        val outboundSailDepartureDateString =
            if (trip != null && departureDate != null) {
                DateTimeFormatter.ofPattern("yyyy-MM-dd").format(departureDate)
            } else ""
        val bookingNumberString = if (trip != null) {
            trip.id.toString()
        } else ""
        val emailBodyText =
            "${getString(R.string.email_departure_date)}: $outboundSailDepartureDateString\n" +
                    "${getString(R.string.email_booking_number)}: $bookingNumberString"
        val i = Intent(Intent.ACTION_SEND)
        i.type = "plain/text"
        // EXTRA_EMAIL expects an array of addresses, so the single support address is wrapped in
        // one.
        i.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.international_email_topic))
        i.putExtra(Intent.EXTRA_TEXT, emailBodyText)
        startActivity(Intent.createChooser(i, ""))
    }
}
