/*
 * Backs a plain list of lesson names. setSelectedItem highlights one lesson in tg_color1, and each
 * row's download button reports its position to an optional listener.
 */
package com.zalvetra.jzsqtk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.bean.result.FreeClassDetailBean;

import java.util.List;

/**
 * 免费课的课节列表，正在播放的课节标成主题蓝
 */
public class FreeClassDetailAdapter extends BaseAdapter {
    private List<FreeClassDetailBean.InfoBean.LessonListBean> mList;
    private Context mContext;
    /**
     * -1 highlights no row, and so does any index outside the list.
     */
    private int selectedItem = -1;
    private OnDownloadClickListener mListener;

    public FreeClassDetailAdapter(List<FreeClassDetailBean.InfoBean.LessonListBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and only a new one is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_free_class_lesson, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_lesson_name);
        tvName.setText(mList.get(position).getLessonName());
        tvName.setTextColor(mContext.getResources().getColor(position == selectedItem ? R.color.tg_color1 : R.color.tg_color3));
        // The listener is set again on each getView, so a recycled row reports its current
        // position.
        convertView.findViewById(R.id.tv_lesson_download).setOnClickListener(v -> {
            if (mListener != null) mListener.onDownloadClick(position);
        });
        return convertView;
    }

    public void setSelectedItem(int position) {
        selectedItem = position;
        // Redraws every row so the old highlight goes away.
        notifyDataSetChanged();
    }

    public void setOnDownloadClickListener(OnDownloadClickListener listener) {
        mListener = listener;
    }

    public interface OnDownloadClickListener {
        void onDownloadClick(int position);
    }
}
