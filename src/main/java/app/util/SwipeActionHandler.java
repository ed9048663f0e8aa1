/*
 * Empty abstract type held in actionHandler; SwipeDeleteListener casts it to
 * GoalSwipeActionHandler.
 */
package app.util;

public abstract class SwipeActionHandler {

}
