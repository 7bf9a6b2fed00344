/*
 * Converts an IPv4 address typed in any supported notation into six display forms. A tap on
 * convert first checks the input on the UI thread by parsing it. Only if that yields a non-empty
 * dotted decimal string does it start a background task, which parses again and derives the other
 * forms from it; the results reach the views in onPostExecute. Reset clears the input, the outputs
 * and the input's error mark.
 */
package lv.smoothy.thenetworkhandbook.tools.converters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.utils.IpUtils;

/**
 * Activity used to convert an IPv4 address from one notation to others.
 * The input is first parsed into decimal dotted format, from which the
 * decimal, hexadecimal (dotted and undotted), octal dotted and binary forms are derived.
 */
public class IpConverter extends Activity implements OnClickListener
{
	TextView binaryTextView, hexadecimalTextView, hexadecimalDottedTextView, octalDottedTextView, 
	decimalTextView, decimalDottedTextView;
	EditText conversionInputEditText;
	Button convertButton, resetButton;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tools_ip_converter);
		
		initialize();
	}

	private void initialize()
	{
		decimalDottedTextView = (TextView) findViewById(R.id.tv_conv_dec_dot);
		decimalTextView = (TextView) findViewById(R.id.tv_conv_dec_undot);
		hexadecimalDottedTextView = (TextView) findViewById(R.id.tv_conv_hex_dot);
		hexadecimalTextView = (TextView) findViewById(R.id.tv_conv_hex_undot);
		octalDottedTextView = (TextView) findViewById(R.id.tv_conv_oct_dot);
		binaryTextView = (TextView) findViewById(R.id.tv_conv_bin);
		conversionInputEditText = (EditText) findViewById(R.id.et_all_to_all_conversion);
		convertButton = (Button) findViewById(R.id.b_convert);
		resetButton = (Button) findViewById(R.id.b_reset);
		
		convertButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);
	}
		
	private class ConvertAsyncTask extends AsyncTask<Void, Void, Void>
	{
		ProgressDialog dialog;
		/**
		 * These are written in doInBackground and read in onPostExecute; AsyncTask runs the two in
		 * that order, so the results are visible to the UI thread.
		 */
		String decimalDotted, decimal, hexDotted, hexadecimal, octalDotted, binaryDotted;
		
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();

			dialog = new ProgressDialog(IpConverter.this);
			// The non-cancelable, indeterminate dialog covers the screen until onPostExecute
			// cancels it.
			dialog.setCancelable(false);
			dialog.setIndeterminate(true);
			dialog.setMessage(getResources().getString(R.string.progress_dialog_converting));
			dialog.show();
		}
		
		@Override
		protected void onPostExecute(Void aVoid) 
		{
			super.onPostExecute(aVoid);

			decimalTextView.setText(decimal);
			decimalDottedTextView.setText(decimalDotted);
			hexadecimalDottedTextView.setText(hexDotted);
			hexadecimalTextView.setText(hexadecimal);
			octalDottedTextView.setText(octalDotted);
			binaryTextView.setText(binaryDotted);
			
			dialog.cancel();
		}
		
		@Override
		protected Void doInBackground(Void... params) 
		{
			decimalDotted = IpUtils.parseIpv4InputAndConvertInDecimalDottedFormat
					(conversionInputEditText.getText().toString());
			// Every derived form starts from the dotted decimal string, so a single parse of the
			// raw input feeds all five conversions.
			decimal = IpUtils.decimalDottedToDecimalUndotted(decimalDotted);
			hexDotted = IpUtils.decimalDottedToHexadecimalDotted(decimalDotted);
			hexadecimal = IpUtils.decimalDottedToHexadecimalUndotted(decimalDotted);
			octalDotted = IpUtils.decimalDottedToOctalDotted(decimalDotted);
			binaryDotted = IpUtils.decimalDottedToBinary(decimalDotted);
			
			return null;
		}
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.b_convert:
			// A null or empty result from the parser marks the input as invalid. The parse is
			// repeated inside the task; this one serves only as the check.
			String input = IpUtils.parseIpv4InputAndConvertInDecimalDottedFormat(conversionInputEditText.getText().toString());
			if(null != input && !input.isEmpty())
			{
				new ConvertAsyncTask().execute();
			}
			else
			{
				Toast.makeText(this, getResources().getString(R.string.err_empty_form), Toast.LENGTH_LONG).show();
				// The toast carries the empty-form message, while the field's inline error names
				// the invalid format.
				conversionInputEditText.setError(getResources().getString(R.string.err_invalid_ip_format));
			}
			break;
		case R.id.b_reset:
			conversionInputEditText.setText("");
			decimalDottedTextView.setText("");
			decimalTextView.setText("");
			hexadecimalDottedTextView.setText("");
			hexadecimalTextView.setText("");
			octalDottedTextView.setText("");
			binaryTextView.setText("");
			conversionInputEditText.setError(null);
			break;
		}
	}
	
	/*
	 * General hide soft keyboard method. It is applied to the softkeyboard in general. 
	 * The keyboard shall be hidden if user taps outside of the keyboard.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
	    // Focus is read before dispatch, so the keyboard logic runs only when an EditText had
	    // focus as the touch arrived; w is the focus after dispatch.
	    View v = getCurrentFocus();
	    boolean ret = super.dispatchTouchEvent(event);
	    if (v instanceof EditText)
	    {
	         View w = getCurrentFocus();
	         int scrcoords[] = new int[2];
	         w.getLocationOnScreen(scrcoords);
	         // Converts the raw screen point into w's parent coordinates so it can be compared
	         // with getLeft and getRight. For example, with w at screen x 100, left 20 and right
	         // 220, a tap at raw x 350 gives 350 + 20 − 100 = 270, which is outside, so lifting
	         // the finger there hides the keyboard.
	         float x = event.getRawX() + w.getLeft() - scrcoords[0];
	         float y = event.getRawY() + w.getTop() - scrcoords[1];
	         if (event.getAction() == MotionEvent.ACTION_UP 
	             && (x < w.getLeft() || x >= w.getRight() 
	             || y < w.getTop() || y > w.getBottom()) )
	         {
		        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		        imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
	         }
	    }
	    return ret;
	}
}
