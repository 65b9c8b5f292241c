/*
 * Base for home-page fragments that reports a toggle event to StatsReporter on every resume; only
 * the first resume passes pendingTarget.
 */
package com.torteren.batman.app.main;

import androidx.databinding.ViewDataBinding;

import com.torteren.batman.app.StringDecoder;
import com.torteren.batman.app.base.BaseFragment;
import com.torteren.batman.app.tool.StatsReporter;

import kotlin.Metadata;

/**
 * 主页 fragment 的基类
 * <p>
 * 用于埋点等逻辑的公用方法
 *
 */
@Metadata
public abstract class BaseHomeFragment<BINDING extends ViewDataBinding> extends BaseFragment<BINDING> {

    /**
     * 组件自定义参数
     * <p>
     * 在 onResume 的地方进行上报
     */
    public @androidx.annotation.NonNull
    String pendingTarget = "";

    public boolean firstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        // The first resume sends pendingTarget; later resumes send the decoded constant instead,
        // because the next line clears firstResume.
        StatsReporter.reportToggle(firstResume ? pendingTarget : StringDecoder.decryptString("", ""), true);
        // 用于区分第一次开启
        firstResume = false;
    }
}
