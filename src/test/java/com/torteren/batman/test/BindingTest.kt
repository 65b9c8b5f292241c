/*
 * Checks the app's data binding by inflating real layouts: a screen whose includes become child
 * bindings, a layout root's tag, and a merge layout attached to a parent.
 */
package com.torteren.batman.test

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ImageTextItemBinding2
import app.databinding.NestedScrollRecyclerBinding
import app.databinding.TabPagerBinding
import com.torteren.scan.clean.batman.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import ui.binding.ImageTextBindingImpl

@RunWith(AppTestRunner::class)
class BindingTest {
    @Test
    fun inflatesAScreenWithIncludesAndAMergeLayout() {
        val app = RuntimeEnvironment.getApplication()
        // An AppCompat theme is set on the application so that the layouts' themed views can
        // inflate.
        app.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val inflater = LayoutInflater.from(app)

        // With a null parent and no attach, the binding's root stands on its own.
        val screen: NestedScrollRecyclerBinding = DataBindingUtil.inflate(inflater, R.layout.c4, null, false)
        assertTrue(screen.topPanelBinding is ImageTextItemBinding2)
        assertTrue(screen.tabPagerBinding is TabPagerBinding)
        assertNotNull(screen.toolsList)
        // An included binding points back at the binding that contains it.
        assertSame(screen, screen.topPanelBinding.mContainingBinding)
        assertSame(screen, DataBindingUtil.a<ViewDataBinding>(screen.root))

        // aapt keeps the layout roots' empty tag, which the mapper's tag checks compare with
        assertEquals("", inflater.inflate(R.layout.c7, null, false).tag)

        val parent = FrameLayout(app)
        // A merge layout can only be inflated into a parent with attach set to true; its views
        // become the parent's children.
        val merged: ImageTextBindingImpl = DataBindingUtil.inflate(inflater, R.layout.h8, parent, true)
        // The binding's fields must be the parent's children in layout order: the text at index 1,
        // the second image at index 2.
        assertSame(parent.getChildAt(1), merged.textView)
        assertSame(parent.getChildAt(2), merged.secondImageView)
    }
}
