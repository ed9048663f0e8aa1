package app.util;

/**
 * Which side, if any, of a view is shown.
 */
public enum VisibilityState
{
	//defining the Enum
	GONE, LEFT_VISIBLE, RIGHT_VISIBLE;

	VisibilityState()
	{
		//Constructor
	}
}
