/*
 * Lazily builds one shared Retrofit instance on AppApplication.chatPrefix and rebuilds it, with a
 * fresh OkHttpClient, whenever that prefix differs from the base URL it was last built with.
 * Responses are parsed with Gson, and callbacks are delivered on the main thread.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import com.zaldeto.arccustomerapp.application.AppApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class RetrofitProvider
{
	public static OkHttpClient httpClient;
	public static Retrofit retrofit;

	public static Retrofit getRetrofit()
	{
		// The null test must come first so that baseUrl() is never called on a missing instance;
		// after that, a rebuild happens only when chatPrefix no longer equals the stored base
		// URL's string form.
		if ((retrofit == null) || (!retrofit.baseUrl().toString().equals(AppApplication.chatPrefix)))
		{
			httpClient = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).connectTimeout(120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS).build();
			// Posting through a main-looper Handler makes Retrofit run enqueued-call callbacks on
			// the UI thread, so they may update views directly.
			retrofit = new Retrofit.Builder().baseUrl(AppApplication.chatPrefix).addConverterFactory(GsonConverterFactory.create())
				.client(httpClient).callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
		}
		return retrofit;
	}

}
