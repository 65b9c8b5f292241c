/*
 * Listens to Glide drawable loads for an ImageHost and makes the host's loading view visible once
 * a resource is ready. Failures leave the view unchanged.
 */
package app.clean.ui

import android.graphics.drawable.Drawable
import android.view.View
import app.databinding.ImageHost
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(private val owner: ImageHost) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        owner.loadingView.visibility = View.VISIBLE
        // Returning false lets Glide go on to set the resource on its target.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        // Returning false leaves failure handling to Glide and the target.
        return false
    }

}
