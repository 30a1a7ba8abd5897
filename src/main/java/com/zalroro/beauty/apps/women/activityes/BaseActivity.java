/*
 * An empty AppCompatActivity subclass that adds no behaviour.
 */
package com.zalroro.beauty.apps.women.activityes;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
