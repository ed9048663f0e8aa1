/*
 * Collects a screen's data as Gson reads it: a PT active flag and a requested-button flag as
 * strings, plus lists of LiveTrainerDO trainers, PromotionalDO promotions, SubscriptionCategoryDO
 * categories and PTCustomerSubscriptions entries. It implements Serializable, and the
 * subscriptions list field is reachable through two accessor pairs.
 */
package com.zaldeto.arccustomerapp.model.torreRex;

import com.zaldeto.arccustomerapp.model.fitnesscenter.PromotionalDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionCategoryDO;
import com.zaldeto.arccustomerapp.model.home.LiveTrainerDO;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Serializing an instance also serializes every element of its lists, so each element type must
 * implement Serializable for writeObject to succeed.
 */
public class TorreRexDO implements Serializable {
    @SerializedName("IsPTActive")
    public String isPTActive;
    @SerializedName("TrainersList")
    public List<LiveTrainerDO> trainersList = null;
    @SerializedName("Promotions")
    public List<PromotionalDO> promotions = null;
    @SerializedName("CategoryList")
    public List<SubscriptionCategoryDO> categories=null;
    /**
     * This is the only string field with a default, the empty string; isPTActive stays null until
     * set.
     */
    @SerializedName("IsRequestedButton")
    public String isRequestedButton="";

    /**
     * Both getPTCustomerSubscriptions/setPTCustomerSubscriptions and
     * getpTCustomerSubscriptionDOS/setpTCustomerSubscriptionDOS use this one field. A list set
     * through either pair is what both getters return.
     */
    @SerializedName("PTCustomerSubscriptions")
    public List<PTCustomerSubscriptions> pTCustomerSubscriptionDOS = null;

    public List<SubscriptionCategoryDO> getCategories() {
        return categories;
    }

    public String getIsPTActive() {
        return isPTActive;
    }

    public String getIsRequestedButton() {
        return isRequestedButton;
    }

    public List<PTCustomerSubscriptions> getPTCustomerSubscriptions() {
        return pTCustomerSubscriptionDOS;
    }

    public List<PromotionalDO> getPromotions() {
        return promotions;
    }

    public List<LiveTrainerDO> getTrainersList() {
        return trainersList;
    }

    public List<PTCustomerSubscriptions> getpTCustomerSubscriptionDOS() {
        return pTCustomerSubscriptionDOS;
    }

    public void setCategories(List<SubscriptionCategoryDO> categories) {
        this.categories = categories;
    }

    public void setIsPTActive(String isPTActive) {
        this.isPTActive = isPTActive;
    }

    public void setIsRequestedButton(String isRequestedButton) {
        this.isRequestedButton = isRequestedButton;
    }

    public void setPTCustomerSubscriptions(List<PTCustomerSubscriptions> pTCustomerSubscriptionDOS) {
        this.pTCustomerSubscriptionDOS = pTCustomerSubscriptionDOS;
    }

    public void setPromotions(List<PromotionalDO> promotions) {
        this.promotions = promotions;
    }

    public void setTrainersList(List<LiveTrainerDO> trainersList) {
        this.trainersList = trainersList;
    }

    public void setpTCustomerSubscriptionDOS(List<PTCustomerSubscriptions> pTCustomerSubscriptionDOS) {
        this.pTCustomerSubscriptionDOS = pTCustomerSubscriptionDOS;
    }
}
