/*
 * Shows story images loaded by Picasso in cells and reports taps by adapter position. The position
 * goes to the listener set through setStoryClickListener or assigned directly to the public field.
 * That listener must be set before any cell is tapped, because onClick calls it without a null
 * check. Items are cast to StoryObject on bind.
 */
package com.telteza.sishupath.story.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telteza.sishupath.story.Objects.StoryObject;
import com.telteza.sishupath.story.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class StoryImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    Context context;
    private ArrayList<Object> items;

    public StoryImageAdapter(Context context, ArrayList<Object> mItems) {
        this.context = context;
        this.items = mItems;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only StoryObject items get view type 0. Any other object gets -1.
        if (items.get(position) instanceof StoryObject)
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
                View v1 = inflater.inflate(R.layout.inflater_botom_drawing, parent, false);
                holder = new StoryImageHolder(v1);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StoryImageHolder) {
            final StoryImageHolder holder1 = (StoryImageHolder) holder;
            StoryObject data= (StoryObject) items.get(position);
            // The image address is passed both to load and, as text, to stableKey.
            Picasso.get().load(data.getImg()).stableKey(String.valueOf(data.getImg())).into(holder1.imageView);
            holder1.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is captured when the cell is bound and sent as the index of the
                    // tapped image.
                    listener.onStorySelected(position);
                }
            });
        }
    }

    class StoryImageHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView imageView;


        StoryImageHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            this.imageView = itemView.findViewById(R.id.imageView);
        }

    }
    /**
     * This field is public, so it can also be assigned directly without calling the setter.
     */
    public StoryImageAdapter.OnStorySelectedListener listener;
    public void setStoryClickListener(StoryImageAdapter.OnStorySelectedListener listener){
        this.listener=listener;
    }

    /**
     * The callback receives the adapter position of the tapped image, which is its index in the
     * item list.
     */
    public interface OnStorySelectedListener{
        public void onStorySelected(int index);
    }

}
