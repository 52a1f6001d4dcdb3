/*
 * Shows the dashboard's banner pages from a BannersData response, one image per page. A Success is
 * cast and its list passed to setData, and each holder loads the image through the loadImage
 * extension. Whether a page reacts to taps depends on that banner's action_url.
 */
package com.beldarel.retailer.adapters.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.beldarel.retailer.R
import com.beldarel.retailer.adapters.BaseAdapter
import com.beldarel.retailer.models.home.Banner
import com.beldarel.retailer.models.home.BannersData
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.utils.loadImage
import com.beldarel.retailer.utils.openUrl

/**
 * The dashboard's banner pages. A banner with an action_url opens it when tapped.
 */
class BannersListAdapter(context: Context) : BaseAdapter<Banner, RecyclerView.ViewHolder>(context) {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.row_slider_image, parent, false)
        return MainViewHolder(view)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only MainViewHolder is ever created, so other holders are never bound.
        if (holder is MainViewHolder) holder.bindData(position)
    }

    override fun onSuccessfulResponseFromApi(response: ApiResponse<*>) {
        val data = response.data as BannersData
        setData(data.data)
    }

    inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The !! throws when the holder is created if row_slider_image has no R.id.imageView.
         */
        private val imageView: ImageView = itemView.findViewById<ImageView>(R.id.imageView)!!

        fun bindData(position: Int) {
            val model = getItem(position)
            imageView.loadImage(model.image)
            val actionUrl = model.action_url
            // Null, empty and whitespace-only URLs all count as missing.
            if (actionUrl.isNullOrBlank()) {
                // Cleared on purpose: views are recycled, so without this a banner with no URL
                // would still open the URL of the banner that last used this view.
                itemView.setOnClickListener(null)
            } else {
                // actionUrl is a local val, so the lambda captures the String already smart-cast
                // to non-null by the check above.
                itemView.setOnClickListener { itemView.context.openUrl(actionUrl) }
            }
        }
    }
}
