/*
 * Lists language categories as rows showing the language name on a gradient background chosen at
 * random. onBindViewHolder reads the item, has the holder's bind attach a click listener that
 * reports it to the caller's listener, sets the name and picks a background from
 * Confige.gradients. Because the pick is redone on every bind, a row can change colour when it is
 * scrolled away and bound again. Each position is its own view type, so a holder is only reused
 * for the position it was created for.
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

import com.cytetor.viralxvideostatus.R;
import com.cytetor.viralxvideostatus.model.LanguageCategory;
import com.cytetor.viralxvideostatus.util.Confige;

import java.util.List;
import java.util.Random;

public class AdapterLanguage extends  RecyclerView.Adapter<AdapterLanguage.MyViewHolder> {

    /**
     * Read by position on every bind; its size is the row count.
     */
    private List<LanguageCategory> languageCategories;
    private Context mcontext;
    private OnItemClickListener onItemClickListener;

    public AdapterLanguage(Context mcontext, List<LanguageCategory> languageCategories, OnItemClickListener onItemClickListener) {
        this.mcontext = mcontext;
        this.languageCategories = languageCategories;

        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds the name text and the background container of one row; img_pip is declared but not
     * looked up here.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_pip;
        TextView txtlanguagename;
        RelativeLayout roul_pip;

        MyViewHolder(View itemView) {

            super(itemView);
            txtlanguagename = itemView.findViewById(R.id.txt_artistname_item);
            roul_pip = itemView.findViewById(R.id.roul_pip);

        }

        /**
         * The only click listener set in this adapter, so a tap reports exactly the category bound
         * last to this holder.
         */
        void bind(final LanguageCategory languageCategory, final OnItemClickListener onItemClickListener) {
            // Attach a click listener for the entire row view
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls your custom method when a row is clicked
                    onItemClickListener.onItemClick(languageCategory);
                }
            });
        }
    }
    @NonNull
    @Override
    public AdapterLanguage.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row to the list itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.artist_language_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterLanguage.MyViewHolder holder, int position) {

        final LanguageCategory languageCategory = languageCategories.get(position);

        holder.bind(languageCategories.get(position), onItemClickListener);

        holder.txtlanguagename.setText(languageCategory.getLanguageName());
        // Confige.gradients must hold at least one entry: nextInt(0) throws
        // IllegalArgumentException. With 5 entries, nextInt(5) gives an index from 0 to 4.
        int[] gradients = Confige.gradients;
        int randomIndex = new Random().nextInt(gradients.length);
        int gradient = gradients[randomIndex];
        // Each entry is used as a drawable resource id and resolved against the adapter's context.
        Drawable drawable = ContextCompat.getDrawable(mcontext, gradient);
        holder.roul_pip.setBackground(drawable);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so holders are not pooled
        // across positions.
        return position;
    }

    @Override
    public int getItemCount() {
        return languageCategories.size();
    }

    /**
     * Implemented by the caller to react to a tapped language.
     */
    public interface OnItemClickListener {
        void onItemClick(LanguageCategory languageCategory);
    }
}
