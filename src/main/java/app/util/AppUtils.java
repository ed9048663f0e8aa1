package app.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.zaldeto.arccustomerapp.model.generic.CheckList;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;
import com.zaldeto.arccustomerapp.network.response.ArrayResponseDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.campaign.LeaderboardActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.FCInfoActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.OffersActivity;
import com.zaldeto.arccustomerapp.view.dashboard.settings.ContactActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.SubscriptionCategoryActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity;
import com.zaldeto.arccustomerapp.view.newMember.CompleteProfileActivity;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers shared by every screen: view visibility, dialogs, toasts and snackbars, fonts,
 * image loading, dates, the network check, deep-link intents, and posting results and errors on
 * EventBus.
 */
public abstract class AppUtils
{
	/**
	 * The full-screen dialog on show (payment result or the home loader); closed through
	 * dismissPaymentDialog or by the screens that built it.
	 */
	public static Dialog activeDialog;
	/**
	 * The one progress dialog; a new one replaces the one before.
	 */
	public static ProgressDialog progressDialog;

	public static Gson gson = new Gson();
	public static Random random = new Random();

	/**
	 * Confirm dialogs that run one action on their positive button.
	 */
	public interface MyAlertDialogOnClickListener
	{
		void onButtonClick();
	}

	public static void hideViews(View... views)
	{
		for (View view : views)
		{
			view.setVisibility(View.GONE);
		}
	}

	public static void showViews(View... views)
	{
		for (View view : views)
		{
			view.setVisibility(View.VISIBLE);
		}
	}

