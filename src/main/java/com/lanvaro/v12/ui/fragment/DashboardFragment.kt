/*
 * Hosts the dashboard picker. A guide button opens DashboardGuideActivity, and tapping a list item
 * opens DashboardActivity with the tapped position passed as the "id" extra.
 */
package com.lanvaro.v12.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lanvaro.v12.databinding.V12FragmentDashboardBinding
import com.lanvaro.v12.ui.activity.DashboardActivity
import com.lanvaro.v12.ui.activity.DashboardGuideActivity
import com.lanvaro.v12.ui.adapter.DashboardAdapter

class DashboardFragment : Fragment() {
    /**
     * Inflated once, without a parent, on first access and then kept for the fragment's lifetime,
     * so onCreateView returns the same root view on every call.
     */
    private val binding : V12FragmentDashboardBinding by lazy {
        V12FragmentDashboardBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.imgGuide.setOnClickListener {
            startActivity(Intent(requireContext(), DashboardGuideActivity::class.java))
        }

        // The listener reports a position, which is forwarded unchanged as the extra that
        // DashboardActivity reads.
        binding.rvDashboard.adapter = DashboardAdapter(object : DashboardAdapter.ItemClickListener {
            override fun onClick(position: Int) {
                startActivity(
                    Intent(requireContext(), DashboardActivity::class.java).apply {
                        putExtra("id", position)
                    }
                )
            }
        })
    }
}
