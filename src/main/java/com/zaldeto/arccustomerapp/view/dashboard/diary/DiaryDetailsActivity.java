/*
 * Shows one diary fetched from the server by the id passed in the launch intent, and lets the user
 * open its media, edit it, delete it or add a note. loadDetails sends the request through a
 * DiaryService whose listener is this activity, and the reply comes back through the DiaryListener
 * methods: onDiaryDetails fills the header and builds a NotesAdapter over the diary's notes, and
 * onError offers a retry. The fields diaryId and diary are shared by all these paths. diary stays
 * null until the first details reply arrives, so clicks that read it only work after that. Adding
 * a note reloads the details, and deleting the diary closes the screen.
 */
package com.zaldeto.arccustomerapp.view.dashboard.diary;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.diary.network.DeleteNoteCallback;
import app.diary.network.DiaryDetailsCallback;
import app.diary.network.DiaryService;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;

import com.zaldeto.arccustomerapp.model.diary.Diary;
import com.zaldeto.arccustomerapp.model.diary.DiaryListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ZoomImageActivity;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.google.android.material.snackbar.Snackbar;
import com.hnw.dancity.R;

import diary.listeners.AddNoteFragment;
import diary.listeners.DeleteDiaryConfirmListener;
import diary.listeners.DiaryDetailsNoteProfileClickListener;
import diary.listeners.DiaryDetailsNoteProfileTapListener;
import diary.listeners.EditDiaryClickListener;

/**
 * Receives view clicks, diary request results from DiaryService, and notes submitted by
 * AddNoteFragment.
 */
public class DiaryDetailsActivity extends AppCompatActivity implements View.OnClickListener, DiaryService.DiaryListener, AddNoteFragment.NoteListener{
    public LinearLayout containerLayout;
    public RecyclerView notesList;
    public ImageButton backButton;
    public RelativeLayout diaryImageLayout;
    public ImageView diaryImage;
    public ImageView playIcon;
    public LinearLayout diaryLayout;
    public TextView diaryNameLabel;
    public TextView uploadedLabel;
    public ImageView moreButton;
    public TextView noteLabel;

