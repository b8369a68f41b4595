/*
 * Shows a back button over a static list of supported games, with the list contents supplied by
 * DashboardGameAdapter.
 */
package com.lanvaro.v12.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.lanvaro.v12.databinding.V12ActivityDashboardGuideBinding
import com.lanvaro.v12.ui.adapter.DashboardGameAdapter

class DashboardGuideActivity : AppCompatActivity() {
    private val binding by lazy {
        V12ActivityDashboardGuideBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content is drawn behind the system bars, so the layout itself must handle insets.
        // setAppearanceLightStatusBars(true) then makes the status bar icons dark.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowController: WindowInsetsControllerCompat? = ViewCompat.getWindowInsetsController(window.decorView)
        windowController?.setAppearanceLightStatusBars(true)

        setContentView(binding.root)

        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.rvGame.adapter=DashboardGameAdapter()
    }
}
