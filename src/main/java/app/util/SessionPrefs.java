/*
 * Keeps the API key and fitness-center values in two places: persistent preferences, and the
 * static fields on Constants, which act as an in-memory cache. Each setter writes preferences
 * first and then the cache. Each getter returns the cached value unless it is "", and only then
 * reads preferences, defaulting to "". loadAll copies every getter's result back into Constants,
 * filling the cache from stored values.
 */
package app.util;

public class SessionPrefs
{
	/**
	 * Created eagerly when the class loads, so getInstance never has to create it and needs no
	 * null check.
	 */
	public static SessionPrefs instance = new SessionPrefs();
	/**
	 * Each getter reads the same key its setter writes; setFcLat and getFcLat, for example, both
	 * use FC_LAT.
	 */
	public String apiKeyPrefKey = "APP_API_KEY";
	public String fcNamePrefKey = "FC_NAME";
	public String fcImagePrefKey = "FC_IMAGE";
	//Fitness Center Location lat and lng
	public String fcLatPrefKey = "FC_LAT";
	public String fcLngPrefKey = "FC_LNG";
	public String fcBranchPrefKey = "FC_BRANCH";
	public String fcLoginTypePrefKey = "FC_LOGIN_TYPE";

	//getting the singleton instance of the SessionPrefs class
	public static synchronized SessionPrefs getInstance()
	{
		return instance;
	}

	public String getApiKey()
	{
		String apiKey = "";
		// Because equals is called on Constants.appApiKey, that field must hold a string here, not
		// null. An empty cache falls through to the stored key.
		if (Constants.appApiKey.equals(""))
		{
			apiKey = Preferences.getInstance().getString(this.apiKeyPrefKey, "");
		}
		else
		{
			apiKey = Constants.appApiKey;
		}
		return apiKey;
	}

	/**
	 * @desc This function stores the new api key in the preferences and sets the constant api key also*/
	public void setApiKey(String apiKey)
	{
		// Preferences are written before the cache, so the key is stored before in-memory readers
		// see it.
		Preferences.getInstance().saveString(this.apiKeyPrefKey, apiKey);
		Constants.appApiKey = apiKey;
	}

	/**
	 * This class has no setter for the branch; the FC_BRANCH key is only read here.
	 */
	public String getFcBranch()
	{
		String fcBranch = "";
		if (Constants.fcBranch.equals(""))
		{
			fcBranch = Preferences.getInstance().getString(this.fcBranchPrefKey, "");
		}
		else
		{
			fcBranch = Constants.fcBranch;
		}
		return fcBranch;
	}

	public void setFcLat(String fcLat)
	{
		Preferences.getInstance().saveString(this.fcLatPrefKey, fcLat);
		Constants.fcLat = fcLat;

	}

	public String getFcLat()
	{
		String fcLat = "";
		// For example, with Constants.fcLat "" and FC_LAT stored as "12.97", this returns "12.97"
		// but leaves Constants.fcLat empty; getters never write back to the cache.
		if (Constants.fcLat.equals(""))
		{
			fcLat = Preferences.getInstance().getString(this.fcLatPrefKey, "");
		}
		else
		{
			fcLat = Constants.fcLat;
		}
		return fcLat;
	}

	public void setFcLng(String fcLng)
	{
		Preferences.getInstance().saveString(this.fcLngPrefKey, fcLng);
		Constants.fcLng = fcLng;

	}

	public String getFcLng()
	{
		String fcLng = "";
		if (Constants.fcLng.equals(""))
		{
			fcLng = Preferences.getInstance().getString(this.fcLngPrefKey, "");
		}
		else
		{
			fcLng = Constants.fcLng;
		}
		return fcLng;
	}

	public void setFcLoginType(String fcLoginType)
	{
		Preferences.getInstance().saveString(this.fcLoginTypePrefKey, fcLoginType);
		Constants.fcLoginType = fcLoginType;

	}

	public String getFcLoginType()
	{
		String fcLoginType = "";
		if (Constants.fcLoginType.equals(""))
		{
			fcLoginType = Preferences.getInstance().getString(this.fcLoginTypePrefKey, "");
		}
		else
		{
			fcLoginType = Constants.fcLoginType;
		}
		return fcLoginType;
	}

	public void setFcImage(String fcImage)
	{
		Preferences.getInstance().saveString(this.fcImagePrefKey, fcImage);
		Constants.fcImage = fcImage;
	}

	public String getFcImage()
	{
		String fcImage = "";
		if (Constants.fcImage.equals(""))
		{
			fcImage = Preferences.getInstance().getString(this.fcImagePrefKey, "");
		}
		else
		{
			fcImage = Constants.fcImage;
		}
		return fcImage;
	}

	public void setFcName(String fcName)
	{
		Preferences.getInstance().saveString(this.fcNamePrefKey, fcName);
		Constants.fcName = fcName;

	}

	public String getFcName()
	{
		String fcName = "";
		if (Constants.fcName.equals(""))
		{
			fcName = Preferences.getInstance().getString(this.fcNamePrefKey, "");
		}
		else
		{
			fcName = Constants.fcName;
		}
		return fcName;
	}

	/**
	 * @desc load sessionprefs into static constants */
	public void loadAll()
	{
		// Each getter checks the cache first, so values already in Constants are kept and only
		// empty ones are filled from preferences. With unchanged preferences, a second run gives
		// the same result.
		Constants.appApiKey = this.getApiKey();
		Constants.fcName = this.getFcName();
		Constants.fcImage = this.getFcImage();
		Constants.fcLat = this.getFcLat();
		Constants.fcLng = this.getFcLng();
		Constants.fcBranch = this.getFcBranch();
		Constants.fcLoginType = this.getFcLoginType();
	}


}
