/*
 * Shows one of two dashboard fragments full screen in landscape and feeds it live data. While
 * resumed, it registers with EventBus and calls Array_V12.toggleDashboard(true). Each
 * dashboard-type DevUpdateEvent is delivered on the main thread, and the shared Array_V12
 * dashboardData is then passed to the fragment if it implements IDashboard. onPause undoes both
 * steps.
 */
package com.lanvaro.v12.ui.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.lanvaro.v12.R
import com.lanvaro.v12.databinding.V12ActvitiyDashboardBinding
import com.lanvaro.v12.device.Array_V12
import com.lanvaro.v12.device.DashboardData
import com.lanvaro.v12.event.DevUpdateEvent
import com.lanvaro.v12.ui.fragment.Dashboard1Fragment
import com.lanvaro.v12.ui.fragment.Dashboard2Fragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DashboardActivity : AppCompatActivity() {
    /**
     * The hosted fragment implements this to receive each frame. A fragment without it gets no
     * updates.
     */
    interface IDashboard {
        fun onDashboardChanged(data: DashboardData)
    }

    private val binding by lazy {
        V12ActvitiyDashboardBinding.inflate(layoutInflater)
    }

    private var fragment: Fragment? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        //全屏
        val windowInsetsController = ViewCompat.getWindowInsetsController(window.decorView)
        windowInsetsController?.hide(WindowInsetsCompat.Type.statusBars())

        setContentView(binding.root)

        binding.tvBack.setOnClickListener {
            finish()
        }

        // After recreation the fragment manager already holds the fragment in R.id.content, so it
        // is reused rather than added a second time.
        val restored = supportFragmentManager.findFragmentById(R.id.content)
        // The "id" extra picks the fragment: 0 or a missing extra gives Dashboard1Fragment, 1
        // gives Dashboard2Fragment, and any other value throws.
        fragment = restored ?: when (intent.getIntExtra("id", 0)) {
            0 -> Dashboard1Fragment()
            1 -> Dashboard2Fragment()
            else -> throw NotImplementedError()
        }

        if (restored == null) supportFragmentManager.beginTransaction().add(R.id.content, fragment!!).commit()
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)

        Array_V12.get().toggleDashboard(true)
    }

    override fun onPause() {
        super.onPause()
        // This is onResume's order reversed: dashboard off first, then unregister.
        Array_V12.get().toggleDashboard(false)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceNotify(event: DevUpdateEvent) {
        // 16: dashboard data update
        if (event.type == DevUpdateEvent.TYPE_DASHBOARD) {
            fragment?.let {
                if (it is IDashboard) {
                    it.onDashboardChanged(Array_V12.get().dashboardData)
                }
            }
        }
    }
}
