/*
 * Shows a two-level grid of chapters and their stories. Each group is a JSONArray. On bind, each
 * element is turned back into text and decoded by ChapterStorage.fromJson into a StoryObject. The
 * decoded list, with the group's position, goes to a new ChildStoryAdapter, which lays its stories
 * out in three columns inside the row. A new child adapter is built on every bind.
 */
package com.telteza.sishupath.story.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telteza.sishupath.story.Objects.StoryObject;
import com.telteza.sishupath.story.R;
import com.telteza.sishupath.story.util.ChapterStorage;

import java.util.ArrayList;

import org.json.JSONArray;

public class ChapterParentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    private ArrayList<Object> groups;

    public ChapterParentAdapter(Context context, ArrayList<Object> mGroups) {
        this.context = context;
        this.groups = mGroups;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only JSONArray groups get view type 0. Any other group object gets -1.
        if (groups.get(position) instanceof JSONArray)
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
                View v = inflater.inflate(R.layout.inflater_chapter_parent, parent, false);
                holder = new ChapterParentHolder(v);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChapterParentHolder) {
            final ChapterParentHolder holder1 = (ChapterParentHolder) holder;
            JSONArray jArray=(JSONArray) groups.get(position);
            try {
                ArrayList<Object> stories=new ArrayList<>();
                for (int i=0;i<jArray.length();i++){
                    try{
                        // Each element is converted to a JSON string and decoded separately. A
                        // failure is logged and that element is skipped, so a group of 5 with one
                        // bad element shows 4 cells.
                        stories.add(ChapterStorage.fromJson(jArray.getJSONObject(i).toString(), StoryObject.class));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // The group position becomes the child adapter's parentIndex, which is recorded
                // when one of its stories is tapped.
                ChildStoryAdapter adapter=new ChildStoryAdapter(context,stories,position);
                holder1.recyclerView.setAdapter(adapter);

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    class ChapterParentHolder extends RecyclerView.ViewHolder {
        View view;
        RecyclerView recyclerView;

        ChapterParentHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            this.recyclerView =  itemView.findViewById(R.id.rvChild);
            // The three-column layout manager is set once, when the holder is created, so every
            // bound row uses it.
            recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        }

    }
}
