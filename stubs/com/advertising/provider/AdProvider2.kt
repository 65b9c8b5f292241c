// Stand-in for the in-house ad layer's orchestrating provider (com.advertising.provider): build{} takes the
// sources, per-type configs, listener and callback; the result never loads an ad (no network here).
package com.advertising.provider

import com.advertising.AdCallback
import com.advertising.AdListener
import com.advertising.AdType
import com.advertising.item.AdItem
import kotlinx.coroutines.flow.StateFlow

interface AdProvider2 {
    fun configure(adRequest: AdRequest)

    fun getStates(): StateFlow<AdResult>

    fun <T : AdItem> request(adRequest: AdRequest): AdProvider<T>

    class ProviderConfig(val count: Int, val autoRefill: Boolean)

    class Builder {
        val providers: MutableMap<String, ProviderBase> = LinkedHashMap()
        val configs: MutableMap<AdType, ProviderConfig> = LinkedHashMap()
        var listener: AdListener? = null
        var callback: AdCallback? = null
    }

    object Helper {
        /** Loaded ads of the type that the provider holds. */
        fun countProviders(provider: AdProvider2, type: AdType): Int =
            if (provider is ProviderBase) provider.count(type) else 0
    }

    companion object {
        fun build(block: Builder.() -> Unit): ProviderBase = Orchestrator(Builder().apply(block))
    }
}

private class Orchestrator(val builder: AdProvider2.Builder) : ProviderBase() {
    override fun configure(adRequest: AdRequest) {
        super.configure(adRequest)
        builder.providers.values.forEach { it.configure(adRequest) }
    }

    override fun count(type: AdType): Int = builder.providers.values.sumOf { it.count(type) }
}
