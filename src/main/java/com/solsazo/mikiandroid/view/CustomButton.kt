/*
 * A TextView subclass that only forwards each constructor to CustomTextView, inheriting its
 * attribute-driven font, capitalizing and drawable setup.
 */
package com.solsazo.mikiandroid.view

import android.content.Context
import android.util.AttributeSet

class CustomButton : CustomTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
