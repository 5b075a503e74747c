// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by Maven Central): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A bottom dialog with one list per level (two levels here): picking a first-level option fills
 * the second list with that option's children. The confirm button hands the chosen indexes to
 * the listener (the third index is always 0).
 */
public class OptionsPickerView {
    private final PickerOptions options;
    private List<?> options1Items = Collections.emptyList();
    private List<? extends List<?>> options2Items;
    private int selected1;
    private int selected2;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        selected1 = 0;
        selected2 = 0;
    }

    public void show() {
        Context context = options.context;
        // This stub always opens its own Dialog, unlike the library, which by default adds the
        // picker to the activity's decor view and uses a dialog only when asked.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColorWheel);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // The cancel and confirm labels are fixed here, while the library takes them from the
        // builder's settings.
        TextView cancel = text(context, "取消", options.textSizeSubmitCancel, options.textColorCancel);
        TextView title = text(context, options.textContentTitle, options.textSizeTitle, options.textColorCenter);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(context, "确定", options.textSizeSubmitCancel, options.textColorConfirm);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout lists = new LinearLayout(context);
        final LabelAdapter adapter1 = new LabelAdapter(options1Items);
        final LabelAdapter adapter2 = new LabelAdapter(children(selected1));
        adapter1.selected = selected1;
        adapter2.selected = selected2;
        int height = (int) (200 * context.getResources().getDisplayMetrics().density);
        // Plain lists where a tap selects take the place of the library's scrolling wheels, where
        // the row that comes to rest in the centre is the selection.
        lists.addView(list(context, adapter1, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected1 = position;
                selected2 = 0;
                adapter1.select(position);
                adapter2.labels = labels(children(position));
                adapter2.select(0);
            }
        }), new LinearLayout.LayoutParams(0, height, 1));
        if (options2Items != null) {
            lists.addView(list(context, adapter2, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selected2 = position;
                    adapter2.select(position);
                }
            }), new LinearLayout.LayoutParams(0, height, 1));
        }
        root.addView(lists);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (options.optionsSelectListener != null) {
                    options.optionsSelectListener.onOptionsSelect(selected1, selected2, 0, v);
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private List<?> children(int index) {
        if (options2Items == null || index >= options2Items.size()) {
            return Collections.emptyList();
        }
        return options2Items.get(index);
    }

    private TextView text(Context context, String label, int sizeSp, int color) {
        TextView textView = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(label);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(color);
        return textView;
    }

    private ListView list(Context context, LabelAdapter adapter, AdapterView.OnItemClickListener listener) {
        ListView listView = new ListView(context);
        listView.setDivider(new ColorDrawable(options.dividerColor));
        listView.setDividerHeight(1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listener);
        return listView;
    }

    private static List<String> labels(List<?> items) {
        List<String> labels = new ArrayList<>();
        for (Object item : items) {
            labels.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        return labels;
    }

    private class LabelAdapter extends BaseAdapter {
        List<String> labels;
        int selected;

        LabelAdapter(List<?> items) {
            this.labels = labels(items);
        }

        void select(int position) {
            selected = position;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return labels.size();
        }

        @Override
        public Object getItem(int position) {
            return labels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = convertView instanceof TextView ? (TextView) convertView
                    : text(parent.getContext(), "", options.textSizeContent, options.textColorOut);
            textView.setGravity(Gravity.CENTER);
            // The multiplier only spaces lines inside each row here, whereas in the library it
            // sets the height of each wheel item.
            textView.setLineSpacing(0, options.lineSpacingMultiplier);
            textView.setText(labels.get(position));
            textView.setTextColor(position == selected ? options.textColorCenter : options.textColorOut);
            return textView;
        }
    }
}
