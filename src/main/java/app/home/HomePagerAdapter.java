/*
 * ViewPager2 adapter, owned by a home fragment, that serves its pages straight from a fragment
 * list supplied by the caller.
 */
package app.home;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.torteren.batman.app.main.HomeFragment2;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Keep;

/**
 * 首页 ViewPager2 适配器，根据 fragments 列表创建对应的 fragment
 */
@Keep
public final class HomePagerAdapter extends FragmentStateAdapter {
	/**
	 * The caller's list is kept as given, so later changes to it change the pages and the count.
	 */
	public final List<Fragment> fragments;

	public HomePagerAdapter(HomeFragment2 homeFragment2, List arrayList) {
		super(homeFragment2);
		fragments = arrayList;
	}

	@Override
	public final Fragment createFragment(int i) {
		return this.fragments.get(i);
	}

	@Override
	public final int getItemCount() {
		return this.fragments.size();
	}
}
