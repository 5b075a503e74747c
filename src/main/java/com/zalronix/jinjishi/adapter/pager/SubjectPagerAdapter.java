package com.zalronix.jinjishi.adapter.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalronix.jinjishi.httpbean.ZYSubjectLanMuBean;

import java.util.List;

/**
 * One page per column: a new instance of the page class with argument "key_subject_id" = the
 * column's subject id, titled with its name. Pages are keyed by subject id, so a new adapter on
 * the same pager does not reuse another subject's page.
 */
public class SubjectPagerAdapter extends FragmentPagerAdapter {

    private final List<ZYSubjectLanMuBean.DataBean> list;
    private final Class<? extends Fragment> pageClass;

    public SubjectPagerAdapter(FragmentManager fm, int eDirId, int paperType, int kaoShiMoShi,
                               List<ZYSubjectLanMuBean.DataBean> list, Class<? extends Fragment> pageClass) {
        super(fm);
        this.list = list;
        this.pageClass = pageClass;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            Fragment fragment = pageClass.newInstance();
            Bundle args = new Bundle();
            args.putInt("key_subject_id", list.get(position).getSubjectID());
            fragment.setArguments(args);
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public long getItemId(int position) {
        return list.get(position).getSubjectID();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getName();
    }
}
