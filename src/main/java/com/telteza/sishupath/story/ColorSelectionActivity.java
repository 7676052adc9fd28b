/*
 * Shows a dialog-themed screen with eight color buttons and a cancel button, and returns the
 * user's choice to the activity that started it for a result. A color button sends its tag text
 * back under the "color" extra with RESULT_OK. The cancel button and the back key both end in
 * cancelSelection, which finishes with RESULT_CANCELED. onCreate sets the theme, inflates the
 * layout and then wires the buttons, in that order.
 */
package com.telteza.sishupath.story;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class ColorSelectionActivity extends AppCompatActivity implements View.OnClickListener {

    private Context context;

    Button cancelButton;
    Button colorButtonA;
    Button colorButtonB;
    Button colorButtonC;
    Button colorButtonD;
    Button colorButtonE;
    Button colorButtonF;
    Button colorButtonG;
    Button colorButtonH;

    /**
     * The launching activity reads the "color" extra from this intent; DrawingActivity passes it
     * to setBrushColor. finish() then returns control to that activity.
     */
    private void returnColor(String color) {
        Intent intent = new Intent();
        intent.putExtra("color", color);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void initViews() {
        colorButtonA = findViewById(R.id.btnColorA);
        colorButtonA.setOnClickListener(this);
        colorButtonB = findViewById(R.id.btnColorB);
        colorButtonB.setOnClickListener(this);
        colorButtonC = findViewById(R.id.btnColorC);
        colorButtonC.setOnClickListener(this);
        colorButtonD = findViewById(R.id.btnColorD);
        colorButtonD.setOnClickListener(this);
        colorButtonE = findViewById(R.id.btnColorE);
        colorButtonE.setOnClickListener(this);
        colorButtonF = findViewById(R.id.btnColorF);
        colorButtonF.setOnClickListener(this);
        colorButtonG = findViewById(R.id.btnColorG);
        colorButtonG.setOnClickListener(this);
        colorButtonH = findViewById(R.id.btnColorH);
        colorButtonH.setOnClickListener(this);
        cancelButton = findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(this);
    }



    /**
     * An empty intent is attached, so a cancelled result still carries a non-null data intent.
     */
    private void cancelSelection() {
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * Replaces the default back behavior so that back also reports an explicit cancel result.
     */
    @Override
    public void onBackPressed() {
        cancelSelection();
    }

    @Override
    public void onClick(View v) {
        // return the color code from a button tag
        switch (v.getId()) {
            case R.id.btnColorA:
                // Each color button needs a tag in the layout, because getTag() is dereferenced
                // without a check.
                returnColor(colorButtonA.getTag().toString());
                break;
            case R.id.btnColorB:
                returnColor(colorButtonB.getTag().toString());
                break;
            case R.id.btnColorC:
                returnColor(colorButtonC.getTag().toString());
                break;
            case R.id.btnColorD:
                returnColor(colorButtonD.getTag().toString());
                break;
            case R.id.btnColorE:
                returnColor(colorButtonE.getTag().toString());
                break;
            case R.id.btnColorF:
                returnColor(colorButtonF.getTag().toString());
                break;
            case R.id.btnColorG:
                returnColor(colorButtonG.getTag().toString());
                break;
            case R.id.btnColorH:
                returnColor(colorButtonH.getTag().toString());
                break;
            case R.id.btnCancel:
                // Routes through onBackPressed, so the cancel button and the back key share one
                // cancel path.
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the dialog style is in effect when the window
        // and content are created.
        setTheme(R.style.AppTheme_Dialog);
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_color_selection);
        initViews();
    }
}
