/*
 * Lists trending tags as rows showing the tag name over a background picked at random from
 * Confige.gradients. onBindViewHolder reads the tag for the position, lets the holder's bind
 * attach a click listener, then replaces it with an equivalent one, and finally sets the random
 * background. The colour is chosen again on every bind, so a row rebound after scrolling may look
 * different. getItemViewType returns the position, so a holder is only reused for the position it
 * was created for.
 */
package com.cytetor.viralxvideostatus.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.cytetor.viralxvideostatus.model.TrendingCategory;
import com.cytetor.viralxvideostatus.util.Confige;

import java.util.List;
import java.util.Random;

public class AdapterTrending extends RecyclerView.Adapter<AdapterTrending.MyViewHolder> {

    /**
     * Read by position on every bind; its size is the row count returned by getItemCount.
     */
    private List<TrendingCategory> trendingCategories;
    private Context mcontext;
    private OnItemClickListener onItemClickListener;

    public AdapterTrending(Context context, List<TrendingCategory> trendingCategories, OnItemClickListener onItemClickListener) {
        this.mcontext = context;
        this.trendingCategories = trendingCategories;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Caches the tag text and the background container of one row; the other fields are not looked
     * up in the constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;
        RelativeLayout roul_pip;
        TextView total;

        MyViewHolder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.txt_artistname_item);
            roul_pip = itemView.findViewById(R.id.roul_pip);
        }
        /**
         * Sets a click listener for the whole row; onBindViewHolder replaces it with one that
         * reports the same tag, since a view keeps only its last listener.
         */
        void bind(final TrendingCategory trendingCategory, final OnItemClickListener onItemClickListener) {
            // Attach a click listener for the entire row view
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls your custom method when a row is clicked
                    onItemClickListener.onItemClick(trendingCategory);
                }
            });
        }
    }

    @NonNull
    @Override
    public AdapterTrending.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.alltrendingtag_list_item, parent, false);
        return new AdapterTrending.MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull AdapterTrending.MyViewHolder holder, int position) {
        // The same position is read again for bind, so both click listeners carry the same tag.
        final TrendingCategory trendingCategory = trendingCategories.get(position);

        holder.bind(trendingCategories.get(position), onItemClickListener);

        holder.textView.setText(trendingCategory.getTagName());
        Glide.with(mcontext);
        // This listener replaces the one installed by bind; both call onItemClick with this row's
        // tag.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onItemClickListener.onItemClick(trendingCategory);

            }
        });
        // Confige.gradients must not be empty, since nextInt(0) throws IllegalArgumentException;
        // each entry is resolved as a drawable resource id.
        int[] gradients = Confige.gradients;
        int randomIndex = new Random().nextInt(gradients.length);
        int gradient = gradients[randomIndex];
        Drawable drawable = ContextCompat.getDrawable(mcontext, gradient);
        holder.roul_pip.setBackground(drawable);
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position keeps the recycled-view pool from handing one row's
        // holder to another position.
        return position;
    }

    @Override
    public int getItemCount() {
        return trendingCategories.size();
    }
    /**
     * Implemented by the caller; receives the tag of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(TrendingCategory trendingCategory);
    }
}
