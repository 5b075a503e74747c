/*
 * The two lists share the move helper: a tap removes a subject from one list and appends it to the
 * other, and both adapters are refreshed so the two views stay in step. onSuccess serves two
 * replies, told apart by type: a ClassSelectBean fills both lists from the first data entry, and
 * any other successful bean is taken as the save reply. A reply whose result is not "true" only
 * shows its error message.
 */
package com.zalronix.jinjishi.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.adapter.SubjectAdapter;
import com.zalronix.jinjishi.api.ClassSelectApi;
import com.zalronix.jinjishi.httpbean.ClassSelectBean;
import com.zalronix.jinjishi.httpbean.ZYBaseHttpBean;
import com.zalronix.jinjishi.network.BeanCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Subject pick: the subjects already chosen (Yixuan) and the others (Weixuan), from
 * JingJiShiApi.TiKuV2.GetGanXingQuLieBiao; a tap moves a subject to the other list. Save: with
 * "isRegister" (login screen, no session yet) the chosen ids go back comma-joined as "mIDS" with
 * result 1000; otherwise ("classType", study tab) they are saved through InsertGanXingQu and the
 * screen closes with result 1000.
 */
public class ClassSelectActivity extends BaseActivity {

    /**
     * The order here is the order shown and the order in which save joins the ids.
     */
    private final ArrayList<ClassSelectBean.DataBean.SubjectBean> selected = new ArrayList<>();
    private final ArrayList<ClassSelectBean.DataBean.SubjectBean> unSelected = new ArrayList<>();
    private SubjectAdapter selectedAdapter;
    private SubjectAdapter unSelectedAdapter;
    private ClassSelectApi classSelectApi;
    private boolean isRegister;

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_select;
    }

    @Override
    public void initData() {
        isRegister = getIntent().getBooleanExtra("isRegister", false);
        ((TextView) findViewById(R.id.top_title_content_tv)).setText("选择科目");
        findViewById(R.id.top_title_back).setOnClickListener(v -> finish());
        findViewById(R.id.tvClassSave).setOnClickListener(v -> save());
        selectedAdapter = new SubjectAdapter(this, selected, R.layout.item_class_select);
        unSelectedAdapter = new SubjectAdapter(this, unSelected, R.layout.item_class_select);
        // Each adapter's click moves the item to the other list.
        selectedAdapter.setOnItemClickListener((item, position) -> move(item, selected, unSelected));
        unSelectedAdapter.setOnItemClickListener((item, position) -> move(item, unSelected, selected));
        setUpList(R.id.rvSelected, selectedAdapter);
        setUpList(R.id.rvUnSelected, unSelectedAdapter);
        classSelectApi = new ClassSelectApi();
        classSelectApi.loadClassSelect(new BeanCallback<>(this));
    }

    private void setUpList(int id, SubjectAdapter adapter) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void move(Object item, List<ClassSelectBean.DataBean.SubjectBean> from,
                      List<ClassSelectBean.DataBean.SubjectBean> to) {
        from.remove(item);
        to.add((ClassSelectBean.DataBean.SubjectBean) item);
        // Both adapters are refreshed because both lists changed.
        selectedAdapter.notifyDataChanged();
        unSelectedAdapter.notifyDataChanged();
    }

    /**
     * Ids and names are collected in the same order, so the i-th id matches the i-th name.
     * Example: subjects 12 and 15 give "12,15", and an empty selection gives an empty string.
     */
    private void save() {
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (ClassSelectBean.DataBean.SubjectBean subject : selected) {
            ids.add(subject.getSubjectId());
            names.add(subject.getSubjectName());
        }
        // The register path sends nothing to the server; the caller gets the ids back.
        if (isRegister) {
            Intent data = new Intent();
            data.putExtra("mIDS", TextUtils.join(",", ids));
            setResult(1000, data);
            finish();
        } else {
            classSelectApi.selectClass(new BeanCallback<>(this), TextUtils.join(",", ids), TextUtils.join(",", names));
        }
    }

    @Override
    public void onSuccess(ZYBaseHttpBean bean) {
        // Checked first, so a failed load or a failed save only shows its message and leaves the
        // screen open.
        if (!"true".equals(bean.getResult())) {
            showToast(bean.getErrMsg());
        } else if (bean instanceof ClassSelectBean) {
            List<ClassSelectBean.DataBean> data = ((ClassSelectBean) bean).getData();
            selected.clear();
            unSelected.clear();
            // Only the first data entry is read, and a missing list leaves that side empty.
            if (data != null && !data.isEmpty()) {
                if (data.get(0).getYixuan() != null) {
                    selected.addAll(data.get(0).getYixuan());
                }
                if (data.get(0).getWeixuan() != null) {
                    unSelected.addAll(data.get(0).getWeixuan());
                }
            }
            selectedAdapter.notifyDataChanged();
            unSelectedAdapter.notifyDataChanged();
        } else {
            // Any other successful bean is the save reply, so the screen closes with result 1000.
            setResult(1000);
            finish();
        }
    }
}
