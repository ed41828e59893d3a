/*
 * Shows a dialog with a card number taken from the "cardReaderData" argument, a link to a
 * market-specific website and a close button. onCreate applies the dialog style before any view
 * exists, and onCreateView fills the views and attaches the listeners. The market is looked up
 * only when the link is tapped.
 */
package com.solsazo.mikiandroid.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.service.LocaleService
import com.solsazo.mikiandroid.service.userdefaults.SettingsUtilType
import com.solsazo.mikiandroid.util.ExternalBrowserLauncher
import com.solsazo.mikiandroid.util.Strings
import com.solsazo.mikiandroid.view.CustomTextView
import org.koin.android.ext.android.inject

class ClubOneCardDetailsDialog() : DialogFragment() {

    private val localeService: LocaleService by inject()
    private val settingsUtil: SettingsUtilType by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_club_one_details, container)
        val args = arguments
        args?.let {
            val cardReaderData = it.getString("cardReaderData")
            // Without arguments or "cardReaderData", the views keep their layout defaults, and
            // neither the link nor the close button gets a listener.
            cardReaderData?.let { readerData ->
                try {
                    // Only the first 16 characters are shown. For example, 20 characters of reader
                    // data show characters 0 to 15, while 10 characters make subSequence throw,
                    // and the inactive text is shown instead.
                    view.findViewById<CustomTextView>(R.id.clubOneCardNumber).text = readerData.subSequence(0, 16)
                } catch (exception: StringIndexOutOfBoundsException) {
                    view.findViewById<CustomTextView>(R.id.clubOneCardNumber).text = getString(R.string.club_one_INACTIVE)
                }
                val clubOneWebsiteLink = view.findViewById<TextView>(R.id.clubOneWebsiteLink)
                clubOneWebsiteLink.text = getString(
                    R.string.twoStrings,
                    getString(R.string.club_one_details_link_button),
                    Strings.ARROW
                )

                clubOneWebsiteLink.setOnClickListener {
                    // The market is read at tap time, so a market change made while the dialog is
                    // open still picks the matching URL.
                    val marketInfo = localeService.marketInfo(settingsUtil.market)
                    val url = getString(marketInfo.clubOneInfoURL)
                    ExternalBrowserLauncher.open(it.context, url)
                }

                val closeButton = view.findViewById<Button>(R.id.closeButton)
                closeButton.setOnClickListener {
                    dismiss()
                }
            }
        }
        return view
    }
}
