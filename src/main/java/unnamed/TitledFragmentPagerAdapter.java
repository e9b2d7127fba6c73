package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.g;
import androidx.fragment.app.j;

import java.util.ArrayList;

public final class TitledFragmentPagerAdapter
extends j {
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    public TitledFragmentPagerAdapter(g fragmentManager, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment a(int n) {
        Object object = this.fragments.get(n);
        return (Fragment) object;
    }

    @Override
    public int b() {
        return this.fragments.size();
    }

    @Override
    public CharSequence c(int n) {
        Object object = this.titles.get(n);
        return (CharSequence) object;
    }
}
