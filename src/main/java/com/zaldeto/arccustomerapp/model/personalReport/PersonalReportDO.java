/*
 * Holds one sample record built in code with no Gson keys; all seven values are Strings read
 * through getters.
 */
package com.zaldeto.arccustomerapp.model.personalReport;

/**
 * A sample personal record, shown when the records can't be loaded on the demo app.
 */
public class PersonalReportDO {

    public String rm, weight, bodyPart, date, title, exerciseName, color;

    /**
     * Takes seven Strings in the order rm, weight, bodyPart, date, title, exerciseName, color;
     * since they all share one type, the compiler cannot catch two swapped arguments, so call
     * sites must keep this order.
     */
    public PersonalReportDO(String rm, String weight, String bodyPart, String date, String title, String exerciseName,
                            String color) {
        this.rm = rm;
        this.weight = weight;
        this.bodyPart = bodyPart;
        this.date = date;
        this.title = title;
        this.exerciseName = exerciseName;
        this.color = color;
    }

    public String getRm() {
        return rm;
    }

    public String getWeight() {
        return weight;
    }

    public String getBodyPart() {
        return bodyPart;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public String getColor() {
        return color;
    }
}
