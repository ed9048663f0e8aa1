/*
 * Holds a trainer's bookable time slots as Gson reads them from JSON. The outer object carries the
 * list under the key TrainerSlot, and each SlotsDO entry keeps its slot fields as raw strings.
 * Nothing is parsed or checked here, so callers convert IsBooked, the times and the ids
 * themselves.
 */
package com.zaldeto.arccustomerapp.model.home.appointmentbooking;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AppointmentSlotsDO {

    /**
     * The Java name and the JSON key differ, and only the annotation fixes the key. Renaming the
     * field does not affect parsing, but changing the annotation string does. The field stays null
     * until it is set or filled.
     */
    @SerializedName("TrainerSlot")
    public List<SlotsDO> slotDates;



    public List<SlotsDO> getSlotDates() {
        return slotDates;
    }

    public void setSlotDates(List<SlotsDO> slotDates) {
        this.slotDates = slotDates;
    }

    /**
     * This is a non-static inner class, so an instance built in code needs an enclosing
     * AppointmentSlotsDO, as in outer.new SlotsDO().
     */
    public class SlotsDO{

        @SerializedName("IsBooked")
        public String IsBooked;
        @SerializedName("SlotEndTime")
        public String SlotEndTime;
        @SerializedName("SlotId")
        public String SlotId;
        @SerializedName("SlotStartTime")
        public String SlotStartTime;
        @SerializedName("SlotType")
        public String SlotType;
        @SerializedName("TrainerId")
        public String TrainerId;
        /**
         * Unlike the other fields, this one starts lowercase; getTrainerUserId and
         * setTrainerUserId read and write it.
         */
        @SerializedName("TrainerUserId")
        public String trainerUserId;


        public String getIsBooked() {
            return IsBooked;
        }

        public String getSlotEndTime() {
            return SlotEndTime;
        }

        public String getSlotId() {
            return SlotId;
        }

        public String getSlotStartTime() {
            return SlotStartTime;
        }

        public String getSlotType() {
            return SlotType;
        }

        public String getTrainerId() {
            return TrainerId;
        }

        public String getTrainerUserId() {
            return trainerUserId;
        }

        public void setIsBooked(String isBooked) {
            IsBooked = isBooked;
        }

        public void setSlotEndTime(String slotEndTime) {
            SlotEndTime = slotEndTime;
        }

        public void setSlotId(String slotId) {
            SlotId = slotId;
        }

        public void setSlotStartTime(String slotStartTime) {
            SlotStartTime = slotStartTime;
        }

        public void setSlotType(String slotType) {
            SlotType = slotType;
        }

        public void setTrainerId(String trainerId) {
            TrainerId = trainerId;
        }

        public void setTrainerUserId(String trainerUserId) {
            this.trainerUserId = trainerUserId;
        }
    }
}
