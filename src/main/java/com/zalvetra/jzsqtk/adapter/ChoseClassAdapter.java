/*
 * Binds a list of course packages to rows with an image, a name and a price, and reports row
 * clicks through one optional listener. The list is held by reference, so a caller that changes it
 * must notify the adapter itself.
 */
package com.zalvetra.jzsqtk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.bean.result.BuyClassResult;

import java.util.List;

/**
 * 选课列表：课程包的图片、名称和价格，选修班后面标“选修”
 */
public class ChoseClassAdapter extends RecyclerView.Adapter<ChoseClassAdapter.ViewHolder> {
    private List<BuyClassResult.InfoBean> mList;
    private Context mContext;
    private OnRecyclerViewItemClickListener mListener;

    public ChoseClassAdapter(List<BuyClassResult.InfoBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chose_class, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BuyClassResult.InfoBean bean = mList.get(position);
        // LevelType 1 adds the elective mark after the package name.
        holder.tvName.setText(bean.getLevelType() == 1 ? bean.getPackageName() + "（选修）" : bean.getPackageName());
        // A null or empty price leaves the price blank instead of showing a bare ¥.
        holder.tvPrice.setText(TextUtils.isEmpty(bean.getPrice()) ? "" : "¥" + bean.getPrice());
        // The placeholder image shows until Glide loads the package image.
        Glide.with(mContext).load(bean.getPackageImg()).placeholder(R.drawable.shhouye_zhanweitu_shipinke).into(holder.ivImg);
        // The position is read at click time with getAdapterPosition, so it follows items that
        // moved after binding. Clicks are ignored while no listener is set.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) mListener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvName;
        TextView tvPrice;

        ViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_class_img);
            tvName = itemView.findViewById(R.id.tv_class_name);
            tvPrice = itemView.findViewById(R.id.tv_class_price);
        }
    }
}
