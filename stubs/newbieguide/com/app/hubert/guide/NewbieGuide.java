// Stand-in for NewbieGuide (com.app.hubert.guide, not served by Maven Central): only the members this app calls.
package com.app.hubert.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows guide pages one after another over the activity, once per label.
 */
public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label;
        private OnPageChangedListener onPageChangedListener;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public Builder setOnPageChangedListener(OnPageChangedListener listener) {
            this.onPageChangedListener = listener;
            return this;
        }

        public void show() {
            SharedPreferences preferences = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
            // A null or empty label is not checked in this stub, while the library's show() throws
            // IllegalArgumentException for it.
            if (pages.isEmpty() || preferences.getBoolean(label, false)) {
                return;
            }
            preferences.edit().putBoolean(label, true).apply();
            showPage((ViewGroup) activity.getWindow().getDecorView(), 0);
        }

        private void showPage(final ViewGroup root, final int index) {
            final GuideLayout layout = new GuideLayout(activity, pages.get(index));
            View.OnClickListener next = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    root.removeView(layout);
                    if (index + 1 < pages.size()) {
                        showPage(root, index + 1);
                    }
                }
            };
            layout.setOnClickListener(next);
            for (int id : pages.get(index).getClickIds()) {
                View view = layout.findViewById(id);
                if (view != null) {
                    view.setOnClickListener(next);
                }
            }
            root.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (onPageChangedListener != null) {
                onPageChangedListener.onPageChanged(index);
            }
        }
    }

    private static class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int[] origin = new int[2];
        private final int[] location = new int[2];

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            paint.setColor(0xB3000000);
            path.setFillType(Path.FillType.EVEN_ODD);
            LayoutInflater.from(context).inflate(page.getLayoutRes(), this, true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            getLocationInWindow(origin);
            for (View view : page.getHighLights()) {
                if (view == null) {
                    continue;
                }
                view.getLocationInWindow(location);
                float left = location[0] - origin[0];
                float top = location[1] - origin[1];
                path.addRect(left, top, left + view.getWidth(), top + view.getHeight(), Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
        }
    }
}
