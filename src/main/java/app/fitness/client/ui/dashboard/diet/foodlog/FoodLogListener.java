package app.fitness.client.ui.dashboard.diet.foodlog;

/**
 * Holds the callback for the nutrition details of a logged food.
 */
public interface FoodLogListener {

    interface Callback {
        void onNutritionDetailsLoaded(String meal, String imagePath, String sugar, String carbohydrates, String fat,
                                      String fiber, String proteins, String calories, String energy, String iron,
                                      String magnesium, String sodium, String potassium, String calcium,
                                      String ofPercentile);
    }
}
