/*
 * Exposes readings of one sensor type as LiveData: the listener is registered only while the
 * LiveData has active observers and removed when it has none, and each reading is copied into a
 * LiveDataSensorEvent and set as the value.
 */
package com.solsazo.mikiandroid.util.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.LiveData

class LiveDataSensor(
    context: Context,
    sensorType: Int,
    private val updateRate: Int
) : LiveData<LiveDataSensorEvent>(), SensorEventListener {

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /**
     * Null when the device has no sensor of the requested type.
     */
    private val sensor: Sensor? = sensorManager.getDefaultSensor(sensorType)

    override fun onActive() {
        super.onActive()
        sensorManager.registerListener(this, sensor, updateRate)
    }

    override fun onInactive() {
        super.onInactive()
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        // setValue needs the main thread, and registerListener without a Handler delivers events
        // there.
        value = LiveDataSensorEvent.from(event)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }
}
