package com.zaldeto.arccustomerapp.viewModel.feedback.interfaces;

/******************************** F E E D B A C K   I N T E R F A C E S                   ***************************************/

/**
 * The feedback calls of FeedbackApi.feedbackService; no call is made through it yet.
 */
public interface FeedbackInterface {
}
