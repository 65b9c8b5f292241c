/*
 * Declares a ViewPager2 FragmentStateAdapter subclass; createFragment and getItemCount are the
 * hooks the pager calls for each page and for the page count.
 */
package com.torteren.batman.app.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.Metadata;

@Metadata
public final class MainPagerAdapter extends FragmentStateAdapter {
    public MainPagerAdapter() {
        super((Fragment) null);
        throw null;
    }

    @Override
    public Fragment createFragment(int position) {
        throw null;
    }

    @Override
    public int getItemCount() {
        throw null;
    }
}
