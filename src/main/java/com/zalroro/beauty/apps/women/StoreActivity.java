/*
 * Builds a tabbed store with one CategoryFragment page per jewellery type. Each type is paired
 * with an id string from a fixed map and also used as its tab title. Tabs and pager are linked by
 * setupWithViewPager and also by this activity's own tab listener.
 */
package com.zalroro.beauty.apps.women;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zalroro.beauty.apps.women.activityes.CategoryFragment;
import com.zalroro.beauty.apps.women.gallery.JewelleryAssets;

import java.util.HashMap;
import java.util.Map;

public class StoreActivity extends AppCompatActivity implements TabLayout.BaseOnTabSelectedListener {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    Gson gson=new Gson();
Map<String,String>categoryIds;
    ImageView backButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        backButton = (ImageView) findViewById(R.id.back);

        // Keys must match the entries in JewelleryAssets.jewelleryTypes exactly; a type not listed
        // here gets null as its id.
        categoryIds =new HashMap<>();
        categoryIds.put("Necklace","72157704546947302");
        categoryIds.put("EarRings","72157679850154018");
        categoryIds.put("Crown", "72157708135182464");
        categoryIds.put("Bindi","72157690880232663");
    tabLayout =  findViewById(R.id.tabLayout);
     viewPager = findViewById(R.id.pager);
     TabPagerAdapter adapter=new TabPagerAdapter(getSupportFragmentManager());
        for (String type:JewelleryAssets.jewelleryTypes) {
            // Fragment and title are added in the same step so their list indices stay equal,
            // which TabPagerAdapter relies on.
            adapter.addFragment(new CategoryFragment(type,StoreActivity.this,categoryIds.get(type)));
            adapter.addTitle(type);
        }
    viewPager.setAdapter(adapter);
    tabLayout.setupWithViewPager(viewPager);
    tabLayout.setOnTabSelectedListener(this);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the tab's index, the same index its fragment was added at.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
