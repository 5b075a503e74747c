/*
 * Binds the views of a questions screen into fields of ZYQuestionsFragment and routes their clicks
 * to its onClick method. The constructor runs once with the fragment and its inflated root view.
 * It looks up each view by id, assigns eighteen fields on the fragment, and attaches click
 * listeners to twelve views, keeping its own reference to each clickable view. unbind reverses
 * this: it nulls the fragment's fields, detaches every listener and drops its references. It may
 * run only once per binding, because a second call throws.
 */
package com.zalronix.jinjishi.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.customview.NestedExpandaleListView;
import com.zalronix.jinjishi.utils.PtrClassicRefreshLayout;

/**
 * Held by callers as an Unbinder, so after construction unbind is the only operation they use.
 */
public class ZYQuestionsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect that it already ran.
     */
    private ZYQuestionsFragment target;

    /**
     * Clickable views are kept here, apart from the fragment's fields, because three of them have
     * no fragment field and unbind must still reach each one to remove its listener.
     */
    private View weiwanchengView;
    private View testPracticeView;
    private View yearTopicView;
    private View intelligentTestView;
    private View studyReportView;
    private View myErrorView;
    private View myCollectionView;
    private View myHistoryView;
    private View questionsCardView;
    private View homeCatalogLayoutView;
    private View serviceView;
    private View dryCompetitionView;

    /**
     * Must run on the main thread because it reads and changes views. Every lookup is required: if
     * an id is absent from source, or the view has the wrong class, the call throws and the quoted
     * description names the field or method that needed it. Any fields assigned before that point
     * stay assigned.
     */
    @UiThread
    public ZYQuestionsFragment_ViewBinding(final ZYQuestionsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType finds and casts in one step; it is used where a field needs the
        // view but no listener does.
        target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.top_bar_layout, "field 'topBarLayout'", RelativeLayout.class);
        target.questionsBander = Utils.findRequiredViewAsType(source, R.id.questions_bander, "field 'questionsBander'", Banner.class);
        // For a view with both a field and a listener, the untyped view is kept for the listener
        // and for unbind, and castView then checks its class. For example, weiwancheng must be a
        // TextView, while the practice entries below must be LinearLayouts.
        weiwanchengView = Utils.findRequiredView(source, R.id.weiwancheng, "field 'weiwancheng' and method 'onClick'");
        target.weiwancheng = Utils.castView(weiwanchengView, R.id.weiwancheng, "field 'weiwancheng'", TextView.class);
        // Each listener forwards the clicked view to the single target.onClick, so that method
        // must tell the twelve sources apart by their ids. The debouncing base class drops a
        // further click that arrives before the re-enable it posts after a click has run.
        weiwanchengView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.weiwanchengGO = Utils.findRequiredViewAsType(source, R.id.weiwancheng_Go, "field 'weiwanchengGO'", TextView.class);
        target.fragmentConsultationPtr = Utils.findRequiredViewAsType(source, R.id.fragment_consultation_ptr, "field 'fragmentConsultationPtr'", PtrClassicRefreshLayout.class);
        testPracticeView = Utils.findRequiredView(source, R.id.Test_practice, "field 'TestPractice' and method 'onClick'");
        target.TestPractice = Utils.castView(testPracticeView, R.id.Test_practice, "field 'TestPractice'", LinearLayout.class);
        testPracticeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        yearTopicView = Utils.findRequiredView(source, R.id.year_topic, "field 'yearTopic' and method 'onClick'");
        target.yearTopic = Utils.castView(yearTopicView, R.id.year_topic, "field 'yearTopic'", LinearLayout.class);
        yearTopicView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        intelligentTestView = Utils.findRequiredView(source, R.id.Intelligent_test, "field 'IntelligentTest' and method 'onClick'");
        target.IntelligentTest = Utils.castView(intelligentTestView, R.id.Intelligent_test, "field 'IntelligentTest'", LinearLayout.class);
        intelligentTestView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        studyReportView = Utils.findRequiredView(source, R.id.Study_Report, "field 'StudyReport' and method 'onClick'");
        target.StudyReport = Utils.castView(studyReportView, R.id.Study_Report, "field 'StudyReport'", LinearLayout.class);
        studyReportView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        myErrorView = Utils.findRequiredView(source, R.id.my_Error, "field 'myError' and method 'onClick'");
        target.myError = Utils.castView(myErrorView, R.id.my_Error, "field 'myError'", LinearLayout.class);
        myErrorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        myCollectionView = Utils.findRequiredView(source, R.id.my_collection, "field 'myCollection' and method 'onClick'");
        target.myCollection = Utils.castView(myCollectionView, R.id.my_collection, "field 'myCollection'", LinearLayout.class);
        myCollectionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        myHistoryView = Utils.findRequiredView(source, R.id.my_history, "field 'myHistory' and method 'onClick'");
        target.myHistory = Utils.castView(myHistoryView, R.id.my_history, "field 'myHistory'", LinearLayout.class);
        myHistoryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        questionsCardView = Utils.findRequiredView(source, R.id.questions_cradView, "field 'questionsCradView' and method 'onClick'");
        target.questionsCradView = Utils.castView(questionsCardView, R.id.questions_cradView, "field 'questionsCradView'", CardView.class);
        questionsCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.weiwanchengMessage = Utils.findRequiredViewAsType(source, R.id.weiwancheng_message, "field 'weiwanchengMessage'", TextView.class);
        target.homeCatalog = Utils.findRequiredViewAsType(source, R.id.home_catalog, "field 'homeCatalog'", TextView.class);
        // Bound as a plain View with no cast, so any view class under this id is accepted.
        target.question_gray_layout = Utils.findRequiredView(source, R.id.question_gray_layout, "field 'question_gray_layout'");
        target.fragmentQuestionsExpandaleListview = Utils.findRequiredViewAsType(source, R.id.fragment_questions_expandaleListview, "field 'fragmentQuestionsExpandaleListview'", NestedExpandaleListView.class);
        // The field name and the id differ here; the layout must contain the id
        // fragment_consultation_scrollview for this lookup to succeed.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_consultation_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
        // The last three clickable views get listeners only. The fragment has no field for them,
        // so these local references are the only handles unbind has to detach their listeners.
        homeCatalogLayoutView = Utils.findRequiredView(source, R.id.home_catalog_linearlayout, "method 'onClick'");
        homeCatalogLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        serviceView = Utils.findRequiredView(source, R.id.fragment_questions_service, "method 'onClick'");
        serviceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        dryCompetitionView = Utils.findRequiredView(source, R.id.fragment_questions_dry_competition, "method 'onClick'");
        dryCompetitionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Callers must call it exactly once, and any override must call this version, as the CallSuper
     * annotation requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        ZYQuestionsFragment target = this.target;
        // A second call finds target already null and throws instead of repeating the teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, which is what marks this binding as spent.
        this.target = null;

        // Nulls all eighteen fields the constructor assigned, so the fragment holds no views after
        // teardown, and code reading those fields afterwards must allow for null.
        target.topBarLayout = null;
        target.questionsBander = null;
        target.weiwancheng = null;
        target.weiwanchengGO = null;
        target.fragmentConsultationPtr = null;
        target.TestPractice = null;
        target.yearTopic = null;
        target.IntelligentTest = null;
        target.StudyReport = null;
        target.myError = null;
        target.myCollection = null;
        target.myHistory = null;
        target.questionsCradView = null;
        target.weiwanchengMessage = null;
        target.homeCatalog = null;
        target.question_gray_layout = null;
        target.fragmentQuestionsExpandaleListview = null;
        target.nestedScrollView = null;

        // Each anonymous listener captured the fragment, so removing it stops the view hierarchy
        // from keeping the fragment reachable. The reference is then dropped so this object no
        // longer holds the view either.
        weiwanchengView.setOnClickListener(null);
        weiwanchengView = null;
        testPracticeView.setOnClickListener(null);
        testPracticeView = null;
        yearTopicView.setOnClickListener(null);
        yearTopicView = null;
        intelligentTestView.setOnClickListener(null);
        intelligentTestView = null;
        studyReportView.setOnClickListener(null);
        studyReportView = null;
        myErrorView.setOnClickListener(null);
        myErrorView = null;
        myCollectionView.setOnClickListener(null);
        myCollectionView = null;
        myHistoryView.setOnClickListener(null);
        myHistoryView = null;
        questionsCardView.setOnClickListener(null);
        questionsCardView = null;
        homeCatalogLayoutView.setOnClickListener(null);
        homeCatalogLayoutView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
        dryCompetitionView.setOnClickListener(null);
        dryCompetitionView = null;
    }
}
