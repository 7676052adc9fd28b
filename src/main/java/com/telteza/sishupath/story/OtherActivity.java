/*
 * Lists other apps, built from the static AppListData tables, in a vertical list with a back
 * button. onCreate hides the system bars, builds the list and its adapter in initViews, then fills
 * the shared list in loadProductApps. That order matters because loadProductApps notifies the
 * adapter that initViews creates.
 */
package com.telteza.sishupath.story;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telteza.sishupath.story.Objects.ProductApp;
import com.telteza.sishupath.story.adapter.ProductAppAdapter;
import com.telteza.sishupath.story.data.AppListData;
import com.telteza.sishupath.story.util.AppHelper;

import java.util.ArrayList;

public class OtherActivity extends AppCompatActivity implements View.OnClickListener {

    Context context;
    ImageView backButton;
    RecyclerView productRecycler;
    ProductAppAdapter productAdapter;
    /**
     * Shared with ProductAppAdapter, which is given this same list; loadProductApps refills it in
     * place.
     */
    ArrayList<Object> productItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);
        context = this;
        // Hidden once here; unlike the other screens, this class has no onResume that hides the
        // bars again.
        AppHelper.hideSystemUi(this);
        initViews();
        loadProductApps();
    }

    /** Populate productItems from AppListData and notify the adapter. */
    private void loadProductApps() {
        // Clearing first means a repeated call rebuilds the list instead of appending duplicates.
        productItems.clear();
        // The loop length comes from appIcons, and row i of appEntries gives the name at [0] and
        // the package id at [1], so appEntries needs at least as many rows as there are icons.
        for (int i = 0; i < AppListData.appIcons.length; i++) {
            ProductApp item = new ProductApp();
            item.setName(AppListData.appEntries[i][0]);
            item.setPackageId(AppListData.appEntries[i][1]);
            item.setIcon(AppListData.appIcons[i]);
            productItems.add(item);
        }
        productAdapter.notifyDataSetChanged();
    }

    private void initViews() {

        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);

        productRecycler = findViewById(R.id.rvProductApp);
        productRecycler.setLayoutManager(new LinearLayoutManager(context));
        productAdapter = new ProductAppAdapter(context, productItems);
        productRecycler.setAdapter(productAdapter);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.ivBack:
                onBackPressed();
                break;

        }

    }

}
