/*
 * Maps between an IPv4 address and its IPv4-mapped IPv6 form with the IPv6Address class, and the
 * switch picks the direction. Parse failures show a toast and an inline error on the input. In the
 * IPv6 direction, addresses that are not IPv4-mapped get the same toast and error.
 */
package lv.smoothy.thenetworkhandbook.tools.converters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.googlecode.ipv6.IPv6Address;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.utils.IpUtils;

public class IpMapper extends Activity implements OnClickListener
{
	EditText inputEditText;
	TextView mappedAddressTextView;
	Switch mappingModeButton;
	Button submitButton, resetButton;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tools_ip_mapper);
		
		inputEditText = (EditText) findViewById(R.id.et_input_address);
		mappedAddressTextView = (TextView) findViewById(R.id.tv_mapped_address);
		mappingModeButton = (Switch) findViewById(R.id.sw_mapping_mode);
		submitButton = (Button) findViewById(R.id.btn_mapper_submit);
		resetButton = (Button) findViewById(R.id.btn_mapper_reset);
		
		submitButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);
	}
	
	/**
	 * Clears the input, its error mark and the result, and leaves the switch position as it is.
	 */
	private void resetForm()
	{
		inputEditText.setText("");
		inputEditText.setError(null);
		mappedAddressTextView.setText("");
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.btn_mapper_submit:
				if(!mappingModeButton.isChecked()) // checked "ON" mode is IPv6 to IPv4
				{
					convert4To6();
				}
				else
				{
					convert6To4();
				}
			break;
		case R.id.btn_mapper_reset:
			resetForm();
			break;
		}
		
	}
	
	private void convert4To6()
	{
		try
		{
			// The input is appended after five zero groups and an FFFF group, so it must supply
			// the last 32 bits. toLongString writes all eight groups, which are then upper-cased.
			IPv6Address ip = IPv6Address.fromString("0:0:0:0:0:FFFF:" + inputEditText.getText().toString());
			mappedAddressTextView.setText(ip.toLongString().toUpperCase());
		}
		catch (Exception e)
		{
			Toast.makeText(IpMapper.this, getResources().getString(R.string.err_empty_form), Toast.LENGTH_LONG).show();
			inputEditText.setError(getResources().getString(R.string.err_invalid_ip_format));
		}
	}
	
	private void convert6To4()
	{
		try
		{
			IPv6Address ip = IPv6Address.fromString((inputEditText.getText().toString()));
			if(ip.isIPv4Mapped())
			{
				// With every group written as four digits, the long form is 8 × 4 + 7 = 39
				// characters and the seventh group starts at index 30. This keeps the last two
				// groups, e.g. "c0a8:0101" becomes "c0a80101".
				String longIp = ip.toLongString().substring(30).replace(":", "");
				// The eight hex digits are passed with a 0x prefix to the same IPv4 parser the
				// converter screens use.
				mappedAddressTextView.setText(IpUtils.parseIpv4InputAndConvertInDecimalDottedFormat("0x" + longIp));
			}
			else
			{
				Toast.makeText(IpMapper.this, getResources().getString(R.string.err_empty_form), Toast.LENGTH_LONG).show();
				inputEditText.setError(getResources().getString(R.string.err_invalid_ip_format));
			}
		}
		catch(Exception e)
		{
			Toast.makeText(IpMapper.this, getResources().getString(R.string.err_empty_form), Toast.LENGTH_LONG).show();
			inputEditText.setError(getResources().getString(R.string.err_invalid_ip_format));
		}
	}
	
	/*
	 * General hide soft keyboard method. It is applied to the softkeyboard in general. 
	 * The keyboard shall be hidden if user taps outside of the keyboard.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
	    View v = getCurrentFocus();
	    boolean ret = super.dispatchTouchEvent(event);
	    if (v instanceof EditText)
	    {
	         View w = getCurrentFocus();
	         int scrcoords[] = new int[2];
	         w.getLocationOnScreen(scrcoords);
	         // Hides the keyboard when a finger lifts outside the EditText that held focus. The
	         // raw screen point is shifted into the view's parent coordinates (raw + left − screen
	         // position) and tested against the view's left, right, top and bottom bounds.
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
