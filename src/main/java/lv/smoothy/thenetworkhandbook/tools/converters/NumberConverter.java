/*
 * Converts a number typed in any format the shared parser accepts into decimal, binary, octal and
 * hexadecimal text. Convert parses once on the UI thread to check the input. A background task
 * then parses again and derives the other three bases from the decimal string, filling the views
 * in onPostExecute. Reset clears the input, the outputs and the error mark.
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
 * Activity used to convert among 4 number formats (decimal, binary, octal, hexadecimal).
 * The input is first parsed into decimal (IpUtils.parseNumberInputAndConvertToDecimal),
 * from which all the other fields are filled.
 */
public class NumberConverter extends Activity implements OnClickListener
{
	TextView binaryTextView, hexadecimalTextView, octalTextView, decimalTextView;
	EditText conversionInputEditText;
	Button convertButton, resetButton;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tools_number_converter);
		
		initialize();
	}

	private void initialize()
	{
		decimalTextView = (TextView) findViewById(R.id.tv_conv_dec_undot);
		octalTextView = (TextView) findViewById(R.id.tv_conv_oct_dot);
		hexadecimalTextView = (TextView) findViewById(R.id.tv_conv_hex_undot);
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
		 * These are set in doInBackground and read in onPostExecute, which AsyncTask runs
		 * afterwards on the UI thread.
		 */
		String decimal, binary, octal, hexadecimal;
		
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();

			dialog = new ProgressDialog(NumberConverter.this);
			// The user cannot dismiss the dialog; only onPostExecute closes it.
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
			binaryTextView.setText(binary);
			octalTextView.setText(octal);
			hexadecimalTextView.setText(hexadecimal);
			
			dialog.cancel();
		}
		
		@Override
		protected Void doInBackground(Void... params) 
		{
			decimal = IpUtils.parseNumberInputAndConvertToDecimal(conversionInputEditText.getText().toString());
			// Each base is derived from the decimal string parsed as an int. The Integer methods
			// print it unsigned with no leading zeros, e.g. 10 gives 1010, 12 and a. A negative
			// value prints as its 32-bit two's complement.
			binary = Integer.toBinaryString(Integer.parseInt(decimal));
			octal = Integer.toOctalString(Integer.parseInt(decimal));
			hexadecimal = Integer.toHexString(Integer.parseInt(decimal));
			return null;
		}
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.b_convert:
			// The parsed value serves only as a check: null or empty means invalid, and otherwise
			// the task parses the text again.
			String input = IpUtils.parseNumberInputAndConvertToDecimal(conversionInputEditText.getText().toString());
			if(null != input && !input.isEmpty())
			{
				new ConvertAsyncTask().execute();
			}
			else
			{
				Toast.makeText(this, getResources().getString(R.string.err_empty_form), Toast.LENGTH_LONG).show();
				// The toast shows the empty-form message, while the field's inline error names the
				// number format.
				conversionInputEditText.setError(getResources().getString(R.string.err_invalid_number_format));
			}
			break;
		case R.id.b_reset:
			conversionInputEditText.setText("");
			decimalTextView.setText("");
			octalTextView.setText("");
			hexadecimalTextView.setText("");
			binaryTextView.setText("");
			// Clearing the error last removes any mark left by a failed conversion.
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
	    // v is the focus before the touch is delivered and w is the focus after it. The keyboard
	    // logic runs only when an EditText held focus as the touch arrived.
	    View v = getCurrentFocus();
	    boolean ret = super.dispatchTouchEvent(event);
	    if (v instanceof EditText)
	    {
	         View w = getCurrentFocus();
	         int scrcoords[] = new int[2];
	         w.getLocationOnScreen(scrcoords);
	         // Raw screen coordinates are moved into w's parent space. For example, for a view at
	         // screen y 300 with top 40 and bottom 120, a tap at raw y 500 gives 500 + 40 − 300 =
	         // 240, which is past the bottom, so an ACTION_UP there hides the keyboard.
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
