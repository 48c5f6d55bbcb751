/*
 * Turns accelerometer and magnetometer readings into a compass heading in degrees and pushes it to
 * an OnCompassSensorListener. turnOnSensor registers two listeners at game rate. Both listeners
 * route events into onMySensorChanged, which smooths the readings into mGravity and mGeomagnetic
 * and reports the azimuth once a rotation matrix can be built. The magnetic listener also forwards
 * the first two values of each magnetic event to onAcceleratorChanged. turnOffSensor unregisters
 * both listeners, so it should be paired with each turnOnSensor call. angleBetweenTwoPoints and
 * getAngle are standalone math helpers.
 */
package com.app.canandi.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class CompassUtil(private val context: Context, val listener: OnCompassSensorListener) {

    /**
     * Last azimuth reported by onMySensorChanged, in degrees within [0, 360).
     */
    var azimut = 0f
    /**
     * Both vectors start at zero and are shared by both listeners. onMySensorChanged writes
     * smoothed values into them under the object lock, and theSensorChanged writes raw copies.
     */
    var mGravity = FloatArray(3)
    var mGeomagnetic = FloatArray(3)
    var sensorEventAcceleratorListener: SensorEventListener? = null
    var sensorEventMagneticListener: SensorEventListener? = null

    var sensorManager: SensorManager? = null
    var sensorMagneticField: Sensor? = null
    var sensorAccelerometer: Sensor? = null

    // orientation calculations
    private val rotationMatrix = FloatArray(9)
    /**
     * Scratch buffers reused across calls by theSensorChanged; onMySensorChanged allocates its own
     * instead.
     */
    private val orientation = FloatArray(3)

    companion object {
        fun newInit(context: Context, listener: OnCompassSensorListener): CompassUtil {
            return CompassUtil(context, listener)
        }
    }

    /**
     * Call turnOffSensor before calling this again, because each call replaces both listener
     * fields and the earlier listeners could then no longer be unregistered. On a device without
     * one of the sensors, getDefaultSensor gives null and that listener gets no events.
     */
    fun turnOnSensor() {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorAccelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorMagneticField = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

        sensorEventAcceleratorListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent?) {
                if (event != null) {
                    onMySensorChanged(event)
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

            }
        }

        sensorEventMagneticListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent?) {
                if (event != null) {
                    onMySensorChanged(event)
                    // Forwards the magnetic event's first two values to onAcceleratorChanged as
                    // well.
                    onAcceleratorSensorChanged(event)
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

            }
        }

        sensorManager?.registerListener(
            sensorEventAcceleratorListener,
            sensorAccelerometer,
            SensorManager.SENSOR_DELAY_GAME
        )
        sensorManager?.registerListener(
            sensorEventMagneticListener,
            sensorMagneticField,
            SensorManager.SENSOR_DELAY_GAME
        )
    }

    fun turnOffSensor() {
        if (sensorManager != null) {
            if (sensorEventAcceleratorListener != null)
                sensorManager?.unregisterListener(sensorEventAcceleratorListener)
            if (sensorEventMagneticListener != null)
                sensorManager?.unregisterListener(sensorEventMagneticListener)
        }
    }

    fun onAcceleratorSensorChanged(event: SensorEvent) {
        listener.onAcceleratorChanged(event.values[0], event.values[1])
    }

    /**
     * Unlike onMySensorChanged, this copies raw readings without smoothing and ignores the success
     * result of getRotationMatrix. It reports the negated heading, so an azimuth of 90 degrees is
     * reported as -90.
     */
    fun theSensorChanged(event: SensorEvent) {
        if (event.sensor == sensorAccelerometer) {
            System.arraycopy(event.values, 0, mGravity, 0, event.values.size)
        } else if (event.sensor == sensorMagneticField) {
            System.arraycopy(event.values, 0, mGeomagnetic, 0, event.values.size)
        }
        SensorManager.getRotationMatrix(
            rotationMatrix,
            null,
            mGravity,
            mGeomagnetic
        )
        SensorManager.getOrientation(
            rotationMatrix,
            orientation
        )
        var bearing =
            (Math.toDegrees(orientation[0].toDouble()) + 360).toFloat() % 360 // orientation contains: azimuth, pitch and roll
        bearing = -bearing
        listener.onSensorChanged(bearing)
    }

    /**
     * Weight kept for the previous value, so each new reading contributes 3 percent. From the zero
     * start, a steady reading of 9.8 yields 0.294 after one event.
     */
    private val ALPHA = 0.97f

    fun onMySensorChanged(event: SensorEvent) {
        // Locked because both listeners update the shared vectors through this method.
        synchronized(this) {
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                mGravity[0] = (ALPHA * mGravity[0] + (1 - ALPHA) * event.values[0])
                mGravity[1] = (ALPHA * mGravity[1] + (1 - ALPHA) * event.values[1])
                mGravity[2] = (ALPHA * mGravity[2] + (1 - ALPHA) * event.values[2])
            }
            if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                mGeomagnetic[0] = (ALPHA * mGeomagnetic[0] + (1 - ALPHA) * event.values[0])
                mGeomagnetic[1] = (ALPHA * mGeomagnetic[1] + (1 - ALPHA) * event.values[1])
                mGeomagnetic[2] = (ALPHA * mGeomagnetic[2] + (1 - ALPHA) * event.values[2])
            }
            val R = FloatArray(9)
            val I = FloatArray(9)
            // Returns false while the vectors are unusable, such as near-zero gravity in the first
            // events after the zero start; nothing is reported then.
            val success = SensorManager.getRotationMatrix(
                R,
                I,
                mGravity,
                mGeomagnetic
            )
            if (success) {
                val orientation = FloatArray(3)
                SensorManager.getOrientation(R, orientation)

                // orientation[0] is in radians within [-pi, pi]. For example, -pi/2 gives -90
                // degrees, adding 360 gives 270, and % 360 keeps the result in [0, 360).
                azimut = ((Math.toDegrees(orientation[0].toDouble())
                    .toFloat() + 360) % 360)

                listener.onSensorChanged(azimut)
            }
        }
    }

    /**
     * Recovers an angle in radians within [-pi, pi] from its sine and cosine.
     */
    fun getAngle(lastSin: Double, lastCos: Double) = Math.atan2(lastSin, lastCos)

    /**
     * Treats the coordinate differences as planar, with latitude as the reference axis, and
     * returns degrees counterclockwise from it in (0, 360]. A point due east gives atan2 = pi/2
     * and 2pi - pi/2 = 270 degrees. Due north gives 360, which is not above 360 and is returned as
     * is.
     */
    fun angleBetweenTwoPoints(lat1: Double, long1: Double, lat2: Double, long2: Double): Float {
        val angle = Math.atan2(long2 - long1, lat2 - lat1)
        var result = 2 * Math.PI - (angle)
        result = Math.toDegrees(result)

        if (result > 360.0)
            result -= 360.0

        return result.toFloat()
    }

    /**
     * onSensorChanged receives a heading in degrees; onAcceleratorChanged receives the first two
     * values of a sensor event.
     */
    interface OnCompassSensorListener {
        fun onSensorChanged(compassAngle: Float)

        fun onAcceleratorChanged(x: Float, y: Float)
    }

}
