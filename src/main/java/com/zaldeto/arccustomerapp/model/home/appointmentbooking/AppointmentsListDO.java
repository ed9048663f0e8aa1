/*
 * Models an appointment list response for Gson. The top object holds the Appointments array. Each
 * Appointment carries its times, status, purpose, customer, rescheduling and live-session fields,
 * and may nest a LiveUserList of LiveSessionClientListDO entries that name the users in that
 * session. Every value, including flags such as CanBook and NotifyClient and ids such as RecordId,
 * stays a String, so comparing and parsing them is left to callers.
 */
package com.zaldeto.arccustomerapp.model.home.appointmentbooking;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AppointmentsListDO {
    /**
     * The field is null until a list is assigned, so callers must check it for null before
     * iterating.
     */
    @SerializedName("Appointments")
    public List<Appointment> appointments = null;

    public List<Appointment> getAppointments() {
        return appointments;
    }

    public void setAppointments(List<Appointment> appointments) {
        this.appointments = appointments;
    }

    /**
     * This is a non-static inner class, so code that builds one by hand needs an
     * AppointmentsListDO, as in list.new Appointment().
     */
    public class Appointment{

        @SerializedName("CanBook")
        public String CanBook;
        @SerializedName("AppointmentEndTime")
        public String appointmentEndTime;
        @SerializedName("AppointmentPurpose")
        public String appointmentPurpose;
        @SerializedName("AppointmentStartTime")
        public String appointmentStartTime;
        @SerializedName("AppointmentStatus")
        public String appointmentStatus;
        /**
         * Several Java names differ from their JSON keys: CustomerUserId goes to customerId,
         * AppointmentDate to date, AppointmentPurposeId to purposeId, RoomName to roomname, and
         * AppointmentStatusId to statusId. The annotations decide the key, so keep their strings
         * when renaming these fields.
         */
        @SerializedName("CustomerUserId")
        public String customerId;
        @SerializedName("CustomerName")
        public String customerName;
        @SerializedName("AppointmentDate")
        public String date;
        @SerializedName("LiveSessionId")
        public String liveSessionId;
        @SerializedName("NotifyClient")
        public String notifyClient;
        @SerializedName("AppointmentPurposeId")
        public String purposeId;
        @SerializedName("RecordId")
        public String recordId;
        @SerializedName("RescheduledFrom")
        public String rescheduledFrom;
        @SerializedName("RescheduledTo")
        public String rescheduledTo;
        @SerializedName("RoomName")
        public String roomname;
        /**
         * This field is stored apart from appointmentStatus, and nothing in this class keeps the
         * id and the text in agreement. A setter call on one does not change the other.
         */
        @SerializedName("AppointmentStatusId")
        public String statusId;
        @SerializedName("ToDoTask")
        public String toDoTask;

        /**
         * Filled from the LiveUserList key and null when never set. The getter returns this same
         * list object, so edits made through it change the appointment.
         */
        @SerializedName("LiveUserList")
        public List<LiveSessionClientListDO> clientsList;

        public String getAppointmentEndTime() {
            return appointmentEndTime;
        }

        public String getAppointmentPurpose() {
            return appointmentPurpose;
        }

        public String getAppointmentStartTime() {
            return appointmentStartTime;
        }

        public String getAppointmentStatus() {
            return appointmentStatus;
        }

        public String getCanBook() {
            return CanBook;
        }

        public List<LiveSessionClientListDO> getClientsList() {
            return clientsList;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getDate() {
            return date;
        }

        public String getLiveSessionId() {
            return liveSessionId;
        }

        public String getNotifyClient() {
            return notifyClient;
        }

        public String getPurposeId() {
            return purposeId;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getRescheduledFrom() {
            return rescheduledFrom;
        }

        public String getRescheduledTo() {
            return rescheduledTo;
        }

        public String getRoomname() {
            return roomname;
        }

        public String getStatusId() {
            return statusId;
        }

        public String getToDoTask() {
            return toDoTask;
        }

        public void setAppointmentEndTime(String appointmentEndTime) {
            this.appointmentEndTime = appointmentEndTime;
        }

        public void setAppointmentPurpose(String appointmentPurpose) {
            this.appointmentPurpose = appointmentPurpose;
        }

        public void setAppointmentStartTime(String appointmentStartTime) {
            this.appointmentStartTime = appointmentStartTime;
        }

        public void setAppointmentStatus(String appointmentStatus) {
            this.appointmentStatus = appointmentStatus;
        }

        public void setCanBook(String canBook) {
            CanBook = canBook;
        }

        /**
         * Stores the given list reference as it is, so later changes to the caller's list show
         * through getClientsList.
         */
        public void setClientsList(List<LiveSessionClientListDO> clientsList) {
            this.clientsList = clientsList;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setLiveSessionId(String liveSessionId) {
            this.liveSessionId = liveSessionId;
        }

        public void setNotifyClient(String notifyClient) {
            this.notifyClient = notifyClient;
        }

        public void setPurposeId(String purposeId) {
            this.purposeId = purposeId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public void setRescheduledFrom(String rescheduledFrom) {
            this.rescheduledFrom = rescheduledFrom;
        }

        public void setRescheduledTo(String rescheduledTo) {
            this.rescheduledTo = rescheduledTo;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        public void setToDoTask(String toDoTask) {
            this.toDoTask = toDoTask;
        }

        /**
         * This class is nested two levels deep. Creating one in code needs an Appointment
         * instance, which itself needs an AppointmentsListDO, as in appointment.new
         * LiveSessionClientListDO().
         */
        public class LiveSessionClientListDO{
            /**
             * CustomerUserId maps to id here but to customerId on Appointment, so the same key
             * lands in differently named fields.
             */
            @SerializedName("CustomerUserId")
            public String id;
            @SerializedName("CustomerUserName")
            public String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

    }
}
