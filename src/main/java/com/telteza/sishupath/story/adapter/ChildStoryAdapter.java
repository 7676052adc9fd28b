/*
 * Shows one group's stories as cells with a name and an image loaded by Picasso. A tap stores the
 * story and the group index through MyApplication's static setters and then calls
 * ListenerRegistry.completionListener.onComplete. The selection therefore reaches the listener
 * through MyApplication rather than as arguments. The list is held by reference and cast to
 * StoryObject on bind.
 */
package com.telteza.sishupath.story.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telteza.sishupath.story.MyApplication;
import com.telteza.sishupath.story.Objects.StoryObject;
import com.telteza.sishupath.story.R;
import com.telteza.sishupath.story.action.ListenerRegistry;
import com.telteza.sishupath.story.util.Logger;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ChildStoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    Context context;
    private ArrayList<Object> items;
    /**
     * This is fixed for the adapter's life, so every cell records the same group index.
     */
    private int parentIndex;

    /**
     * parentIndex is the parent group position, stored as the section id when a story is tapped.
     */
    public ChildStoryAdapter(Context context, ArrayList<Object> mItems,int parentIndex) {
        this.context = context;
        this.items = mItems;
        this.parentIndex=parentIndex;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only StoryObject items get view type 0.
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
                View v1 = inflater.inflate(R.layout.inflater_child, parent, false);
                holder = new ChildStoryHolder(v1);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChildStoryHolder) {
            final ChildStoryHolder holder1 = (ChildStoryHolder) holder;
            StoryObject story=(StoryObject) items.get(position);
            holder1.nameView.setText(story.getName());
            // The image address is logged on every bind, including each rebind of a recycled cell.
            Logger.logMessage("I am image: "+story.getImg());
            // stableKey makes Picasso cache the image under the address text. String.valueOf turns
            // a null address into the text "null".
            Picasso.get().load(story.getImg()).stableKey(String.valueOf(story.getImg())).into(holder1.imageView);
            holder1.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The story and section are stored before onComplete runs, so the listener can
                    // read both when it is called.
                    MyApplication.setCurrentStory(story);
                    MyApplication.setSectionId(parentIndex);
                    ListenerRegistry.completionListener.onComplete();
                }
            });
        }
    }

    class ChildStoryHolder extends RecyclerView.ViewHolder {
        View view;
        TextView nameView;
        ImageView imageView;


        ChildStoryHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            this.nameView = itemView.findViewById(R.id.tvStoryName);
            this.imageView=itemView.findViewById(R.id.imageView);

        }

    }
}