	public static void hideKeyboard(Context context, View view)
	{
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/* progress */

	public static void showPleaseWait(Context context)
	{
		showProgressDialog(context, "Please wait...", false);
	}

	public static void showProgressDialog(Context context, String message, boolean cancelable)
	{
		try
		{
			dismissProgressDialog(context);
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage(message);
			progressDialog.setCancelable(cancelable);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
		}
		catch (Exception e)
		{
			Logger.logError(e.getLocalizedMessage());
		}
	}

	public static void dismissProgressDialog(Context context)
	{
		try
		{
			if (progressDialog != null && progressDialog.isShowing())
			{
				progressDialog.dismiss();
			}
		}
		catch (Exception e)
		{
			Logger.logError(e.getLocalizedMessage());
		}
		progressDialog = null;
	}

	/* dialogs */

	public static void showAlert(Context context, String message, String title)
	{
		showAlert(context, message, title, "OK", "", null);
	}

	public static void showAlert(Context context, String message, String title, String positive, String negative, DialogInterface.OnClickListener listener)
	{
		showConfirmDialogCancelable(context, message, title, positive, negative, listener, true, true);
	}

	public static void showConfirmDialog(Context context, String message, String title, String positive, String negative, DialogInterface.OnClickListener listener)
	{
		showConfirmDialogCancelable(context, message, title, positive, negative, listener, true, false);
	}

	public static void showConfirmDialog(Context context, String message, String title, String positive, String negative, final MyAlertDialogOnClickListener listener)
	{
		showConfirmDialog(context, message, title, positive, negative, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				if (which == DialogInterface.BUTTON_POSITIVE)
				{
					listener.onButtonClick();
				}
			}
		});
	}

	public static void showConfirmDialogOptional(Context context, String message, String title, String positive, String negative, DialogInterface.OnClickListener listener, boolean cancelable)
	{
		showConfirmDialogCancelable(context, message, title, positive, negative, listener, cancelable, cancelable);
	}

	/**
	 * A blank button label leaves that button out. Both buttons call the listener with their
	 * DialogInterface.BUTTON_* value.
	 */
	public static void showConfirmDialogCancelable(Context context, String message, String title, String positive, String negative, DialogInterface.OnClickListener listener, boolean cancelable, boolean cancelOnTouchOutside)
	{
		try
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(title);
			builder.setMessage(message);
			if (positive != null && !positive.equals(""))
			{
				builder.setPositiveButton(positive, listener);
			}
			if (negative != null && !negative.equals(""))
			{
				builder.setNegativeButton(negative, listener);
			}
			AlertDialog dialog = builder.create();
			dialog.setCancelable(cancelable);
			dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
			dialog.show();
		}
		catch (Exception e)
		{
			Logger.logError(e.getLocalizedMessage());
		}
	}

	/**
	 * A blocked customer or an inactive fitness centre gets a message that can't be passed: closing
	 * it ends the app.
	 */
	public static void showDeactivatedDialog(Context context, CheckList checkList)
	{
		String message = null;
		if (checkList.getIsCustomerBlocked() != null && checkList.getIsCustomerBlocked().equals("1"))
		{
			message = checkList.getBlockedMsg() != null && !checkList.getBlockedMsg().equals("") ? checkList.getBlockedMsg() : "Your account has been blocked. Please contact your fitness center.";
		}
		else if (checkList.getIsCenterActive() != null && checkList.getIsCenterActive().equals("0"))
		{
			message = "Your fitness center is not active at the moment. Please contact your fitness center.";
		}
		if (message == null)
		{
			return;
		}
		AlertDialog dialog = new AlertDialog.Builder(context).setTitle("Alert").setMessage(message).setPositiveButton("OK", null).create();
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnDismissListener(new ExitOnDismissListener());
		dialog.show();
	}

	/**
	 * Full-screen result dialog of a payment, kept in activeDialog: icon, heading, sub heading, the
	 * positive button (positiveListener) and a close button (closeListener); a tap on the backdrop
	 * runs backdropListener.
	 */
	public static void showPaymentDialog(Context context, int icon, String heading, String subHeading, String positiveText, View.OnClickListener positiveListener, View.OnClickListener closeListener, DialogInterface.OnDismissListener dismissListener, int status, View.OnClickListener backdropListener)
	{
		dismissPaymentDialog();
		activeDialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		activeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activeDialog.setCancelable(false);

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setGravity(Gravity.CENTER);
		root.setBackgroundColor(Color.WHITE);
		root.setOnClickListener(backdropListener);

		ImageView iconView = new ImageView(context);
		iconView.setImageResource(icon);
		root.addView(iconView);

		TextView headingView = new TextView(context);
		headingView.setText(heading);
		headingView.setTextColor(status == 1 ? Color.rgb(0, 128, 0) : Color.RED);
		headingView.setGravity(Gravity.CENTER);
		applyBoldTypeface(context, headingView);
		root.addView(headingView);

		TextView subHeadingView = new TextView(context);
		subHeadingView.setText(subHeading);
		subHeadingView.setTextColor(Color.DKGRAY);
		subHeadingView.setGravity(Gravity.CENTER);
		applyRegularTypeface(context, subHeadingView);
		root.addView(subHeadingView);

		Button positiveButton = new Button(context);
		positiveButton.setText(positiveText);
		positiveButton.setOnClickListener(positiveListener);
		root.addView(positiveButton);

		Button closeButton = new Button(context);
		closeButton.setText("CLOSE");
		closeButton.setOnClickListener(closeListener);
		root.addView(closeButton);

		activeDialog.setContentView(root);
		activeDialog.setOnDismissListener(dismissListener);
		activeDialog.show();
	}

	public static void dismissPaymentDialog()
	{
		if (activeDialog != null && activeDialog.isShowing())
		{
			activeDialog.dismiss();
		}
	}

	/* toasts and snackbars */

	public static void showShortToast(Context context, String message)
	{
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, String message, int duration)
	{
		Toast.makeText(context, message, duration).show();
	}

	public static void showErrorToast(Context context, String message)
	{
		showColoredToast(context, message, Toast.LENGTH_SHORT, Color.RED);
	}

	/**
	 * A toast whose text stands on the given colour.
	 */
	public static void showColoredToast(Context context, String message, int duration, int color)
	{
		TextView textView = new TextView(context);
		textView.setText(message);
		textView.setTextColor(Color.WHITE);
		textView.setBackgroundColor(color);
		textView.setPadding(32, 16, 32, 16);
		Toast toast = new Toast(context);
		toast.setDuration(duration);
		toast.setView(textView);
		toast.show();
	}

	public static void showSnackbar(View view, String message, int duration)
	{
		Snackbar.make(view, message, duration).show();
	}

	public static void showSnackbarAction(View view, String message, int duration, String actionLabel, View.OnClickListener listener)
	{
		Snackbar.make(view, message, duration).setAction(actionLabel, listener).show();
	}

	/* fonts: the app's four weights of the system sans-serif */

	public static void applyBoldTypeface(Context context, View... views)
	{
		applyTypeface(Typeface.create("sans-serif", Typeface.BOLD), views);
	}

	public static void applySemiboldTypeface(Context context, View... views)
	{
		applyTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL), views);
	}

	public static void applyRegularTypeface(Context context, View... views)
	{
		applyTypeface(Typeface.create("sans-serif", Typeface.NORMAL), views);
	}

	public static void applyLightTypeface(Context context, View... views)
	{
		applyTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL), views);
	}

	/**
	 * Views that show no text (layouts passed along with labels) are left as they are.
	 */
	public static void applyTypeface(Typeface typeface, View... views)
	{
		for (View view : views)
		{
			if (view instanceof TextView)
			{
				((TextView) view).setTypeface(typeface);
			}
		}
	}

	/* images */

	public static void loadImage(Context context, ImageView imageView, String url)
	{
		CircularProgressDrawable progress = newProgressDrawable(context);
		Glide.with(context).load(url).placeholder(progress).listener(new ImageStopListener(progress)).into(imageView);
	}

	/**
	 * Loads a picture drawn as a circle (profile pictures, ranks).
	 */
	public static void loadImageWithCallback(Context context, ImageView imageView, String url)
	{
		CircularProgressDrawable progress = newProgressDrawable(context);
		imageView.setImageDrawable(progress);
		Glide.with(context).asBitmap().load(url).into(new RoundedBitmapTarget(imageView, progress, context, imageView));
	}

	/**
	 * Animated GIF with a spinner until it arrives.
	 */
	public static void loadImageWithProgress(Context context, ImageView imageView, String url)
	{
		CircularProgressDrawable progress = newProgressDrawable(context);
		Glide.with(context).asGif().load(url).placeholder(progress).listener(new GifStopListener(progress)).into(imageView);
	}

	/**
	 * With circular true the picture is drawn as a circle, else as it comes.
	 */
	public static void loadImageFlagged(Context context, ImageView imageView, String url, boolean circular)
	{
		if (circular)
		{
			CircularProgressDrawable progress = newProgressDrawable(context);
			imageView.setImageDrawable(progress);
			Glide.with(context).asBitmap().load(url).into(new RoundedDrawableTarget(progress, context, imageView));
		}
		else
		{
			loadImage(context, imageView, url);
		}
	}

	public static void loadImageResource(Context context, ImageView imageView, int resId)
	{
		imageView.setImageResource(resId);
	}

	public static CircularProgressDrawable newProgressDrawable(Context context)
	{
		CircularProgressDrawable progress = new CircularProgressDrawable(context);
		progress.setStrokeWidth(5f);
		progress.setCenterRadius(30f);
		progress.start();
		return progress;
	}

	/**
	 * The 11-character video id of a youtube.com/watch?v=, youtu.be/, /embed/ or /shorts/ link, or
	 * "" when the link carries none.
	 */
	public static String extractYoutubeId(String url)
	{
		if (url == null)
		{
			return "";
		}
		Matcher matcher = Pattern.compile("(?:v=|youtu\\.be/|/embed/|/shorts/|/v/)([A-Za-z0-9_-]{11})").matcher(url);
		return matcher.find() ? matcher.group(1) : "";
	}

	/* dates */

	public static String formatDate(Date date, String format)
	{
		return new SimpleDateFormat(format, Locale.getDefault()).format(date);
	}

	/**
	 * Null when the text doesn't match the format.
	 */
	public static Date parseDate(String date, String format)
	{
		try
		{
			return new SimpleDateFormat(format, Locale.getDefault()).parse(date);
		}
		catch (ParseException e)
		{
			Logger.logError(e.getLocalizedMessage());
			return null;
		}
	}

	/**
	 * Writes a date typed in the given format back in that format (e.g. 2024-1-5 gives
	 * 2024-01-05); text that doesn't parse is returned as it is.
	 */
	public static String formatDateString(String date, String format)
	{
		Date parsed = parseDate(date, format);
		return parsed == null ? date : formatDate(parsed, format);
	}

	/* ids, sound, network, login */

	public static int generateRandomId()
	{
		return random.nextInt(Integer.MAX_VALUE);
	}

	public static void playNotificationSound(Context context)
	{
		try
		{
			Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			Ringtone ringtone = RingtoneManager.getRingtone(context, soundUri);
			if (ringtone != null)
			{
				ringtone.play();
			}
		}
		catch (Exception e)
		{
			Logger.logError(e.getLocalizedMessage());
		}
	}

	public static boolean isNetworkConnected(Context context)
	{
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Letters, spaces, dots, apostrophes and hyphens only, at least two letters.
	 */
	public static boolean isValidName(String name)
	{
		return name != null && name.matches("[\\p{L} .'-]*\\p{L}[\\p{L} .'-]*\\p{L}[\\p{L} .'-]*");
	}

	/**
	 * True when the fitness centre signs members in with their member id.
	 */
	public static boolean isMemberIdLogin()
	{
		String loginType = SessionPrefs.getInstance().getFcLoginType();
		return loginType.equals("MEMBER_ID_LOGIN") || loginType.equals("SLIDER_MEMBER_ID_LOGIN");
	}

	/* deep links */

	/**
	 * The screen a link (notification, blog, banner, campaign item) opens, or null when the link
	 * names no screen. linkId/linkSubId carry the link's target ids; WEB links read webLinkDO.
	 */
	public static Intent buildScreenIntent(Context context, String link, String linkId, String linkSubId, String customerUserType, WebLinkDO webLinkDO)
	{
		if (link == null)
		{
			return null;
		}
		Intent intent = null;
		switch (link.toUpperCase())
		{
			case "WEB":
				if ("1".equals(webLinkDO.getIsExternalLink()))
				{
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webLinkDO.getWebURL()));
				}
				else
				{
					intent = new Intent(context, ArcWebViewActivity.class);
					intent.putExtra("url", webLinkDO.getWebURL());
				}
				break;
			case "OTHER_APPS":
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkId));
				break;
			case "FITNESS_CENTER":
				intent = new Intent(context, FCInfoActivity.class);
				intent.putExtra("showMembershipBtn", true);
				break;
			case "CONTACT":
				intent = new Intent(context, ContactActivity.class);
				break;
			case "MEMBERSHIP":
				intent = new Intent(context, SubscriptionCategoryActivity.class);
				intent.putExtra("categoryId", linkId);
				intent.putExtra("trainerId", linkSubId);
				break;
			case "SUBSCRIPTIONS":
				intent = new Intent(context, UserSubscriptionsActivity.class);
				break;
			case "COMPLETE_PROFILE":
				intent = new Intent(context, CompleteProfileActivity.class);
				break;
			case "OFFER":
			case "OFFERS":
				intent = new Intent(context, OffersActivity.class);
				break;
			case "LEADERBOARD":
			case "WINNER":
				// a campaign's ranking, or its winners once it ended; linkId is the campaign
				intent = new Intent(context, LeaderboardActivity.class);
				intent.putExtra("campaignId", linkId);
				intent.putExtra("screenType", link.toLowerCase());
				break;
			default:
				return null;
		}
		intent.putExtra("Link", link);
		intent.putExtra("LinkId", linkId);
		intent.putExtra("LinkSubId", linkSubId);
		intent.putExtra("CustomerUserType", customerUserType);
		return intent;
	}

	/* results and errors on EventBus */

	/**
	 * Converts a response's data to the given model and posts it.
	 */
	public static void postResultEvent(Class<?> cls, Object data)
	{
		EventBus.getDefault().post(gson.fromJson(gson.toJsonTree(data), cls));
	}

	/**
	 * The response's data holds one named list (see ArrayResponseDO); posts it as a list of the
	 * given element type.
	 */
	public static void postListEvent(Type listType, Object data)
	{
		ArrayResponseDO arrayResponse = gson.fromJson(gson.toJsonTree(data), ArrayResponseDO.class);
		Object list = gson.fromJson(gson.toJsonTree(arrayResponse.getObjectsArray()), listType);
		EventBus.getDefault().post(list);
	}

	/**
	 * Posts a failed call or a local exception as an ErrorResponse for the screen named by
	 * className.
	 */
	public static void reportApiError(String message, String className)
	{
		Logger.logError(className + " : " + message);
		ErrorResponse errorResponse = new ErrorResponse(message, "", "error");
		errorResponse.setClassName(className);
		EventBus.getDefault().post(errorResponse);
	}

	/**
	 * Posts a non-success response for the screen named by className.
	 */
	public static void reportResponseError(BaseResponseDO response, String className)
	{
		ErrorResponse errorResponse = new ErrorResponse(response.getMessage(), response.getStatus_code(), response.getStatus());
		errorResponse.setClassName(className);
		EventBus.getDefault().post(errorResponse);
	}

	/**
	 * An error with no screen to name.
	 */
	public static void reportLocalError(String message)
	{
		reportApiError(message, "");
	}
}
