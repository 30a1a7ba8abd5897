/*
 * Shows a screen with two image buttons, each opening another screen. The add button starts
 * OptionActivity and the my-work button starts MyWorkActivity, and this activity stays on the back
 * stack below them.
 */
package com.zalroro.beauty.apps.women;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalroro.beauty.apps.women.activityes.OptionActivity;

public class AddScreenActivity extends AppCompatActivity {
    ImageView addButton, myWorkButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_screen);
        ImageView ads = (ImageView) findViewById(R.id.ads);
        myWorkButton = (ImageView) findViewById(R.id.mywork);
        // Both listeners are attached right after lookup, so the layout must contain the mywork
        // and add ids or findViewById returns null here.
        addButton = (ImageView) findViewById(R.id.add);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), OptionActivity.class));
            }
        });
        myWorkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), MyWorkActivity.class));
            }
        });
    }
}
