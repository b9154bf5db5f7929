package com.cytetor.viralxvideostatus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytetor.viralxvideostatus.R;
import com.cytetor.viralxvideostatus.model.DataNoti;

import java.util.Collections;
import java.util.List;

/**
 * Lists notifications. Each row shows a title and a time, and renders the notification body as
 * HTML in a WebView.
 */
public class AdapterNoti extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private LayoutInflater inflater;
    // create constructor to initialize context and data
    public AdapterNoti(Context context, List<DataNoti> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Field initializers run before the constructor body, so this list always replaces the
        // empty default. A null list makes getItemCount throw.
        this.data = data;
    }

    // Inflate the layout when viewholder created
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.content_noti, parent, false);
        return new MyHolder(view);
    }

    // Bind data
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Get current position of item in recyclerview to bind data and assign values from list
         MyHolder myHolder = (MyHolder) holder;
        final DataNoti current = data.get(position);

        // JavaScript is turned off so that the HTML is shown without running any script in it.
        myHolder.notiWebview.getSettings().setJavaScriptEnabled(false);
        myHolder.notiWebview.setHorizontalScrollBarEnabled(false);
        myHolder.notiWebview.setScrollbarFadingEnabled(true);
        // The body is loaded as inline HTML in UTF-8, not from a URL, so it must be markup and not
        // an address. loadData would read it as URL-encoded and garble "%" and "#".
        myHolder.notiWebview.loadDataWithBaseURL(null, current.notification, "text/html", "utf-8", null);
        myHolder.textStatus.setText(current.t_datetime);
        myHolder.title.setText(current.title);
    }

    // return total item from List
    @Override
    public int getItemCount() {
        return data.size();
    }

    // Notification row holder class
    class MyHolder extends RecyclerView.ViewHolder {

        TextView title;
        WebView notiWebview;
        TextView textStatus;

        // create constructor to get widget reference
        public MyHolder(View itemView) {
            super(itemView);
            textStatus = itemView.findViewById(R.id.textStatus);
            title = itemView.findViewById(R.id.title);
            notiWebview = itemView.findViewById(R.id.notiWebview);
        }

    }
    List<DataNoti> data = Collections.emptyList();
    int currentPos = 0;
}
