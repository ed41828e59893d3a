/*
 * Holds a fixed snapshot of one SensorEvent for LiveDataSensor; equality and hashing are
 * overridden because data class equality would compare the FloatArray by reference.
 */
package com.solsazo.mikiandroid.util.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent

data class LiveDataSensorEvent(
    val values: FloatArray,
    val sensor: Sensor,
    val accuracy: Int,
    val timestamp: Long
) {
    // Compares the values array by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only instances of exactly this class can be equal, so subclasses are excluded.
        if (javaClass != other?.javaClass) return false

        other as LiveDataSensorEvent

        if (!values.contentEquals(other.values)) return false
        if (sensor != other.sensor) return false
        if (accuracy != other.accuracy) return false
        return timestamp == other.timestamp
    }

    override fun hashCode(): Int {
        // Each field folds in as 31 times the running result plus its hash; with hashes 1, 2, 3
        // and 4 this gives 33, then 1026, then 31810.
        var result = values.contentHashCode()
        result = 31 * result + sensor.hashCode()
        result = 31 * result + accuracy
        result = 31 * result + timestamp.hashCode()
        return result
    }

    companion object {
        fun from(event: SensorEvent): LiveDataSensorEvent {
            // The values array is copied here, so later readings do not change it.
            return LiveDataSensorEvent(event.values.copyOf(), event.sensor, event.accuracy, event.timestamp)

        }
    }
}
