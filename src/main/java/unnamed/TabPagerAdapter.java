/*
 * Supplies a fixed list of fragments to a pager, one page per fragment in list order, with titles
 * taken from a parallel array.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorvavik.reader.app.StringDecoder;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;
    private String[] titles;

    public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        Intrinsics.checkParameterIsNotNull(fragments, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(titles, StringDecoder.decode(""));
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int value) {
        // An index outside the fragment list throws from ArrayList.get.
        Object result = fragments.get(value);
        Intrinsics.checkExpressionValueIsNotNull(result, StringDecoder.decode(""));
        return (Fragment) result;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int index) {
        String[] titles = this.titles;
        // A missing title gives an empty string. For example, 3 fragments with 2 titles leave the
        // third tab untitled.
        return index > titles.length - 1 ? "" : titles[index];
    }
}
