/*
 * Shows story names as text cells and reports a tapped cell's position to a StoryClickListener.
 * The listener is set through setStoryClickListener or the public field. It must be set before the
 * user taps, because onClick calls it without a null check. Items are held by reference and cast
 * to StoryObject on bind.
 */
package com.telteza.sishupath.story.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telteza.sishupath.story.Objects.StoryObject;
import com.telteza.sishupath.story.R;

import java.util.ArrayList;

public class StoryNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    Context context;
    private ArrayList<Object> items;

    public StoryNameAdapter(Context context, ArrayList<Object> mItems) {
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
                View v1 = inflater.inflate(R.layout.inflater_botom_story, parent, false);
                holder = new StoryNameHolder(v1);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StoryNameHolder) {
            final StoryNameHolder holder1 = (StoryNameHolder) holder;
            StoryObject data= (StoryObject) items.get(position);
            // Leading and trailing whitespace is trimmed from the name before display.
            holder1.nameView.setText(data.getName().trim());
            holder1.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is captured at bind time and is the story's index in the item
                    // list.
                    listener.onStoryClick(position);
                }
            });
        }
    }

    class StoryNameHolder extends RecyclerView.ViewHolder {
        View view;
        TextView nameView;


        StoryNameHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            this.nameView = itemView.findViewById(R.id.tvStoryName);

        }

    }
    /**
     * This field is public, so callers may assign it directly instead of calling the setter.
     */
    public StoryClickListener listener;
    public void setStoryClickListener(StoryClickListener listener){
        this.listener=listener;
    }

    /**
     * The callback receives the index, in the adapter's list, of the tapped story name.
     */
    public interface StoryClickListener{
        public void onStoryClick(int index);
    }
}
