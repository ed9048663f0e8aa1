/*
 * Shows the user's diaries for one check-in id as a list that grows page by page while the user
 * scrolls. onResume resets to page 1 and loadDiaries requests the current page through a
 * DiaryService whose listener is this activity. onDiaryList appends each returned page to the
 * shared diaries list and records the server's total count, which the scroll listener uses to
 * decide whether to ask for another page. Adding a note or deleting a diary clears the list and
 * starts again from page 1, so the screen always rebuilds from the server rather than patching
 * rows.
 */
package com.zaldeto.arccustomerapp.view.dashboard.diary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.diary.network.DeleteNoteCallback;
import app.diary.network.DiaryListCallback;
import app.diary.network.DiaryService;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;

import com.zaldeto.arccustomerapp.model.diary.Diary;
import com.zaldeto.arccustomerapp.model.diary.DiaryListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.hnw.dancity.R;

import java.util.ArrayList;

import diary.listeners.AddNoteFragment;
import diary.list.DiaryListAdapter;

public class DiaryListActivity extends AppCompatActivity implements View.OnClickListener, DiaryService.DiaryListener, DiaryListAdapter.DiaryListListener, AddNoteFragment.NoteListener {
    public RelativeLayout mainLayout;
    public LinearLayout navBarLayout;
    public ImageButton backButton;
    public NestedScrollView scrollView;
    public TextView navBarTitle;
    public TextView noDataLabel;
    public SpinKitView loader;
    public RecyclerView recyclerView;
    public FloatingActionButton addButton;

