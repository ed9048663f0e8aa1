/*
 * Eagerly created singleton with no state; getInstance returns one shared object.
 */
package app.util;

public class QuickActionsConfig {

    public static QuickActionsConfig instance = new QuickActionsConfig();

    public static synchronized QuickActionsConfig getInstance() {
        return instance;
    }
}
