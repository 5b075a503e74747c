/*
 * Shows one sub-question of a multi-part question and sends the answers for every sub-question of
 * that question through an AnswerPresenter. initViews inflates the layout, finds the views and
 * builds the choice listener; bindQuestion then fills the stem, choices, answers, explanation and
 * difficulty stars and stores the paper id, flag and formats that later clicks read. A submit
 * starts either at once from the choice listener, for sub-question types 1 and 3, or from the
 * submit button. Either way it builds a summary over all sibling sub-questions, and the presenter
 * answers in showSubmitResult. showSubmitResult relies on currentSubject, position and
 * userAnswerFormat, so bindQuestion must run before any submit.
 */
package com.zalronix.jinjishi.customview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.contract.AnswerController;
import com.zalronix.jinjishi.customview.subject.BaseSubjectView;
import com.zalronix.jinjishi.httpbean.QuestionsBean;
import com.zalronix.jinjishi.httpbean.ZYSingleSubmit;
import com.zalronix.jinjishi.listener.SelectionListener;
import com.zalronix.jinjishi.listener.SubQuestionListener;
import com.zalronix.jinjishi.presenter.AnswerPresenter;
import com.zalronix.jinjishi.ui.adapter.ChoiceAdapter2;
import com.zalronix.jinjishi.adapter.subject.DatiPagerAdapter;
import com.zalronix.jinjishi.ui.adapter.ExplainAdapter;
import com.zalronix.jinjishi.ui.adapter.StemAdapter;
import com.zalronix.jinjishi.utils.CommonUtils;
import com.zalronix.jinjishi.utils.ImageUrlUtils;

import java.util.List;

/**
 * Shows one sub-question of a paper: stem, choices, correct and user answer, explanation and
 * difficulty. Answers go to the server through AnswerPresenter, and the result comes back in
 * showSubmitResult.
 */
@SuppressLint("ViewConstructor")
public class SubjectTypeView extends BaseSubjectView implements AnswerController.AnswerView {

    /**
     * View references for the inflated layout, all assigned by findViewById in initViews.
     */
    RecyclerView stemList;
    RecyclerView choiceList;
    View viewAnswerLayout;
    View viewAnswerButton;
    View answerLayout;
    View rightAnswerLayout;
    TextView rightAnswerText;
    TextView userAnswerText;
    View referenceLayout;
    RecyclerView referenceList;
    View explainLayout;
    RecyclerView explainList;
    ImageView difficultyOne;
    ImageView difficultyTwo;
    ImageView difficultyThree;
    ImageView difficultyFour;
    ImageView difficultyFive;
    /**
     * These three titles are assigned by findViewById in initViews and also by
     * SubjectTypeView_ViewBinding when that binder is used.
     */
    @BindView(R.id.tvCurrentAnswerTitle)
    TextView tvCurrentAnswerTitle;
    @BindView(R.id.tvMyAnswerTitle)
    TextView tvMyAnswerTitle;
    @BindView(R.id.tvNanDuTitle)
    TextView tvNanDuTitle;
    /**
     * Sent to the presenter with each submit.
     */
    private String paperId;
    /**
     * "0" selects the rules for choice selectability and submit visibility in bindQuestion and
     * updateAnswerVisibility; any other value follows the mode.
     */
    private String sbjFlag;
    /**
     * Parent question recorded only by the choice listener; the view-answer click reads it.
     */
    private QuestionsBean question;
    /**
     * Sub-question shown or last changed; showSubmitResult updates and redraws it.
     */
    private QuestionsBean.SbjSubContentListBean currentSubject;
    private TextView questionNumberText, userAnswerTimeText, periodText;
    private TextView submitButton;
    private NestedScrollView scrollView;
    private ImageUrlUtils displayConfig;
    /**
     * MODE_JIEXI shows the answer at once and locks the choices; MODE_LIANXI shows it only after
     * it has been viewed.
     */
    private DatiPagerAdapter.Mode mode;
    /**
     * Index of the sub-question inside the parent's sub-question list, used to pick the sub id
     * sent on submit and passed to the choice adapter.
     */
    private int position;
    /**
     * Passed to StemAdapter as its position argument.
     */
    private int index;
    private TextView errorParsingText, allParsingText, doItOverText, examinationText, knowledgePointText, errorText;
    private int examMode;
    private StringBuffer answerBuffer;
    private SubQuestionListener answerListener;
    private boolean nightMode;
    private AnswerPresenter presenter;
    private QuestionsBean currentQuestion;
    /**
     * Last built "sbjId:sbjType:lastAnswer" summary; it is only rebuilt when the parent has
     * sub-questions.
     */
    private String answerSummary;
    private String selectedOption;
    private int textSize;
    private LinearLayout errorLayout;
    private String userAnswerFormat;

