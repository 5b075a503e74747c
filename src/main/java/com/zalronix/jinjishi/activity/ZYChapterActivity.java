/*
 * Requests the chapter papers of the current subject and shows their names in a plain
 * ArrayAdapter. The full PaperBean objects stay in papers at the same positions. A row tap uses
 * its position to pick the PaperBean and opens ZYPaperDetailActivity with it, the subject id, mode
 * 2 and the incoming paper type.
 */
package com.zalronix.jinjishi.activity;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.api.ZhangJieExamApi;
import com.zalronix.jinjishi.httpbean.PaperBean;
import com.zalronix.jinjishi.httpbean.ZYBaseHttpBean;
import com.zalronix.jinjishi.httpbean.ZYZhangJieExamListBean;
import com.zalronix.jinjishi.network.BeanCallback;
import com.zalronix.jinjishi.network.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Chapter practice (older version): the chapter papers of the current subject
 * (JingJiShiApi.TiKuV2.ZhangJieLianXiListFast); a tap opens the paper's detail. Extra
 * "key_paper_type" (2) is handed on to it.
 */
public class ZYChapterActivity extends BaseActivity {

    /**
     * Kept parallel to the adapter's name list: index i here is row i of the list view.
     */
    private final List<PaperBean> papers = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chapter;
    }

    @Override
    public void initData() {
        findViewById(R.id.top_title_back).setOnClickListener(v -> finish());
        ListView listView = findViewById(R.id.lvChapterPaper);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(activity, ZYPaperDetailActivity.class);
            // Falls back to 2 when the incoming intent has no paper type.
            intent.putExtra("key_paper_type", getIntent().getIntExtra("key_paper_type", 2));
            intent.putExtra("key_subject_id", UserSession.getSubjectId());
            intent.putExtra("key_paperbean", papers.get(position));
            intent.putExtra("key_mode", 2);
            startActivity(intent);
        });
        new ZhangJieExamApi().loadZhangJieExams(69, UserSession.getSubjectId(), new BeanCallback<ZYZhangJieExamListBean>(this));
    }

    @Override
    public void onSuccess(ZYBaseHttpBean bean) {
        // A reply of another type, a result other than "true", or null data all go to the toast,
        // and the lists keep their old contents.
        if (bean instanceof ZYZhangJieExamListBean && "true".equals(bean.getResult())
                && ((ZYZhangJieExamListBean) bean).getData() != null) {
            papers.clear();
            papers.addAll(((ZYZhangJieExamListBean) bean).getData());
            // Both lists are cleared and refilled together so a row position always picks the
            // matching paper.
            adapter.clear();
            for (PaperBean paper : papers) {
                adapter.add(paper.getPaperName());
            }
        } else {
            showToast(bean.getErrMsg());
        }
    }
}
