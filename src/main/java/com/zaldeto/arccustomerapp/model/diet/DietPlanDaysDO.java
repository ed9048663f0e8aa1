/*
 * Holds one diet plan as Gson reads it: plan-level details and nutrient totals, plus a list of
 * per-day entries of the nested DietPlanDays type. Every value is a string exactly as received.
 * Nothing here sums the days into the totals or checks that they agree. Descriptive text fields
 * start as empty strings, while the counts, totals and completion flag start as null, so an absent
 * key leaves a different default depending on the field.
 */
package com.zaldeto.arccustomerapp.model.diet;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DietPlanDaysDO {
    /**
     * Starts as null like the other numeric fields. Parse it with Integer.parseInt before
     * counting; that call throws on both null and "".
     */
    @SerializedName("AssignClientCount")
    public String assignClientCount;
    /**
     * Text fields such as this start as "", so display code sees an empty string rather than null
     * when the key is missing from the JSON.
     */
    @SerializedName("AssignedDate")
    public String assignedDate = "";
    @SerializedName("CreatedBy")
    public String createdBy = "";
    /**
     * Has no initializer, so an absent key leaves this null; check it before iterating the days.
     */
    @SerializedName("DietPlanDays")
    public List<DietPlanDays> dietPlanDays;
    /**
     * Held as a string rather than a boolean, so turning it into a flag is left to the caller.
     * Boolean.parseBoolean treats only "true", in any case, as true.
     */
    @SerializedName("IsPlanComplete")
    public String isPlanComplete;
    @SerializedName("Notes")
    public String notes = "";
    @SerializedName("PDFUrl")
    public String pdfUrl = "";
    @SerializedName("PlanName")
    public String planName = "";
    /**
     * The five totals are independent strings. Nothing here derives them from the per-day
     * calories, so they can differ from a sum over the dietPlanDays entries.
     */
    @SerializedName("TotalCalories")
    public String totalCalories;
    @SerializedName("TotalCarbs")
    public String totalCarbs;
    @SerializedName("TotalFats")
    public String totalFats;
    @SerializedName("TotalFibers")
    public String totalFibers;
    @SerializedName("TotalProteins")
    public String totalProteins;
    @SerializedName("WeeklyTargetCalories")
    public String weeklyTargetCalories;

    public String getAssignClientCount() {
        return assignClientCount;
    }

    public String getAssignedDate() {
        return assignedDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this object's days.
     */
    public List<DietPlanDays> getDietPlanDays() {
        return dietPlanDays;
    }

    public String getIsPlanComplete() {
        return isPlanComplete;
    }

    public String getNotes() {
        return notes;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getPlanName() {
        return planName;
    }

    public String getTotalCalories() {
        return totalCalories;
    }

    public String getTotalCarbs() {
        return totalCarbs;
    }

    public String getTotalFats() {
        return totalFats;
    }

    public String getTotalFibers() {
        return totalFibers;
    }

    public String getTotalProteins() {
        return totalProteins;
    }

    public String getWeeklyTargetCalories() {
        return weeklyTargetCalories;
    }

    public void setAssignClientCount(String assignClientCount) {
        this.assignClientCount = assignClientCount;
    }

    public void setAssignedDate(String assignedDate) {
        this.assignedDate = assignedDate;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setDietPlanDays(List<DietPlanDays> dietPlanDays) {
        this.dietPlanDays = dietPlanDays;
    }

    public void setIsPlanComplete(String isPlanComplete) {
        this.isPlanComplete = isPlanComplete;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setTotalCalories(String totalCalories) {
        this.totalCalories = totalCalories;
    }

    public void setTotalCarbs(String totalCarbs) {
        this.totalCarbs = totalCarbs;
    }

    public void setTotalFats(String totalFats) {
        this.totalFats = totalFats;
    }

    public void setTotalFibers(String totalFibers) {
        this.totalFibers = totalFibers;
    }

    public void setTotalProteins(String totalProteins) {
        this.totalProteins = totalProteins;
    }

    public void setWeeklyTargetCalories(String weeklyTargetCalories) {
        this.weeklyTargetCalories = weeklyTargetCalories;
    }

    /**
     * Inner (non-static) class, so Java code that creates one needs an outer instance, as in
     * plan.new DietPlanDays(). An instance made that way starts with every field set to "". Day
     * values are strings, so a calorie figure such as "620" must be parsed before it can be added
     * to others.
     */
    public class DietPlanDays {
        @SerializedName("Calories")
        public String calories = "";
        @SerializedName("DayCount")
        public String dayCount = "";
        @SerializedName("DayId")
        public String dayId = "";
        @SerializedName("DayName")
        public String dayName = "";
        @SerializedName("DayNotes")
        public String dayNotes = "";

        public String getCalories() {
            return calories;
        }

        public String getDayCount() {
            return dayCount;
        }

        public String getDayId() {
            return dayId;
        }

        public String getDayName() {
            return dayName;
        }

        public String getDayNotes() {
            return dayNotes;
        }

        public void setCalories(String calories) {
            this.calories = calories;
        }

        public void setDayCount(String dayCount) {
            this.dayCount = dayCount;
        }

        public void setDayId(String dayId) {
            this.dayId = dayId;
        }

        public void setDayName(String dayName) {
            this.dayName = dayName;
        }

        public void setDayNotes(String dayNotes) {
            this.dayNotes = dayNotes;
        }
    }
}