    /**
     * The delegated constructor runs initViews before nightMode and textSize are assigned. This
     * works because those fields are only read later, by the choice listener and the submit
     * button.
     */
    public SubjectTypeView(Activity context, boolean nightMode, int textSize) {
        this(context, null);
        this.nightMode = nightMode;
        this.textSize = textSize;
    }

    /**
     * Passes -1 as defStyleAttr, so no default style attribute is applied.
     */
    public SubjectTypeView(Activity context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * The layout exists only after initViews, so no view field may be used before this constructor
     * finishes.
     */
    public SubjectTypeView(Activity context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @SuppressLint("NewApi")
    private void initViews(Activity context) {
        this.activity = context;
        // Inflates into this view, which is why the findViewById calls below find the children.
        LayoutInflater.from(activity).inflate(R.layout.item_typeview, this);
        tvCurrentAnswerTitle = (TextView) findViewById(R.id.tvCurrentAnswerTitle);
        tvMyAnswerTitle = (TextView) findViewById(R.id.tvMyAnswerTitle);
        tvNanDuTitle = (TextView) findViewById(R.id.tvNanDuTitle);
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);

        stemList = (RecyclerView) findViewById(R.id.dati_item_tigan_recyclerview);
        choiceList = (RecyclerView) findViewById(R.id.dati_item_choice_recyclerview);
        questionNumberText = (TextView) findViewById(R.id.dati_item_tigan_tv);
        // The presenter reports back to this view, so submission results arrive in
        // showSubmitResult.
        presenter = new AnswerPresenter(this);
        // 提交答案按钮
        submitButton = (TextView) findViewById(R.id.dati_item_choice_submit_single);
        submitButton.setText("提交答案");
        // Submitting starts disabled; the choice listener and updateAnswerVisibility enable it
        // once there is an answer.
        submitButton.setEnabled(false);
        submitButton.setBackground((activity.getResources().getDrawable(R.drawable.shape_mokao_star)));
        periodText = (TextView) findViewById(R.id.dati_item_Period);
        viewAnswerLayout = findViewById(R.id.dati_item_view_answer_layout);
        viewAnswerButton = findViewById(R.id.dati_item_view_answer_view);
        answerLayout = findViewById(R.id.dati_item_anwer_layout);
        userAnswerTimeText = (TextView) findViewById(R.id.dati_item_user_anwer_time);
        rightAnswerLayout = findViewById(R.id.dati_item_right_anwer_layout);
        rightAnswerText = (TextView) findViewById(R.id.dati_item_right_anwer_textview);
        userAnswerText = (TextView) findViewById(R.id.dati_item_user_anwer_textview);
        referenceLayout = findViewById(R.id.dati_item_cankao_layout);
        referenceList = (RecyclerView) findViewById(R.id.dati_item_cankao_recyclerview);
        explainLayout = findViewById(R.id.dati_item_jiexie_layout);
        explainList = (RecyclerView) findViewById(R.id.dati_item_answer_recyclerview);
        videoLayout = (ViewGroup) findViewById(R.id.dati_item_jiexie_video_layout);
        videoImage = (ImageView) findViewById(R.id.dati_item_jiexie_video_imageview);
        difficultyOne = (ImageView) findViewById(R.id.paper_nandu_one);
        difficultyTwo = (ImageView) findViewById(R.id.paper_nandu_two);
        difficultyThree = (ImageView) findViewById(R.id.paper_nandu_three);
        difficultyFour = (ImageView) findViewById(R.id.paper_nandu_four);
        difficultyFive = (ImageView) findViewById(R.id.paper_nandu_five);
        errorParsingText = (TextView) findViewById(R.id.dati_item_Error_parsing);
        allParsingText = (TextView) findViewById(R.id.dati_item_All_parsing);
        //未使用的按钮和数据
        doItOverText = (TextView) findViewById(R.id.dati_item_do_it_over);
        examinationText = (TextView) findViewById(R.id.dati_Examination);
        knowledgePointText = (TextView) findViewById(R.id.dati_kaodian);
        errorText = (TextView) findViewById(R.id.dati_item_yicuotext);
        // The error text and its row are hidden in every state this class sets up.
        errorText.setVisibility(GONE);
        errorLayout = (LinearLayout) findViewById(R.id.dati_item_yicuolinear);
        errorLayout.setVisibility(GONE);
        stemList.setLayoutManager(new LinearLayoutManager(activity));
        stemList.setItemAnimator(new DefaultItemAnimator());
        // Each list turns off its own nested scrolling so that it scrolls with the outer
        // NestedScrollView instead of inside it.
        stemList.setNestedScrollingEnabled(false);

        choiceList.setLayoutManager(new LinearLayoutManager(activity));
        choiceList.setItemAnimator(new DefaultItemAnimator());
        choiceList.setNestedScrollingEnabled(false);

        referenceList.setLayoutManager(new LinearLayoutManager(activity));
        referenceList.setItemAnimator(new DefaultItemAnimator());
        referenceList.setNestedScrollingEnabled(false);

        explainList.setLayoutManager(new LinearLayoutManager(activity));
        explainList.setItemAnimator(new DefaultItemAnimator());
        explainList.setNestedScrollingEnabled(false);

        // Handed to every ChoiceAdapter2 built in setChoiceAdapter; it decides between submitting
        // at once and only toggling the submit button.
        answerListener = new SubQuestionListener() {
            @Override
            public void onSubQuestionChanged(QuestionsBean question, QuestionsBean.SbjSubContentListBean subject, int position, String selectedOption) {
                // For types 1 and 3 a change submits immediately; parseInt throws
                // NumberFormatException on a non-numeric type.
                if (Integer.parseInt(subject.getSbjType()) == 1 || Integer.parseInt(subject.getSbjType()) == 3) {
                    SubjectTypeView.this.position = position;
                    currentSubject = subject;
                    SubjectTypeView.this.question = question;
                    SubjectTypeView.this.selectedOption = selectedOption;
                    // The summary covers all siblings from the parent question, not just the
                    // changed sub-question.
                    List<QuestionsBean.SbjSubContentListBean> subSubjectList = SubjectTypeView.this.question.getSbjSubContentList();
                    String sbjType = SubjectTypeView.this.question.getSbjType();
                    if (subSubjectList != null && subSubjectList.size() > 0) {
                        // 拼接各子试题的作答：sbjId:sbjType:lastAnswer，以 ; 分隔
                        StringBuffer answerSummaryBuffer = new StringBuffer();
                        for (int i = 0; i < subSubjectList.size(); i++) {
                            String lastAnswer = subSubjectList.get(i).getLastAnswer();
                            // Every entry uses the parent's type. For ids 11 and 12, parent type
                            // "2" and answers "A" and "BC", this builds "11:2:A;12:2:BC;". A null
                            // answer is written as "null" by string concatenation.
                            answerSummaryBuffer.append(subSubjectList.get(i).getSbjId() + ":" + sbjType + ":" + lastAnswer + ";");
                        }
                        // Drops the trailing ";" to give "11:2:A;12:2:BC"; the list is non-empty
                        // here, so the length is at least 1.
                        answerSummary = answerSummaryBuffer.substring(0, answerSummaryBuffer.length() - 1);
                    }
                    // The sub id sent is the one at the adapter's position, not necessarily the id
                    // of subject.
                    presenter.submitAnswer(answerSummary, SubjectTypeView.this.question.getSbjType() + "", paperId, SubjectTypeView.this.question.getSbjId() + "", subSubjectList.get(position).getSbjId(), nightMode, textSize);
                }
                // Submitting is allowed once the answer contains any letter A to E: "BD" enables
                // the button, "" disables it and swaps in the end background.
                if (subject.getLastAnswer().contains("A") || subject.getLastAnswer().contains("B") || subject.getLastAnswer().contains("C") || subject.getLastAnswer().contains("D") || subject.getLastAnswer().contains("E")) {
                    submitButton.setEnabled(true);
                    submitButton.setBackground((activity.getResources().getDrawable(R.drawable.shape_mokao_star)));
                } else {
                    submitButton.setEnabled(false);
                    submitButton.setBackground((activity.getResources().getDrawable(R.drawable.shape_mokao_end)));
                }
            }
        };
    }

    /**
     * 答案或者解析栏位的不同的状态
     *
     * @param question          试题
     * @param subject           子试题
     * @param position          子试题的位置
     * @param rightAnswerFormat 正确答案的格式
     * @param userAnswerFormat  我的答案的格式
     * @param mode              模式
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void bindQuestion(final QuestionsBean question, final QuestionsBean.SbjSubContentListBean subject, final int index, final int position, final String rightAnswerFormat, final String userAnswerFormat, ImageUrlUtils displayConfig, final DatiPagerAdapter.Mode mode, String sbjFlag, String paperId, int examMode, SelectionListener listener, String fileName, int flag, boolean hasAnswered, boolean nightMode, int textSize) {
        // These fields are read later by the click listeners and by showSubmitResult, so they must
        // be stored before those can fire.
        this.displayConfig = displayConfig;
        this.mode = mode;
        this.examMode = examMode;
        this.paperId = paperId;
        this.sbjFlag = sbjFlag;
        this.index = index;
        this.userAnswerFormat = userAnswerFormat;
        currentQuestion = question;
        // Without a subject no content is bound, but the submit button and the answer visibility
        // are still set below.
        if (subject != null) {
            currentSubject = subject;
            List<QuestionsBean.SbjSubContentListBean.SbjContentListBeanX> stemItemContentList = subject.getSbjContentList();// 题干
            final List<QuestionsBean.SbjSubContentListBean.SbjChoiceBeanX> choiceItemContentList = subject.getSbjChoice();// 选项
            final List<QuestionsBean.SbjSubContentListBean.ExplainBean> explainContentList = subject.getExplain();// 解析内容
            stemList.setVisibility(View.VISIBLE);
            // Stem numbering is one-based, so position 0 shows "1".
            setStemAdapter(stemList, position + 1, (position + 1) + "", index, stemItemContentList, nightMode, textSize);
            if (choiceItemContentList != null && choiceItemContentList.size() > 0) {
                choiceList.setVisibility(View.VISIBLE);
                // With flag "0" choices stay selectable until the answer is viewed; with any other
                // flag they are also locked in MODE_JIEXI.
                if (sbjFlag.equals("0")) {
                    setChoiceAdapter(choiceList, Integer.parseInt(subject.getSbjType()), choiceItemContentList, subject.getAnswer(), position, subject.getLastAnswer(), !subject.isHasViewAnswer(), subject, currentQuestion);// 选项
                } else {
                    setChoiceAdapter(choiceList, Integer.parseInt(subject.getSbjType()), choiceItemContentList, subject.getAnswer(), position, subject.getLastAnswer(), !(mode == DatiPagerAdapter.Mode.MODE_JIEXI) && !subject.isHasViewAnswer(), subject, currentQuestion);// 选项
                }
            } else {
                choiceList.setVisibility(View.GONE);
            }
            String rightAnswer = subject.getAnswer();
            // An empty or null standard answer is shown as a fixed placeholder, which the format
            // string then receives as its only argument.
            if (TextUtils.isEmpty(rightAnswer)) {
                rightAnswer = "无标准答案";
            }
            rightAnswer = String.format(rightAnswerFormat, rightAnswer);
            rightAnswerText.setText(rightAnswer);
            if (explainContentList != null && explainContentList.size() > 0) {
                explainLayout.setVisibility(View.VISIBLE);
                setExplainAdapter(explainList, explainContentList);// 解析内容
            } else {
                explainLayout.setVisibility(View.GONE);
            }
            String userAnswer = subject.getLastAnswer();
            // An unanswered sub-question hides the time text and shows periodText instead; an
            // answered one shows the time spent in seconds.
            if (TextUtils.isEmpty(userAnswer)) {
                userAnswer = "未作答";
                userAnswerTimeText.setVisibility(GONE);
                periodText.setVisibility(VISIBLE);
            } else {
                userAnswerTimeText.setText(",做答用时" + subject.getYongShiTime() + "秒。");
                periodText.setVisibility(GONE);
            }
            userAnswer = String.format(userAnswerFormat, userAnswer);
            userAnswerText.setText(userAnswer);
            // Revealing the answer marks the subject as viewed, so a later bindQuestion and
            // updateAnswerVisibility keep the answer open, and it rebuilds the choices with
            // selection off.
            viewAnswerButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    subject.setHasViewAnswer(true);
                    viewAnswerLayout.setVisibility(View.GONE);
                    answerLayout.setVisibility(View.VISIBLE);
                    String userAnswer = subject.getLastAnswer();
                    if (TextUtils.isEmpty(userAnswer)) {
                        userAnswer = "未作答";
                    }
                    userAnswer = String.format(userAnswerFormat, userAnswer);
                    userAnswerText.setText(userAnswer);
                    if (choiceItemContentList != null && choiceItemContentList.size() > 0) {
                        choiceList.setVisibility(View.VISIBLE);
                        setChoiceAdapter(choiceList, Integer.parseInt(subject.getSbjType()), choiceItemContentList, subject.getAnswer(), position, subject.getLastAnswer(), false, subject, SubjectTypeView.this.question);
                    } else {
                        choiceList.setVisibility(View.GONE);
                    }
                }
            });

            // Fills the first N stars for difficulty N, so 3 fills one to three; values outside 1
            // to 5 leave every star as it was.
            switch (Integer.parseInt(subject.getSbjNanDu())) {
                case 1:
                    difficultyOne.setImageResource(R.drawable.xxs);
                    break;
                case 2:
                    difficultyOne.setImageResource(R.drawable.xxs);
                    difficultyTwo.setImageResource(R.drawable.xxs);
                    break;
                case 3:
                    difficultyOne.setImageResource(R.drawable.xxs);
                    difficultyTwo.setImageResource(R.drawable.xxs);
                    difficultyThree.setImageResource(R.drawable.xxs);
                    break;
                case 4:
                    difficultyOne.setImageResource(R.drawable.xxs);
                    difficultyTwo.setImageResource(R.drawable.xxs);
                    difficultyThree.setImageResource(R.drawable.xxs);
                    difficultyFour.setImageResource(R.drawable.xxs);
                    break;
                case 5:
                    difficultyOne.setImageResource(R.drawable.xxs);
                    difficultyTwo.setImageResource(R.drawable.xxs);
                    difficultyThree.setImageResource(R.drawable.xxs);
                    difficultyFour.setImageResource(R.drawable.xxs);
                    difficultyFive.setImageResource(R.drawable.xxs);
                    break;
                default:
                    break;
            }
            // Site-wide answer count and correct rate, shown with their units appended.
            errorParsingText.setText(subject.getQuanZhanZuoDa() + "次");
            allParsingText.setText(subject.getQuanZhanRightRate() + "%");
            // Only parent type "20" shows a "第N题" label, with N taken from the first stem item.
            if (currentQuestion.getSbjType().equals("20")) {
                questionNumberText.setText("第" + stemItemContentList.get(0).getsmallXuHao() + "题");
                questionNumberText.setVisibility(View.VISIBLE);
            } else {
                questionNumberText.setVisibility(View.GONE);
            }
            // Sizes come from the textSize parameter, while the style uses the nightMode field set
            // by the constructor.
            CommonUtils.setTextSize(activity, tvCurrentAnswerTitle, textSize);
            CommonUtils.setTextSize(activity, tvMyAnswerTitle, textSize);
            CommonUtils.setTextSize(activity, tvNanDuTitle, textSize);
            CommonUtils.updateStyle(tvCurrentAnswerTitle, this.nightMode);
            CommonUtils.updateStyle(tvMyAnswerTitle, this.nightMode);
            CommonUtils.updateStyle(tvNanDuTitle, this.nightMode);
        }
        // The click handler is bound first, then updateAnswerVisibility decides whether the button
        // and answer area show.
        bindSubmitButton(question, position, userAnswerFormat);
        updateAnswerVisibility(subject);
    }

    /**
     * The click builds the same summary as the choice listener, but from the question and position
     * captured at bind time.
     */
    private void bindSubmitButton(final QuestionsBean question, final int position, String userAnswerFormat) {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SubjectTypeView.this.position = position;
                currentQuestion = question;
                List<QuestionsBean.SbjSubContentListBean> subSubjectList = currentQuestion.getSbjSubContentList();
                String sbjType = currentQuestion.getSbjType();
                if (subSubjectList != null && subSubjectList.size() > 0) {
                    StringBuffer answerSummaryBuffer = new StringBuffer();
                    for (int i = 0; i < subSubjectList.size(); i++) {
                        String lastAnswer = subSubjectList.get(i).getLastAnswer();
                        answerSummaryBuffer.append(subSubjectList.get(i).getSbjId() + ":" + sbjType + ":" + lastAnswer + ";");
                    }
                    answerSummary = answerSummaryBuffer.substring(0, answerSummaryBuffer.length() - 1);
                }
                // The sub id comes from the parent's list at the captured position.
                presenter.submitAnswer(answerSummary, question.getSbjType() + "", paperId, question.getSbjId() + "", question.getSbjSubContentList().get(position).getSbjId(), nightMode, textSize);
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void updateAnswerVisibility(QuestionsBean.SbjSubContentListBean subject) {
        if (mode == DatiPagerAdapter.Mode.MODE_JIEXI) {
            viewAnswerLayout.setVisibility(View.GONE);
            answerLayout.setVisibility(View.VISIBLE);
        } else if (mode == DatiPagerAdapter.Mode.MODE_LIANXI) {
            if (subject != null && subject.isHasViewAnswer()) {
                viewAnswerLayout.setVisibility(View.GONE);
                answerLayout.setVisibility(View.VISIBLE);
            } else {
                answerLayout.setVisibility(View.GONE);
            }
        } else {
            viewAnswerLayout.setVisibility(View.GONE);
            answerLayout.setVisibility(View.GONE);
        }
        // With sbjFlag "0", this block overrides the mode result above. Types 1 and 3 never show
        // submit, types 2 and 4 show it until the answer is viewed, and other types leave its
        // visibility unchanged. Without a subject there is nothing to submit.
        if (subject != null && sbjFlag.equals("0")) {
            if (Integer.parseInt(subject.getSbjType()) == 1 || Integer.parseInt(subject.getSbjType()) == 3) {
                submitButton.setVisibility(View.GONE);
            } else if (Integer.parseInt(subject.getSbjType()) == 2 || Integer.parseInt(subject.getSbjType()) == 4) {
                if (!subject.isHasViewAnswer()) {
                    submitButton.setVisibility(View.VISIBLE);
                } else {
                    submitButton.setVisibility(View.GONE);
                }
            }
            // Once viewed, the answer area is shown; otherwise both areas are hidden.
            if (subject.isHasViewAnswer()) {
                viewAnswerLayout.setVisibility(View.GONE);
                answerLayout.setVisibility(View.VISIBLE);
            } else {
                viewAnswerLayout.setVisibility(View.GONE);
                answerLayout.setVisibility(View.GONE);
                // Here any non-empty last answer enables the button, unlike the A to E letter test
                // in the choice listener.
                if (subject.getLastAnswer().equals("")) {
                    submitButton.setEnabled(false);
                    submitButton.setBackground((activity.getResources().getDrawable(R.drawable.shape_mokao_end)));
                } else {
                    submitButton.setEnabled(true);
                    submitButton.setBackground((activity.getResources().getDrawable(R.drawable.shape_mokao_star)));
                }
            }
        }
    }

    /**
     * The id and content are both the one-based number built by bindQuestion; position receives
     * the index.
     */
    private void setStemAdapter(RecyclerView stemList, int id, String content, int position, List<QuestionsBean.SbjSubContentListBean.SbjContentListBeanX> contentItemList, boolean nightMode, int textSize) {
        StemAdapter adapter = new StemAdapter(activity, id, content, displayConfig, contentItemList, position, nightMode, textSize);
        stemList.setAdapter(adapter);
    }

    /**
     * The adapter gets currentQuestion, the inherited choiceConfig, sbjFlag and answerListener;
     * enable false turns selection off so the shown answer can't be changed.
     */
    private void setChoiceAdapter(RecyclerView choiceList, int sbjType, List<QuestionsBean.SbjSubContentListBean.SbjChoiceBeanX> choiceContentList, String answer, int subPosition, String userAnswer, boolean enable, QuestionsBean.SbjSubContentListBean subject, QuestionsBean question) {
        ChoiceAdapter2 adapter = new ChoiceAdapter2(activity, sbjType, displayConfig, choiceContentList, answer, subPosition, userAnswer, sbjFlag, answerListener, subject, currentQuestion);
        adapter.setChoiceSetting(choiceConfig);
        adapter.setSelectable(enable);
        choiceList.setAdapter(adapter);
    }

    private void setExplainAdapter(RecyclerView explainList, List<QuestionsBean.SbjSubContentListBean.ExplainBean> explainContentList) {
        ExplainAdapter adapter = new ExplainAdapter(activity, displayConfig, explainContentList);
        explainList.setAdapter(adapter);
    }

    @Override
    public void scrollToTop() {
        // Scrolls the outer NestedScrollView back to the top.
        scrollView.scrollTo(0, 0);
    }

    @Override
    public void showSubmitResult(ZYSingleSubmit bean, boolean nightMode, int textSize) {
        // Hiding the button stops a second submit of the same sub-question.
        submitButton.setVisibility(GONE);
        List<QuestionsBean.SbjSubContentListBean.SbjChoiceBeanX> choiceItemContentList = currentSubject.getSbjChoice();// 选项
        // The subject is marked as viewed, and as correct when the submitted answer is the right one.
        currentSubject.setHasViewAnswer(true);
        // Strings must match exactly: last answer "AB" with answer "AB" counts as correct, "BA"
        // does not.
        currentSubject.setIsTrueAnswer(TextUtils.equals(currentSubject.getLastAnswer(), currentSubject.getAnswer()));
        viewAnswerLayout.setVisibility(View.GONE);
        answerLayout.setVisibility(View.VISIBLE);
        String userAnswer = currentSubject.getLastAnswer();
        userAnswer = String.format(userAnswerFormat, TextUtils.isEmpty(userAnswer) ? "未作答" : userAnswer);
        // The formatted answer is shown with two leading spaces here, unlike in bindQuestion.
        userAnswerText.setText("  " + userAnswer);
        if (choiceItemContentList != null && choiceItemContentList.size() > 0) {
            choiceList.setVisibility(View.VISIBLE);
            // Choices are redrawn with selection off so the submitted answer stays fixed.
            setChoiceAdapter(choiceList, Integer.parseInt(currentSubject.getSbjType()), choiceItemContentList, currentSubject.getAnswer(), position, currentSubject.getLastAnswer(), false, currentSubject, currentQuestion);
        } else {
            choiceList.setVisibility(View.GONE);
        }
    }
}
