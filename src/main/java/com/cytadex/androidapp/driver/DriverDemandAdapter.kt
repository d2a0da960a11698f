/*
 * Shows demand zones in a RecyclerView. submit swaps in at most the first eight zones and redraws
 * all rows, and each row shows the zone label plus its surge multiplier and request count,
 * formatted through string resources.
 */
package com.cytadex.androidapp.driver

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cytadex.androidapp.R
import com.cytadex.androidapp.push.DriverDemandZone

class DriverDemandAdapter : RecyclerView.Adapter<DriverDemandAdapter.ViewHolder>() {
    private val items = mutableListOf<DriverDemandZone>()

    fun submit(zones: List<DriverDemandZone>) {
        items.clear()
        // Only the first eight zones are kept. A list of 12 shows the zones at indexes 0 to 7, and
        // an empty list clears every row.
        items +=
            zones.take(8)
        // The list is replaced wholesale, so every visible row is rebound instead of diffed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_driver_demand_zone, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val zoneView: TextView = itemView.findViewById(R.id.tvDemandZone)
        private val surgeView: TextView = itemView.findViewById(R.id.tvDemandSurge)
        private val metaView: TextView = itemView.findViewById(R.id.tvDemandMeta)

        fun bind(zone: DriverDemandZone) {
            zoneView.text = zone.label
            // The multiplier and request count are format arguments of the string resources, so
            // the resources set their wording and number format.
            surgeView.text = itemView.context.getString(R.string.driver_demand_surge, zone.surgeMultiplier)
            metaView.text = itemView.context.getString(R.string.driver_demand_requests, zone.requested)
        }
    }
}
