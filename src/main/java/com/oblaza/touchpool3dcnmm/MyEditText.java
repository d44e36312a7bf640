/*
 * A plain EditText subclass that adds nothing beyond the single-context constructor.
 */
package com.oblaza.touchpool3dcnmm;

import android.content.Context;
import android.widget.EditText;

/**
 * The text field that TouchPool3D lays over the game view.
 */
public class MyEditText extends EditText
{
	public MyEditText( Context context )
	{
		super( context );
	}
}
