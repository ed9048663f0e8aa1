package app.util;

/**
 * Kinds of error a screen can report.
 */
public enum ErrorType
{
	//defining the Enum
	PAGE_NOT_FOUND, SERVER_ERROR;

	ErrorType()
	{
		//Constructor
	}
}
