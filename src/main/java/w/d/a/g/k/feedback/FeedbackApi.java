/*
 * Holds one Retrofit feedback service shared by every instance, and a static context that each new
 * instance overwrites; FeedbackResponseCallback reads that context.
 */
package w.d.a.g.k.feedback;

import android.content.Context;

import com.zaldeto.arccustomerapp.viewModel.feedback.interfaces.FeedbackInterface;

import app.network.RetrofitProvider;

public class FeedbackApi {

    public static Context context;
    public static FeedbackInterface feedbackService = RetrofitProvider.getRetrofit().create(FeedbackInterface.class);

    public FeedbackApi(Context c){
        context = c;
    }
}
