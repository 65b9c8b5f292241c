/*
 * Shows a preview of compressing one image. start puts an ImageInfo in the intent, and proceed
 * reads it back. proceed then fills the size label, loads the original file with Glide, and asks
 * the IPhotoCompress interface from MobileSmart for a compressed preview. When compression
 * completes, the compressed file is cross-faded into the same image view. On error, the code is
 * logged and the screen backs out. onDestroy releases the compress interface.
 */
package com.torteren.batman.app.fc.ui.photo

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.clean.ui.BaseFunctionActivity
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.ThreadUtils
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.MobileSmart
import com.qihoo.cleandroid.sdk.i.IPhotoCompress
import com.qihoo.cleandroid.sdk.i.IPhotoCompressBase
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import app.databinding.CardBaseBinding
import app.clean.flow.BasePresenter
import viewmodel.BaseViewModel

class PhotoCompressPreviewActivity : BaseFunctionActivity<CardBaseBinding, BaseViewModel>() {

    companion object {
        /**
         * proceed reads the image under this key, while start writes it under a key from its own
         * decryptString call, so both must produce the same string.
         */
        @JvmField
        val EXTRA_IMAGE_INFO: String = StringDecoder.decryptString("", "")

        @JvmStatic
        fun start(context: Context, info: ImageInfo?) {
            val intent = Intent(context, PhotoCompressPreviewActivity::class.java)
            intent.putExtra(StringDecoder.decryptString("", ""), info)

            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            intent.putExtra(StringDecoder.decryptString("", ""), "")
            context.startActivity(intent)
        }
    }

    private var imageInfo: ImageInfo? = null
    private var photoCompress: IPhotoCompress? = null

    override fun createModel(): BaseViewModel? {
        return null
    }

    override fun isSpecialScreen(): Boolean {
        return true
    }

    override fun getLayoutId() = R.layout.af

    override fun getTitleResId() = R.string.nw

    override fun getFunctionType() = StringDecoder.decryptString("", "")

    override fun createController(): BasePresenter<*>? {
        return null
    }

    override fun proceed() {
        super.proceed()
        // If the extra is missing, imageInfo stays null and the !! on the size line throws.
        imageInfo = intent.getParcelableExtra(EXTRA_IMAGE_INFO)
        // The non-null cast throws if queryInterface returns null or another type.
        photoCompress = MobileSmart.getInstance(this).queryInterface(IPhotoCompress::class.java) as IPhotoCompress

        binding!!.u.text = getString(R.string.nu, StringDecoder.decryptString("", ""))
        binding!!.v.text = StringDecoder.decryptString("", "")

        binding!!.w.text = getString(R.string.nv, FormatUtils.formatTrashSize(imageInfo!!.mSize))

        // The original image shows first while compression runs. Both loads target binding.q, so
        // the compressed result replaces it.
        Glide.with(this)
            .asDrawable()
            .load(imageInfo!!.mPath)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .centerCrop()
            .listener(object : RequestListener<Drawable> {
                // Returning false lets Glide continue its normal failure handling on the target.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    return false
                }

                // Because this runs only on success, views s and y stay visible if the original
                // fails to load. Returning false still lets Glide set the drawable.
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    binding!!.s.visibility = View.GONE
                    binding!!.y.visibility = View.GONE
                    return false
                }

            })
            .into(binding!!.q)

        // onProgress is empty, so no progress is shown. Callbacks hop to the UI thread before
        // touching views or navigation.
        photoCompress!!.showCompressedPreview(object : IPhotoCompressBase.CompressCallback<ImageInfo?> {
            override fun onProgress(progress: Int, info: IPhotoCompressBase.ProgressResultInfo) {

            }

            @SuppressLint("")
            override fun onComplete(resultInfo: IPhotoCompressBase.CompleteResultInfo<ImageInfo?>) {
                // data is forced with !!, so a completion without result data throws inside this
                // runnable.
                ThreadUtils.runOnUiThread(Runnable {
                    Glide.with(this@PhotoCompressPreviewActivity)
                        .asDrawable()
                        .load(resultInfo.data!!.mCompressPath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding!!.q)
                })
            }

            override fun onError(e: Exception, errorCode: Int) {
                AppLog.debug(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", "") + errorCode)
                // Backing out closes the screen, which leads to onDestroy releasing the compress
                // interface.
                ThreadUtils.runOnUiThread(Runnable {
                    onBackPressed()
                })
            }
        }, imageInfo, 0)
    }


    override fun onDestroy() {
        // Logs the wall-clock time of the last boot
        val time = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // For example, time 1,000,000 and elapsedRealtime 400,000 give a diff of 600,000, which
        // also serves as the log tag.
        val diff = time - elapsedRealtime
        Log.d("$diff", StringBuilder().append(time).append(" ").append(elapsedRealtime).append(" ").append(diff).toString())
        // The ?. skips the release if proceed never assigned photoCompress.
        photoCompress?.destroy(StringDecoder.decryptString("", ""))
        super.onDestroy()
    }
}
