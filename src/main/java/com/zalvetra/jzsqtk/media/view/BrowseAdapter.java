/*
 * Shows the list of LelinkServiceInfo devices in a RecyclerView, one row per device, with the
 * device name in the tg_color1 colour. updateDatas copies a new list into the adapter's own list
 * and redraws every row. A row click passes that row's position and device to the listener set by
 * setOnItemClickListener. The selected device is only stored and returned here; binding never
 * reads it.
 */
package com.zalvetra.jzsqtk.media.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.media.lelinkplayer.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览适配器
 */
public class BrowseAdapter extends RecyclerView.Adapter<BrowseAdapter.RecyclerHolder> {
    private Context mContext;
    private List<LelinkServiceInfo> mDatas;
    private OnItemClickListener mItemClickListener;
    /**
     * Held for callers through getSelectInfo and setSelectInfo. No row is highlighted from it.
     */
    private LelinkServiceInfo mSelectInfo;

    class RecyclerHolder extends RecyclerView.ViewHolder {
        TextView textView;
        private TextView player_item_text;
        private ImageView player_item_image;

        public RecyclerHolder(View itemView) {
            super(itemView);
            player_item_text = itemView.findViewById(R.id.player_item_text);
            player_item_image = itemView.findViewById(R.id.player_item_image);
            // The shared row layout has an image that this list never uses, so it is hidden once
            // when the holder is created.
            player_item_image.setVisibility(View.GONE);
        }
    }

    public BrowseAdapter(Context context) {
        this.mContext = context;
        mDatas = new ArrayList<>();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_player_layout, parent, false);
        return new RecyclerHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, final int position) {
        final LelinkServiceInfo info = mDatas.get(position);
        // A null entry returns before binding, so a recycled row keeps the text and click handler
        // it last had.
        if (info == null) {
            return;
        }

        String name = info.getName();
        holder.player_item_text.setText(name);
        holder.player_item_text.setTextColor(mContext.getResources().getColor(R.color.tg_color1));

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The position is the one captured at bind time, and the device is the entry
                    // read at bind time.
                    mItemClickListener.onClick(position, info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The constructor always creates the list, so this only gives 0 for an empty list.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void updateDatas(List<LelinkServiceInfo> list) {
        // A null list is ignored and the old rows stay. An empty list clears every row.
        if (list != null) {
            mDatas.clear();
            mDatas.addAll(list);
            notifyDataSetChanged();
        }
    }

    public LelinkServiceInfo getSelectInfo() {
        return mSelectInfo;
    }

    public void setSelectInfo(LelinkServiceInfo info) {
        this.mSelectInfo = info;

    }

    /**
     * Returns the adapter's own list, not a copy. Changes made through it only show after a notify
     * call.
     */
    public List<LelinkServiceInfo> getLeLinkPlayerList() {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        return mDatas;
    }
}
