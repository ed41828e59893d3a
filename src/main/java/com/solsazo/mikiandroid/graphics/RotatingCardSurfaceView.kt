/*
 * Draws a card through RotatingCardRenderer on an OpenGL ES 2 surface and tilts it from
 * accelerometer readings and touches. Construction builds the renderer and sets up a surface with
 * an alpha channel that is placed on top. Attaching to a window needs the context to be a
 * LifecycleOwner: it then observes the sensor LiveData, which is low-pass filtered and passed
 * through skipSeconds. Detaching cancels the coroutine scope and removes those observers. Touches
 * are scaled to -1..1 and posted to the GL thread.
 */
package com.solsazo.mikiandroid.graphics

import android.content.Context
import android.graphics.PixelFormat
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.skipSeconds
import com.solsazo.mikiandroid.util.FontUtil
import com.solsazo.mikiandroid.util.sensor.LiveDataSensorEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RotatingCardSurfaceView : GLSurfaceView, KoinComponent {

    /**
     * Assigned in init, which both constructors call, so it is set before any callback uses it.
     */
    private lateinit var renderer: RotatingCardRenderer
    /**
     * A var so that detaching can swap the cancelled scope for a fresh one, ready for the next
     * attach.
     */
    private var coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Keeps the derived LiveData, because only that one is observed and detaching must remove its
     * observers.
     */
    private var observedLiveData: LiveData<*>? = null
    private val userLoginService: UserLoginService by inject()
    private val fontUtil: FontUtil by inject()
    private val sensorEvents: LiveData<LiveDataSensorEvent> by inject()

    /**
     * Filter state that persists across events and starts at zero.
     */
    private val gravity = FloatArray(3)
    private val acceleration = FloatArray(3)

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Throws if the view's context is not itself a LifecycleOwner.
        val lifecycleOwner = context as? LifecycleOwner
            ?: throw LifecycleOwnerNotFoundException()

        onLifecycleOwnerAttached(lifecycleOwner)
    }

    private fun onLifecycleOwnerAttached(lifecycleOwner: LifecycleOwner) {
        observeLiveData(lifecycleOwner)
    }

    private fun observeLiveData(lifecycleOwner: LifecycleOwner) {
        sensorEvents.map { applyLowPassFilter(it) }
            .skipSeconds(
                2,
                coroutineScope
            )
            .also { observedLiveData = it }
            .observe(lifecycleOwner) {
                // Only the x and y components of the filtered vector reach the renderer.
                renderer.handleAccelerometer(it[0], it[1])
            }
    }

    fun init() {
        // Throws if no user is logged in when the view is constructed.
        renderer = RotatingCardRenderer(context, userLoginService.userLogin!!, fontUtil)

        setEGLContextClientVersion(2)
        setZOrderOnTop(true)
        setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        holder.setFormat(PixelFormat.RGBA_8888)
        // GLSurfaceView requires the EGL version and config to be set before setRenderer.
        setRenderer(renderer)
    }

    private fun applyLowPassFilter(event: LiveDataSensorEvent): FloatArray {
        val input = event.values.clone()

        val output = FloatArray(3)

        for (i in 0..2) {
            // For a constant input of 10, the first event gives gravity 1 and acceleration 2, so
            // the output is 1. Both then converge to 10, so a steady tilt fades toward 0 and only
            // changes register.
            gravity[i] = 0.9f * gravity[i] + 0.1f * input[i]
            acceleration[i] = 0.8f * acceleration[i] + 0.2f * input[i]

            output[i] = acceleration[i] - gravity[i]
        }

        return output
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops coroutines that skipSeconds launched in this scope.
        coroutineScope.cancel()
        coroutineScope = CoroutineScope(Dispatchers.Main)
        (context as? LifecycleOwner)?.let { observedLiveData?.removeObservers(it) }
        observedLiveData = null
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when(event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Maps 0..width to -1..1, so x = width/4 gives -0.5.
                val normalizedX = (event.x / width.toFloat()) * 2 - 1
                // Invert normalised Y because event coordinates are relative to view's top left corner
                val normalizedY = -((event.y / height.toFloat()) * 2 - 1)

                // Runs on the render thread, so the renderer's touch state changes on the same
                // thread that draws.
                queueEvent {
                    renderer.handleTouch(normalizedX, normalizedY)
                }

                true
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                queueEvent {
                    renderer.handleRelease()
                }

                true
            }

            else -> {
                // Other actions are also consumed, so the view keeps receiving the rest of the
                // gesture.
                true
            }
        }
    }

}
