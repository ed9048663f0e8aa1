package com.zaldeto.arccustomerapp.model.authentication;

/**
 * One intro slide of the walkthrough; AppApplication only keeps the list, nothing reads a slide.
 */
public class IntroSlidersDO {
}
