package com.zaldeto.arccustomerapp.view.dashboard.pelsaNia;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.hnw.dancity.R;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.util.AppUtils;
import app.util.Logger;
import app.pelsania.menu.ToolsAdapter;

/**
 * Screen listing the fitness calculators; the visible set depends on the package name and an
 * application flag.
 */
public class PelsaNiaListActivity extends AppCompatActivity {

    public LinearLayout mainContainer;
    public LinearLayout navBarLayout;
    public ImageButton backButton;
    public TextView navBarTitle;
    public ImageView titleImage;
    public RecyclerView recyclerView;
    public List<String> toolNames = new ArrayList<>();
    public ToolsAdapter adapter;

    public PelsaNiaListActivity() {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fitness_tools);
        // Any failure while binding views or building the list is only logged, leaving a partly
        // set up screen rather than a crash.
        try {
            mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
            navBarLayout = (LinearLayout) findViewById(R.id.navBarLayout);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            navBarTitle = (TextView) findViewById(R.id.navBarTitle);
            titleImage = (ImageView) findViewById(R.id.titleImg);
            recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            AppUtils.applyBoldTypeface(this, new View[]{navBarTitle});

            setUpList();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

    }

    /**
     * Rebuilds the list from scratch on each call, so repeated calls never duplicate entries.
     */
    public final void setUpList(){

        toolNames = new ArrayList<>();
        toolNames.add("Body Mass Index (BMI)");

        // BMR and calorie intake are hidden for this app unless the flag is set
        if(getApplicationContext().getPackageName().equalsIgnoreCase("com.example.gymalpha") && AppApplication.isCalorieToolsEnabled == false){}
        else {
            toolNames.add("Basal Metabolic Rate (BMR)");
            toolNames.add("Calorie Intake");
        }

        toolNames.add("Ideal Weight");
        toolNames.add("Body Fat");
        toolNames.add("Lean Body Mass");
        toolNames.add("Macros Calculator");

        // This package overrides everything added above and shows only these three tools,
        // regardless of the calorie flag.
        if(AppApplication.packageName.equalsIgnoreCase("com.example.gymbeta")){
            toolNames.clear();
            toolNames.add("Body Fat");
            toolNames.add("Lean Body Mass");
            toolNames.add("Macros Calculator");
        }

        // The adapter receives the same list instance, so later edits to toolNames show up after a
        // notify call.
        adapter = new ToolsAdapter(toolNames,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppApplication.appContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The item count is fixed once built, so a fixed size skips relayout when the adapter
        // changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.notifyDataSetChanged();
    }
}
