/*
 * Extends TextView so layout attributes from R.styleable.CustomTextView set its typeface, adjust
 * name text and add a vector left drawable. Each constructor runs init after super, and init reads
 * attributes by index: 1 is a font path, 2 is a text type and 0 is a drawable resource.
 */
package com.solsazo.mikiandroid.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.util.FontUtil
import com.solsazo.mikiandroid.util.capitalizeOn
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class CustomTextView : TextView, KoinComponent {

    /**
     * Injected lazily through Koin and only read outside edit mode, so layout previews load fonts
     * through the static uncached path instead.
     */
    private val fontUtil: FontUtil by inject()

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomTextView
        )
        // Attribute indices within R.styleable.CustomTextView
        val fontPath = a.getString(1)
        fontPath?.let {
            typeface = if (isInEditMode) {
                FontUtil.getNotCachedTypeface(it, context)
            } else {
                fontUtil.getTypeface(it, context)
            }
        }
        val textType = a.getString(2)
        // This runs once at construction, so only the XML text is passed through capitalizeOn with
        // '-' and ' '; text set later is left as given.
        if (textType == TextType.NAME) text =
            text.capitalizeOn('-', ' ')

        a.recycle()

        val a2 = context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomTextView
        )
        val leftDrawable = a2.getResourceId(0, 0)
        a2.recycle()

        // A zero id means the attribute is absent; otherwise the vector fills only the left slot,
        // and the other three compound drawables are kept.
        if (leftDrawable != 0) {
            setCompoundDrawablesWithIntrinsicBounds(
                VectorDrawableCompat.create(
                    resources,
                    leftDrawable,
                    context.theme
                ),
                compoundDrawables[1],
                compoundDrawables[2],
                compoundDrawables[3]
            )
        }
    }

    object TextType {
        const val NAME = "name"
    }
}