    /**
     * Starts empty and is only replaced by a non-empty intent extra, so a request sent without an
     * extra uses the empty string as the id.
     */
    public String diaryId = "";
    public Diary diary;
    /**
     * Holds the last media intent started from the header; each tap builds a new one.
     */
    public Intent diaryIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_details);

        try {
            containerLayout = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);

            diaryImageLayout = findViewById(R.id.layoutDiaryImg);
            diaryImage = findViewById(R.id.imgDiary);
            playIcon = findViewById(R.id.imgPlay);
            diaryLayout = findViewById(R.id.lytDiary);
            diaryNameLabel = findViewById(R.id.lblDiaryName);
            uploadedLabel = findViewById(R.id.lblUploaded);
            moreButton = findViewById(R.id.imgMore);
            notesList = findViewById(R.id.rvNotes);
            noteLabel = findViewById(R.id.lblNote);

            backButton.setOnClickListener(this);
            diaryImageLayout.setOnClickListener(this);
            moreButton.setOnClickListener(this);
            noteLabel.setOnClickListener(this);


            // The extra is read only when it is present and non-empty, so an empty extra keeps the
            // default id.
            if(getIntent().getStringExtra("diaryId")!=null && !getIntent().getStringExtra("diaryId").equalsIgnoreCase("")){
                this.diaryId = getIntent().getStringExtra("diaryId");
            }
            // Runs inside the try, so a missing view that makes an earlier line throw stops the
            // first load and is only logged.
            loadDetails();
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
            case R.id.imgMore:
                // The popup is only built when the loaded diary has a non-empty id, so the edit
                // and delete options never act on a diary without one.
                if(diary.getDiaryId()!=null && !diary.getDiaryId().equalsIgnoreCase("")) {
                    PopupMenu popup = new PopupMenu(this, moreButton);
                    popup.inflate(R.menu.custom_option_menu);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.edit:
                                    Intent intent = new Intent(DiaryDetailsActivity.this, AddDiaryActivity.class);
                                    intent.putExtra("mode", "Edit");
                                    // Passes the whole Diary object to AddDiaryActivity, so Diary
                                    // must be storable as an intent extra.
                                    intent.putExtra("diaryData", diary);
                                    startActivity(intent);
                                    break;
                                case R.id.delete:
                                    // The confirm listener deletes through this activity.
                                    AppUtils.showConfirmDialogCancelable(DiaryDetailsActivity.this, getResources().getString(R.string.lbl_delete_diary_msg), "Delete", "Yes", "No", new DeleteDiaryConfirmListener(new DiaryDeleteListener(DiaryDetailsActivity.this)), true, true);
                                    break;
                            }
                            // Returning false reports the menu click as not consumed; the chosen
                            // action has already been started by then.
                            return false;
                        }
                    });
                    popup.show();
                }
                break;
            case R.id.layoutDiaryImg:
                // The video link is checked before the image link, the same order onDiaryDetails
                // uses, so a diary with both opens the web view, which matches the play icon shown
                // on it.
                if( diary.getVideoLink()!=null && !diary.getVideoLink().equalsIgnoreCase("")){
                    diaryIntent = new Intent(this, ArcWebViewActivity.class);
                    diaryIntent.putExtra("url", diary.getVideoLink());
                    startActivity(diaryIntent);
                }else if(diary.getImageLink()!=null && !diary.getImageLink().equalsIgnoreCase("")){
                    diaryIntent = new Intent(this, ZoomImageActivity.class);
                    diaryIntent.putExtra("url", diary.getImageLink());
                    startActivity(diaryIntent);
                }
                break;
            case R.id.lblNote:
                // AddNoteFragment reads the diary from this shared static field, so it must be set
                // before the fragment is shown. The note comes back through saveNote.
                AddNoteFragment.selectedDiary = diary;
                AddNoteFragment addNoteFragment = new AddNoteFragment();
                addNoteFragment.show(getSupportFragmentManager(), "");
                break;
        }
    }

    @Override
    public void onDiaryList(DiaryListDO diaryListDO) {
    }

    @Override
    public void onDiaryDetails(Diary diary) {
        // The wait dialog is dismissed before the try so that it closes even if building the view
        // throws.
        AppUtils.dismissProgressDialog(this);
        try{
            // Replaces the diary that the click handlers and later adapters read.
            this.diary = diary;
            // For a video, the video link is passed to the image loader as well and the play icon
            // is shown over it. For an image only, the play icon is hidden. With neither link, the
            // whole media block is hidden.
            if (this.diary.getVideoLink() != null && !this.diary.getVideoLink().equalsIgnoreCase("")) {
                AppUtils.showViews(diaryImageLayout, playIcon, diaryImage);
                AppUtils.loadImage(this, diaryImage, this.diary.getVideoLink());
            }
            else if(this.diary.getImageLink()!=null && !this.diary.getImageLink().equalsIgnoreCase("")){
                AppUtils.hideViews(playIcon);
                AppUtils.showViews(diaryImageLayout, diaryImage);
                AppUtils.loadImage(this, diaryImage, this.diary.getImageLink());
            }else{
                AppUtils.hideViews(diaryImageLayout);
            }

            if(this.diary.getName()!=null && !this.diary.getName().equalsIgnoreCase("")) {
                AppUtils.showViews(diaryNameLabel);
                diaryNameLabel.setText(this.diary.getName());
            }else{
                AppUtils.hideViews(diaryNameLabel);
            }

            if(this.diary.getDate()!=null && !this.diary.getDate().equalsIgnoreCase("")) {
                AppUtils.showViews(uploadedLabel);
                // The date string is shown as received, after a fixed prefix, without parsing.
                uploadedLabel.setText("Uploaded on "+ this.diary.getDate());
            }else{
                AppUtils.hideViews(uploadedLabel);
            }

            // A null or empty notes list hides the list, so NotesAdapter is never created with a
            // null list.
            if(this.diary.getNotes()!=null && diary.getNotes().size()>0){
                AppUtils.showViews(notesList);
                notesList.setLayoutManager(new LinearLayoutManager(DiaryDetailsActivity.this, LinearLayoutManager.VERTICAL,false));
                notesList.setNestedScrollingEnabled(false);
                notesList.setHasFixedSize(true);
                // A new adapter is built on every details reply, so a reload after adding a note
                // shows the fresh list.
                NotesAdapter adapter = new NotesAdapter(DiaryDetailsActivity.this, diary);
                notesList.setAdapter(adapter);
            }else{
                AppUtils.hideViews(notesList);
            }
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds each note of one diary to a row; it reads diary.getNotes() on every call, so that list
     * must not be null while the adapter is attached.
     */
    public class NotesAdapter extends RecyclerView.Adapter {
        public Context context;
        public Diary diary;
        public Intent intent;

        public class NoteViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout container;
            public ImageView userImage;
            public TextView userName;
            public ReadMoreTextView noteText;
            public ImageView editButton;
            public View dividerView;

            public NoteViewHolder(@NonNull View itemView) {
                super(itemView);
                container = itemView.findViewById(sdk.chat.ui.R.id.container);
                userImage = itemView.findViewById(R.id.imgUser);
                userName = itemView.findViewById(R.id.lblUserName);
                noteText = itemView.findViewById(R.id.lblNote);
                editButton = itemView.findViewById(R.id.imgEdit);
                dividerView = itemView.findViewById(R.id.div);
            }
        }

        /**
         * Keeps the Diary given at build time; a later reload replaces the adapter rather than
         * updating this field.
         */
        public NotesAdapter(Context context, Diary diary) {
            this.context = context;
            this.diary = diary;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.diary_note_list_raw, parent, false);
            return new NotesAdapter.NoteViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast is sound because onCreateViewHolder only ever creates NoteViewHolder.
            NotesAdapter.NoteViewHolder noteViewHolder = (NotesAdapter.NoteViewHolder) holder;
            try {
                // A note with null or empty text hides its whole row. The click listeners below
                // are still attached to it.
                if (diary.getNotes().get(position).getNote() != null && !diary.getNotes().get(position).getNote().equalsIgnoreCase("")) {
                    AppUtils.showViews(noteViewHolder.container, noteViewHolder.noteText);
                    // From API 24 (N) onward the note HTML is parsed in compact mode, and older
                    // devices use the one-argument form. Both render the stored markup as styled
                    // text.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        noteViewHolder.noteText.setText(Html.fromHtml(diary.getNotes().get(position).getNote(), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        noteViewHolder.noteText.setText(Html.fromHtml(diary.getNotes().get(position).getNote()));
                    }

                    // a bare static folder path means the user has no profile picture
                    if (diary.getNotes().get(position).getUserProfielPic() != null &&
                            !diary.getNotes().get(position).getUserProfielPic().equalsIgnoreCase("") &&
                            !diary.getNotes().get(position).getUserProfielPic().equalsIgnoreCase("https://www.media-host.example/static/")) {
                        AppUtils.showViews(noteViewHolder.userImage);
                        AppUtils.loadImageWithCallback(context, (ImageView) noteViewHolder.userImage, diary.getNotes().get(position).getUserProfielPic());
                    } else {
                        // Both branches show the image view. A missing picture falls back to a
                        // bundled drawable, so a recycled row never keeps another user's photo.
                        AppUtils.showViews(noteViewHolder.userImage);
                        noteViewHolder.userImage.setImageResource(R.drawable.ic_user_color);
                    }
                    if (diary.getNotes().get(position).getUserName() != null &&
                            !diary.getNotes().get(position).getUserName().equalsIgnoreCase("")) {
                        AppUtils.showViews(noteViewHolder.userName);
                        noteViewHolder.userName.setText(diary.getNotes().get(position).getUserName());
                    } else {
                        // An empty name is written as "" instead of being skipped, so a recycled
                        // row does not keep the previous note's name.
                        AppUtils.showViews(noteViewHolder.userName);
                        noteViewHolder.userName.setText("");
                    }
                } else {
                    AppUtils.hideViews(noteViewHolder.container);
                }

                // Each listener gets the row position captured at bind time. If the notes list
                // changes without a rebind, these positions can point to a different note.
                noteViewHolder.userImage.setOnClickListener(new DiaryDetailsNoteProfileClickListener(this, position));
                noteViewHolder.userName.setOnClickListener(new DiaryDetailsNoteProfileTapListener(this, position));
                noteViewHolder.editButton.setOnClickListener(new EditDiaryClickListener(this));
            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            // The row count is the full notes list, including empty notes whose rows are hidden.
            return diary.getNotes().size();
        }
    }

    /**
     * Called from onCreate, after a note is added, and from the retry path. Each call opens a wait
     * dialog, which onDiaryDetails or onError dismisses.
     */
    public final void loadDetails(){
        AppUtils.showPleaseWait(this);
        DiaryService diaryService=new DiaryService(this);
        diaryService.listener = this;
        String diaryId = this.diaryId;
        // When no user id is stored, the preference falls back to "0". The callback is given the
        // service whose listener is this activity.
        DiaryService.diaryApi.diaryDetails(Constants.appApiKey, Constants.formContentType, Preferences.getInstance().getString(Preferences.userId, "0"), diaryId).enqueue(new DiaryDetailsCallback(diaryService));
    }

    @Override
    public void onError(String error) {
        AppUtils.dismissProgressDialog(this);
        try{
            AppUtils.showSnackbarAction(containerLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The error text "deleteNote" sends the retry to another diary delete. Any
                    // other error text reloads the details.
                    if(error.equalsIgnoreCase("deleteNote")) {
                        deleteNote(DiaryDetailsActivity.this);
                    }else{
                        reloadDetails(DiaryDetailsActivity.this);
                    }
                }
            });
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Called back by AddNoteFragment with the entered note fields.
     */
    @Override
    public void saveNote(String dietPlannerId, String userId, String doctorId,
                         String planningDate, String dietTypeId, String dietRule,
                         String preparationMethods, String cookingMethods) {
        AppUtils.showPleaseWait(this);
        DiaryService diaryService = new DiaryService(this);
        diaryService.listener = this;
        // userId is passed after dietTypeId, not in this method's parameter order; keep that order
        // when changing either signature.
        diaryService.addNote(dietPlannerId, doctorId, planningDate, dietTypeId, userId, dietRule, preparationMethods, cookingMethods);
    }

    @Override
    public void onNoteAdded(BaseResponseDO responseDO) {
        AppUtils.dismissProgressDialog(this);
        try {
            AppUtils.showShortToast(DiaryDetailsActivity.this, getResources().getString(R.string.lbl_successfully_note));
            // Reloads the whole diary rather than adding the note locally, so the list shows what
            // the server now holds.
            loadDetails();
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onNoteDeleted(BaseResponseDO responseDO) {
        AppUtils.dismissProgressDialog(this);
        try {
            AppUtils.showShortToast(DiaryDetailsActivity.this, getResources().getString(R.string.lbl_delete_diary));
            // The delete request removes the diary itself, so the screen closes instead of
            // reloading a diary that no longer exists.
            finish();
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Static so that retry and the confirm path can start the delete with only an activity
     * reference. It deletes the diary by listener.diaryId, not a single note.
     */
    public static void deleteNote(DiaryDetailsActivity listener) {
        AppUtils.showPleaseWait(listener);
        DiaryService diaryService = new DiaryService(listener);
        diaryService.listener = listener;
        String diaryId = listener.diaryId;
        // The reply arrives through DeleteNoteCallback, which is given the service whose listener
        // is this activity, so success lands in onNoteDeleted and failure in onError.
        DiaryService.diaryApi.deleteDairy(Constants.appApiKey, Constants.formContentType, diaryId).enqueue(new DeleteNoteCallback(diaryService));
    }

    public static void reloadDetails(DiaryDetailsActivity listener) {
        listener.loadDetails();
    }

    /**
     * Gives DeleteDiaryConfirmListener the screen whose diary it deletes.
     */
    public static class DiaryDeleteListener {
        /**
         * The activity that DeleteDiaryConfirmListener deletes through.
         */
        public final DiaryDetailsActivity activity;

        public DiaryDeleteListener(DiaryDetailsActivity activity) {
            this.activity = activity;
        }
    }
}
