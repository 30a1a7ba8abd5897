/*
 * Pager adapter backed by two parallel lists filled before it is attached: fragments supply the
 * pages, and titles supply both the tab labels and the page count.
 */
package com.zalroro.beauty.apps.women;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

class TabPagerAdapter extends FragmentStatePagerAdapter {
    List<Fragment>fragments=new ArrayList<>();
    List<String> titles =new ArrayList<>();

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }


    @Override
    public int getCount() {
        // The count comes from titles, so every addTitle needs a matching addFragment or getItem
        // will index past the end of the fragments list.
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return titles.get(position);

    }
    public void addFragment(Fragment fragment){
        fragments.add(fragment);
    }
    public void addTitle(String title){
        titles.add(title);
    }
}