    public DiaryListDO diaryListData;
    /**
     * Stays empty unless the launch intent carries a non-empty value. It is both sent with each
     * list request and handed to AddDiaryActivity.
     */
    public String checkInId = "";
    /**
     * Holds the id of a delete in progress and is cleared once a note is added or a delete
     * succeeds.
     */
    public String diaryIdToDelete = "";
    /**
     * One-based page to request next. It is set back to 1 whenever the list is rebuilt.
     */
    public int pageNumber = 1;
    /**
     * Set only from a non-empty page, so it stays 0 until the first diaries arrive, and in that
     * state the scroll listener never loads another page.
     */
    public int totalCount;
    public ArrayList<Diary> diaries;
    public DiaryListAdapter diaryAdapter;
    public LinearLayoutManager layoutManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_lists);

        try {
            mainLayout = findViewById(R.id.mainContainer);
            navBarLayout = findViewById(R.id.navBarLayout);
            backButton = findViewById(R.id.backBtn);
            scrollView = findViewById(sdk.chat.ui.R.id.scrollView);
            navBarTitle = findViewById(R.id.navBarTitle);
            noDataLabel = findViewById(R.id.lblNoData);
            loader = findViewById(R.id.loader);
            recyclerView = findViewById(R.id.recyclerView);
            addButton = findViewById(R.id.fabAdd);

            backButton.setOnClickListener(this);
            addButton.setOnClickListener(this);

            AppUtils.hideViews(noDataLabel, loader, recyclerView);

            if (getIntent().getStringExtra("checkInId") != null && !getIntent().getStringExtra("checkInId").equalsIgnoreCase("")) {
                this.checkInId = getIntent().getStringExtra("checkInId");
            }
            diaries = new ArrayList<>();
            diaryAdapter = new DiaryListAdapter(DiaryListActivity.this, diaries, this);
            layoutManager = new LinearLayoutManager(DiaryListActivity.this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setAdapter(diaryAdapter);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);

            // Loads the next page when the bottom is reached while scrolling down
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener(){
                @Override
                public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null) {
                        // Distance the content can scroll: the height of the last child minus the
                        // viewport height. A scrollY at or beyond it means the bottom has been
                        // reached, and scrollY greater than oldScrollY means the movement was
                        // downward.
                        int scrollViewHeight = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getMeasuredHeight() - nestedScrollView.getMeasuredHeight();
                        if (scrollY >= scrollViewHeight && scrollY > (oldScrollY)) {
                            // Despite their names, these hold the laid-out child count, the
                            // adapter item count and the first visible position.
                            int firstVisibleItem = layoutManager.getChildCount();
                            int lastVisibleItem = layoutManager.getItemCount();
                            int visibleThreshold = layoutManager.findFirstVisibleItemPosition();
                            // Loads more only while fewer items are loaded than the total and the
                            // last loaded item has been laid out. Example: with a total of 25, 10
                            // loaded, 4 children and the first visible at 6, 10 <= 24 and 4 + 6 >=
                            // 10 hold, so page 2 is requested.
                            if ((lastVisibleItem <= totalCount - 1) && (firstVisibleItem + visibleThreshold >= lastVisibleItem)) {
                                // The page number is raised before the request, so a retry after a
                                // failure asks for the same page again.
                                pageNumber++;
                                loadDiaries();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.fabAdd:
                Intent intent = new Intent(DiaryListActivity.this, AddDiaryActivity.class);
                intent.putExtra("checkInId", checkInId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs on first show and on return from AddDiaryActivity, so a newly added diary appears
     * without manual refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The adapter is told about the clear right away so that it never shows rows the list no
        // longer holds.
        diaries.clear();
        diaryAdapter.notifyDataSetChanged();
        pageNumber = 1;
        loadDiaries();
    }

    @Override
    public void onError(String error) {
        // Both loading indicators are hidden because either one may be showing, depending on the
        // page.
        AppUtils.dismissProgressDialog(this);
        AppUtils.hideViews(loader);
        try {
            AppUtils.showSnackbarAction(mainLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retries with the current pageNumber, so a failed later page is requested
                    // again rather than page 1.
                    retryLoad(DiaryListActivity.this);
                }
            });
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDiaryList(DiaryListDO diaryListDO) {
        AppUtils.dismissProgressDialog(this);
        AppUtils.hideViews(loader);
        try {
            diaryListData = diaryListDO;
            // An empty first page shows the no-data label. An empty later page changes nothing, so
            // the rows already loaded stay.
            if (diaryListData.getDiary().size() == 0) {
                if (pageNumber == 1) {
                    AppUtils.hideViews(recyclerView);
                    AppUtils.showViews(noDataLabel);
                }
            } else {
                AppUtils.hideViews(noDataLabel);
                AppUtils.showViews(recyclerView);
                // The total arrives as a string. If it does not parse, the exception skips the
                // append below and the page is only logged.
                totalCount = Integer.parseInt(diaryListDO.getTotalCount());

                diaries.addAll(diaryListData.getDiary());
                diaryAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDiaryDetails(Diary diary) {
    }

    @Override
    public void onDiarySelected(Diary diary) {
        // AddNoteFragment reads the selected diary from this shared static field, so it is set
        // before the fragment is shown. The note comes back through saveNote.
        AddNoteFragment.selectedDiary = diary;
        AddNoteFragment addNoteFragment = new AddNoteFragment();
        addNoteFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onDiaryDelete(String diaryId) {
        diaryIdToDelete = diaryId;
        AppUtils.showPleaseWait(this);
        DiaryService diaryService=new DiaryService(this);
        diaryService.listener = this;
        String idToDelete = diaryIdToDelete;
        DiaryService.diaryApi.deleteDairy(Constants.appApiKey, Constants.formContentType, idToDelete).enqueue(new DeleteNoteCallback(diaryService));
    }

    /**
     * userId is forwarded after dietTypeId, not in this method's parameter order.
     */
    @Override
    public void saveNote(String dietPlannerId, String userId, String doctorId, String planningDate, String dietTypeId, String dietRule, String preparationMethods, String cookingMethods) {
        AppUtils.showPleaseWait(this);
        DiaryService diaryService = new DiaryService(this);
        diaryService.listener = this;
        diaryService.addNote(dietPlannerId, doctorId, planningDate, dietTypeId, userId, dietRule, preparationMethods, cookingMethods);
    }

    @Override
    public void onNoteAdded(BaseResponseDO responseDO) {
        AppUtils.dismissProgressDialog(this);
        try {
            diaryIdToDelete = "";

            AppUtils.showShortToast(DiaryListActivity.this, getResources().getString(R.string.lbl_successfully_note));

            // After a note is added, the list is rebuilt from page 1 so the diaries show what the
            // server now holds.
            diaries.clear();
            diaryAdapter.notifyDataSetChanged();
            pageNumber = 1;
            loadDiaries();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onNoteDeleted(BaseResponseDO responseDO) {
        AppUtils.dismissProgressDialog(this);
        try {
           diaryIdToDelete = "";

            AppUtils.showShortToast(DiaryListActivity.this, getResources().getString(R.string.lbl_delete_diary));

            // The deleted diary can sit on any loaded page, so all pages are dropped and loading
            // starts again at 1.
            diaries.clear();
            diaryAdapter.notifyDataSetChanged();
            pageNumber = 1;
            loadDiaries();
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * The first page shows a blocking wait dialog, while later pages show only the small loader
     * below the list. onDiaryList and onError dismiss both.
     */
    public final void loadDiaries() {
        if (pageNumber == 1) {
            AppUtils.showPleaseWait(this);
        } else {
            AppUtils.showViews(loader);
        }

        DiaryService diaryService = new DiaryService(this);
        diaryService.listener = this;
        // The page and check-in id are copied into locals when the request is built, and the
        // request sends these copies.
        int pageNumber = this.pageNumber;
        String checkInId = this.checkInId;
        DiaryService.diaryApi.diaryList(Constants.appApiKey, Constants.formContentType, Preferences.getInstance().getString(Preferences.userId, "0"), pageNumber, checkInId).enqueue(new DiaryListCallback(diaryService));
    }

    /**
     * Static so the retry action can start a reload with only an activity reference.
     */
    public static void retryLoad(DiaryListActivity activity) {
        activity.loadDiaries();
    }
}
