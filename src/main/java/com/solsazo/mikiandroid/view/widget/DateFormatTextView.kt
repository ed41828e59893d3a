/*
 * Shows a date as text using a date pattern and the app's chosen language rather than the device
 * locale. The pattern can come from a layout attribute read during construction. The language is
 * read from the injected settings on each call. Finnish gets special handling: two exact patterns
 * are rewritten and "MMM" is replaced by fixed short month names.
 */
package com.solsazo.mikiandroid.view.widget

import android.content.Context
import android.util.AttributeSet
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.model.LanguageEnum
import com.solsazo.mikiandroid.service.userdefaults.SettingsUtilType
import com.solsazo.mikiandroid.view.CustomTextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DateFormatTextView : CustomTextView, KoinComponent {

    private val settingsUtil: SettingsUtilType by inject()

    private var pattern: String? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    fun init(attrs: AttributeSet? = null) {
        // In the layout editor no attributes are read and the injected settings are never touched,
        // so pattern stays null.
        if (isInEditMode) {
            return
        }

        parseAttributes(attrs)
    }

    fun parseAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DateFormatTextView)
        // Index 0 is the first attribute of the DateFormatTextView styleable. getString returns
        // null when the layout omits it, and then pattern keeps its previous value.
        val textPattern = typedArray.getString(0)
        typedArray.recycle()

        if (textPattern != null) {
            pattern = adjustPattern(textPattern)
        }
    }

    /**
     * Only exact whole-pattern matches are rewritten, so in Finnish "dd.MM" passes through
     * unchanged.
     */
    private fun adjustPattern(pattern: String): String {
        var newPattern = pattern

        // Finnish drops the leading zero ("5" not "05") and ends "d.M" with a period ("5.3.").
        // This is checked at inflation and again each time a date is formatted.
        if (newPattern == "dd" && settingsUtil.language == LanguageEnum.Finnish) {
            newPattern = "d"
        } else if (newPattern == "d.M" && settingsUtil.language == LanguageEnum.Finnish) {
            newPattern += "."
        }

        return newPattern
    }

    fun setText(pattern: String, date: Date) {
        val text = if (pattern == "MMM" && settingsUtil.language == LanguageEnum.Finnish) {
            // The calendar uses the device's default time zone, so a date near midnight may fall
            // in a different month than in UTC.
            val calendar = GregorianCalendar()
            calendar.timeInMillis = date.time

            // Finnish short month names
            when (calendar.get(Calendar.MONTH)) {
                Calendar.JANUARY -> "tammi"
                Calendar.FEBRUARY -> "helmi"
                Calendar.MARCH -> "maalis"
                Calendar.APRIL -> "huhti"
                Calendar.MAY -> "touko"
                Calendar.JUNE -> "kesä"
                Calendar.JULY -> "heinä"
                Calendar.AUGUST -> "elo"
                Calendar.SEPTEMBER -> "syys"
                Calendar.OCTOBER -> "loka"
                Calendar.NOVEMBER -> "marras"
                Calendar.DECEMBER -> "joulu"
                else -> ""
            }
        } else {
            // The locale built from the settings' language code decides month and day names here,
            // not the device locale.
            SimpleDateFormat(adjustPattern(pattern), Locale(settingsUtil.language.code)).format(date)
        }

        // This resolves to TextView's CharSequence overload, not back to this two-argument method.
        setText(text)
    }
}
