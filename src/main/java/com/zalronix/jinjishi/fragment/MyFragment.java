/*
 * Runs the user's "My" tab: a profile header, a daily sign-in state, an ad carousel and a grid of
 * entries that open other screens. initView registers with EventBus, creates the carousel
 * presenter with "27", pads the header and loads the ads once. onResume, and update on each
 * MyFragmentEvent, reload the profile and messages when a session exists. Only onResume also
 * checks sign-in. Results return through showUserInfo, showBanners and onObjectResult, which
 * update the views and cache the profile values that onClick passes to the personal-data screen.
 * The EventBus registration made in initView is removed in onDestroy.
 */
package com.zalronix.jinjishi.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.activity.MyMsgCenterActivity;
import com.zalronix.jinjishi.activity.YouHuiQuanActivity;
import com.zalronix.jinjishi.activity.ZYCacheActivity;
import com.zalronix.jinjishi.activity.ZYCourseDetailsActivity;
import com.zalronix.jinjishi.activity.ZYFeedBackActivity;
import com.zalronix.jinjishi.activity.ZYMyCurriculumActivity;
import com.zalronix.jinjishi.activity.ZYMyOrderActivity;
import com.zalronix.jinjishi.activity.ZYPersonalDataActivity;
import com.zalronix.jinjishi.activity.ZYSettingActivity;
import com.zalronix.jinjishi.customview.BannerImageLoader;
import com.zalronix.jinjishi.customview.ConfirmDialog3;
import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.ZYGetUserInfo;
import com.zalronix.jinjishi.httpbean.ZYInformationCarousel;
import com.zalronix.jinjishi.httpbean.ZYMessageList;
import com.zalronix.jinjishi.httpbean.event.MyFragmentEvent;
import com.zalronix.jinjishi.httpbean.signinvite.ZYIsSignIn;
import com.zalronix.jinjishi.httpbean.signinvite.ZYUseSignIn;
import com.zalronix.jinjishi.contract.CarouselContract;
import com.zalronix.jinjishi.contract.UserInfoPageContract;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.presenter.AdPresenter2;
import com.zalronix.jinjishi.presenter.UserInfoPresenter;
import com.zalronix.jinjishi.sign.MyInvite;
import com.zalronix.jinjishi.sign.MySign;
import com.zalronix.jinjishi.sign.SignContract;
import com.zalronix.jinjishi.sign.SignPresenter;
import com.zalronix.jinjishi.utils.AdJumpUtils;
import com.zalronix.jinjishi.utils.CommonUtils;
import com.zalronix.jinjishi.utils.ImageUrlUtils;
import com.zalronix.jinjishi.utils.QqOpener;
import com.zalronix.jinjishi.utils.StatusBarUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */

public class MyFragment extends BaseFragment implements OnBannerListener, UserInfoPageContract.UserInfoView, CarouselContract.BannerView, SignContract.SignView {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    /**
     * Kept in step with bannerImages: index i of both lists always refers to the same carousel
     * slide.
     */
    private List<ZYInformationCarousel.DataBean> bannerBeans;
    private List<String> bannerImages;
    /**
     * Created in initView; OnBannerClick also uses it to record clicks, so the carousel must not
     * be clicked before initView has run.
     */
    private AdPresenter2 carouselPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my2;
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; a second register without it would throw from
        // EventBus.
        EventBus.getDefault().register(this);
        // bannerImages must exist before loadAds, because showBanners clears and refills it
        // instead of creating a new one.
        bannerBeans = new ArrayList<>();
        bannerImages = new ArrayList<>();
        carouselPresenter = new AdPresenter2(this, "27");
        // Padding the top container by the status bar height keeps the header content below the
        // status bar.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
        llTop.setPadding(0, statusBarHeight, 0, 0);

