/*
 * Shows the dial layout and sets up its TempControlView: rate 1, then range 1..100 starting at 50,
 * so angleOne is computed with the new rate. It then enables dragging. The change listener and the
 * click listener both show a short toast with the current temperature and a degree sign.
 */
package com.ralbeNia.TestSpace;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alretra.drone.R;

public class Test1Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test1);

        TempControlView temp = findViewById(R.id.temp_control);
        // This must come before setTemp, because setAngleRate alone does not recompute angleOne.
        temp.setAngleRate(1);
        temp.setTemp(1, 100, 50);
        temp.setCanRotate(true);
        temp.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                Toast.makeText(Test1Activity.this,temp+"°",Toast.LENGTH_SHORT).show();
            }
        });

        temp.setOnClickListener(new TempControlView.OnClickListener() {
            @Override
            public void onClick(int temp) {
                Toast.makeText(Test1Activity.this,temp+"°",Toast.LENGTH_SHORT).show();
            }
        });



    }

    @Override
    protected void onDestroy() {
        // Only defers to the base class; the view and its listeners need no extra release here.
        super.onDestroy();
    }
}
