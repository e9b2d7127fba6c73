/*
 * Pages a ViewPager over a fixed list of fragments, each titled by the string at the same index.
 * getCount comes from the fragment list alone, so the title list needs at least as many entries as
 * the fragment list.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class TitledFragmentPagerAdapter
extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    /**
     * Both lists are stored as given, not copied, so later changes to them change what the adapter
     * returns.
     */
    public TitledFragmentPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int n) {
        Object object = this.fragments.get(n);
        return (Fragment) object;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    /**
     * A position beyond the end of the titles list throws from ArrayList.get, even when a fragment
     * exists at that position.
     */
    @Override
    public CharSequence getPageTitle(int n) {
        Object object = this.titles.get(n);
        return (CharSequence) object;
    }
}
