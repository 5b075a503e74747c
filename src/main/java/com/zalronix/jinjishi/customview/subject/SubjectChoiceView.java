/*
 * Shows one choice question as a page and records the user's answer through an AnswerPresenter.
 * initView inflates item_dati_layout into the view, finds its children and builds the choice
 * listener once. bindQuestion then stores the mode, record id, answer flag and formats, and fills
 * the stem, choices, explanations, statistics, difficulty stars and optional video. Answers are
 * submitted on selection for sbjType 1 or 3, or by the submit button otherwise. Both paths first
 * set currentQuestion and currentPosition. showSubmitResult, an AnswerView callback, reads those
 * two fields to lock the choices and reveal the answer, so a submission must come before it.
 */
package com.zalronix.jinjishi.customview.subject;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edge.pcdn.PcdnManager;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.ZPlayer;
import com.zalronix.jinjishi.ui.adapter.ChoiceAdapter;
import com.zalronix.jinjishi.ui.adapter.ContentAdapter;
import com.zalronix.jinjishi.adapter.subject.DatiPagerAdapter;
import com.zalronix.jinjishi.ui.adapter.ExplainAdapter2;
import com.zalronix.jinjishi.contract.AnswerController;
import com.zalronix.jinjishi.httpbean.QuestionsBean;
import com.zalronix.jinjishi.httpbean.ZYSingleSubmit;
import com.zalronix.jinjishi.httpbean.event.UploadEvnet;
import com.zalronix.jinjishi.listener.QuestionListener;
import com.zalronix.jinjishi.listener.SelectionListener;
import com.zalronix.jinjishi.presenter.AnswerPresenter;
import com.zalronix.jinjishi.utils.CommonUtils;
import com.zalronix.jinjishi.utils.ImageUrlUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择题
 *
 */
@SuppressLint("ViewConstructor")
public class SubjectChoiceView extends BaseSubjectView implements AnswerController.AnswerView {

    /**
     * Shows the question stem through a ContentAdapter rebuilt on every bind.
     */
    RecyclerView questionRecycler;

    /**
     * Shows the options through a ChoiceAdapter, rebuilt on bind and again read-only after
     * submitting or viewing the answer.
     */
    RecyclerView choiceRecycler;

    // 查看解析全部布局 答案 解析 考纲
    View viewAnswerLayout;

    // 展开答案解析布局

    View answerLayout;

    /**
     * Found in initView but not otherwise touched here.
     */
    View rightAnswerLayout;

    TextView rightAnswerText;

    TextView userAnswerText;

    View referenceLayout;

    RecyclerView referenceRecycler;

    View explainLayout;

    RecyclerView answerRecycler;

    private LinearLayout examinationLayout;

    /**
     * Filled from left to right according to the difficulty value; a star is only ever set to the
     * filled drawable here.
     */
    ImageView starOne;//难度
    ImageView starTwo;
    ImageView starThree;
    ImageView starFour;
    ImageView starFive;
    private TextView errorParsingText;//全站作答人数
    private TextView allParsingText;//全站正确率
    private TextView doItOverText;//易错项
    private TextView examinationText;//考点
    private TextView kaoDianText;
    private TextView userAnswerTimeText;
    private TextView difficultyText;//难度
    /**
     * 统计
     */
    private TextView statisticsText;
    /**
     * 全部答题
     */
    private TextView allAnswerText;
    /**
     * 做对
     */
    private TextView correctText;
    /**
     * 易错
     */
    private TextView easyWrongText;
    private TextView errorText;
    private TextView explainText;
    private TextView myAnswerTitle;//我的答案
    private TextView currentAnswerTitle;//正确答案
    private TextView rightCountText;

