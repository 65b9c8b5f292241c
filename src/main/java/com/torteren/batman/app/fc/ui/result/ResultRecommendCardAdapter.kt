/*
 * Binds the result screen's recommendation list, where each item's type picks both its layout and
 * how it is bound. Type 0 rows are text-and-image cards wired to click listeners, and type 1 rows
 * host a native ad. The ad is loaded in a coroutine on the activity's lifecycleScope: it uses a
 * cached ad of the slot's type or waits for a fresh load, then requests the ad item and shows it
 * in the row's container. adLoaded and adJob make sure a rebind neither repeats a finished load
 * nor starts a second one while one is running. setAdVisible toggles whether the ad views are
 * enabled and rebinds once an ad is in place.
 */
package com.torteren.batman.app.fc.ui.result

import app.action.ActionItem
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.v0_2
import androidx.recyclerview.widget.RecyclerView
import app.activity.BindingListAdapter
import app.activity.ItemViewHolder
import com.advertising.AdSlot
import com.advertising.provider.AdLoader
import com.advertising.provider.AdProvider
import com.advertising.provider.AdRequest
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.ads.AdConfigManager
import com.torteren.batman.app.ads.AdEventLogger.logEvent
import com.torteren.batman.app.ads.AdEventLogger.logEventResult
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.DensityUtils
import com.torteren.scan.clean.batman.R
import app.databinding.FrameBase
import com.advertising.item.AdItem
import app.databinding.TextImageBaseBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import logging.AppLogger

