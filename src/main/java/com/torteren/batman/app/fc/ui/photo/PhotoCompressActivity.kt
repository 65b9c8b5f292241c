package com.torteren.batman.app.fc.ui.photo

import databinding.PhotoCompressBinding
import app.clean.flow.BasePresenter
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.clean.ui.BaseFunctionActivity
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.MobileSmart
import com.qihoo.cleandroid.sdk.i.IPhotoCompress
import viewmodel.BaseViewModel
import config.ConfigStore

class PhotoCompressActivity : BaseFunctionActivity<PhotoCompressBinding, BaseViewModel>() {

    private var compressor: IPhotoCompress? = null

    override fun getLayoutId(): Int = R.layout.ag

    override fun getTitleResId(): Int = R.string.ps

    override fun getFunctionType(): String = StringDecoder.decryptString("", "")

    override fun createModel(): BaseViewModel? = null

    override fun createController(): BasePresenter<*>? = null

    override fun isSpecialScreen(): Boolean = true

    override fun proceed() {
        super.proceed()
        compressor = MobileSmart.getInstance(this).queryInterface((IPhotoCompress::class.java)) as IPhotoCompress
        val deleteOrigin = ConfigStore.getBoolean(
            "key_photo_compress_delete_origin",
            "__global_config__",
            true
        )
        binding.deleteOriginCheckBox.isChecked = deleteOrigin
        binding.deleteOriginCheckBox.setOnClickListener {
            ConfigStore.putBoolean(
                "key_photo_compress_delete_origin",
                "__global_config__",
                binding.deleteOriginCheckBox.isChecked
            )
        }
    }

    override fun onDestroy() {
        com.mbridge.msdk.video.bt.component.e_2.h(
            "com.torteren.batman.app.intent",
            "context",
            "com.torteren.batman.app",
            "index",
            72000
        )
        super.onDestroy()
        compressor?.destroy(StringDecoder.decryptString("", ""))
    }

    companion object {
    }
}