    /**
     * Handed to every adapter, so it must be set, as bindQuestion does first, before any adapter
     * is built.
     */
    private ImageUrlUtils imageHelper;
    /**
     * Chooses which answer sections are visible and whether the options stay editable when
     * answerFlag is not "0".
     */
    private DatiPagerAdapter.Mode mode;
    /**
     * 等于0时需要提交答案
     */
    private String answerFlag;
    /**
     * Created in initView with this view as its callback target.
     */
    private AnswerPresenter answerPresenter;
    /**
     * Passed with every submission, whether from a choice change or from the submit button.
     */
    private String recordId;
    private NestedScrollView scrollView;
    /**
     * Holds the stem adapter from the most recent bind.
     */
    ContentAdapter contentAdapter;
    /**
     * 页面类型
     */
    private int pageType;
    /**
     * Set just before each submission and reused by showSubmitResult as the position for the
     * rebuilt choice adapter.
     */
    private int currentPosition;
    private TextView submitButton;
    /**
     * One instance, built in initView and passed to every editable ChoiceAdapter so choice changes
     * come back here.
     */
    private QuestionListener answerListener;
    /**
     * The answer string from the latest choice change; for sbjType 1 or 3 it is the value
     * submitted at once.
     */
    private String lastAnswer;
    /**
     * Set by bindQuestion and again by each submission; updateViewVisibility and showSubmitResult
     * read it instead of a parameter.
     */
    private QuestionsBean currentQuestion;
    /**
     * Parsed from the difficulty string after an empty value has been replaced with "0".
     */
    private int difficulty;
    /**
     * Comes from the three-argument constructor; the choice listener and the error-text style read
     * it, while bindQuestion otherwise uses its own parameter.
     */
    private boolean nightMode;
    private int textSize;
    /**
     * Kept from bindQuestion so showSubmitResult can format the user's answer without receiving
     * the format again.
     */
    private String lastAnswerFormat;

    /**
     * nightMode and textSize are assigned only after the delegated constructor has run initView.
     * Nothing during initialisation may read them; the listeners read them later, when they fire.
     */
    public SubjectChoiceView(Activity context,boolean nightMode,int textSize) {
        this(context,null);
        this.nightMode=nightMode;
        this.textSize=textSize;
    }

    public SubjectChoiceView(Activity context, AttributeSet attrs) {
        // Delegates with defStyle -1; the two-argument form leaves nightMode false and textSize 0
        // unless set elsewhere.
        this(context, attrs, -1);
    }

    public SubjectChoiceView(Activity context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs after the base constructor, so any base-class fields used during inflation are
        // already initialised.
        initView(context);
    }

