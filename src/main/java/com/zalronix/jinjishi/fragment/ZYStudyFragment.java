/*
 * Hosts a pager of per-subject study pages under a sliding tab strip and keeps the session's
 * subject id in step with the selected tab. initView registers with EventBus, creates the
 * presenter and the fragment list that the pager adapter shares, counts visits for a recurring
 * menu popup, styles the status bar and may show a two-page guide. Subject data arrives in
 * onDataLoaded. When a user is logged in, it rebuilds the tabs from the chosen subjects; otherwise
 * it uses the unchosen ones. Reloads happen on retry, on a StudyEvent, and when class selection
 * returns 1000; onDestroy unregisters from EventBus.
 */
package com.zalronix.jinjishi.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.gyf.immersionbar.ImmersionBar;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.activity.ClassSelectActivity;
import com.zalronix.jinjishi.activity.ZYFeedBackActivity;
import com.zalronix.jinjishi.activity.ZYFuntalkActivity;
import com.zalronix.jinjishi.adapter.RefreshableFragmentAdapter;
import com.zalronix.jinjishi.contract.ClassSelectContract;
import com.zalronix.jinjishi.customview.MenuPopup;
import com.zalronix.jinjishi.customview.MultipleStatusView;
import com.zalronix.jinjishi.flycotablayout.utils.SlidingTabLayout;
import com.zalronix.jinjishi.httpbean.ClassSelectBean;
import com.zalronix.jinjishi.httpbean.event.StudyEvent;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.presenter.ClassSelectPresenter;
import com.zalronix.jinjishi.utils.CommonUtils;
import com.zalronix.jinjishi.utils.NavigationUtils;
import com.zalronix.jinjishi.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZYStudyFragment extends BaseFragment implements ClassSelectContract.ClassSelectView {
    /**
     * The selected tab index survives reloads. onPageSelected updates it, and onDataLoaded clamps
     * it to the new list.
     */
    private int currentTab = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zystudy;
    }

    private String[] getSubjectNames() {
        return new String[]{"经济基础", "工商管理", "金融专业", "人力资源", "建筑基础", "财政税收", "农业经济"};
    }

    @BindView(R.id.vpMs)
    ViewPager vpMs;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    /**
     * These two lists run in parallel: pager position i shows fragments.get(i) for
     * subjects.get(i), which onPageSelected reads.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<ClassSelectBean.DataBean.SubjectBean> subjects;

    private RefreshableFragmentAdapter pagerAdapter;
    private ClassSelectPresenter presenter;
    @BindView(R.id.ivClassSelect)
    ImageView ivClassSelect;
    @BindView(R.id.multipleStatusViewStudy)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.ivKeFu)
    ImageView ivKeFu;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        subjects = new ArrayList<>();
        statusView = multipleStatusView;
        presenter = new ClassSelectPresenter();
        presenter.attachView(this);
        fragments = new ArrayList<>();
        // The adapter shares the fragments list, so onDataLoaded refills it in place and calls
        // notifyDataSetChanged.
        pagerAdapter = new RefreshableFragmentAdapter(getChildFragmentManager(), fragments);
        vpMs.setAdapter(pagerAdapter);

        //第多少次点击弹popup
        boolean showPopup = UserSession.isPopupShown();
        // The count goes up by one on each initView. While the popup flag is false, a stored count
        // that is a non-zero multiple of 20 shows the menu. For example, a count of 20 shows it
        // and stores 21, while a count of 0 stores 1 with no popup. When the flag is true, the
        // count still rises but no popup appears.
        int visitCount = UserSession.getVisitCount();
        int nextVisitCount = visitCount + 1;
        UserSession.setVisitCount(nextVisitCount);
        if (!showPopup) {
            if (visitCount != 0) {
                if (visitCount % 20 == 0) {
                    MenuPopup menuPopup = new MenuPopup(activity);
                    menuPopup.setMenuListener(menuListener);
                    menuPopup.show();
                    UserSession.setVisitCount(nextVisitCount);
                } else {
                    UserSession.setVisitCount(nextVisitCount);
                }
            } else {
                UserSession.setVisitCount(nextVisitCount);
            }
        }
        multipleStatusView.setOnErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetry();
            }
        });
        // Dark status-bar text is used where the device supports it, and otherwise light text on
        // black; titleBarMarginTop pushes rlTop below the status bar in both cases.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(rlTop).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.black).titleBarMarginTop(rlTop).init();
        }
        // The guide shows while the stored value is below 22. Once its page listener stores 22,
        // later creations of this fragment skip it.
        int studyGuide = (int) SpUtils.get(activity, "homeGuide", 0);
        if (studyGuide < 22) {
            NewbieGuide.with(activity)
                    .setLabel(String.valueOf(22))
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(tabLayout)
                            .setLayoutRes(R.layout.guide_home_1, new int[0]))

                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(ivClassSelect)
                            .setLayoutRes(R.layout.guide_home_2, new int[0]))
                    .setOnPageChangedListener(new OnPageChangedListener() {
                        @Override
                        public void onPageChanged(int controllerPosition) {
                            SpUtils.put(activity, "homeGuide", 22);
                        }
                    })
                    .show();
        }

        vpMs.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Subject ids are parsed as ints, so a non-numeric id throws here. The position
                // always has an entry, because onDataLoaded fills subjects alongside the pages.
                UserSession.setSubjectId(Integer.parseInt(subjects.get(position).getSubjectId()));
                currentTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private MenuPopup.MenuListener menuListener = new MenuPopup.MenuListener() {
        @Override
        public void onMenuSelected(int index) {
            // Any menu choice marks the popup as clicked. Index 2 opens feedback, and every other
            // index goes to NavigationUtils.openMenuTarget.
            UserSession.setPopupClicked(true);
            if (index == 2) {
                Intent intent = new Intent(activity, ZYFeedBackActivity.class);
                activity.startActivity(intent);
            } else {
                NavigationUtils.openMenuTarget(activity);
            }
        }
    };

    @Override
    void lazyLoad() {
    }

    @Override
    public void onRetry() {
        // The base class's retry handling runs before the subjects are requested again.
        super.onRetry();
        presenter.loadSubjects();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStudyEvent(StudyEvent event) {
        presenter.loadSubjects();
    }

    @Override
    public void onDataLoaded(Object data) {
        // The presenter's data must be a ClassSelectBean. When getData() is rejected as empty, the
        // method returns before clearing anything, so the current tabs stay.
        ClassSelectBean classSelectBean = (ClassSelectBean) data;
        if (!CommonUtils.isNotEmpty(classSelectBean.getData())) {
            return;
        }
        // Both lists are emptied before the subject list is checked, so an empty list below leaves
        // them empty, and the pager is told so.
        fragments.clear();
        subjects.clear();
        if (UserSession.isLogin()) {
            // Logged in: only the first DataBean's chosen subjects become tabs. The tab shown
            // before stays selected (past the end of a shorter list, the last one, as the pager
            // does), and its subject becomes the current subject id.
            List<ClassSelectBean.DataBean.SubjectBean> yixuanList = classSelectBean.getData().get(0).getYixuan();
            if (yixuanList == null || yixuanList.isEmpty()) {
                pagerAdapter.notifyDataSetChanged();
                return;
            }
            subjects.addAll(yixuanList);
            // For example, a saved tab of 4 with three subjects becomes tab 2.
            currentTab = Math.min(currentTab, yixuanList.size() - 1);
            UserSession.setSubjectId(Integer.parseInt(yixuanList.get(currentTab).getSubjectId()));
            int size = yixuanList.size();
            String[] yixuan = new String[size];
            for (int i = 0; i < size; i++) {
                fragments.add(ZYStudyItemFragment.newInstance(yixuanList.get(i).getSubjectId()));
                yixuan[i] = yixuanList.get(i).getSubjectName();
            }
            pagerAdapter.notifyDataSetChanged();
            tabLayout.setViewPager(vpMs, yixuan,currentTab);
            // The selected tab's title is drawn in fake bold, to mark it.
            tabLayout.getTitleView(currentTab).getPaint().setFakeBoldText(true);
            // The offscreen limit equals the page count, so every subject page is kept alive
            // rather than rebuilt when swiping.
            vpMs.setOffscreenPageLimit(size);

        } else {
            // Logged out, the unchosen subjects become tabs and the first one is selected and set
            // as the subject id; currentTab is left unchanged.
            List<ClassSelectBean.DataBean.SubjectBean> weixuanList = classSelectBean.getData().get(0).getWeixuan();
            if (weixuanList == null || weixuanList.isEmpty()) {
                pagerAdapter.notifyDataSetChanged();
                return;
            }
            subjects.addAll(weixuanList);
            UserSession.setSubjectId(Integer.parseInt(weixuanList.get(0).getSubjectId()));
            int size = weixuanList.size();
            String[] weixuan = new String[size];
            for (int i = 0; i < size; i++) {
                fragments.add(ZYStudyItemFragment.newInstance(weixuanList.get(i).getSubjectId()));
                weixuan[i] = weixuanList.get(i).getSubjectName();
            }
            pagerAdapter.notifyDataSetChanged();
            tabLayout.setViewPager(vpMs, weixuan,0);
            tabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
            vpMs.setOffscreenPageLimit(size);
        }
    }

    @Override
    public void onExtraLoaded(Object extra1, Object extra2) {
    }

    @OnClick({R.id.ivKeFu, R.id.ivClassSelect})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.ivKeFu://客服
                Intent intent = new Intent(activity, ZYFuntalkActivity.class);
                startActivity(intent);
                break;
            case R.id.ivClassSelect://班级选择
                if (CommonUtils.isActivityValid(getActivity())) {
                    Intent intent1 = new Intent(getActivity(), ClassSelectActivity.class);
                    intent1.putExtra("classType", true);
                    // Request code 100 is the one onActivityResult checks when the class selection
                    // screen returns.
                    startActivityForResult(intent1, 100);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 1000 from request 100 reloads the subjects; a cancel or any other code
        // leaves the tabs as they are.
        if (requestCode == 100 && resultCode == 1000) {
            presenter.loadSubjects();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initView; without it EventBus would keep delivering
        // to, and holding, a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
