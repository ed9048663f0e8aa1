/*
 * Shows a list of Diary objects as cards in a RecyclerView, each with an optional media preview, a
 * name, an upload date and a nested list of notes. onBindViewHolder shows or hides each part
 * depending on whether its field has a value. It stores the card's adapter position as the tag of
 * each tappable view, so the separate click listener classes can look the diary up again in the
 * public diaries list. Requests to select or delete a diary leave through DiaryListListener. The
 * inner DiaryNotesAdapter draws one diary's notes and passes taps on a note's avatar or name to
 * two listener classes, keyed by note position.
 */
package diary.list;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.diary.Diary;
import com.zaldeto.arccustomerapp.view.dashboard.diary.DiaryDetailsActivity;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.hnw.dancity.R;

import java.util.ArrayList;

import app.util.AppUtils;
import app.util.Logger;

/**
 * Outer adapter. Its context, diaries and listener fields are public because the listener classes
 * in this package reach them directly through the adapter reference they hold.
 */
public class DiaryListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Click listeners index this list with the position saved as a view tag at bind time. A tag
     * therefore only points at the right diary while the list keeps the order it had when that
     * card was bound.
     */
    public ArrayList<Diary> diaries;
    public DiaryListListener listener;

    public DiaryListAdapter(Context context, ArrayList<Diary> diaries, DiaryListListener listener) {
        this.context = context;
        this.diaries = diaries;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; passing
        // the parent still lets the layout's params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.diary_list_raw, parent, false);
        return new DiaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DiaryViewHolder instances.
        DiaryViewHolder viewHolder = (DiaryViewHolder) holder;
        // Any exception while binding is logged and the rest of the bind is skipped, so the card
        // keeps whatever views its recycled holder last showed.
        try {
            Diary diary = diaries.get(position);

            // Video takes priority over image: when both links are set, the video branch runs and
            // the thumbnail is loaded from the video link with the play icon on top. An empty
            // string counts as missing.
            if (diary.getVideoLink() != null && !diary.getVideoLink().equalsIgnoreCase("")) {
                AppUtils.showViews(viewHolder.imageLayout, viewHolder.playIcon, viewHolder.diaryImage);
                AppUtils.loadImage(context, viewHolder.diaryImage, diary.getVideoLink());
            } else if (diary.getImageLink() != null && !diary.getImageLink().equalsIgnoreCase("")) {
                // The play icon is hidden explicitly because this holder may have been recycled
                // from a video card.
                AppUtils.hideViews(viewHolder.playIcon);
                AppUtils.showViews(viewHolder.imageLayout, viewHolder.diaryImage);
                AppUtils.loadImage(context, viewHolder.diaryImage, diary.getImageLink());
            } else {
                // With no media, the whole image area is hidden, which also removes its tap
                // target.
                AppUtils.hideViews(viewHolder.imageLayout);
            }

            // The name and date views are shown or hidden in both branches, so a recycled card
            // never keeps text from an earlier diary.
            if (diary.getName() != null && !diary.getName().equalsIgnoreCase("")) {
                AppUtils.showViews(viewHolder.nameText);
                viewHolder.nameText.setText(diary.getName());
            } else {
                AppUtils.hideViews(viewHolder.nameText);
            }

            if (diary.getDate() != null && !diary.getDate().equalsIgnoreCase("")) {
                AppUtils.showViews(viewHolder.uploadedText);
                viewHolder.uploadedText.setText("Uploaded on " + diary.getDate());
            } else {
                AppUtils.hideViews(viewHolder.uploadedText);
            }

            // A fresh layout manager and notes adapter are created on every bind. Nested scrolling
            // is off so that drags scroll the outer list rather than the inner one.
            if (diary.getNotes() != null && diary.getNotes().size() > 0) {
                AppUtils.showViews(viewHolder.notesList);
                viewHolder.notesList.setLayoutManager(new LinearLayoutManager(context));
                viewHolder.notesList.setNestedScrollingEnabled(false);
                viewHolder.notesList.setHasFixedSize(true);
                viewHolder.notesList.setAdapter(new DiaryNotesAdapter(context, diary, position));
            } else {
                // Null and empty note lists both hide the nested list.
                AppUtils.hideViews(viewHolder.notesList);
            }
            //Click listeners
            viewHolder.moreButton.setTag(position);
            // The listener reads the tag set just above to find the diary. It also gets the holder
            // so the popup can be anchored on this card's more button.
            viewHolder.moreButton.setOnClickListener(new MoreButtonClickListener(this, viewHolder));

            viewHolder.imageLayout.setTag(position);
            // MediaClickListener repeats the video-before-image check to decide which screen to
            // open.
            viewHolder.imageLayout.setOnClickListener(new MediaClickListener(this));

            viewHolder.noteText.setTag(position);
            // Tapping the note text goes to DiarySelectClickListener, which calls
            // listener.onDiarySelected only when the diary has a non-empty id.
            viewHolder.noteText.setOnClickListener(new DiarySelectClickListener(this));

            // Tapping the rest of the card opens the diary with all its notes.
            final String diaryId = diary.getDiaryId();
            // The id is captured at bind time in a final local, so this tap does not depend on the
            // position tag.
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, DiaryDetailsActivity.class).putExtra("diaryId", diaryId));
                }
            });

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // The item count follows the list size directly, so items added to or removed from diaries
        // appear only after the adapter is notified.
        return diaries.size();
    }

    /**
     * Looks each child view up once per inflated row, so binds reuse the references instead of
     * searching the tree again.
     */
    public class DiaryViewHolder extends RecyclerView.ViewHolder {

        public CardView container;
        public RelativeLayout imageLayout;
        public ImageView diaryImage;
        public ImageView playIcon;
        public TextView nameText;
        public TextView uploadedText;
        public RecyclerView notesList;
        public TextView noteText;
        public ImageView moreButton;

        public DiaryViewHolder(View v) {
            super(v);

            // The container id comes from sdk.chat.ui.R, while the other ids come from the app's
            // own R.
            container = v.findViewById(sdk.chat.ui.R.id.container);
            imageLayout = v.findViewById(R.id.layoutDiaryImg);
            diaryImage = v.findViewById(R.id.imgDiary);
            playIcon = v.findViewById(R.id.imgPlay);
            nameText = v.findViewById(R.id.lblDiaryName);
            uploadedText = v.findViewById(R.id.lblUploaded);
            notesList = v.findViewById(R.id.rvNotes);
            noteText = v.findViewById(R.id.lblNote);
            moreButton = v.findViewById(R.id.imgMore);
        }
    }

    /**
     * Implemented by the screen that owns the list. The adapter and its listeners only call into
     * it and never handle selection or deletion themselves.
     */
    public interface DiaryListListener {

        void onDiarySelected(Diary diary);

        /**
         * Receives the diary id from DiaryMenuDeleteConfirmListener, and only after the user
         * confirms the dialog.
         */
        void onDiaryDelete(String id);
    }

    /**
     * An inner class, so each instance is tied to a DiaryListAdapter. One is built per card bind
     * for that card's diary.
     */
    public class DiaryNotesAdapter extends RecyclerView.Adapter {

        /**
         * Written by the profile and name click listeners just before they start an activity; this
         * adapter never reads it.
         */
        public Intent intent;
        public Context context;
        public Diary diary;

        public DiaryNotesAdapter(Context context, Diary diary, int position) {
            this.context = context;
            this.diary = diary;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.diary_note_list_raw, parent, false);
            return new NoteViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            NoteViewHolder viewHolder = (NoteViewHolder) holder;
            try {
                // A note whose text is null or empty hides its whole row container, so the avatar
                // and name are hidden with it.
                if (diary.getNotes().get(position).getNote() != null && !diary.getNotes().get(position).getNote().equalsIgnoreCase("")) {
                    AppUtils.showViews(viewHolder.container, viewHolder.noteText);
                    // On API 24 and up the two-argument fromHtml with compact mode is used; older
                    // versions only have the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        viewHolder.noteText.setText(Html.fromHtml(diary.getNotes().get(position).getNote(), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        viewHolder.noteText.setText(Html.fromHtml(diary.getNotes().get(position).getNote()));
                    }

                    // The avatar loads from the note's picture link only when that link is
                    // non-empty and differs from one fixed string. Otherwise the bundled user icon
                    // is shown, so the avatar view is visible in both cases.
                    if (diary.getNotes().get(position).getUserProfielPic() != null && !diary.getNotes().get(position).getUserProfielPic().equalsIgnoreCase("") && !diary.getNotes().get(position).getUserProfielPic().equalsIgnoreCase("https://www.fitness-portal.example/static/")) {
                        AppUtils.showViews(viewHolder.userImage);
                        AppUtils.loadImageWithCallback(context, viewHolder.userImage, diary.getNotes().get(position).getUserProfielPic());
                    } else {
                        AppUtils.showViews(viewHolder.userImage);
                        viewHolder.userImage.setImageResource(R.drawable.ic_user_color);
                    }

                    // An empty name still leaves the view visible with blank text, so the row
                    // layout and its tap target stay the same.
                    if (diary.getNotes().get(position).getUserName() != null && !diary.getNotes().get(position).getUserName().equalsIgnoreCase("")) {
                        AppUtils.showViews(viewHolder.userName);
                        viewHolder.userName.setText(diary.getNotes().get(position).getUserName());
                    } else {
                        AppUtils.showViews(viewHolder.userName);
                        viewHolder.userName.setText("");
                    }
                } else {
                    AppUtils.hideViews(viewHolder.container);
                }
                // Both listeners capture this note's position and are attached even when the row
                // is hidden.
                viewHolder.userImage.setOnClickListener(new DiaryNoteProfileClickListener(this, position));
                viewHolder.userName.setOnClickListener(new DiaryNoteUserClickListener(this, position));
            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            // Counts the notes of this adapter's diary. It is only created when that list is
            // non-empty.
            return diary.getNotes().size();
        }

        /**
         * Row holder for one note. divider is looked up but not changed during binding.
         */
        public class NoteViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout container;
            public ImageView userImage;
            public TextView userName;
            public ReadMoreTextView noteText;
            public View divider;

            public NoteViewHolder(View view) {
                super(view);

                container = view.findViewById(sdk.chat.ui.R.id.container);
                userImage = view.findViewById(R.id.imgUser);
                userName = view.findViewById(R.id.lblUserName);
                noteText = view.findViewById(R.id.lblNote);
                divider = view.findViewById(R.id.div);
            }
        }
    }
}
