/*
 * Models one day of a customer's diet as a tree: meals (DietPlanDO), each with its foods
 * (MealItem), plus the day's calorie and macronutrient totals. Gson fills the tree from nested
 * JSON arrays. The collection fields have no default and stay null when their key is missing,
 * while every String defaults to "". MealItem is the only type here that implements Serializable;
 * writing a DietPlanDO or the outer object through ObjectOutputStream throws
 * NotSerializableException.
 */
package com.zaldeto.arccustomerapp.model.diet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * The customer's diet plan for one date: the meals with their foods, and the day's totals.
 */
public class CustomerDietPlanDO {
    /**
     * Meals stay in the order the response lists them; nothing here sorts them by mealTime.
     */
    @SerializedName("DietPlanList")
    public List<DietPlanDO> dietPlanList;
    /**
     * recordDate names the day these meals belong to; its format is not fixed here, unlike
     * DailyCaloriesIntake, whose class comment gives yyyy-MM-dd.
     */
    @SerializedName("RecordDate")
    public String recordDate = "";
    @SerializedName("DayId")
    public String dayId = "";
    @SerializedName("Notes")
    public String notes = "";
    /**
     * The day totals arrive from the server as text; none is computed here from the meals, so
     * changing a meal item through its setters does not update them.
     */
    @SerializedName("TotalCalories")
    public String totalCalories = "";
    /**
     * earnedCalories and totalCalories are separate texts; any ratio between them is left to the
     * reader, which must handle "" and "0" before dividing.
     */
    @SerializedName("EarnedCalories")
    public String earnedCalories = "";
    /**
     * These four totals match MealItem's protiensInGms, carbsInGms, fatsInGms and fibersInGms by
     * name, but they are stored separately and never recomputed from the items.
     */
    @SerializedName("TotalProteins")
    public String totalProteins = "";
    @SerializedName("TotalCarbs")
    public String totalCarbs = "";
    @SerializedName("TotalFats")
    public String totalFats = "";
    @SerializedName("TotalFibers")
    public String totalFibers = "";

    public List<DietPlanDO> getDietPlanList() {
        return dietPlanList;
    }

