/*
 * Shows a list of course packages as RecyclerView rows with type, price, name, teacher, subject
 * and the teacher's picture loaded by Picasso. onCreateViewHolder and onBindViewHolder delegate to
 * createLiveViewHolder and bindLiveViewHolder, which fill a LiveViewHolder and attach a click
 * listener per row. A click on a live course, isType 0, opens ZYSeedingActivity with the room
 * details as intent extras; any other course is passed by position to the OnItemClickListener set
 * through setOnItemClickListener.
 */
package com.zalronix.jinjishi.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.activity.ZYSeedingActivity;
import com.zalronix.jinjishi.httpbean.APIKeChengAllListBean;
import com.zalronix.jinjishi.utils.ImageUrlUtils;

import java.util.List;

public class LiveCourseAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Read by position on every bind and click; getItemCount follows its size.
     */
    private List<APIKeChengAllListBean> courses;
    // 定义一个接口对象
    public LiveCourseAdapter.OnItemClickListener itemClickListener;

    public LiveCourseAdapter(Context context, List<APIKeChengAllListBean> courses) {
        this.context = context;
        this.courses = courses;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType.
        return createLiveViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createLiveViewHolder is the only holder factory here.
        bindLiveViewHolder((LiveViewHolder) holder, position);
    }

    //创建viewholder
    public LiveViewHolder createLiveViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row is not attached here; RecyclerView adds it
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_room, null);
        LiveViewHolder viewHolder = new LiveViewHolder(view);

        return viewHolder;
    }

    //绑定并设置数据
    public void bindLiveViewHolder(final LiveViewHolder holder, final int position) {
        // The if covers only the next line; hiding timeText runs for every row regardless of the
        // type name.
        if (courses.get(position).getPackageTypeName() != null)
            holder.liveStatusText.setText(courses.get(position).getPackageTypeName());
            holder.timeText.setVisibility(View.GONE);
        //显示价格
        holder.priceText.setText("¥" + courses.get(position).getPackagePrice());
        // The price is shown after the yuan sign exactly as getPackagePrice returns it, with no
        // formatting.
        holder.priceText.setVisibility(View.VISIBLE);
        //显示课程名称
        holder.courseNameText.setText(courses.get(position).getPackageName().toString());
        //主讲老师姓名
        holder.lecturerText.setText("主讲:" + courses.get(position).getPackageLaoShi());
        // Every bind shows reserveText, which the click handler checks before opening a live room.
        holder.reserveText.setVisibility(View.VISIBLE);
        holder.reserveText.setText("报名课程");
        holder.reserveTwoText.setVisibility(View.GONE);


        holder.subjectNameText.setText(courses.get(position).getSubjectName());
        // The teacher image url is completed by ImageUrlUtils before Picasso loads it into the
        // cover.
        Picasso.with(context).load(ImageUrlUtils.getImageUrl(courses.get(position).getPackageLaoShiimg()))
                .into(holder.coverImage);
        // 添加item点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isType 0 marks a live course handled here; any other value goes to the
                // registered listener.
                if (courses.get(position).getIsType() == 0) {
                    //是直播，直接跳转
                    if (holder.reserveText.getVisibility() == View.VISIBLE) {
                        // 点击后，取出其中的值，传递到直播界面
                        Intent zhibo = new Intent(context, ZYSeedingActivity.class);
                        // Extras read by ZYSeedingActivity to join the room; NickName is added
                        // only when a user name exists, the others are always added through
                        // toString.
                        zhibo.putExtra("ServiceType", courses.get(position).getServiceType().toString());
                        if (courses.get(position).getUserName() != null) {
                            zhibo.putExtra("NickName", courses.get(position).getUserName().toString());
                        }
                        zhibo.putExtra("Num", courses.get(position).getNum().toString());
                        zhibo.putExtra("JoinPwd", courses.get(position).getCode().toString());
                        zhibo.putExtra("Domain", courses.get(position).getDomain().toString());
                        zhibo.putExtra("LiveClassName", courses.get(position).getLiveClaaName().toString());
                        context.startActivity(zhibo);

                    } else {
                        // Shown when reserveText is hidden; since every bind makes it visible,
                        // this runs only if it was hidden after binding.
                        Toast.makeText(context, "当前直播没有开始", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    //不是直播，交给点击回调处理
                    itemClickListener.onItemClick(position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    // 定义一个接口
    public interface OnItemClickListener {
        /**
         * Receives the adapter position of a clicked course that is not live.
         */
        void onItemClick(int position);
    }

    // 提供一个公共的方法实现设置接口对象
    public void setOnItemClickListener(LiveCourseAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Holds a row's views, looked up once per inflated row so binding needs no further
     * findViewById calls.
     */
    class LiveViewHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;                       //讲师图片
        TextView courseNameText;                    //课程名
        TextView lecturerText;                      //讲师名字
        TextView reserveText;                       //（立即）预约
        TextView numberText;
        TextView priceText;                         //新价格
        TextView timeText;                          //上课时间
        TextView reserveTwoText;                    //（已）预约
        TextView levelText;
        TextView countText;
        TextView extraText;
        ImageView courseKcIcon;
        ImageView liveIcon;
        TextView liveStatusText;                    //课程类型
        TextView subjectNameText;

        public LiveViewHolder(View itemView) {
            super(itemView);
            courseKcIcon = itemView.findViewById(R.id.item_live_kc_yy);
            liveIcon = itemView.findViewById(R.id.item_live_sp);
            liveStatusText = itemView.findViewById(R.id.zhengzaizhibo);
            coverImage = itemView.findViewById(R.id.item_live_iv);
            courseNameText = itemView.findViewById(R.id.zhiboke);
            lecturerText = itemView.findViewById(R.id.zhujiang);
            reserveText = itemView.findViewById(R.id.yuyue);
            numberText = itemView.findViewById(R.id.item_live_number);
            priceText = itemView.findViewById(R.id.xinajia_text);
            timeText = itemView.findViewById(R.id.time);
            reserveTwoText = itemView.findViewById(R.id.yuyuetwo);
            subjectNameText = itemView.findViewById(R.id.item_lanmu_name);

        }
    }
}
