/*
 * Shows a splash layout, then opens SearchActivity and finishes itself after one second in the
 * foreground.
 */
package com.star.v10.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.star.v10.R

class LaunchActivity : AppCompatActivity() {
    private val handler = Handler(Looper.getMainLooper())
    private val launchRunnable = Runnable {
        startActivity(Intent(this@LaunchActivity, SearchActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)
    }

    override fun onStart() {
        super.onStart()
        handler.postDelayed(launchRunnable, 1000)
    }

    /**
     * Removing the pending runnable means leaving before the second passes cancels navigation.
     * Coming back restarts the full 1000 ms wait in onStart.
     */
    override fun onStop() {
        handler.removeCallbacks(launchRunnable)
        super.onStop()
    }
}