        carouselPresenter.loadAds();
        // onResume calls checkSignIn on this presenter, so it relies on initView having created it
        // first.
        signPresenter = new SignPresenter(this);
    }

    @Override
    public void onRetry() {
        super.onRetry();
    }

    /**
     * Profile values cached by showUserInfo for the personal-data screen; all stay null until the
     * first user-info result arrives.
     */
    private String headImageUrl;
    private String nickName;
    private String sex;
    private String work;
    private String education;
    private String lifeSelectId;
    private String educationSelectId;
    @BindView(R.id.ivUserHead)
    CircleImageView ivUserHead;
    @BindView(R.id.tvNoLogin)
    TextView tvNoLogin;
    @BindView(R.id.tvNoLogin2)
    TextView tvNoLogin2;
    @BindView(R.id.tvUserNickName)
    TextView tvNickName;
    @BindView(R.id.ivSign)
    ImageView ivSign;
    private SignPresenter signPresenter;
    @BindView(R.id.sign_linear)
    LinearLayout signLinear;
    @BindView(R.id.tv_sign_undone)
    TextView tvSignUndone;
    @BindView(R.id.tv_sign_done)
    TextView tvSignDone;

    /**
     * Handles two result types and ignores any other. The string "true" means signed in;
     * TextUtils.equals is null-safe, so a null result counts as not signed. Every branch leaves
     * exactly one of the done/undone labels visible.
     */
    @Override
    public void onObjectResult(Object result) {
        if (result instanceof ZYIsSignIn) {
            if (TextUtils.equals("true", ((ZYIsSignIn) result).getResult())) {
                tvSignDone.setVisibility(View.VISIBLE);
                tvSignUndone.setVisibility(View.GONE);
            } else {
                tvSignUndone.setVisibility(View.VISIBLE);
                tvSignDone.setVisibility(View.GONE);
            }
        } else if (result instanceof ZYUseSignIn) {
            ZYUseSignIn zySignInResult = (ZYUseSignIn) result;
            if (TextUtils.equals("true", zySignInResult.getResult())) {
                // On success the toast shows the text the server returns in errMsg.
                showToast(zySignInResult.getErrMsg());
                tvSignDone.setVisibility(View.VISIBLE);
                tvSignUndone.setVisibility(View.GONE);
            } else {
                showToast("签到失败");
                tvSignUndone.setVisibility(View.VISIBLE);
                tvSignDone.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPairResult(Object result, Object Data) {

    }

    @Override
    public void onEmptyResult(EmptyBean emptyBean) {

    }

    /**
     * Results of loadMessages arrive here; this screen leaves them unused.
     */
    @Override
    public void onMessageListResult(List<ZYMessageList.DataBean> list) {

    }

    @OnClick({R.id.ivSign, R.id.tv_sign_undone, R.id.tvMyDownload, R.id.rlMySetting, R.id.llUserInfo, R.id.rlMySign, R.id.rlMyNews,
            R.id.rlMyGoldShop, R.id.rlMyQQ, R.id.rlMyHelp, R.id.rlMyInvite, R.id.tvMyOrder, R.id.tvMySale, R.id.tvMyClass,
            R.id.tv_sign_done})
    public void onClick(View v) {
        if (v.getId() == R.id.tvMyDownload) {//我的缓存
            startActivity(new Intent(getActivity(), ZYCacheActivity.class));
        } else if (v.getId() == R.id.rlMySetting) {//设置
            startActivity(new Intent(getActivity(), ZYSettingActivity.class));
        } else if (v.getId() == R.id.llUserInfo) {//个人信息
            if (CommonUtils.checkLogin(getActivity())) {
                Intent it = new Intent(getActivity(), ZYPersonalDataActivity.class);
                it.setClass(activity, ZYPersonalDataActivity.class);
                // Each extra is null if showUserInfo has not yet run, for example when the profile
                // request is still pending.
                it.putExtra("headImageUrl", headImageUrl);
                it.putExtra("nickName", nickName);
                it.putExtra("sex", sex);
                it.putExtra("work", work);
                it.putExtra("education", education);
                it.putExtra("LifeSelectId", lifeSelectId);
                it.putExtra("EducationSelectId", educationSelectId);
                startActivity(it);
            }
        } else if (CommonUtils.checkLogin(getActivity())) {
            switch (v.getId()) {
                case R.id.rlMyNews:
                    startActivity(new Intent(activity, MyMsgCenterActivity.class));
                    break;
                case R.id.rlMyGoldShop://我的金币商城
                    break;
                case R.id.rlMyQQ: //加入QQ群
                    // QQ is not opened directly; confirmOpenQq asks for confirmation first.
                    confirmOpenQq();
                    break;
                case R.id.rlMyHelp: //帮助之窗
                    startActivity(new Intent(getActivity(), ZYFeedBackActivity.class));
                    break;
                case R.id.rlMyInvite: //邀请好友
                    startActivity(new Intent(activity, MyInvite.class));
                    break;
                case R.id.tvMyOrder: //我的订单
                    startActivity(new Intent(getActivity(), ZYMyOrderActivity.class));
                    break;
                case R.id.tvMySale: //优惠券
                    Intent intent = new Intent(activity, YouHuiQuanActivity.class);
                    intent.putExtra("youHuiQType", 0);
                    startActivity(intent);
                    break;
                case R.id.tvMyClass: //我的课程
                    startActivity(new Intent(activity, ZYMyCurriculumActivity.class));
                    break;
                // The three sign-in entries all open the same MySign screen.
                case R.id.rlMySign: //签到有礼
                case R.id.tv_sign_done:
                case R.id.tv_sign_undone:
                    startActivity(new Intent(activity, MySign.class));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        // Runs each time the tab becomes visible again, so the header reflects a login or logout
        // done on another screen. The presenter is created on first need and reused after that.
        super.onResume();
        if (UserSession.isLogin()) { //存在token
            //请求用户信息
            if (userInfoPresenter == null) {
                userInfoPresenter = new UserInfoPresenter(this);
            }
            userInfoPresenter.loadUserInfo();
            userInfoPresenter.loadMessages();
            signPresenter.checkSignIn();
        } else {
            // With no session, the header switches to the not-logged-in texts and hides the avatar
            // and nickname.
            ivUserHead.setVisibility(View.GONE);
            tvNoLogin.setVisibility(View.VISIBLE);
            tvNoLogin2.setVisibility(View.VISIBLE);
            tvNickName.setVisibility(View.GONE);
        }
    }

    private UserInfoPresenter userInfoPresenter;

    /**
     * 获取用户信息接口返回用户头像和昵称
     *
     * @param user
     */
    @Override
    public void showUserInfo(ZYGetUserInfo user) {
        // Expects user.getData() to be non-null; it is read once per field, so a null data part
        // throws here after the header has already switched to the logged-in state.
        ivUserHead.setVisibility(View.VISIBLE);
        tvNoLogin.setVisibility(View.GONE);
        tvNoLogin2.setVisibility(View.GONE);
        tvNickName.setVisibility(View.VISIBLE);
        //从user中获取头像地址或昵称显示数据
        headImageUrl = user.getData().getHeadImageUrl();
        nickName = user.getData().getNickName();
        sex = user.getData().getSex();
        work = user.getData().getWorkNianXian();
        education = user.getData().getXueLi();
        //个人信息头像地址
        if (!TextUtils.isEmpty(headImageUrl)) {
            // Loads the avatar only when the URL is non-null and non-empty; otherwise the view
            // keeps whatever image it already shows.
            Glide.with(activity).load(ImageUrlUtils.getImageUrl(headImageUrl))
                    .placeholder(R.drawable.ic_head_default)
                    .into(ivUserHead);
        }
        //个人信息 昵称
        if (nickName != null) {
            // A null nickname leaves the previous text in place, while an empty one clears it.
            tvNickName.setText(nickName);
        }
        // The two ids are only cached for onClick and are not shown.
        lifeSelectId = user.getData().getWorkNianXianId();
        educationSelectId = user.getData().getXueLiId();
    }


    @Override
    void lazyLoad() {

    }

    @Override
    public void showBanners(List<ZYInformationCarousel.DataBean> data) {
        // Null or empty data returns early, so the carousel already on screen stays as it is. A
        // null banner means the views are unbound, and the update is skipped.
        if (data != null && data.size() > 0) {
            if (banner != null) {
                if (bannerBeans != null && bannerBeans.size() != 0) {
                    bannerBeans.clear();
                }
                // The list is rebuilt from the entries that get a slide, so the position
                // OnBannerClick gets indexes the entry of that slide.
                bannerBeans = new ArrayList<>();

                if (bannerImages != null && bannerImages.size() != 0) {
                    // Cleared in place rather than replaced, so the list already handed to the
                    // banner by setImages is the one refilled.
                    bannerImages.clear();
                }
                // Entries that are null or have an empty image get no slide. Example: three
                // entries whose middle image is empty give bannerImages [img0, img2] and
                // bannerBeans [e0, e2], so a click at position 1 resolves to e2.
                for (int i = 0; i < data.size(); i++) {
                    ZYInformationCarousel.DataBean newsBean = data.get(i);
                    if (newsBean != null) {
                        String newImage = newsBean.getNewImage();
                        if (!TextUtils.isEmpty(newImage)) {
                            bannerImages.add(newImage);
                            bannerBeans.add(newsBean);
                        }
                    }
                }
                //设置图片加载器
                //设置轮播的动画效果
                //设置轮播图片间隔时间
                //设置是否为自动轮播
                //设置指示器的位置
                //最后设置轮播图的点击监听
                banner.setBannerStyle(1)
                        .setImageLoader(new BannerImageLoader())
                        .setImages(bannerImages)
                        .setBannerAnimation(Transformer.Default)
                        .setDelayTime(3000)
                        .isAutoPlay(true)
                        .setIndicatorGravity(6)
                        .setOnBannerListener(this)
                        .start();
            }
        }
    }

    /**
     * Target address of the last clicked slide; OnBannerClick overwrites it on each click.
     */
    private String adSrc;

    /**
     * 轮播图监听
     *
     * @param position
     */
    @Override
    public void OnBannerClick(int position) {
        // The check stops positions past the end of the list when the click and a list rebuild
        // overlap.
        if (bannerBeans != null && position < bannerBeans.size()) {
            ZYInformationCarousel.DataBean dataBean = bannerBeans.get(position);
            adSrc = dataBean.getNewSrc();
            // Type "2" always records the click; any other type records it only when the slide has
            // a non-empty target address.
            if (TextUtils.equals(dataBean.getAdType(), "2")) {
                carouselPresenter.recordAdClick(bannerBeans.get(position).getTableId());
            } else {
                if (!TextUtils.isEmpty(adSrc)) {
                    carouselPresenter.recordAdClick(bannerBeans.get(position).getTableId());
                }
            }
            //广告分类 0:广告跳转 2:课程详情
            String newTitle;
            String huoDongTypeId;
            // Type "0" and any unlisted type both go through AdJumpUtils.jump, and only when the
            // address is non-empty; otherwise the click does nothing.
            if (TextUtils.equals(dataBean.getAdType(), "0")) {
                newTitle = dataBean.getNewTitle();
                adSrc = dataBean.getNewSrc();
                huoDongTypeId = dataBean.getHuoDongTypeId();
                if (!TextUtils.isEmpty(adSrc)) {
                    AdJumpUtils.jump(activity, newTitle, adSrc, huoDongTypeId);
                }
            } else if (TextUtils.equals(dataBean.getAdType(), "2")) {
                Intent intent = new Intent(activity, ZYCourseDetailsActivity.class);
                // Integer.valueOf throws NumberFormatException when targetId is null or not a
                // decimal integer, so course slides need a numeric targetId.
                intent.putExtra("packageId", Integer.valueOf(dataBean.getTargetId()));
                intent.putExtra("TableId", dataBean.getTableId());
                startActivity(intent);
            } else {
                newTitle = dataBean.getNewTitle();
                String newSrc = dataBean.getNewSrc();
                huoDongTypeId = dataBean.getHuoDongTypeId();
                if (!TextUtils.isEmpty(newSrc)) {
                    AdJumpUtils.jump(activity, newTitle, newSrc, huoDongTypeId);
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so it may touch views directly. It repeats the onResume
     * refresh without the sign-in check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(MyFragmentEvent event) {
        if (UserSession.isLogin()) { //存在token
            //请求用户信息
            if (userInfoPresenter == null) {
                userInfoPresenter = new UserInfoPresenter(this);
            }
            userInfoPresenter.loadUserInfo();
            userInfoPresenter.loadMessages();
        } else {
            ivUserHead.setVisibility(View.GONE);
            tvNoLogin.setVisibility(View.VISIBLE);
            tvNoLogin2.setVisibility(View.VISIBLE);
            tvNickName.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters after super.onDestroy so no event reaches update once the fragment is
        // destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void confirmOpenQq() {
        // Only a confirm listener is set, so QqOpener.open runs only from onConfirm; the dialog is
        // hosted by the child fragment manager.
        ConfirmDialog3.newInstance("提示",
                "题库通“想要打开“QQ””",
                "取消", "打开")
                .setOnConfirmListener(new ConfirmDialog3.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        QqOpener.open(activity);
                    }
                })
                .show(getChildFragmentManager());
    }
}
