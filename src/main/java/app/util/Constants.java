/*
 * Holds app-wide static settings and session state: server roots and the API path, the cached API
 * key and fitness-center fields that SessionPrefs fills and reads, home-screen quick-action lists,
 * weekday labels, and index-aligned tables describing the health calculators and the user's
 * favourites. Every field except weekDayNames can be reassigned from anywhere, and later readers
 * see the change immediately.
 */
package app.util;

import com.hnw.dancity.R;

import java.util.ArrayList;

/**
 * Abstract only so it cannot be instantiated directly; all of its members are static.
 */
public abstract class Constants
{
	// The system property dancity.baseUrl, when set, points the app at another server (tests and runs set it to the backend stand-in).
	public static String baseUrl = System.getProperty("dancity.baseUrl", "https://www.fitness-portal.example");
	/**
	 * Like baseUrl, this root has no trailing slash, while apiPath starts and ends with one.
	 * Joining a root with apiPath therefore gives exactly one slash between them and a trailing
	 * slash at the end.
	 */
	public static String devBaseUrl = "https://www.dev.staging-portal.example";
	public static String apiPath = "/api/v1/";
	/**
	 * Unlike baseUrl and devBaseUrl, this root already ends in a slash, so appending apiPath to it
	 * as is would produce a doubled slash.
	 */
	public static String affiliateBaseUrl = "https://affiliate-api.flipkart.net/";
	/**
	 * A complete page address rather than a root, so nothing is appended to it; it is a fixed
	 * literal and does not follow the baseUrl system property.
	 */
	public static String privacyPolicyUrl = "https://www.fitness-portal.example/privacy-policy/";
	/**
	 * MIME type for URL-encoded form bodies, used when a request sends key=value pairs rather than
	 * JSON.
	 */
	public static String formContentType = "application/x-www-form-urlencoded";
	/**
	 * Has no initial value, unlike the fc fields below, which start as "". SessionPrefs.getApiKey
	 * calls equals on it, so it must be assigned before that getter runs; setApiKey assigns it.
	 */
	public static String appApiKey;
	/**
	 * In the fitness-center cache fields, "" means "not cached". SessionPrefs then falls back to
	 * stored preferences, so a value that is really empty cannot be held here as a cached result.
	 */
	public static String fcName = "";
	public static String fcImage = "";
	public static String fcLat = "";
	public static String fcLng = "";
	public static String fcBranch = "";
	public static String fcLoginType = "";
	/**
	 * Not among the fields that SessionPrefs saves or loads, so that class never persists it.
	 */
	public static String lastFcValue = "";
	/**
	 * Sent as the device type with campaign product requests.
	 */
	public static String DEVICE_TYPE = "Android";
	/**
	 * The campaign the home page shows; set by HomeFragment.
	 */
	public static String campaignId = "";
	/**
	 * Home-screen quick actions in three groups, filled in AppApplication.onCreate from
	 * quick_actions_type. They start empty so a build that fills only some of them still has all
	 * three.
	 */
	public static ArrayList<String> primaryQuickActions = new ArrayList<>();
	public static ArrayList<String> secondaryQuickActions = new ArrayList<>();
	public static ArrayList<String> extraQuickActions = new ArrayList<>();
	/**
	 * Index 0 is Sunday. With Calendar.DAY_OF_WEEK, where SUNDAY is 1, subtract one first: TUESDAY
	 * (3) maps to index 2, "Tue". Only the array reference is final; its elements can still be
	 * replaced.
	 */
	public static final String[] weekDayNames = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
	/**
	 * Parallel to calculatorIcons and calculatorEmbeds: index i in all three describes the same
	 * calculator, and each holds 11 entries. Adding, removing or reordering an entry needs the
	 * same change in the other two arrays. For example, index 5 is the caffeine title, the
	 * calculator_bean icon and the health/caffeine embed.
	 */
	public static String[] calculatorTitles = {
		"BMI Calculator - Body Mass Index", "Body Fat Calculator", "Ideal Weight Calculator", "Lean Body Mass Calculator", "Body Shape Calculator", "Caffeine Calculator", "Water Intake Calculator", "Sleep Calculator", "Egg boiling calculator",
		"Pregnancy Weight Gain Calculator", "Period Calculator"};

	/**
	 * Drawable resource ids, one per title and in the same order; R resolves them at build time,
	 * so renaming a drawable breaks compilation here.
	 */
	public static int[] calculatorIcons = {
		R.drawable.calculator_bmi, R.drawable.calculator_body_fat, R.drawable.calculator_ldeal_weight, R.drawable.calculator_lean_body_mass, R.drawable.calculator_body_shape, R.drawable.calculator_bean, R.drawable.calculator_water_intake,
		R.drawable.calculator_sleep, R.drawable.calculator_egg, R.drawable.calculator_pregnat, R.drawable.calculator_pads};

