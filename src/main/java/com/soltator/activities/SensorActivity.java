/*
 * Holds a SensorManager fetched in onCreate and a listener whose callbacks copy each reading into
 * lastValues; onPause detaches that listener from the manager.
 */
package com.soltator.activities;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Reads a device sensor while shown; the last values read are kept. */
public class SensorActivity extends AppCompatActivity {
    public SensorManager sensorManager;
    public float[] lastValues;
    public final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // A copy is kept, not event.values itself, because the framework owns the event object
            // and may reuse it for later readings.
            lastValues = event.values.clone();
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(sensorListener);
    }
}
