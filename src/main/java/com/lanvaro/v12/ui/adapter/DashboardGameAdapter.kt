/*
 * Fills a RecyclerView with a hard-coded list of game titles, one text row each, with no click
 * handling. Rows are shaded in pairs to form alternating bands.
 */
package com.lanvaro.v12.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvaro.v12.databinding.V12ItemDashboardGameBinding

class DashboardGameAdapter : RecyclerView.Adapter<ViewBindingHolder<V12ItemDashboardGameBinding>>() {
    /**
     * getItemCount is taken from this array, so adding a title needs no other change. Entries
     * appear in array order.
     */
    private val games = arrayOf(
        "Assetto Corsa",
        "Forza Horizon 5",
        "F1 2024",
        "F1 2023",
        "F1 2022",
        "F1 2021",
        "Euro Truck Simulator2",
        "American Truck",
        "WRC 9",
        "WRC 8",
        "WRC 7",
        "Forza Horizon 4",
        "Forza Motorsport",
        "Automobilista2",
        "RFactor 2",
        "RFactor 2",
        "KartKraft",
        "City car driving"
    )

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<V12ItemDashboardGameBinding> {
        return ViewBindingHolder(
            V12ItemDashboardGameBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = games.size

    override fun onBindViewHolder(
        holder: ViewBindingHolder<V12ItemDashboardGameBinding>,
        position: Int
    ) {
        // position / 2 groups rows in pairs, and % 2 alternates the pairs: rows 0–1 are
        // transparent, 2–3 grey, 4–5 transparent. Both branches set a colour, so a recycled view
        // never keeps a stale one.
        holder.binding.root.setBackgroundColor(if ((position / 2) % 2 == 1) Color.parseColor("#DFDFDF") else Color.TRANSPARENT)
        holder.binding.tvName.text = games[position]
    }
}