    @SuppressLint("NewApi")
    private void initView(Activity context) {
        // Assigned before inflating because the inflater and the resource lookups below use it.
        activity = context;
        // Inflating with this view as root attaches the layout as children, which is why the
        // findViewById calls that follow succeed.
        LayoutInflater.from(activity).inflate(R.layout.item_dati_layout, this);
        rightCountText=findViewById(R.id.tvRightCount);
        // 查看解析
        myAnswerTitle = this.findViewById(R.id.tvMyAnswerTitle);
        currentAnswerTitle = this.findViewById(R.id.tvCurrentAnswerTitle);
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        explainText = (TextView) findViewById(R.id.dati_item_jiexie_textview);
        difficultyText = findViewById(R.id.tvNanDU);
        statisticsText = findViewById(R.id.tvTongJi);
        allAnswerText = findViewById(R.id.tvAllAnswer);
        correctText = findViewById(R.id.tvCorrect);
        easyWrongText = findViewById(R.id.tvEasyWrong);
        questionRecycler = (RecyclerView) findViewById(R.id.dati_item_tigan_recyclerview);
        choiceRecycler = (RecyclerView) findViewById(R.id.dati_item_choice_recyclerview);
        // The presenter holds this view so that it can report submission results back through the
        // AnswerView methods.
        answerPresenter = new AnswerPresenter(this);
        errorText = (TextView) findViewById(R.id.tvError);
        submitButton = (TextView) findViewById(R.id.dati_item_choice_submit_single);
        submitButton.setText("提交答案");
        // The button starts disabled; updateViewVisibility and the choice listener later set its
        // visibility, enabled state and background.
        submitButton.setEnabled(false);
        submitButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_mokao_star));

        // 查看解析
        viewAnswerLayout = this.findViewById(R.id.dati_item_view_answer_layout);

        examinationLayout = (LinearLayout) findViewById(R.id.dati_item_examination_ll);

        // 展开解析
        answerLayout = this.findViewById(R.id.dati_item_anwer_layout);
        userAnswerTimeText = (TextView) this.findViewById(R.id.dati_item_user_anwer_time);
        rightAnswerLayout = this.findViewById(R.id.dati_item_right_anwer_layout);
        rightAnswerText = (TextView) this.findViewById(R.id.dati_item_right_anwer_textview);
        userAnswerText = (TextView) this.findViewById(R.id.dati_item_user_anwer_textview);
        referenceLayout = this.findViewById(R.id.dati_item_cankao_layout);

        referenceRecycler = (RecyclerView) this.findViewById(R.id.dati_item_cankao_recyclerview);

        explainLayout = this.findViewById(R.id.dati_item_jiexie_layout);
        answerRecycler = (RecyclerView) this.findViewById(R.id.dati_item_answer_recyclerview);
        videoLayout = (ViewGroup) this.findViewById(R.id.dati_item_jiexie_video_layout);
        videoImage = (ImageView) this.findViewById(R.id.dati_item_jiexie_video_imageview);
        starOne = (ImageView) findViewById(R.id.paper_nandu_one);//难度
        starTwo = (ImageView) findViewById(R.id.paper_nandu_two);
        starThree = (ImageView) findViewById(R.id.paper_nandu_three);
        starFour = (ImageView) findViewById(R.id.paper_nandu_four);
        starFive = (ImageView) findViewById(R.id.paper_nandu_five);

        errorParsingText = (TextView) findViewById(R.id.dati_item_Error_parsing);//全站作答人数
        allParsingText = (TextView) findViewById(R.id.dati_item_All_parsing);//全站正确率
        doItOverText = (TextView) findViewById(R.id.dati_item_do_it_over);//易错项
        examinationText = (TextView) findViewById(R.id.dati_Examination);//考点
        kaoDianText = (TextView) findViewById(R.id.dati_kaodian);
        // Each of the four lists gets a vertical LinearLayoutManager and has nested scrolling
        // turned off, so the outer NestedScrollView scrolls them all as one page.
        questionRecycler.setLayoutManager(new LinearLayoutManager(activity));
        questionRecycler.setItemAnimator(new DefaultItemAnimator());
        questionRecycler.setNestedScrollingEnabled(false);//禁掉滚动
        choiceRecycler.setLayoutManager(new LinearLayoutManager(activity));
        choiceRecycler.setItemAnimator(new DefaultItemAnimator());
        choiceRecycler.setNestedScrollingEnabled(false);
        referenceRecycler.setLayoutManager(new LinearLayoutManager(activity));
        referenceRecycler.setItemAnimator(new DefaultItemAnimator());
        referenceRecycler.setNestedScrollingEnabled(false);
        answerRecycler.setLayoutManager(new LinearLayoutManager(activity));
        answerRecycler.setItemAnimator(new DefaultItemAnimator());
        answerRecycler.setNestedScrollingEnabled(false);
        // 点击事件
        answerListener = new QuestionListener() {

            @Override
            public void onQuestionChanged(QuestionsBean question, int position, String answer) {
                // Only types 1 and 3 submit on selection, with flag "0"; a non-numeric sbjType
                // makes parseInt throw a NumberFormatException.
                if (Integer.parseInt(question.getSbjType()) == 1 || Integer.parseInt(question.getSbjType()) == 3) {
                    //选择答案
                    currentPosition = position;
                    currentQuestion = question;
                    lastAnswer = answer;
                    // The position and question are stored before the call so showSubmitResult can
                    // rebuild the choices for this question.
                    answerPresenter.submitAnswer(lastAnswer, "" + question.getSbjType(), recordId, "" + question.getSbjId(), "0",nightMode,textSize);
                }

                // Enables the button when the question's stored last answer holds any letter A to
                // E, for example "AC" enables it and "" disables it; getLastAnswer must not be
                // null here.
                if (question.getLastAnswer().contains("A") || question.getLastAnswer().contains("B") || question.getLastAnswer().contains("C") || question.getLastAnswer().contains("D") || question.getLastAnswer().contains("E")) {
                    submitButton.setEnabled(true);
                    submitButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_mokao_star));
                } else {
                    submitButton.setEnabled(false);
                    submitButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_mokao_end));
                }
            }
        };
        // Tapping the error text greys it and posts an UploadEvnet on the default EventBus for
        // whichever subscriber handles feedback.
        errorText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                errorText.setTextColor(Color.parseColor("#999999"));
                //点击小红旗提交反馈给单例
                EventBus.getDefault().post(new UploadEvnet());
            }
        });
    }



    /**
     * Fills every section from the question, then sets the submit listener and visibility. Only
     * the block after the null check depends on question; the listener setup, visibility update
     * and styling at the end run in every case. Choices are editable when answerFlag is "0" and
     * the answer is unviewed, or, for other flags, when the answer is unviewed and the mode is not
     * MODE_JIEXI. Submission state is kept in the fields that showSubmitResult reads later.
     */
    @Override
    public void bindQuestion(QuestionsBean question, QuestionsBean.SbjSubContentListBean subGroup, int position, int exerciseIndex, String answerFormat, String lastAnswerFormat, ImageUrlUtils imageHelper, DatiPagerAdapter.Mode mode, String answerFlag, String recordId, int pageType,
                              SelectionListener listener, String fileName, int flag, boolean hasAnswered, boolean nightMode, int textSize) {
        // The helper, mode, record id, flag and answer format are stored before binding because the
        // adapter helpers, listeners and showSubmitResult read these fields.
        this.imageHelper = imageHelper;
        this.mode = mode;
        this.pageType = pageType;
        this.recordId = recordId;
        this.answerFlag = answerFlag;
        this.lastAnswerFormat = lastAnswerFormat;
        if (question != null) {
            CommonUtils.setTextSize(activity, errorText, textSize);
            CommonUtils.setTextSize(activity, explainText, textSize);
            CommonUtils.setTextSize(activity, myAnswerTitle, textSize);
            CommonUtils.setTextSize(activity, currentAnswerTitle, textSize);
            CommonUtils.setTextSize(activity, rightAnswerText, textSize);
            CommonUtils.setTextSize(activity, userAnswerText, textSize);
            // Uses the field nightMode from the constructor, not the nightMode parameter used for
            // the other views.
            CommonUtils.updateStyle(errorText, this.nightMode);
            //一、绑定 question
            SubjectChoiceView.this.currentQuestion = question;
            // 题干/题目 集合
            List<QuestionsBean.SbjContentListBean> questionList = question.getSbjContentList();
            // 选项集合
            List<QuestionsBean.SbjChoiceBean> choiceList = question.getSbjChoice();
            // 解析集合 1
            List<QuestionsBean.ExplainListBean> answerList = question.getExplainList();

            questionRecycler.setVisibility(View.VISIBLE);
            // 绑定题干
            setContentAdapter(questionRecycler, Integer.parseInt(question.getTiHao()), question.getSbjTypeName(), position, questionList, nightMode, textSize);

            // 绑定选项
            if (choiceList != null && choiceList.size() > 0) {
                choiceRecycler.setVisibility(View.VISIBLE);
                // With answerFlag "1", MODE_JIEXI and an unviewed answer, the else branch passes
                // false, so the options are locked; with MODE_LIANXI they stay editable.
                if (SubjectChoiceView.this.answerFlag.equals("0")) {
                    setChoiceAdapter(choiceRecycler, Integer.parseInt(question.getSbjType()), choiceList, question.getAnswer(), exerciseIndex, question.getLastAnswer(), !question.isHasViewAnswer(), question, nightMode, textSize);
                } else {
                    setChoiceAdapter(choiceRecycler, Integer.parseInt(question.getSbjType()), choiceList, question.getAnswer(), exerciseIndex, question.getLastAnswer(), (SubjectChoiceView.this.mode == DatiPagerAdapter.Mode.MODE_JIEXI) ? false : !question.isHasViewAnswer(),
                            question, nightMode, textSize);
                }
            } else {
                choiceRecycler.setVisibility(View.GONE);
            }
            // 正确答案
            String rightAnswer = question.getAnswer();
            // An empty correct answer is shown as the fixed placeholder text, not as an empty slot
            // in the format.
            String shownAnswer = TextUtils.isEmpty(rightAnswer) ? "无标准答案" : rightAnswer;

            // answerFormat must hold exactly one string conversion, because shownAnswer is its
            // only argument.
            rightAnswerText.setText(String.format(answerFormat, shownAnswer));
            // 准备解析一 数据
            if (answerList != null && answerList.size() > 0) {
                explainLayout.setVisibility(View.VISIBLE);
                // 绑定解析
                setExplainAdapter(answerRecycler, answerList, nightMode, textSize);
            } else {
                explainLayout.setVisibility(View.GONE);
            }
            String userAnswer = question.getLastAnswer();
            // An empty last answer hides the time line; otherwise the time is shown, for example
            // YongShiTime 12 gives ",做答用时12秒。".
            if (TextUtils.isEmpty(userAnswer) && userAnswer.equals("")) {
                userAnswerTimeText.setVisibility(GONE);
            } else {
                CommonUtils.setTextSize(activity, userAnswerText, textSize);
                CommonUtils.updateAnswerStyle(userAnswerText, nightMode);

                // currentQuestion is the same object as question here, since it was assigned
                // above.
                userAnswerTimeText.setText(",做答用时" + currentQuestion.getYongShiTime() + "秒。");
            }
            shownAnswer = TextUtils.isEmpty(userAnswer) ? "未作答" : userAnswer;
            userAnswerText.setText(String.format(lastAnswerFormat, shownAnswer));

            // displayType is inherited; only when it is 3 are the video section and the
            // examination-layout rule applied.
            if (displayType == 3) {
                //********* 视频解析 *********//

                QuestionsBean.ShiPinListBean shipinlist = question.getShiPinList();
                if (shipinlist != null) {
                    final String videoHost = shipinlist.getShiTingHost();
                    final String videoPath = shipinlist.getShiPin();
                    // The video area is shown only when both host and path are non-empty;
                    // otherwise it is hidden.
                    if (!TextUtils.isEmpty(videoHost) && !TextUtils.isEmpty(videoPath)) {
                        videoLayout.setVisibility(VISIBLE);
                        videoImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The player is built only when the thumbnail is tapped; the
                                // thumbnail is hidden first, so it cannot be tapped again while it
                                // stays hidden.
                                videoLayout.setBackgroundColor(0x00000000);
                                videoImage.setVisibility(View.GONE);

                                // The stream address is host, slash, path and "/low.m3u8"; for
                                // host "h" and path "p" that is "h/p/low.m3u8", passed to
                                // PcdnManager.PCDNAddress under "vod".
                                String url = PcdnManager.PCDNAddress("vod", videoHost + "/" + videoPath + "/low.m3u8");
                                player = new ZPlayer(activity);
                                videoLayout.addView(player);
                                // This view is registered as the player's action listener, and a
                                // full-screen listener is chained on the same builder call.
                                player.setLive(false).setShowNavIcon(false).setCenterControlVisible(false).setPlayMode(1).setEnableGesture(true).setPlayerActionListener(SubjectChoiceView.this).setScaleType("fitXY").setPlayerSize(0, player.getMeasuredHeight()).setFullScreenListener(new ZPlayer.FullScreenListener() {
                                    @Override
                                    public void onFullScreenChanged(boolean isFull) {
                                        Window window = activity.getWindow();
                                        // Entering full screen sets FLAG_FULLSCREEN through the
                                        // window attributes and adds FLAG_LAYOUT_NO_LIMITS;
                                        // leaving clears both in the same way.
                                        if (isFull) {
                                            WindowManager.LayoutParams attrs = window.getAttributes();
                                            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                                            window.setAttributes(attrs);
                                            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                                        } else {
                                            WindowManager.LayoutParams attrs = window.getAttributes();
                                            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                            window.setAttributes(attrs);
                                            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                                        }
                                    }
                                });
                                player.setTitle("视频解析");
                                player.setUrl(url);
                                player.start();
                            }
                        });
                    } else {
                        videoLayout.setVisibility(View.GONE);
                    }
                } else {
                    videoLayout.setVisibility(View.GONE);
                }
                // Only reached when displayType is 3; other display types leave the examination
                // layout as it is.
                if (pageType == 3) {
                    examinationLayout.setVisibility(GONE);
                }
            }


            // The "0" is written back into the bean, so later reads of the difficulty also see
            // "0".
            if (TextUtils.isEmpty(question.getSbjNanDu())) {
                question.setSbjNanDu("0");
            }
            difficulty = Integer.parseInt(question.getSbjNanDu());
            // The value gives how many stars, from the first, get the filled drawable; 3 fills the
            // first three, and 0 or any value outside 1 to 5 changes none.
            switch (difficulty) {
                case 0:// 零星
                    break;
                case 1:
                    starOne.setImageResource(R.drawable.xxs);
                    break;
                case 2:
                    starOne.setImageResource(R.drawable.xxs);
                    starTwo.setImageResource(R.drawable.xxs);
                    break;
                case 3:
                    starOne.setImageResource(R.drawable.xxs);
                    starTwo.setImageResource(R.drawable.xxs);
                    starThree.setImageResource(R.drawable.xxs);
                    break;
                case 4:
                    starOne.setImageResource(R.drawable.xxs);
                    starTwo.setImageResource(R.drawable.xxs);
                    starThree.setImageResource(R.drawable.xxs);
                    starFour.setImageResource(R.drawable.xxs);
                    break;
                case 5:
                    starOne.setImageResource(R.drawable.xxs);
                    starTwo.setImageResource(R.drawable.xxs);
                    starThree.setImageResource(R.drawable.xxs);
                    starFour.setImageResource(R.drawable.xxs);
                    starFive.setImageResource(R.drawable.xxs);
                    break;
            }
            errorParsingText.setText(question.getQuanZhanZuoDa() + "次");
            allParsingText.setText(question.getQuanZhanRightRate() + "%");
            doItOverText.setText(question.getYiCuoXiang());
            // Only the first exam point is shown; an empty name hides both its label and its
            // value.
            if (question.getKaoDianList() != null && question.getKaoDianList().size() > 0) {//考点
                if (TextUtils.isEmpty(question.getKaoDianList().get(0).getKaoDianName())) {
                    examinationText.setVisibility(View.GONE);
                    kaoDianText.setVisibility(View.GONE);
                } else {
                    examinationText.setText(question.getKaoDianList().get(0).getKaoDianName());
                }
            } else {
                examinationText.setVisibility(GONE);
                kaoDianText.setVisibility(GONE);
            }
        }
        // The count line is filled only when both counts are non-empty; the string resource takes
        // the right count and then the total.
        if (question != null && CommonUtils.isNotEmpty(question.getUserRightCount()) &&CommonUtils.isNotEmpty( question.getUserAllCount())){
            rightCountText.setText(String.format(activity.getString(R.string.subjectRightCount), question.getUserRightCount(), question.getUserAllCount()));
        }
        // The listener is replaced on every bind, so it always submits the question and index from
        // the latest bind.
        setSubmitClick(question, exerciseIndex, lastAnswerFormat, nightMode, textSize);
        // Runs after binding because it reads mode, answerFlag and currentQuestion as set above.
        updateViewVisibility(question);
        // Text size and style for the statistics labels are applied even when question is null.
        CommonUtils.setTextSize(activity, difficultyText, textSize);
        CommonUtils.setTextSize(activity, statisticsText, textSize);
        CommonUtils.setTextSize(activity, allAnswerText, textSize);
        CommonUtils.setTextSize(activity, correctText, textSize);
        CommonUtils.setTextSize(activity, easyWrongText, textSize);
        CommonUtils.updateStyle(difficultyText,nightMode);
        CommonUtils.updateStyle(statisticsText,nightMode);
        CommonUtils.updateStyle(allAnswerText,nightMode);
        CommonUtils.updateStyle(correctText,nightMode);
        CommonUtils.updateStyle(easyWrongText,nightMode);
        CommonUtils.updateCountStyle(rightCountText,nightMode);
        CommonUtils.setTextSize(activity,rightCountText,textSize);
    }

    @Override
    public void scrollToTop() {
        scrollView.scrollTo(0, 0);//回复滚动条到顶部
    }

    /**
     * 根据模式更新视图的可见性
     *
     * @param question
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void updateViewVisibility(QuestionsBean question) {
        // In MODE_JIEXI the answer section is always shown, and the view-answer entry appears only
        // when both video host and path are present.
        if (mode == DatiPagerAdapter.Mode.MODE_JIEXI) { // 解析模式
            //********* 视频解析  *********//
            QuestionsBean.ShiPinListBean shipinlist = question.getShiPinList();
            if (shipinlist != null) {
                String videoHost = shipinlist.getShiTingHost();
                String videoPath = shipinlist.getShiPin();
                if (TextUtils.isEmpty(videoHost) || TextUtils.isEmpty(videoPath)) {
                    viewAnswerLayout.setVisibility(View.GONE);
                } else {
                    viewAnswerLayout.setVisibility(View.VISIBLE);
                }
            } else {
                viewAnswerLayout.setVisibility(View.GONE);
            }
            answerLayout.setVisibility(View.VISIBLE);
        } else if (mode == DatiPagerAdapter.Mode.MODE_LIANXI) { // 练习模式

            // In practice mode the entry and the answer section are swapped once the answer has
            // been viewed.
            if (question.isHasViewAnswer()) { // 是否已经查看解析
                viewAnswerLayout.setVisibility(View.GONE);
                answerLayout.setVisibility(View.VISIBLE);
            } else {
                viewAnswerLayout.setVisibility(View.VISIBLE);
                answerLayout.setVisibility(View.GONE);
            }
        } else { // 其他模式 不显示解析
            viewAnswerLayout.setVisibility(View.GONE);
            answerLayout.setVisibility(View.GONE);
        }
        // With flag "0" this block runs after the mode rules and overrides their results for both
        // layouts.
        if (answerFlag.equals("0")) {
            // Types 1 and 3 submit on selection, so their button is hidden; after bindQuestion,
            // currentQuestion and question are the same object, so mixing them here reads the same
            // data.
            if (Integer.parseInt(currentQuestion.getSbjType()) == 1 || Integer.parseInt(currentQuestion.getSbjType()) == 3) {


                submitButton.setVisibility(View.GONE);
            } else if (Integer.parseInt(question.getSbjType()) == 2 || Integer.parseInt(currentQuestion.getSbjType()) == 4) {
                // For types 2 and 4 the button shows until the answer has been viewed.
                if (!currentQuestion.isHasViewAnswer()) {
                    submitButton.setVisibility(View.VISIBLE);
                } else {
                    submitButton.setVisibility(View.GONE);
                }

            }
            // With flag "0" the view-answer entry is never shown; the answer section appears only
            // after submission has marked the question viewed.
            if (currentQuestion.isHasViewAnswer()) {
                viewAnswerLayout.setVisibility(View.GONE);
                answerLayout.setVisibility(View.VISIBLE);
            } else {
                viewAnswerLayout.setVisibility(View.GONE);
                answerLayout.setVisibility(View.GONE);
                // Example: type 2, unviewed, last answer "" leaves the button visible but disabled
                // with the end drawable.
                if (currentQuestion.getLastAnswer().equals("")) {
                    submitButton.setEnabled(false);
                    submitButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_mokao_end));
                } else {
                    submitButton.setEnabled(true);
                    submitButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_mokao_star));
                }

            }

        }
    }


    /********************************** 绑定适配器 ****************************************/
