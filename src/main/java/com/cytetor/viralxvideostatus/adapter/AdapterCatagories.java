/*
 * Shows each video category as a list row with its name and a total, and passes the tapped row's
 * category to the listener given at construction. Every row gets the same background drawable.
 * bind installs a whole-row click listener, and onBindViewHolder then replaces it with an
 * equivalent one. getItemViewType returns the position, so each position is its own view type and
 * a holder is only reused for the same position.
 */
package com.cytetor.viralxvideostatus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cytetor.viralxvideostatus.R;
import com.cytetor.viralxvideostatus.model.VideoCategory;

import java.util.List;

public class AdapterCatagories extends RecyclerView.Adapter<AdapterCatagories.MyViewHolder> {

    /**
     * Rows are read from this list by position on every bind, and its size is the row count, so
     * the caller must notify the adapter after changing it.
     */
    private List<VideoCategory> videoCategories;
    private Context mcontext;
    private OnItemClickListener onItemClickListener;

    public AdapterCatagories(Context context, List<VideoCategory> videoCategories, OnItemClickListener onItemClickListener) {
        this.mcontext = context;
        this.videoCategories = videoCategories;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Caches the row's views once per inflation so binding does not search the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;
        RelativeLayout roul_pip;
        TextView total;

        MyViewHolder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.categoryname);
            roul_pip = itemView.findViewById(R.id.countgrp);
            total = itemView.findViewById(R.id.count);
        }
        /**
         * Sets a row-wide click listener that reports this category. A later setOnClickListener on
         * the same itemView replaces it, because a view keeps only its last listener.
         */
        void bind(final VideoCategory videoCategory, final OnItemClickListener onItemClickListener) {
            // Attach a click listener for the entire row view
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls your custom method when a row is clicked
                    onItemClickListener.onItemClick(videoCategory);
                }
            });
        }
    }

    @NonNull
    @Override
    public AdapterCatagories.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters; attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.allcategory_list_item, parent, false);
        return new AdapterCatagories.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterCatagories.MyViewHolder holder, int position) {
        // The same position is read twice, once here and once for bind, so both listeners report
        // the same category.
        final VideoCategory videoCategory = videoCategories.get(position);

        holder.bind(videoCategories.get(position), onItemClickListener);

        holder.textView.setText(videoCategory.getCategoryName());
        holder.total.setText(videoCategory.getTotalVideo());
        Glide.with(mcontext);
        // Overwrites the listener that bind just set; both call onItemClick with this row's
        // category.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onItemClickListener.onItemClick(videoCategory);

            }
        });
        // The drawable is fixed, so unlike the gradient-based adapters every category row looks
        // the same.
        holder.roul_pip.setBackground(ContextCompat.getDrawable(mcontext,R.drawable.category_item6));
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means the recycled-view pool never shares a holder between
        // positions; onCreateViewHolder ignores the value and always inflates the same layout.
        return position;
    }

    @Override
    public int getItemCount() {
        return videoCategories.size();
    }
    /**
     * Implemented by the caller; receives the category of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(VideoCategory videoCategory);
    }
}
