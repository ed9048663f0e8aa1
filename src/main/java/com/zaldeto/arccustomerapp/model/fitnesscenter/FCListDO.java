package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

/**
 * One fitness center of the setup list, with the api key the app uses once it is picked.
 */
public class FCListDO {
    @SerializedName("FitnessCenterName")
    public String fitnessCenterName = "";
    @SerializedName("FitnessCenterLogo")
    public String fitnessCenterLogo = "";
    @SerializedName("ApiKey")
    public String apiKey = "";

    public String getFitnessCenterName() {
        return fitnessCenterName;
    }

    public String getFitnessCenterLogo() {
        return fitnessCenterLogo;
    }

    public String getApiKey() {
        return apiKey;
    }
}
