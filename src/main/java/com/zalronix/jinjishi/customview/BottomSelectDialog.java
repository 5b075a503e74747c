package com.zalronix.jinjishi.customview;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.adapter.BottomDialogAdapter;
import com.zalronix.jinjishi.httpbean.ZYDialogBottomBean;
import com.zalronix.jinjishi.listener.StringPairIntListener;

import java.util.ArrayList;

/**
 * A list of choices at the bottom of the screen. A tap on a row hands its text and id, with this
 * dialog's type, to the listener; the listener closes the dialog.
 */
public class BottomSelectDialog extends Dialog {

    public BottomSelectDialog(Activity activity, StringPairIntListener listener, ArrayList<ZYDialogBottomBean> list, int type) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bottom_select);
        ListView listView = findViewById(R.id.dialog_bottom_list);
        listView.setAdapter(new BottomDialogAdapter(list, activity));
        listView.setOnItemClickListener((parent, view, position, id) ->
                listener.onStringPairChanged(list.get(position).getText(), list.get(position).getId(), type));
        findViewById(R.id.dialog_bottom_cancel).setOnClickListener(v -> dismiss());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
