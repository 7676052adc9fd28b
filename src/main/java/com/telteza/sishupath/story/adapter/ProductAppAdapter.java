/*
 * Lists other apps, each with an icon and a name. The icon is loaded by Picasso, and the app's own
 * icon is shown as a placeholder. A tap builds the app's Google Play details address from its
 * package id and opens it with an ACTION_VIEW intent through the adapter's context. Items are cast
 * to ProductApp on bind, and only ProductApp items are given a holder type.
 */
package com.telteza.sishupath.story.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telteza.sishupath.story.Objects.ProductApp;
import com.telteza.sishupath.story.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProductAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    private ArrayList<Object> items;

    public ProductAppAdapter(Context context, ArrayList<Object> mItems) {
        this.context = context;
        this.items = mItems;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only ProductApp items get view type 0. Any other object gets -1.
        if (items.get(position) instanceof ProductApp)
            return 0;
        else
            return -1;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(context);

        switch (viewType) {

            case 0:
                View v = inflater.inflate(R.layout.rv_item_other_app, parent, false);
                holder = new ProductAppHolder(v);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductAppHolder) {
            final ProductAppHolder holder1 = (ProductAppHolder) holder;
            final ProductApp app = (ProductApp) items.get(position);
            // The placeholder stays in place until the remote icon has loaded, and it remains if
            // loading fails.
            Picasso.get().load(app.getIcon()).placeholder(R.mipmap.app_icon).into(holder1.iconView);
            holder1.nameView.setText(app.getName());
            holder1.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The app is captured as final at bind time, so the tap opens the package that
                    // was bound to this cell.
                    openPlayStore(app.getPackageId());
                }
            });
        }
    }

    private void openPlayStore(String packageName){
        // The package id is appended as is, without encoding, as the id query parameter.
        String url="https://play.google.com/store/apps/details?id="+packageName;
        try {
            // ACTION_VIEW on an https address opens whichever installed app handles the link, such
            // as the Play Store or a browser.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(i);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    class ProductAppHolder extends RecyclerView.ViewHolder {
        View view;
        TextView nameView;
        ImageView iconView;

        ProductAppHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            this.nameView = itemView.findViewById(R.id.tv_app_name);
            this.iconView = itemView.findViewById(R.id.iv_app_icon);
        }

    }
}
