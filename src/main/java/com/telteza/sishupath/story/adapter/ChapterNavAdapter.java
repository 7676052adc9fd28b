/*
 * Shows chapters as toggle buttons. Each label is the chapter's name read as an integer, plus one,
 * turned into Bengali digits by AppHelper, and each button is checked from the chapter's flag. A
 * tap sends the item's position to the static ListenerRegistry.errorListener, not to a listener
 * held by the adapter, so whoever set that field gets the chapter taps. The caller's list is kept
 * by reference.
 */
package com.telteza.sishupath.story.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.telteza.sishupath.story.Objects.ChapterNavObject;
import com.telteza.sishupath.story.R;
import com.telteza.sishupath.story.action.ListenerRegistry;
import com.telteza.sishupath.story.util.AppHelper;

import java.util.ArrayList;

public class ChapterNavAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    private ArrayList<ChapterNavObject> chapters;

    public ChapterNavAdapter(Context context, ArrayList<ChapterNavObject> mItems) {
        this.context = context;
        this.chapters = mItems;
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A non-null element is always a ChapterNavObject and gets type 0. A null element gets -1.
        if (chapters.get(position) instanceof ChapterNavObject)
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
                View v = inflater.inflate(R.layout.inflater_chapter_position, parent, false);
                holder = new ChapterNavHolder(v);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChapterNavHolder) {
            final ChapterNavHolder holder1 = (ChapterNavHolder) holder;
            ChapterNavObject chapter=chapters.get(position);
            // The name must be a base-10 integer string, or parseInt throws NumberFormatException.
            // For example, "4" becomes 5 before the digits are converted.
            int pos=Integer.parseInt(chapter.getName());
            pos +=1;
            String chapterPos = AppHelper.toBengaliDigits(String.valueOf(pos));
            // The on and off texts are the same, so the label does not change when the button is
            // toggled.
            holder1.toggleButton.setTextOn(chapterPos);
            holder1.toggleButton.setTextOff(chapterPos);
            // The checked state is set from the model on every bind because holders are reused for
            // other positions.
            holder1.toggleButton.setChecked(chapter.isCheck());
            holder1.toggleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is captured at bind time and passed unchanged to the shared
                    // listener.
                    ListenerRegistry.errorListener.onError(position);
                }
            });
        }
    }

    class ChapterNavHolder extends RecyclerView.ViewHolder {
        View view;
        ToggleButton toggleButton;

        ChapterNavHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            this.toggleButton =  itemView.findViewById(R.id.toggleButton);
        }

    }
}
