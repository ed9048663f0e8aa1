/*
 * Renders the daily checklist as rows, each with an optional image, title and subtitle and a tick
 * that is green when logged. Step tasks also get a large "count / target Steps" readout built from
 * text spans. The step count is given once at construction and shared by every row, while whether
 * steps are shown depends on a stored preference read on each bind. Taps on the row go to
 * WebLinkClickListener and taps on the enable label go to WebLinkTapListener; both receive this
 * adapter and find the item through the position tag.
 */
package app.dashboard.home.listeners.blog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.Logger;
import app.util.Preferences;

import com.zaldeto.arccustomerapp.model.home.HomePageDO;
import com.hnw.dancity.R;

import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter {

    public List<HomePageDO.DailyCheckList> checkLists;
    public Context context;
    /**
     * This is read on every bind, so a new value appears in a row only once that row is bound
     * again.
     */
    public int stepCount;

    public TaskListAdapter(Context context, List<HomePageDO.DailyCheckList> exp, int stepCount) {
        this.context = context;
        checkLists = exp;
        this.stepCount = stepCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.today_task_list_raw, parent, false);
        return new TaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        TaskViewHolder viewHolder = (TaskViewHolder) holder;

        try {
            HomePageDO.DailyCheckList checkList = checkLists.get(position);

            // The image shows only when its URL is non-null, non-empty and not exactly the fixed
            // static base URL. That base URL alone is treated like an empty value and hides the
            // image.
            if(null != checkList.getImage() && !checkList.getImage().equalsIgnoreCase("") &&
            !checkList.getImage().equalsIgnoreCase("https://www.fitness-portal.example/static/")) {

                AppUtils.showViews(viewHolder.taskImage);
                AppUtils.loadImage(context, viewHolder.taskImage, checkList.getImage());
            }else {
                AppUtils.hideViews(viewHolder.taskImage);
            }

            // A null or empty title hides the label rather than leaving a blank line.
            if(null != checkList.getTitle() && !checkList.getTitle().equalsIgnoreCase("")){

                viewHolder.titleLabel.setText(checkList.getTitle());
            }else {

                AppUtils.hideViews(viewHolder.titleLabel);
            }

            // A null or empty subtitle hides the description label. The step block below may show
            // it again with the step readout.
            if(null != checkList.getSubTitle() && !checkList.getSubTitle().equalsIgnoreCase("")){

                viewHolder.descriptionLabel.setText(checkList.getSubTitle());
            }else {

                AppUtils.hideViews(viewHolder.descriptionLabel);
            }

            // Both branches hide the enable label and show the tick; only the tint differs. It is
            // green for "1" and gray for any other value, including null. Because the label is
            // hidden first, the step block can bring it back only when step tracking is off.
            if(checkList.getIsLogged() != null && checkList.getIsLogged().equalsIgnoreCase("1")){
                AppUtils.hideViews(viewHolder.enableLabel);
                AppUtils.showViews(viewHolder.logLayout, viewHolder.logImage);
                viewHolder.logImage.setColorFilter(ContextCompat.getColor(context, R.color.appGreen));
            }else {
                AppUtils.hideViews(viewHolder.enableLabel);
                AppUtils.showViews(viewHolder.logLayout, viewHolder.logImage);
                viewHolder.logImage.setColorFilter(ContextCompat.getColor(context, sdk.chat.ui.R.color.gray));
            }

            // Step tasks show today's step count against the target value
            if (checkList.getLink() != null && !checkList.getLink().equalsIgnoreCase("") && checkList.getLink().toUpperCase().equalsIgnoreCase("STEPS")) {

                try {
                    SpannableString string;
                    // The fitness-sync preference defaults to false when it was never stored. In
                    // that case the tick is hidden, the enable label is shown and no step readout
                    // is built.
                    boolean stepsEnable = Preferences.getInstance().getBoolean(Preferences.gFitIsOn, false);
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

                    if (stepsEnable) {
                        AppUtils.hideViews(viewHolder.enableLabel);

                        if (stepCount == 0) {
                            string = new SpannableString("0");
                            // The count is drawn at twice the normal size, bold, in the primary
                            // color. For example, stepCount 4520 with target "8000" reads "4520 /
                            // 8000 Steps".
                            string.setSpan(new RelativeSizeSpan(2f), 0, string.length(), 0);
                            string.setSpan(boldSpan, 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), 0, string.length(), 0);
                        } else {
                            string = new SpannableString(String.valueOf(stepCount));
                            string.setSpan(new RelativeSizeSpan(2f), 0, string.length(), 0);
                            string.setSpan(boldSpan, 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), 0, string.length(), 0);
                        }
                        stringBuilder.append(string);

                        // With no target the readout is just the count and the suffix, for example
                        // "4520 Steps".
                        if(null != checkList.getTargetValue() && !checkList.getTargetValue().equalsIgnoreCase("")) {
                            SpannableString targetString = new SpannableString(" / " + checkList.getTargetValue());
                            targetString.setSpan(new RelativeSizeSpan(2f), 0, targetString.length(), 0);
                            targetString.setSpan(boldSpan, 0, targetString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            targetString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, sdk.chat.ui.R.color.black)), 0, targetString.length(), 0);
                            stringBuilder.append(targetString);
                        }
                        // The " Steps" suffix keeps normal size and is drawn in black.
                        SpannableString str2 = new SpannableString(" Steps");
                        str2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, sdk.chat.ui.R.color.black)), 0, str2.length(), 0);
                        stringBuilder.append(str2);

                        viewHolder.descriptionLabel.setText(stringBuilder, TextView.BufferType.SPANNABLE);

                        // At this point the builder always holds at least " Steps", so this branch
                        // shows the description label even when an empty subtitle had hidden it
                        // earlier.
                        if (stringBuilder.length() > 0) {
                            AppUtils.showViews(viewHolder.descriptionLabel);
                        } else {
                            AppUtils.hideViews(viewHolder.descriptionLabel);
                        }
                    } else {
                        AppUtils.hideViews(viewHolder.logImage);
                        AppUtils.showViews(viewHolder.enableLabel);
                    }

                } catch (Exception e) {
                    // A failure while building the readout is logged here, so the row and label
                    // listeners below are still attached.
                    Logger.logError(e.getLocalizedMessage());
                }
            }

            // Both tags hold the position, and each listener is created anew on every bind, tied
            // to this adapter.
            viewHolder.container.setTag(position);
            viewHolder.container.setOnClickListener(new WebLinkClickListener(this));

            viewHolder.enableLabel.setTag(position);
            viewHolder.enableLabel.setOnClickListener(new WebLinkTapListener(this));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return checkLists.size();
    }

    /**
     * This is an inner class so it can use the adapter's context to set the regular typeface on
     * the title and description once per inflated view.
     */
    public class TaskViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container, detailLayout, logLayout;
        public TextView titleLabel, descriptionLabel, enableLabel;
        public ImageView taskImage, logImage;

        public TaskViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(sdk.chat.ui.R.id.container);
            taskImage = itemView.findViewById(R.id.imgTask);
            detailLayout = itemView.findViewById(R.id.detailLayout);
            titleLabel = itemView.findViewById(R.id.titleLbl);
            descriptionLabel = itemView.findViewById(R.id.descriptionLbl);
            logLayout = itemView.findViewById(R.id.logLyt);
            enableLabel = itemView.findViewById(R.id.lblEnable);
            logImage = itemView.findViewById(R.id.logImg);

            AppUtils.applyRegularTypeface(context, titleLabel, descriptionLabel);
        }
    }
}
