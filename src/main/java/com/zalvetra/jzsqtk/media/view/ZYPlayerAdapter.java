/*
 * Lists lessons from ZYPlayerListBean items and highlights the item whose record flag is true.
 * That item gets tg_color1 text and a visible image, and the others get white text and a hidden
 * image. A click clears every flag, tells the listener the position, flags the clicked item and
 * redraws all rows. The adapter uses the caller's list directly, so the flag changes are visible
 * to the caller.
 */
package com.zalvetra.jzsqtk.media.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvetra.jzsqtk.R;

import java.util.List;

public class ZYPlayerAdapter extends RecyclerView.Adapter<ZYPlayerAdapter.ViewHolder> {
    private Context mContext;
    /**
     * This is the caller's list object, not a copy.
     */
    private List<ZYPlayerListBean> mList;
    /**
     * It must be set through setOncliclListener before a row is clicked, because the click handler
     * calls it with no null check.
     */
    public PlayerOnClickListener mPlayerOnClickListener;

    public ZYPlayerAdapter(Context context, List<ZYPlayerListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_player_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.player_item_text.setText(mList.get(position).getLessonName());

        // Both branches set the colour and the image, so a recycled row never keeps an old
        // highlight.
        if (mList.get(position).isRecod()) {
            holder.player_item_text.setTextColor(mContext.getResources().getColor(R.color.tg_color1));
            holder.player_item_image.setVisibility(View.VISIBLE);
        } else {
            holder.player_item_text.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.player_item_image.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first leaves at most one item flagged after the click.
                for (ZYPlayerListBean track : mList) {
                    track.setRecod(false);
                }
                // The listener runs before the clicked item is flagged, so during the callback no
                // item is flagged.
                mPlayerOnClickListener.onClick(position);
                mList.get(position).setRecod(true);
                // The row updates at once, and notifyDataSetChanged then rebinds every row from
                // the flags.
                holder.player_item_text.setTextColor(mContext.getResources().getColor(R.color.tg_color1));
                holder.player_item_image.setVisibility(View.VISIBLE);
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView player_item_text;
        private ImageView player_item_image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            player_item_text = itemView.findViewById(R.id.player_item_text);
            player_item_image = itemView.findViewById(R.id.player_item_image);
        }
    }

    public void setOncliclListener(PlayerOnClickListener listener) {
        mPlayerOnClickListener = listener;
    }

    public interface PlayerOnClickListener {
        void onClick(int postion);
    }

}
