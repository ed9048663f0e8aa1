package app.course.network;

import android.content.Context;

import com.zaldeto.arccustomerapp.model.course.BuyCourseDO;
import com.zaldeto.arccustomerapp.model.course.CourseDetailsDO;
import com.zaldeto.arccustomerapp.model.course.CourseLessionsDO;
import com.zaldeto.arccustomerapp.model.course.CourseListDO;
import com.zaldeto.arccustomerapp.model.course.ProgramListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.PaymentStatusDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.viewModel.course.interfaces.CourseInterface;

import retrofit2.Call;

import app.network.RetrofitProvider;

/**
 * Shared holder for the course API and the listener that all course callbacks report to.
 */
public class CourseService {


    /**
     * Created once per process when the class loads and shared by every instance.
     */
    public static CourseInterface courseApi = RetrofitProvider.getRetrofit().create(CourseInterface.class);

    /**
     * Static, so at most one pending call is held for all instances.
     */
    public static Call<BaseResponseDO> pendingCall;
    /**
     * Must be set before a request completes; callbacks call it without a null check.
     */
    public CourseListener listener;


    /**
     * The context is not used.
     */
    public CourseService(Context context) {
    }


    public interface CourseListener {

        void onCourseList(CourseListDO cldo);

        void onCourseDetails(CourseDetailsDO cddo);

        /**
         * Receives the endpoint name of the request that failed, not a user-facing message.
         */
        void onError(String message);

        void onCourseLessons(CourseLessionsDO cldo);

        void onBuyCourse(BuyCourseDO bcdo);

        void onPaymentStatus(PaymentStatusDO psdo);

        void onAttendanceAdded(BaseResponseDO brdo);

        void onProgramList(ProgramListDO pldo);


    }
}
