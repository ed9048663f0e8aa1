/*
 * Binds a list of CourseList items into course cards in a RecyclerView, with one inflated
 * course_list_raw row held by each CourseViewHolder. onBindViewHolder fills the image, name,
 * level, category and duration. It then picks what the purchase area shows from buyFlag, each
 * course's purchase state and type, string resources and hideDetails.
 * AppApplication.hideCoursePurchase is checked last and can hide that whole area. Each card's tag
 * holds its position, and CourseClickListener reads that tag together with this adapter's courses,
 * context, buyFlag and workshopFlag to open the next screen.
 */
package app.course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.course.CourseList;
import com.hnw.dancity.R;

import java.util.ArrayList;

import app.util.AppUtils;
import app.util.Logger;

public class CourseAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflating rows, reading resources and loading images. The click listener also uses
     * it to start activities.
     */
    public Context context;
    /**
     * Read by position when binding and on click. getItemCount returns its size, so it must not be
     * null.
     */
    public ArrayList<CourseList> courses;
    /**
     * "1" shows every course as bought, with a validity line only. "0" decides per course from
     * getBuyCourse. Any other value, or null, hides the free/paid and validity labels.
     */
    public String buyFlag;
    /**
     * Width in pixels available to a card. It stays 0 with the first constructor, which keeps the
     * layout's own size and lets names wrap.
     */
    public int cardWidth = 0;
    /**
     * "1" labels free items with the workshop prefix string instead of the course prefix. It is
     * also passed on as the isWorkshop extra.
     */
    public String workshopFlag;
    /**
     * When true, each detail whose HIDE_COURSE_WORKSHOP_* string resource is not "0" is hidden.
     */
    public boolean hideDetails;

    public CourseAdapter(Context context, ArrayList<CourseList> courses, String buyFlag, String workshopFlag, boolean hideDetails) {
        this.context = context;
        this.courses = courses;
        this.buyFlag = buyFlag;
        this.workshopFlag = workshopFlag;
        this.hideDetails = hideDetails;
    }
    /**
     * Same as the first constructor but also sets cardWidth. When the list has more than one
     * course, each card is then resized to about 85% of that width.
     */
    public CourseAdapter(Context context, ArrayList<CourseList> courses, String buyFlag,int cardWidth, String workshopFlag, boolean hideDetails) {
        this.context = context;
        this.courses = courses;
        this.buyFlag = buyFlag;
       this.cardWidth=cardWidth;
        this.workshopFlag = workshopFlag;
        this.hideDetails = hideDetails;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.course_list_raw, parent, false);
        return new CourseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseViewHolder courseViewHolder = (CourseViewHolder) holder;
        try {
            CourseList course = this.courses.get(position);
            // Resizing happens only with two or more courses; a single course keeps the layout
            // width.
            if (courses.size() > 1 && cardWidth > 0) {
                // card takes about 85% of the given width
                int blockWidth = cardWidth - ((cardWidth / 100) * 15);
                // The cut uses integer division, so it is taken in whole hundredths. A cardWidth
                // of 1000 gives 1000 - 10*15 = 850, while 1050 gives 1050 - 150 = 900.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(blockWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, so this is 16 px on each side.
                layoutParams.setMargins(16, 16, 16, 16);
                courseViewHolder.card.setLayoutParams(layoutParams);
            }
            // A missing or empty image URL shows the placeholder. A URL containing ".gif" in any
            // letter case goes through the progress loader; every other URL goes through
            // loadImageFlagged with the flag set to true.
            if (course.getCourseImage() != null && !course.getCourseImage().equalsIgnoreCase("")) {
                if(course.getCourseImage().toLowerCase().contains(".gif")) {
                    AppUtils.loadImageWithProgress(context, courseViewHolder.image, course.getCourseImage());
                }
                else {
                    AppUtils.loadImageFlagged(context, courseViewHolder.image, course.getCourseImage(),true);
                }
            } else {
                courseViewHolder.image.setImageResource(R.drawable.image_placeholder);
            }

            if (course.getCourseName() != null && !course.getCourseName().equalsIgnoreCase("")) {
                courseViewHolder.nameLabel.setText(course.getCourseName());
            } else {
                AppUtils.hideViews(courseViewHolder.nameLabel);
            }

            // Level is hidden when the resource is anything but "0" and hideDetails is true.
            // Otherwise it is shown only if non-empty, and the "" + turns the value into text.
            if (!context.getResources().getString(R.string.HIDE_COURSE_WORKSHOP_LEVEL).equalsIgnoreCase("0") && hideDetails) {
                AppUtils.hideViews(courseViewHolder.levelLabel);
            } else {
                if (course.getCourseLevel() != null && !course.getCourseLevel().equalsIgnoreCase("")) {
                    courseViewHolder.levelLabel.setText("" + course.getCourseLevel());
                } else {
                    AppUtils.hideViews(courseViewHolder.levelLabel);
                }
            }

            // Category follows the same rule as level, using its own resource switch.
            if (!context.getResources().getString(R.string.HIDE_COURSE_WORKSHOP_CATEGORY).equalsIgnoreCase("0") && hideDetails) {
                AppUtils.hideViews(courseViewHolder.categoryLabel);
            } else {
                if (course.getCourseCategory() != null && !course.getCourseCategory().equalsIgnoreCase("")) {
                    courseViewHolder.categoryLabel.setText("" + course.getCourseCategory());
                } else {
                    AppUtils.hideViews(courseViewHolder.categoryLabel);
                }
            }

            // Duration can also be hidden without hideDetails, when the running app's package name
            // equals the hard-coded one, but only if the resource is not "0". It is shown as
            // value, space, unit (for example "8 weeks"), and only when both parts are present.
            if (!context.getResources().getString(R.string.HIDE_COURSE_WORKSHOP_TIME).equalsIgnoreCase("0") && (hideDetails || AppApplication.packageName.equalsIgnoreCase("com.hnw.dancity"))) {
                AppUtils.hideViews(courseViewHolder.durationLabel);
            } else {
                if (course.getDuration() != null && !course.getDuration().equalsIgnoreCase("") && course.getDurationUnit() != null && !course.getDurationUnit().equalsIgnoreCase("")) {
                    courseViewHolder.durationLabel.setText(course.getDuration() + " " + course.getDurationUnit());
                } else {
                    AppUtils.hideViews(courseViewHolder.durationLabel);
                }
            }

            // With buyFlag "1" every course counts as bought, so price and free/paid labels give
            // way to a validity line.
            if (this.buyFlag != null && this.buyFlag.equalsIgnoreCase("1")) {
                if (!context.getResources().getString(R.string.HIDE_COURSE_WORKSHOP_VALIDITY).equalsIgnoreCase("0") && hideDetails) {
                    AppUtils.hideViews(courseViewHolder.freePaidLabel, courseViewHolder.validityLabel);
                } else {
                    // An empty validity string shows "Lifetime Validity" and a non-empty one shows
                    // "Valid till " plus its value, both in blue. A null validity hides the
                    // free/paid and validity labels and leaves priceLayout as it was.
                    if (course.getBuyCourseValidity() != null && course.getBuyCourseValidity().equalsIgnoreCase("")) {
                        AppUtils.hideViews(courseViewHolder.priceLayout, courseViewHolder.freePaidLabel);
                        AppUtils.showViews(courseViewHolder.validityLabel);
                        courseViewHolder.validityLabel.setText("Lifetime Validity");
                        courseViewHolder.validityLabel.setTextColor(Color.parseColor("#007AFF"));
                    } else {
                        if (course.getBuyCourseValidity() != null && !course.getBuyCourseValidity().equalsIgnoreCase("")) {
                            AppUtils.hideViews(courseViewHolder.priceLayout, courseViewHolder.freePaidLabel);
                            AppUtils.showViews(courseViewHolder.validityLabel);
                            courseViewHolder.validityLabel.setText("Valid till " + course.getBuyCourseValidity());
                            courseViewHolder.validityLabel.setTextColor(Color.parseColor("#007AFF"));
                        } else {
                            AppUtils.hideViews(courseViewHolder.freePaidLabel, courseViewHolder.validityLabel);
                        }

                    }
                }
            } else if (this.buyFlag != null && this.buyFlag.equalsIgnoreCase("0")) {
                // With buyFlag "0", a course whose getBuyCourse is "1" uses the same validity
                // display as the bought list.
                if (course.getBuyCourse() != null && course.getBuyCourse().equalsIgnoreCase("1")) {
                    if (!context.getResources().getString(R.string.HIDE_COURSE_WORKSHOP_VALIDITY).equalsIgnoreCase("0") && hideDetails) {
                        AppUtils.hideViews(courseViewHolder.freePaidLabel, courseViewHolder.validityLabel);
                    } else {
                    if (course.getBuyCourseValidity() != null && course.getBuyCourseValidity().equalsIgnoreCase("")) {
                        AppUtils.hideViews(courseViewHolder.priceLayout, courseViewHolder.freePaidLabel);
                        AppUtils.showViews(courseViewHolder.validityLabel);
                        courseViewHolder.validityLabel.setText("Lifetime Validity");
                        courseViewHolder.validityLabel.setTextColor(Color.parseColor("#007AFF"));
                    } else {
                        if (course.getBuyCourseValidity() != null && !course.getBuyCourseValidity().equalsIgnoreCase("")) {
                            AppUtils.hideViews(courseViewHolder.priceLayout, courseViewHolder.freePaidLabel);
                            AppUtils.showViews(courseViewHolder.validityLabel);
                            courseViewHolder.validityLabel.setText("Valid till " + course.getBuyCourseValidity());
                            courseViewHolder.validityLabel.setTextColor(Color.parseColor("#007AFF"));
                        } else {
                            AppUtils.hideViews(courseViewHolder.freePaidLabel, courseViewHolder.validityLabel);
                        }

                    }
                }
                    } else {
                        // Courses not bought show their offer. If hiding is active, all three
                        // purchase views are hidden; otherwise the course type chooses between the
                        // free and paid displays.
                        if (!context.getResources().getString(R.string.HIDE_COURSE_WORKSHOP_VALIDITY).equalsIgnoreCase("0") && hideDetails) {
                            AppUtils.hideViews(courseViewHolder.freePaidLabel, courseViewHolder.priceLayout, courseViewHolder.validityLabel);
                        } else {
                            // "FRE" shows a blue rounded badge reading "Free " plus the workshop
                            // or course prefix, chosen by workshopFlag.
                            if (course.getCourseType() != null && course.getCourseType().equalsIgnoreCase("FRE")) {
                            AppUtils.hideViews(courseViewHolder.priceLayout, courseViewHolder.validityLabel);
                            AppUtils.showViews(courseViewHolder.freePaidLabel);
                            if (workshopFlag != null && workshopFlag.equalsIgnoreCase("1")) {
                                courseViewHolder.freePaidLabel.setText("Free " + context.getResources().getString(R.string.workshop_prefix));
                            } else {
                                courseViewHolder.freePaidLabel.setText("Free " + context.getResources().getString(R.string.course_prefix));
                            }
                            courseViewHolder.freePaidLabel.setBackgroundResource(R.drawable.rounded_corners);
                            courseViewHolder.freePaidLabel.setPadding(20, 20, 20, 20);
                            // setBackgroundResource must run first so this cast reaches the
                            // rounded_corners background. The cast requires that drawable to be a
                            // GradientDrawable.
                            GradientDrawable drawable = (GradientDrawable) courseViewHolder.freePaidLabel.getBackground();
                            drawable.setColor(Color.parseColor("#42A5F5"));
                            courseViewHolder.freePaidLabel.setTextColor(Color.parseColor("#FFFFFF"));
                        } else {
                            // "PAD" shows prices. A type other than "FRE" or "PAD" leaves the
                            // purchase views unchanged.
                            if (course.getCourseType() != null && course.getCourseType().equalsIgnoreCase("PAD")) {
                                AppUtils.hideViews(courseViewHolder.freePaidLabel, courseViewHolder.validityLabel);
                                // With both amounts present, the discounted amount is the main
                                // price and the original gets its own label, for example "Rs. 499"
                                // and "Rs. 999". With only the full amount, that goes in the main
                                // label and the original label is hidden. With neither, the price
                                // area is hidden.
                                if (course.getCourseDiscountedAmt() != null && !course.getCourseDiscountedAmt().equalsIgnoreCase("") && course.getCourseAmount() != null && !course.getCourseAmount().equalsIgnoreCase("")) {
                                    AppUtils.showViews(courseViewHolder.priceLayout, courseViewHolder.originalPriceLabel);
                                    courseViewHolder.discountedPriceLabel.setText("Rs. " + course.getCourseDiscountedAmt());
                                    courseViewHolder.originalPriceLabel.setText("Rs. " + course.getCourseAmount());
                                } else {
                                    if (course.getCourseAmount() != null && !course.getCourseAmount().equalsIgnoreCase("")) {
                                        AppUtils.showViews(courseViewHolder.priceLayout);
                                        AppUtils.hideViews(courseViewHolder.originalPriceLabel);
                                        courseViewHolder.discountedPriceLabel.setText("Rs. " + course.getCourseAmount());
                                    } else {
                                        AppUtils.hideViews(courseViewHolder.priceLayout, courseViewHolder.validityLabel);
                                    }
                                }
                            }
                        }
                        }

                    }
            } else {
                // Any buyFlag other than "1" or "0", including null, hides the free/paid and
                // validity labels.
                AppUtils.hideViews(courseViewHolder.freePaidLabel, courseViewHolder.validityLabel);
            }

            // This runs after every branch above, so the app-wide switch wins over any purchase
            // view those branches showed.
            if (AppApplication.hideCoursePurchase) {
                AppUtils.hideViews(courseViewHolder.priceLayout, courseViewHolder.validityLabel, courseViewHolder.freePaidLabel);
            }
            // CourseClickListener reads this position tag to find the course. A new listener is
            // attached on every bind.
            courseViewHolder.card.setTag(position);
            courseViewHolder.card.setOnClickListener(new CourseClickListener(this));
            // With a set card width, names are limited to one line to fit the narrowed card.
            if(cardWidth >0)
                courseViewHolder.nameLabel.setMaxLines(1);
        } catch (Exception e) {
            // Any exception during binding is logged and ends binding for this row, leaving the
            // views as already set.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    /**
     * This class is an inner, non-static class so its constructor can use the adapter's context
     * for typefaces.
     */
    public class CourseViewHolder extends RecyclerView.ViewHolder {

        public CardView card;
        public ImageView image;
        public TextView nameLabel;
        public TextView durationLabel;
        public TextView levelLabel;
        public TextView categoryLabel;
        public TextView freePaidLabel;
        public TextView validityLabel;
        public TextView discountedPriceLabel;
        public TextView originalPriceLabel;
        public LinearLayout priceLayout;

        public CourseViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(sdk.chat.ui.R.id.container);
            image = itemView.findViewById(R.id.courseImg);
            nameLabel = itemView.findViewById(R.id.lblCourseName);
            durationLabel = itemView.findViewById(R.id.lblDuration);
            levelLabel = itemView.findViewById(R.id.lblLevel);
            categoryLabel = itemView.findViewById(R.id.lblCategory);
            freePaidLabel = itemView.findViewById(R.id.lblFreePaid);
            validityLabel = itemView.findViewById(R.id.lblValidity);
            priceLayout = itemView.findViewById(R.id.priceLayout);
            discountedPriceLabel = itemView.findViewById(R.id.txtDiscountedPrice);
            originalPriceLabel = itemView.findViewById(R.id.txtOriginalPrice);

            // Typefaces are applied once when the holder is created, not on each bind.
            AppUtils.applySemiboldTypeface(context, freePaidLabel, discountedPriceLabel);
            AppUtils.applyRegularTypeface(context, nameLabel, originalPriceLabel, validityLabel);
            AppUtils.applyLightTypeface(context, levelLabel, categoryLabel, durationLabel);
        }
    }
}