class ResultRecommendCardAdapter(
    resultRecommendList: List<Any?>?,
    context: Context?,
    activity: ResultActivity
) : BindingListAdapter<ViewDataBinding?, Any?>(
    context!!, resultRecommendList
) {
    /**
     * Must be set before a type 1 row binds, since the load coroutine reads it with !!.
     */
    var nativeAdContext: AdSlot? = null
    /**
     * Becomes true only after an ad item is obtained. After that, rebinding loads nothing more,
     * and setAdVisible refreshes the list.
     */
    var adLoaded = false
    // The ad load under way, so a rebind while it runs starts no second one
    private var adJob: Job? = null
    private val lifecycleOwner: LifecycleOwner = activity

    /**
     * Read by every type 1 bind to enable or disable the whole ad container.
     */
    var adVisible = true
        private set
    /**
     * Every item must be an ActionItem, or the cast throws.
     */
    override fun bindItem(binding: ViewDataBinding?, data: Any?, holder: ItemViewHolder, position: Int) {
        val actionItem = data as ActionItem

        when (actionItem.type) {
            0, -> {
                val resultRecommendImageTextBinding: TextImageBaseBinding =
                    binding as TextImageBaseBinding
                resultRecommendImageTextBinding.iconView.setImageResource(actionItem.iconRes)
                val buttonTextRes = actionItem.buttonRes
                resultRecommendImageTextBinding.actionButton.setText(buttonTextRes)
                val subTitle = actionItem.subtitleRes
                resultRecommendImageTextBinding.subtitleView.setText(subTitle)
                val desc = actionItem.titleRes
                resultRecommendImageTextBinding.descView.setText(desc)
                // The root and the action button get separate listeners, built with codes 0 and 1.
                val clickListener: View.OnClickListener = ResultClickListener(actionItem, binding, 0)
                binding.root.setOnClickListener(clickListener)
                resultRecommendImageTextBinding.actionButton.setOnClickListener(
                    ResultClickListener(actionItem, binding, 1)
                )
            }

            1, -> {
                val resultRecommendNativeAd: FrameBase = binding as FrameBase
                // No ids are passed, so every view in the container takes the current adVisible
                // state.
                setEnabledRecursively(resultRecommendNativeAd.adContainer, adVisible)
                // isActive != true also holds when adJob is null or finished. So after a failed
                // load (adLoaded false, job done), the next bind tries again.
                if (!adLoaded && adJob?.isActive != true) {

                    // lifecycleScope cancels the load when the activity is destroyed.
                    adJob = lifecycleOwner.lifecycleScope.launch {
                        val adRequest = AdRequest(
                            context,
                            nativeAdContext!!
                        )
                        val adSlot = adRequest.slot
                        logEvent(adSlot)
                        val adManager = AdConfigManager.adManager
                        val adType = adSlot.type
                        // A cached ad of this type makes a new load unnecessary
                        val result: AdProvider<Unit> = if (AdLoader.cachedCount(adManager, adType) > 0) {
                            AdProvider.AdProviderLoaded(Unit)
                        } else {
                            adManager.configure(adRequest)
                            AppLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adSlot)
                            val loadFlow = AdLoader.loadFlow(adManager, adType)
                            AppLog.d(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + adSlot + StringDecoder.decode("", "")
                            )
                            // firstOrNull waits for the first emitted ad and gives null if the
                            // flow completes without one.
                            val loadedAd = loadFlow.firstOrNull()
                            AppLog.d(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + adRequest.slot + StringDecoder.decode("", "") + loadedAd
                            )
                            val loadResult: AdProvider<Unit> = if (loadedAd == null) {
                                AdProvider.ProviderFailure(8)
                            } else {
                                AdProvider.AdProviderLoaded(Unit)
                            }
                            // Only failures are logged here; a success is followed by the item
                            // request below.
                            if (loadResult is AdProvider.ProviderFailure) {
                                logEventResult(adRequest.slot, loadResult)
                            }
                            loadResult
                        }

                        // On failure adLoaded keeps its value, so a later bind can retry.
                        when (result) {
                            is AdProvider.AdProviderLoaded -> {
                                // A new AdRequest for the same slot asks the manager for the
                                // loaded ad item.
                                val adResult = AdConfigManager.adManager
                                    .request<AdItem>(
                                        AdRequest(
                                            context,
                                            nativeAdContext!!
                                        )
                                    )

                                var isAdLoaded = false
                                when (adResult) {
                                    is AdProvider.AdProviderLoaded -> {
                                        val ad = adResult.value

                                        val view = resultRecommendNativeAd.adContainer

                                        val layoutParams = view.layoutParams
                                        // RecyclerView.LayoutParams carries margins; any other
                                        // params type leaves the margins unchanged.
                                        val marginLayoutParams =
                                            if (layoutParams is RecyclerView.LayoutParams) layoutParams else null

                                        marginLayoutParams?.let {
                                            // The bottom margin copies the top one, giving 6dp on
                                            // both sides.
                                            it.topMargin = DensityUtils.dpToPx(6.0f)
                                            it.bottomMargin = it.topMargin
                                            view.requestLayout()
                                        }

                                        val nativeAd = ad

                                        val slot = nativeAdContext!!
                                        val lifecycleOwner = lifecycleOwner
                                        // Every lifecycle state except DESTROYED is at least
                                        // INITIALIZED, so only a destroyed activity reaches the
                                        // logging branch.
                                        if (lifecycleOwner.lifecycle.currentState
                                                .isAtLeast(Lifecycle.State.INITIALIZED)
                                        ) {
                                            // Registering the ad as an observer lets it follow the
                                            // activity's lifecycle events.
                                            lifecycleOwner.lifecycle.addObserver(nativeAd)
                                            nativeAd.show(view, slot)

                                        } else {
                                            val logger = AppLogger.tree
                                            logger.log(
                                                v0_2
                                                    .q("", "", logger)
                                                    .append(StringDecoder.decode("", ""))
                                                    .append(lifecycleOwner.lifecycle.currentState)
                                                    .toString()
                                            )
                                        }


                                        isAdLoaded = true
                                    }
                                    else -> {
                                        isAdLoaded = false
                                    }
                                }

                                // Set from the item request: true stops further loads, and false
                                // leaves the row free to load again on its next bind.
                                adLoaded = isAdLoaded
                            }
                            else -> {}
                        }
                    }

                }
            }

            // Type 2 rows use the ad layout but have nothing bound.
            2, -> {
                val itemActionNativeAdBinding: FrameBase = binding as FrameBase
            }
        }
    }

    override fun getLayoutId(i: Int): Int {
        return when (i) {
            // Types 1 and 2 share layout d7, and every other type, including 0, uses d6.
            1, 2, -> R.layout.d7

            else -> R.layout.d6
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item: Any? = items[position]
        // The view type is the item's own type, so the same values choose the branch in bindItem.
        return  (item as ActionItem).type
    }

    /**
     * notifyDataSetChanged rebinds every row, so the ad row reapplies the new adVisible value.
     * Because adLoaded is already true, the rebind starts no new load.
     */
    fun setAdVisible(isAdVisible: Boolean) {
        adVisible = isAdVisible
        if (adLoaded) {
            notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Scans ids in order, so an empty list gives false, and containsId(5, 3, 5) is true.
         */
        fun containsId(id: Int, vararg ids: Int): Boolean {
            if (ids == null) {
                return false
            }
            for (element in ids) {
                if (element == id) {
                    return true
                }
            }
            return false
        }

        /**
         * Walks the tree depth first and sets the enabled state on every view whose id is not
         * listed. A listed group keeps its own state, but its children are still visited.
         */
        fun setEnabledRecursively(view: View?, enabled: Boolean, vararg ids: Int) {
            if (view == null) {
                return
            }
            if (view is ViewGroup) {

                if (!containsId(view.id, *ids)) {
                    view.isEnabled = enabled
                }

                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    if (child is ViewGroup) {
                        if (!containsId(child.id, *ids)) {
                            child.isEnabled = enabled
                        }
                        // The recursion reaches nested groups, so a listed child's descendants
                        // change unless their own ids are also passed.
                        setEnabledRecursively(child, enabled, *ids)
                    } else {
                        if (!containsId(child.id, *ids)) {
                            child.isEnabled = enabled
                        }
                    }
                }
            } else {
                // Handle the case where view is not a ViewGroup
                if (!containsId(view.id, *ids)) {
                    // A plain view is handled the same way: it changes unless its id is listed.
                    view.isEnabled = enabled
                }
            }
        }

    }
}
