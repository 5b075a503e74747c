/*
 * Shows one course package and lets the user enrol in it or buy it. It reads the package id, price
 * and directory id from the launching intent and asks CoursePresenter for the details. When
 * onPayInfoLoaded arrives it fills in the price, the background image, the enrolment count and two
 * tab pages, an introduction page and a teacher page. The text on the purchase button serves as
 * the page's state: loaded data and order results set it, and onClick branches on it to open the
 * curriculum, show the join dialogs, or ask PayPresenter to create an order. Time spent on the
 * page is measured from onResume and sent by reportStudyDuration.
 */
package com.zalronix.jinjishi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewHolder;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.base.BaseFragmentPagerAdapter;
import com.zalronix.jinjishi.contract.CourseDetailsContract.CourseDetailsView;
import com.zalronix.jinjishi.contract.PurchaseContract.PurchaseView;
import com.zalronix.jinjishi.customview.ConfirmDialog3;
import com.zalronix.jinjishi.flycotablayout.utils.SlidingTabLayout;
import com.zalronix.jinjishi.fragment.ZYIntroductionFragment;
import com.zalronix.jinjishi.fragment.ZYTeacherFragment;
import com.zalronix.jinjishi.golbal.ZYApplicationLike;
import com.zalronix.jinjishi.httpbean.CreateOrderId;
import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.IsCreateOrderBean;
import com.zalronix.jinjishi.httpbean.ZYPayBean;
import com.zalronix.jinjishi.presenter.CoursePresenter;
import com.zalronix.jinjishi.presenter.PayPresenter;
import com.zalronix.jinjishi.statistics.DeviceInfo;
import com.zalronix.jinjishi.statistics.StatisticsEvent;
import com.zalronix.jinjishi.statistics.StatisticsReporter;
import com.zalronix.jinjishi.utils.CommonUtils;
import com.zalronix.jinjishi.utils.ImageUrlUtils;
import com.zalronix.jinjishi.utils.QqOpener;
import com.zalronix.jinjishi.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZYCourseDetailsActivity extends BaseActivity implements CourseDetailsView, PurchaseView {

    @BindView(R.id.lnzt_jt_image)
    ImageView lnztJtImage;
    @BindView(R.id.questions_title)
    TextView questionsTitle;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.Price)
    TextView tvPrice;
    @BindView(R.id.purchase)
    TextView purchase;
    @BindView(R.id.year_topic_tablayout)
    SlidingTabLayout yearTopicTablayout;
    @BindView(R.id.year_topic_viewpager)
    ViewPager yearTopicViewpager;
    @BindView(R.id.kecheng_image)
    ImageView kechengImage;
    @BindView(R.id.kecheng_bg)
    ImageView kechengBg;
    @BindView(R.id.tvApplyPeople)
    TextView tvApplyPeople;

    private BaseFragmentPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    private CoursePresenter coursePresenter;
    private String tableId;
    private String packageTypeName;
    private int packageId;
    private String gouMaiFlag;
    /**
     * Starts as the intent's "Price" extra, then is replaced by the server price in
     * onPayInfoLoaded. It is compared as text against "0", "0.0" and "0.00" and passed unchanged
     * to createOrder.
     */
    private String price;
    private PayPresenter payPresenter;
    /**
     * Passed to the introduction page. reportStudyDuration also parses it as the course id.
     */
    private String directoryId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_kecheng;
    }

    @Override
    public void initData() {
        // Adds this activity to the application-wide list kept by ZYApplicationLike.
        ZYApplicationLike.getInstance().addActivity(this);
        Intent intent = getIntent();
        packageTypeName = intent.getStringExtra("packageTypeName");
        // Defaults to 0 when the extra is absent. The same number, as a string, keys both
        // presenters below.
        packageId = intent.getIntExtra("packageId", 0);
        tableId = intent.getStringExtra("TableId");
        String imageUrl = intent.getStringExtra("imageUrl");
        gouMaiFlag = intent.getStringExtra("mIsGouMai");
        price = intent.getStringExtra("Price");
        String time = intent.getStringExtra("time");
        int gouMaiCount = intent.getIntExtra("gouMaiCount", 0);
        directoryId = intent.getStringExtra("key_directory_id");
        String id = Integer.toString(packageId);
        payPresenter = new PayPresenter(this, Integer.toString(packageId));
        fragments = new ArrayList<>();
        coursePresenter = new CoursePresenter(this);
        // The page stays empty until the presenter calls back into onPayInfoLoaded or another view
        // callback.
        coursePresenter.loadCourseDetails(id);
    }

    @OnClick({R.id.lnzt_jt_image, R.id.purchase,R.id.tvKF})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lnzt_jt_image:
                finish();
                break;
            case R.id.purchase:
                // Matches the button's exact text. "去学习" (go study) is set once the package is
                // known to be owned or free, and "立即报名" (enrol now) is set for a zero price. Any
                // other text, including the layout's initial label, creates an order with last
                // argument 0. The dialog path in showOpenQqDialog passes 1 instead.
                if(purchase.getText().toString().equals("去学习")){
                    Intent intentCurriculum = new Intent(this,ZYMyCurriculumActivity.class);
                    startActivity(intentCurriculum);
                    finish();
                }else if(purchase.getText().toString().equals("立即报名")){
                    showJoinQqDialog();
                }else {
                    payPresenter.createOrder(packageId + "", price, 0);
                }
                break;
            case R.id.tvKF:
                // Reports the time first, so the interval ends when the user leaves. It also
                // resets the start time, which lets onResume begin a new interval on return.
                reportStudyDuration();
                startActivity(new Intent(activity, ZYFuntalkActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onIsCreateOrderResult(Object object) {
        IsCreateOrderBean bean = (IsCreateOrderBean) object;
        // Error code "300" is treated as already bought: a toast says so and the button switches
        // to the study label without opening any order screen.
        if (bean.getErrCode().equals("300")) {
            ToastUtils.show("商品已购买");
            purchase.setText("去学习");
        } else {
            // Only these three exact spellings count as free. Any other text, for example "0.000",
            // takes the paid path and opens the order details screen with the cash amount, trade
            // number, order id and creation time from the response.
            if (!"0".equals(price) && !"0.0".equals(price) && !"0.00".equals(price)) {
                Intent intent = new Intent(this, ZYOrderDetailsActivity.class);
                intent.putExtra("orderType", "orderYes");
                intent.putExtra("packageTypeName", packageTypeName);
                intent.putExtra("Price", bean.getResultData().getCash());
                intent.putExtra("packageId", packageId);
                intent.putExtra("OrderId", bean.getResultData().getTradeNo());
                intent.putExtra("OrderId2", bean.getResultData().getOrderId());
                intent.putExtra("date", bean.getResultData().getCreateTime());
                reportStudyDuration();
                startActivity(intent);
            } else {
                // For a free package no order screen is shown; only the button label changes.
                purchase.setText("去学习");
            }
        }
    }

    @Override
    public void onCreateOrderId(CreateOrderId bean) {

    }

    @Override
    public void onEmptyBeanReceived(EmptyBean bean) {

    }

    @Override
    public void onPayInfoLoaded(ZYPayBean data) {
        // The result flag is compared as the text "true"; otherwise the server's error message is
        // shown as a toast.
        if (data.getResult().equals("true")) {
            ZYPayBean.ResultDataBean bean = data.getResultData();
            // From here on the server price overrides the intent's price for the zero checks and
            // for later createOrder calls.
            price = bean.getPrice();
            tvPrice.setText("¥" + price);
            // If getExistFlag returns null, the NullPointerException is caught and the button
            // keeps its current text. An exist flag of "1" is checked before the price, so an
            // owned package shows the study label even when it is free.
            try {
                if (bean.getExistFlag().equals("1")) {
                    purchase.setText("去学习");
                }else if("0".equals(price)||"0.0".equals(price)||"0.00".equals(price)){
                    purchase.setText("立即报名");
                }
            } catch (Exception e) {

            }
            if (CommonUtils.isNotEmpty(bean.getImageUrl()))
                Picasso.with(activity).load(ImageUrlUtils.getImageUrl(bean.getImageUrl())).into(kechengBg);
            int buyCount = bean.getBuyCount();
            // The count line is filled only above 100; at 100 or less tvApplyPeople keeps its
            // layout text.
            if(buyCount>100){
                SpannableString spannableString = new SpannableString(String.format(activity.getResources().getString(R.string.applyPeople),""+buyCount));
                ForegroundColorSpan purpleSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.colorRemind));
                // Colours as many characters as the count has digits, starting at index 2. For
                // example, buyCount 356 colours characters 2 to 5 (end exclusive), which covers
                // the number only if the formatted string places it at offset 2.
                spannableString.setSpan(purpleSpan, 2, (buyCount+"").length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvApplyPeople.setText(spannableString);
            }
            // Replaces the intent's name with the server value; this is the name later sent to the
            // order details screen.
            packageTypeName = bean.getFangXiang();
            ZYIntroductionFragment introductionFragment = new ZYIntroductionFragment();
            Bundle bundle = new Bundle();
            bundle.putString("packageTypeName", "");
            bundle.putString("packageId", "");
            // The image list is added only when non-empty, so the introduction page gets no
            // "imageUrl" key otherwise.
            if(CommonUtils.isNotEmpty(data.getResultData().getImageDesList())){
                bundle.putSerializable("imageUrl", data.getResultData().getImageDesList());
            }
            bundle.putString("directory", directoryId);
            introductionFragment.setArguments(bundle);
            ZYTeacherFragment teacherFragment = new ZYTeacherFragment();
            Bundle bundle1 = new Bundle();
            if(CommonUtils.isNotEmpty(data.getResultData().getImageTetList())){
                bundle1.putSerializable("imageUrl", (Serializable) data.getResultData().getImageTetList());
            }
            teacherFragment.setArguments(bundle1);
            fragments.add(introductionFragment);
            fragments.add(teacherFragment);
            pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
            yearTopicViewpager.setAdapter(pagerAdapter);
            // Titles are matched to pages by position, so their order must follow the fragments
            // list: introduction first, then teacher.
            yearTopicTablayout.setViewPager(yearTopicViewpager, getTabTitles(), 0);
            // Makes the first tab title bold, since page 0 is the one selected.
            yearTopicTablayout.getTitleView(0).getPaint().setFakeBoldText(true);
        } else {
            Toast.makeText(this, data.getErrMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDataPair (Object first, Object second){

    }

    @Override
    public void onEmptyResult (EmptyBean bean){
        // A "true" result marks the package as usable, so the button switches to the study label.
        if (bean.getResult().equals("true")) {
            purchase.setText("去学习");
        }
    }

    /**
     * Supplies the titles for the two pages built in onPayInfoLoaded.
     */
    private String[] getTabTitles () {
        return new String[]{"课程介绍", "老师介绍"};
    }

    public String getSubtitleText() {
        return "";
    }

    public String getTitleText() {
        return "";
    }

    /**
     * Shows the join prompt. The close button only dismisses it; the jump button dismisses it and
     * then opens the confirmation in showOpenQqDialog.
     */
    private void showJoinQqDialog() {
        NiceDialog.init()
            .setLayoutId(R.layout.dialog_join_qq)
            .setConvertListener(new ViewConvertListener() {

                @Override
                protected void convertView(ViewHolder viewHolder,final BaseNiceDialog dialog) {
                    viewHolder.setOnClickListener(R.id.ivClose, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    viewHolder.setOnClickListener(R.id.tvJump, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showOpenQqDialog();
                        }
                    });
                }
            }).setMargin(Gravity.TOP)
            .setShowBottom(false)
            .show(getSupportFragmentManager());
    }

    /**
     * Asks for confirmation before opening the external app. On confirm it calls QqOpener and,
     * 2000 ms later on the handler's looper, creates an order with last argument 1, using whatever
     * price holds at that moment.
     */
    private void showOpenQqDialog() {
        ConfirmDialog3.newInstance("提示",
            "题库通“想要打开“QQ””"
            , "取消",
            "打开")
            .setOnConfirmListener(new ConfirmDialog3.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    QqOpener.open(activity);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            payPresenter.createOrder(packageId + "", price, 1);
                        }
                    },2000);
                }
            })
            .show(getSupportFragmentManager());
    }

    /**
     * Zero means no interval is being timed. A non-zero value is the wall-clock start of the
     * current visit.
     */
    private long startTimeMillis;

    /**
     * Does nothing unless timing is active, so repeated calls (leaving, then destroy) send each
     * interval at most once. The cast applies to the millisecond difference before integer
     * division; for example, 65,400 ms is reported as 65 seconds.
     */
    private void reportStudyDuration() {
        if (0 != startTimeMillis) {
            int courseId = 79;
            try {
                // A null or non-numeric directoryId makes parseInt throw, and the exception is
                // swallowed, so the default 79 is sent.
                courseId = Integer.parseInt(directoryId);
            } catch (Exception e) {
            }
            StatisticsReporter.report(new StatisticsEvent(courseId, (int) (System.currentTimeMillis() - startTimeMillis) / 1000
                , "K3002_course_set_meal_page", "K3002_course_set_meal_page", DeviceInfo.getDeviceId()));
            startTimeMillis = 0;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps an existing start time, so a resume that was not preceded by a report continues
        // the same interval.
        if (0 == startTimeMillis) {
            startTimeMillis = System.currentTimeMillis();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends any interval still open; if one was already reported and the page was not resumed
        // since, this does nothing.
        reportStudyDuration();
    }

}
