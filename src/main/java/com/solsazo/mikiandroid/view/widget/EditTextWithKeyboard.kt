/*
 * An edit text that takes a font name and a start drawable from its EditTextWithKeyboard
 * attributes. It sends the keyboard's Done action and the Back key to replaceable lambdas.
 * Attribute handling lives in init: the init block runs it with no AttributeSet, then each
 * constructor body runs it again with the given attrs.
 */
package com.solsazo.mikiandroid.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.util.FontUtil
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EditTextWithKeyboard : AppCompatEditText, KoinComponent {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * Resolved from Koin only on first use, and init reads it only outside edit mode.
     */
    private val fontUtil: FontUtil by inject()

    var doneButtonAction: () -> Unit = {}
    var backButtonAction: () -> Unit = {}

    init {
        init(context)
    }

    /**
     * Styleable index 1 is read as the font name and index 0 as a drawable resource. With null
     * attrs both are absent, so nothing changes.
     */
    private fun init(context: Context, attrs: AttributeSet? = null) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithKeyboard)
        val fontName = array.getString(1)
        array.recycle()
        if (fontName != null) {
            // The layout preview uses the uncached FontUtil path instead of the injected instance.
            typeface = if (isInEditMode) {
                FontUtil.getNotCachedTypeface(fontName, context)
            } else {
                fontUtil.getTypeface(fontName, context)
            }
        }

        val array2 = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithKeyboard)
        val drawableRes = array2.getResourceId(0, 0)
        array2.recycle()

        if (drawableRes != 0) {
            // Only the start drawable is replaced; the other three compound drawables stay as they
            // are.
            setCompoundDrawablesWithIntrinsicBounds(
                VectorDrawableCompat.create(context.resources, drawableRes, context.theme),
                compoundDrawables[1], compoundDrawables[2], compoundDrawables[3])
        }
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // On key release, Back runs backButtonAction and is consumed before the keyboard gets it,
        // so the default handling does not run.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            backButtonAction()
            return true
        }

        return super.onKeyPreIme(keyCode, event)
    }

    override fun onEditorAction(actionCode: Int) {
        // IME_ACTION_DONE runs doneButtonAction in place of the default editor action. Any other
        // action code goes to super.
        if (actionCode == EditorInfo.IME_ACTION_DONE) {
            doneButtonAction()
            return
        }

        super.onEditorAction(actionCode)
    }

}