	/**
	 * Each entry is a self-contained HTML snippet whose header text repeats the title at the same
	 * index. It contains a div whose data-calculator value selects the widget, a footer logo, and
	 * an async script tag at the end that reads the div's data attributes. Without script
	 * execution in the renderer, only the static header and logo appear.
	 */
	public static String[] calculatorEmbeds = {
		"<div class=\"omni-calculator\" data-calculator=\"health/bmi\" data-width=\"100%\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544637709345\">\n" +
			"  <div class=\"omni-calculator-header\">BMI Calculator - Body Mass Index</div>\n" + "  <div class=\"omni-calculator-footer\">\n" +
			"  <img src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n" + "  </div>\n" + "</div>\n" +
			"<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>",
		"<div class=\"omni-calculator\" data-calculator=\"health/body-fat\" data-width=\"100%\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544637850294\">\n" +
			"  <div class=\"omni-calculator-header\">Body Fat Calculator</div>\n" + "  <div class=\"omni-calculator-footer\">\n" +
			"  <img alt=\"Omni\" class=\"omni-calculator-logo\" src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n" +
			"  </div>\n" + "</div>\n" + "<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>",
		"<div class=\"omni-calculator\" data-calculator=\"health/ideal-weight\" data-width=\"100%\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544637940785\">\n" +
			"  <div class=\"omni-calculator-header\">Ideal Weight Calculator</div>\n" + "  <div class=\"omni-calculator-footer\">\n" +
			"  <img alt=\"Omni\" class=\"omni-calculator-logo\" src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n" +
			"  </div>\n" + "</div>\n" + "<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>",
		"<div class=\"omni-calculator\" data-calculator=\"health/lean-body-mass\" data-width=\"100%\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544637968544\">\n" +
			"  <div class=\"omni-calculator-header\">Lean Body Mass Calculator</div>\n" + "  <div class=\"omni-calculator-footer\">\n" +
			"  <img alt=\"Omni\" class=\"omni-calculator-logo\" src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n" +
			"  </div>\n" + "</div>\n" + "<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>",
		"<div class=\"omni-calculator\" data-calculator=\"health/body-shape\" data-width=\"100%\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544638000009\">\n" +
			"  <div class=\"omni-calculator-header\">Body Shape Calculator</div>\n" + "  <div class=\"omni-calculator-footer\">\n" +
			"  <img alt=\"Omni\" class=\"omni-calculator-logo\" src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n" +
			"  </div>\n" + "</div>\n" + "<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>",
		"<div class=\"omni-calculator\" data-calculator=\"health/caffeine\" data-width=\"100%\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544638057331\">\n" +
			"  <div class=\"omni-calculator-header\">Caffeine Calculator</div>\n" + "  <div class=\"omni-calculator-footer\">\n" +
			"  <img alt=\"Omni\" class=\"omni-calculator-logo\" src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n" +
			"  </div>\n" + "</div>\n" + "<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>",
		"<div class=\"omni-calculator\" data-calculator=\"health/water-intake\" data-width=\"100%\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544638078066\">\n" +
			"  <div class=\"omni-calculator-header\">Water Intake Calculator</div>\n" + "  <div class=\"omni-calculator-footer\">\n" +
			"  <img alt=\"Omni\" class=\"omni-calculator-logo\" src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n" +
			"  </div>\n" + "</div>\n" + "<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>",
		"<div class=\"omni-calculator\" data-calculator=\"health/sleep\" data-width=\"100%\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544638110848\">\n" +
			"  <div class=\"omni-calculator-header\">Sleep Calculator</div>\n" + "  <div class=\"omni-calculator-footer\">\n" +
			"  <img alt=\"Omni\" class=\"omni-calculator-logo\" src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n" +
			"  </div>\n" + "</div>\n" + "<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>",
		"<div class=\"omni-calculator\" data-calculator=\"food/egg-boiling\" data-width=\"100%\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544638164137\">\n" +
			"  <div class=\"omni-calculator-header\">Egg boiling calculator</div>\n" + "  <div class=\"omni-calculator-footer\">\n" +
			"  <img alt=\"Omni\" class=\"omni-calculator-logo\" src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n" +
			"  </div>\n" + "</div>\n" + "<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>",
		"<div class=\"omni-calculator\" data-calculator=\"health/pregnancy-weight-gain\" data-width=\"100%\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544638240523\">\n" +
			"  <div class=\"omni-calculator-header\">Pregnancy Weight Gain Calculator</div>\n" + "  <div class=\"omni-calculator-footer\">\n" +
			"  <img alt=\"Omni\" class=\"omni-calculator-logo\" src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n" +
			"  </div>\n" + "</div>\n" + "<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>",
		"<div class=\"omni-calculator\" data-calculator=\"health/period\" data-width=\"100%\" data-config='{}' data-currency=\"INR\" data-show-row-controls=\"false\" data-version=\"3\" data-t=\"1544638263907\">\n" +
			"  <div class=\"omni-calculator-header\">Period Calculator</div>\n" + "  <div class=\"omni-calculator-footer\">\n" +
			"  <img alt=\"Omni\" class=\"omni-calculator-logo\" src=\"https://cdn.omnicalculator.com/embed/omni-calculator-logo-long.svg\" />\n" +
			"  </div>\n" + "</div>\n" + "<script async src=\"https://cdn.omnicalculator.com/sdk.js\"></script>",
	};

	/**
	 * These three lists form one favourite per index, like the calculator arrays, so add to and
	 * remove from all three together or every later entry is misaligned. Icons are held here as
	 * strings, unlike the int resource ids in calculatorIcons.
	 */
	public static ArrayList<String> favouriteTitles = new ArrayList<>();
	public static ArrayList<String> favouriteIcons = new ArrayList<>();
	public static ArrayList<String> favouriteEmbeds = new ArrayList<>();

}