    /**
     * The setter stores the given list by reference without copying, so later edits to that list
     * show up here too.
     */
    public void setDietPlanList(List<DietPlanDO> dietPlanList) {
        this.dietPlanList = dietPlanList;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getDayId() {
        return dayId;
    }

    public void setDayId(String dayId) {
        this.dayId = dayId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getTotalCalories() {
        return totalCalories;
    }

    public void setTotalCalories(String totalCalories) {
        this.totalCalories = totalCalories;
    }

    public String getEarnedCalories() {
        return earnedCalories;
    }

    public void setEarnedCalories(String earnedCalories) {
        this.earnedCalories = earnedCalories;
    }

    public String getTotalProteins() {
        return totalProteins;
    }

    public void setTotalProteins(String totalProteins) {
        this.totalProteins = totalProteins;
    }

    public String getTotalCarbs() {
        return totalCarbs;
    }

    public void setTotalCarbs(String totalCarbs) {
        this.totalCarbs = totalCarbs;
    }

    public String getTotalFats() {
        return totalFats;
    }

    public void setTotalFats(String totalFats) {
        this.totalFats = totalFats;
    }

    public String getTotalFibers() {
        return totalFibers;
    }

    public void setTotalFibers(String totalFibers) {
        this.totalFibers = totalFibers;
    }

    /**
     * One meal of the day's plan: its name, time and foods.
     */
    public static class DietPlanDO {
        /**
         * MealItem carries no back-reference to its meal, so code holding only an item cannot tell
         * which meal it came from without this id.
         */
        @SerializedName("MealId")
        public String mealId = "";
        @SerializedName("MealName")
        public String mealName = "";
        @SerializedName("MealTime")
        public String mealTime = "";
        @SerializedName("MealNote")
        public String mealNote = "";
        /**
         * mealCalories is the server's figure for the meal, not a sum of its mealItems' calories
         * computed here.
         */
        @SerializedName("MealCalories")
        public String mealCalories = "";
        /**
         * Gson builds this ArrayList directly from the "MealItems" array; it is null, not empty,
         * when the key is absent.
         */
        @SerializedName("MealItems")
        public ArrayList<MealItem> mealItems;

        public String getMealId() {
            return mealId;
        }

        public void setMealId(String mealId) {
            this.mealId = mealId;
        }

        public String getMealName() {
            return mealName;
        }

        public void setMealName(String mealName) {
            this.mealName = mealName;
        }

        public String getMealTime() {
            return mealTime;
        }

        public void setMealTime(String mealTime) {
            this.mealTime = mealTime;
        }

        public String getMealNote() {
            return mealNote;
        }

        public void setMealNote(String mealNote) {
            this.mealNote = mealNote;
        }

        public String getMealCalories() {
            return mealCalories;
        }

        public void setMealCalories(String mealCalories) {
            this.mealCalories = mealCalories;
        }

        public ArrayList<MealItem> getMealItems() {
            return mealItems;
        }

        public void setMealItems(ArrayList<MealItem> mealItems) {
            this.mealItems = mealItems;
        }

        /**
         * One food of a meal (or one of its alternates). recordId is set once the food is logged.
         */
        public static class MealItem implements Serializable {
            @SerializedName("ItemId")
            public String itemId = "";
            @SerializedName("ItemName")
            public String itemName = "";
            /**
             * isVeg is a text flag, not a boolean; compare it with equals.
             */
            @SerializedName("IsVeg")
            public String isVeg = "";
            @SerializedName("DietCategoryId")
            public String dietCategoryId = "";
            @SerializedName("DietCategoryName")
            public String dietCategoryName = "";
            @SerializedName("FoodSubType")
            public String foodSubType = "";
            /**
             * Java serialization needs every object reachable from an instance to be Serializable.
             * Writing a MealItem whose variants list is non-empty therefore also requires Variants
             * to implement it.
             */
            @SerializedName("Variants")
            public ArrayList<Variants> variants;
            /**
             * quantity pairs with quantityUnits; the gram and millilitre fields are separate texts
             * that no setter here keeps in step with quantity.
             */
            @SerializedName("Quantity")
            public String quantity = "";
            @SerializedName("QuantityUnits")
            public String quantityUnits = "";
            @SerializedName("QuantityInGms")
            public String quantityInGms = "";
            @SerializedName("QuantityInMl")
            public String quantityInMl = "";
            /**
             * Nutrient values are sent per item as text; changing quantity through setQuantity
             * does not rescale calories or the macros.
             */
            @SerializedName("Calories")
            public String calories = "";
            /**
             * The key is spelled "ProtiensInGms" and must stay so in the annotation for Gson to
             * bind it, whatever the Java field is renamed to.
             */
            @SerializedName("ProtiensInGms")
            public String protiensInGms = "";
            @SerializedName("CarbsInGms")
            public String carbsInGms = "";
            @SerializedName("FatsInGms")
            public String fatsInGms = "";
            @SerializedName("FibersInGms")
            public String fibersInGms = "";
            @SerializedName("IsRecipe")
            public String isRecipe = "";
            /**
             * recordId and isLogged are independent fields with independent setters; neither
             * setter changes the other, so each must be set on its own.
             */
            @SerializedName("RecordId")
            public String recordId = "";
            @SerializedName("MasterItemId")
            public String masterItemId = "";
            @SerializedName("PrimarySource")
            public String primarySource = "";
            @SerializedName("IsLogged")
            public String isLogged = "";
            /**
             * Each alternate is the same type, so it can carry its own alternates. Gson reads the
             * nesting to whatever depth the JSON has, and a recursive walk must stop at a null or
             * empty list.
             */
            @SerializedName("AlternateFoods")
            public ArrayList<MealItem> alternateFoods;

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getIsVeg() {
                return isVeg;
            }

            public void setIsVeg(String isVeg) {
                this.isVeg = isVeg;
            }

            public String getDietCategoryId() {
                return dietCategoryId;
            }

            public void setDietCategoryId(String dietCategoryId) {
                this.dietCategoryId = dietCategoryId;
            }

            public String getDietCategoryName() {
                return dietCategoryName;
            }

            public void setDietCategoryName(String dietCategoryName) {
                this.dietCategoryName = dietCategoryName;
            }

            public String getFoodSubType() {
                return foodSubType;
            }

            public void setFoodSubType(String foodSubType) {
                this.foodSubType = foodSubType;
            }

            public ArrayList<Variants> getVariants() {
                return variants;
            }

            public void setVariants(ArrayList<Variants> variants) {
                this.variants = variants;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getQuantityUnits() {
                return quantityUnits;
            }

            public void setQuantityUnits(String quantityUnits) {
                this.quantityUnits = quantityUnits;
            }

            public String getQuantityInGms() {
                return quantityInGms;
            }

            public void setQuantityInGms(String quantityInGms) {
                this.quantityInGms = quantityInGms;
            }

            public String getQuantityInMl() {
                return quantityInMl;
            }

            public void setQuantityInMl(String quantityInMl) {
                this.quantityInMl = quantityInMl;
            }

            public String getCalories() {
                return calories;
            }

            public void setCalories(String calories) {
                this.calories = calories;
            }

            public String getProtiensInGms() {
                return protiensInGms;
            }

            public void setProtiensInGms(String protiensInGms) {
                this.protiensInGms = protiensInGms;
            }

            public String getCarbsInGms() {
                return carbsInGms;
            }

            public void setCarbsInGms(String carbsInGms) {
                this.carbsInGms = carbsInGms;
            }

            public String getFatsInGms() {
                return fatsInGms;
            }

            public void setFatsInGms(String fatsInGms) {
                this.fatsInGms = fatsInGms;
            }

            public String getFibersInGms() {
                return fibersInGms;
            }

            public void setFibersInGms(String fibersInGms) {
                this.fibersInGms = fibersInGms;
            }

            public String getIsRecipe() {
                return isRecipe;
            }

            public void setIsRecipe(String isRecipe) {
                this.isRecipe = isRecipe;
            }

            public String getRecordId() {
                return recordId;
            }

            /**
             * setRecordId only stores the value; isLogged is left as it was.
             */
            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            public String getMasterItemId() {
                return masterItemId;
            }

            public void setMasterItemId(String masterItemId) {
                this.masterItemId = masterItemId;
            }

            public String getPrimarySource() {
                return primarySource;
            }

            public void setPrimarySource(String primarySource) {
                this.primarySource = primarySource;
            }

            public String getIsLogged() {
                return isLogged;
            }

            public void setIsLogged(String isLogged) {
                this.isLogged = isLogged;
            }

            public ArrayList<MealItem> getAlternateFoods() {
                return alternateFoods;
            }

            /**
             * The given list is stored by reference, not copied.
             */
            public void setAlternateFoods(ArrayList<MealItem> alternateFoods) {
                this.alternateFoods = alternateFoods;
            }
        }
    }
}
