package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionCategoryDO;
import com.zaldeto.arccustomerapp.model.home.LiveTrainerDO;

import java.util.List;

/**
 * The trainers for a filter, with the service categories and cities they can be filtered by.
 */
public class TrainersListDO {
    @SerializedName("Trainers")
    public List<LiveTrainerDO> trainers;
    @SerializedName("Categories")
    public List<SubscriptionCategoryDO> categories;
    @SerializedName("Cities")
    public List<City> cities;

    public List<LiveTrainerDO> getTrainers() {
        return trainers;
    }

    public List<SubscriptionCategoryDO> getCategories() {
        return categories;
    }

    public List<City> getCities() {
        return cities;
    }

    /**
     * A city trainers can be filtered by; "ALL" stands for every city.
     */
    public static class City {
        @SerializedName("Title")
        public String title = "";

        public String getTitle() {
            return title;
        }
    }
}
