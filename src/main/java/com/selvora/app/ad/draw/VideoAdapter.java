/*
 * Binds the shared VideoBean list to item_video rows: a text page shows its content in a TextView,
 * and an ad page puts its ad View into a FrameLayout. The list belongs to the caller and is read
 * live, so the caller's notify calls decide what is redrawn.
 */
package com.selvora.app.ad.draw;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selvora.app.R;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {

    private List<VideoBean> data;

    public VideoAdapter(List<VideoBean> data) {
        this.data = data;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VideoHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(VideoHolder videoHolder, int i) {
        // Holders are recycled, so both slots are hidden and the frame emptied first; otherwise a
        // holder that last showed an ad would keep that view when bound to a text page.
        videoHolder.fl.setVisibility(View.GONE);
        videoHolder.fl.removeAllViews();
        videoHolder.content.setVisibility(View.GONE);
        if (data.get(i).getAd() == null) {
            videoHolder.content.setVisibility(View.VISIBLE);
            videoHolder.content.setText(data.get(i).getContent());
        } else {
            videoHolder.fl.setVisibility(View.VISIBLE);
            videoHolder.fl.removeAllViews();
            // A View can have only one parent, so the ad view is removed from whatever container
            // still holds it, such as another holder's frame, before addView.
            if (data.get(i).getAd().getParent() != null) {
                ((ViewGroup) data.get(i).getAd().getParent()).removeAllViews();
            }
            videoHolder.fl.addView(data.get(i).getAd());
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero items.
        return data == null ? 0 : data.size();
    }

    class VideoHolder extends RecyclerView.ViewHolder {

        private TextView content;
        private FrameLayout fl;

        public VideoHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
            fl = itemView.findViewById(R.id.fl);
        }
    }
}
