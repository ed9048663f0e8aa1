/*
 * Declares the Retrofit calls for courses, workshops and live programs. Each method maps to a POST
 * on a path that is resolved against the Retrofit base URL, and it carries the caller's
 * Authorization and Content-Type headers. Each @Field argument goes into a form-encoded body.
 * Every method returns an unexecuted Call<BaseResponseDO>, so nothing is sent until the caller
 * runs execute() or enqueue(), and one Call object can run only once. buyCourse and
 * sendPaymentStatus both post the same CustomerUserId and CourseId pair, so a gateway
 * TransactionId can be matched to the course being bought.
 */
package com.zaldeto.arccustomerapp.viewModel.course.interfaces;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/******************************** C O U R S E   I N T E R F A C E S                     ***************************************/

public interface CourseInterface {

    // Courses or workshops, one page at a time; BoughtCourses "1" lists only the customer's own //
    @FormUrlEncoded
    @POST("courseList")
    Call<BaseResponseDO> courseList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("LevelId") String levelId,
            @Field("SearchKey") String searchKey,
            @Field("PageNo") int pageNo,
            @Field("BoughtCourses") String boughtCourses,
            @Field("CategoryId") String categoryId,
            @Field("IsWorkshop") String isWorkshop
    );

    @FormUrlEncoded
    @POST("courseDetails")
    Call<BaseResponseDO> courseDetails(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("CourseId") String courseId,
            @Field("PromoCode") String promoCode
    );

    // Sections of a course with their lessons //
    @FormUrlEncoded
    @POST("courseLessions")
    Call<BaseResponseDO> courseLessions(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("CourseId") String courseId,
            @Field("SectionId") String sectionId
    );

    /**
     * Takes only the customer and course ids. The gateway outcome is reported separately through
     * sendPaymentStatus, which posts CourseId again next to the TransactionId.
     */
    @FormUrlEncoded
    @POST("buyCourse")
    Call<BaseResponseDO> buyCourse(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("CourseId") String courseId
    );

    // Result of the gateway payment for a course //
    @FormUrlEncoded
    @POST("sendPaymentStatus")
    Call<BaseResponseDO> sendPaymentStatus(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("CourseId") String courseId,
            @Field("TransactionId") String transactionId,
            @Field("PaymentStatus") String paymentStatus,
            @Field("PaymentMessage") String paymentMessage
    );

    /**
     * Sends only CustomerUserId, with no paging field. courseList, by contrast, posts PageNo as an
     * int, which is therefore always present in its body.
     */
    @FormUrlEncoded
    @POST("programList")
    Call<BaseResponseDO> programList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId
    );

    // Marks the customer present in a live program on the date (yyyy-MM-dd) //
    @FormUrlEncoded
    @POST("addProgramAttendance")
    Call<BaseResponseDO> addProgramAttendance(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("ProgramId") String programId,
            @Field("AttendanceDate") String attendanceDate
    );
}
