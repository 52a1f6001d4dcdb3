/*
 * Envelope of the installation video list, each with title, video URL and optional thumbnail.
 */
package com.beldarel.retailer.models.other

data class InstallationVideosData(
    val action: Any?,
    val `data`: List<Data>,
    val message: String,
    val status: String
) {
    data class Data(
        val id: Int,
        val thumbnail: String?,
        val title: String,
        val video_url: String
    )
}
