/*
 * Shows installation videos as a list: a successful API response is cast to InstallationVideosData
 * and its inner list goes to setData. Each row binds the item at its position, showing the title
 * and thumbnail, and a tap passes that item's video_url to openUrl.
 */
package com.beldarel.retailer.adapters.other

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beldarel.retailer.R
import com.beldarel.retailer.adapters.BaseAdapter
import com.beldarel.retailer.databinding.RowVideoBinding
import com.beldarel.retailer.models.other.InstallationVideosData
import com.beldarel.retailer.network.ApiResponse
import com.beldarel.retailer.utils.loadImage
import com.beldarel.retailer.utils.openUrl

class VideosListAdapter(context: Context) : BaseAdapter<InstallationVideosData.Data, RecyclerView.ViewHolder>(context) {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.row_video, parent, false)
        return MainViewHolder(view)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateItemViewHolder only creates MainViewHolder, so any other holder type is left
        // unbound here.
        if (holder is MainViewHolder) {
            holder.bindData(position)
        }
    }

    override fun onSuccessfulResponseFromApi(response: ApiResponse<*>) {
        // The cast throws ClassCastException if the response carries any other data type.
        val data = response.data as InstallationVideosData
        setData(data.data)
    }

    inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = RowVideoBinding.bind(itemView)

        fun bindData(position: Int) {
            val model = getItem(position)

            binding.tvTitle.text = model.title
            binding.imageView.loadImage(model.thumbnail)

            // The listener is set again on every bind, so a recycled row opens the URL of the item
            // it shows now, not an earlier one.
            binding.root.setOnClickListener {
                binding.root.context.openUrl(model.video_url)
            }
        }
    }

}