// 绑定 题干/题目
    private void setContentAdapter(RecyclerView recyclerView, int tiHao, String sbjTypeName, int position, List<QuestionsBean.SbjContentListBean> list, boolean nightMode, int textSize) {
        // A new adapter is created on each bind and kept in contentAdapter.
        ContentAdapter adapter = new ContentAdapter(activity, tiHao, sbjTypeName, imageHelper, list, position, nightMode, textSize);
        contentAdapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    // 绑定选项
    private void setChoiceAdapter(RecyclerView recyclerView, int sbjType, List<QuestionsBean.SbjChoiceBean> list, String
            answer, int position, String lastAnswer, boolean isEditable, QuestionsBean questionBean, boolean nightMode, int textSize) {

        // Gives the adapter answerFlag and the shared listener so choice changes reach
        // onQuestionChanged; choiceConfig is an inherited field.
        ChoiceAdapter adapter = new ChoiceAdapter(activity, sbjType, imageHelper, list, answer, position, lastAnswer, answerFlag, answerListener, questionBean, nightMode, textSize);
        adapter.setChoiceConfig(choiceConfig);
        adapter.setEditable(isEditable);
        recyclerView.setAdapter(adapter);
    }

    // 绑定选项
    private void setChoiceAdapterSimple(RecyclerView recyclerView, int sbjType, List<QuestionsBean.SbjChoiceBean> list, String
            answer, int position, String lastAnswer, boolean isEditable, QuestionsBean questionBean) {

        // Same as setChoiceAdapter but uses the constructor without night mode or text size; it is
        // used when showing a viewed answer.
        ChoiceAdapter adapter = new ChoiceAdapter(activity, sbjType, imageHelper, list, answer, position, lastAnswer, answerFlag, answerListener, questionBean);
        adapter.setChoiceConfig(choiceConfig);
        adapter.setEditable(isEditable);
        recyclerView.setAdapter(adapter);
    }

    private void setExplainAdapter(RecyclerView recyclerView, List<QuestionsBean.ExplainListBean> explain, boolean nightMode, int textSize) {
        // Builds the explanation list with the current image helper and styling.
        ExplainAdapter2 adapter = new ExplainAdapter2(activity, imageHelper, explain, nightMode, textSize);
        recyclerView.setAdapter(adapter);
    }

    private void setSubmitClick(QuestionsBean question, int position, String userAnswerFormat, boolean nightMode, int textSize) {
        // Submits the question's own stored last answer, not the lastAnswer field, together with
        // the recordId current at the time of the click.
        submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the position and question so showSubmitResult has them when the presenter
                // responds.
                currentPosition = position;
                currentQuestion = question;
                answerPresenter.submitAnswer(currentQuestion.getLastAnswer(), "" + question.getSbjType(), SubjectChoiceView.this.recordId, "" + question.getSbjId(), "0", nightMode, textSize);
            }
        });
    }

    @Override
    public void showViewAnswer(QuestionsBean question, int position, String userAnswerFormat) {
        submitButton.setVisibility(GONE);
        List<QuestionsBean.SbjChoiceBean> choiceList = question.getSbjChoice();
        question.setHasViewAnswer(true);
        viewAnswerLayout.setVisibility(View.GONE);
        answerLayout.setVisibility(View.VISIBLE);
        // 用户答案
        String userAnswer = question.getLastAnswer();
        // userAnswerFormat is used as the format string, with the user's answer, or "未作答" if
        // empty, as its argument.
        userAnswerText.setText("  " + String.format(userAnswerFormat, TextUtils.isEmpty(userAnswer) ? "未作答" : userAnswer));
        // 绑定选项
        if (choiceList != null && choiceList.size() > 0) {
            choiceRecycler.setVisibility(View.VISIBLE);
            setChoiceAdapterSimple(choiceRecycler, Integer.parseInt(question.getSbjType()), choiceList, question.getAnswer(), position, question.getLastAnswer(), false, question);
        } else {
            choiceRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSubmitResult( ZYSingleSubmit singleSubmit, boolean nightMode, int textSize) {
        submitButton.setVisibility(GONE);
        List<QuestionsBean.SbjChoiceBean> choiceList = currentQuestion.getSbjChoice();
        // Acts on currentQuestion, the question last submitted through a choice change or the
        // submit button, not on a parameter; it is correct when the answer is the right one.
        currentQuestion.setHasViewAnswer(true);
        // TextUtils.equals compares the strings exactly, so "AB" against "AB" is true, while "BA"
        // against "AB" or a null last answer against "AB" is false.
        currentQuestion.setIsTrueAnswer(TextUtils.equals(currentQuestion.getLastAnswer(), currentQuestion.getAnswer()));
        viewAnswerLayout.setVisibility(View.GONE);
        answerLayout.setVisibility(View.VISIBLE);
        //用户答案
        String userAnswer = currentQuestion.getLastAnswer();
        // Uses the format stored by bindQuestion, so the result matches what that bind showed.
        userAnswerText.setText("  " + String.format(lastAnswerFormat, TextUtils.isEmpty(userAnswer) ? "未作答" : userAnswer));
        // 绑定选项
        if (choiceList != null && choiceList.size() > 0) {
            choiceRecycler.setVisibility(View.VISIBLE);
            // The choices are rebuilt with editing off, so the options cannot be changed after a
            // submission.
            setChoiceAdapter(choiceRecycler, Integer.parseInt(currentQuestion.getSbjType()), choiceList, currentQuestion.getAnswer(), currentPosition, currentQuestion.getLastAnswer(), false, currentQuestion, nightMode, textSize);
        } else {
            choiceRecycler.setVisibility(View.GONE);
        }
    }
}
