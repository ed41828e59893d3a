package com.solsazo.mikiandroid.koin

import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.lifecycle.LiveData
import com.solsazo.mikiandroid.util.sensor.LiveDataSensor
import com.solsazo.mikiandroid.util.sensor.LiveDataSensorEvent
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Service Definition function for LiveDataSensor to be handled by Koin DI. Builds a new instance
 * of LiveDataSensor when called.
 */
internal object LiveDataSensorDefinition : (Scope, DefinitionParameters) -> LiveData<LiveDataSensorEvent> {

    /**
     * Build a new instance of LiveData<LiveDataSensorEvent> using a LiveDataSensor instance and
     * injecting the current Android application.
     * @param scope Scope of Koin DI.
     * @param parameters Injected DefinitionParameters of Koin DI.
     * @see Application
     *
     * @return A new instance of LiveData<LiveDataSensorEvent>. Never null.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters):
            LiveData<LiveDataSensorEvent> =
        LiveDataSensor(scope.androidApplication(), Sensor.TYPE_ACCELEROMETER, SensorManager.SENSOR_DELAY_GAME)
}
