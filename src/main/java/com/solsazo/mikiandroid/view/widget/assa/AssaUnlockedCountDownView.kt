/*
 * Counts down a given number of seconds, filling a progress bar and showing the remaining whole
 * seconds as text. startCountDown cancels any running timer, then runs a CountDownTimer one second
 * shorter than the requested time, scaling its remaining time back up to the full range. When the
 * timer finishes, the bar is full, the text shows "1" and the callback runs. cancelCountDown stops
 * the timer without running that callback.
 */
package com.solsazo.mikiandroid.view.widget.assa

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.solsazo.mikiandroid.R

class AssaUnlockedCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val progressBar: ProgressBar
    private val countDownValue: TextView
    private var countDownTimer: CountDownTimer? = null
    /**
     * Ticks come 1000 / 50 = 20 ms apart.
     */
    private val animationFPS = 50

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.assa_progress_unlock_view, this)
        progressBar = rootView.findViewById(R.id.assaProgressBar)
        progressBar.secondaryProgress = 0
        countDownValue = rootView.findViewById(R.id.countDownTextView)
    }

    fun startCountDown(time: Long, onFinished: () -> Unit) {
        // For time = 5: maxValue is 5000, the timer runs 4000 ms, and multiplier is 1.25. A tick
        // with 2000 ms left gives calculatedValue 2500, so progress is 2500 and the text is (2.5 +
        // 1) → "3".
        val maxValue = time * 1000.0
        val delay = 1000 / animationFPS
        val animationDuration = maxValue - 1000.0
        progressBar.max = maxValue.toInt()

        cancelCountDown()

        val multiplier = maxValue / animationDuration

        countDownTimer =
            object : CountDownTimer(animationDuration.toLong(), delay.toLong()) {
                override fun onTick(millisUntilFinished: Long) {
                    val calculatedValue = millisUntilFinished * multiplier
                    progressBar.progress = (maxValue - calculatedValue).toInt()
                    countDownValue.text = ((calculatedValue / 1000.0) + 1.0).toInt().toString()
                }

                override fun onFinish() {
                    progressBar.progress = maxValue.toInt()
                    countDownValue.text = "1"
                    onFinished()
                }
            }

        countDownTimer?.start()
    }

    fun cancelCountDown() {
        countDownTimer?.cancel()
    }
}
