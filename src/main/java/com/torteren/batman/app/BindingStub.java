/*
 * Declares an empty class whose only content is the androidx.databinding.e_2 annotation.
 */
package com.torteren.batman.app;

@androidx.databinding.e_2
public class BindingStub {}
