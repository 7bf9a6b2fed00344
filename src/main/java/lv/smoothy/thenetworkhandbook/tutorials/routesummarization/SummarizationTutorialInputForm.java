/*
 * Collects the least and greatest IPv4 addresses for the route summarization tutorial. Explain
 * checks both fields and, when both pass, starts SummarizationTutorialOutputForm with them under
 * "leastIP" and "greatestIP"; otherwise it shows a toast. Reset clears both fields and their
 * errors. Each field is also checked when it loses focus. A finger lift outside the focused field
 * hides the soft keyboard.
 */
package lv.smoothy.thenetworkhandbook.tutorials.routesummarization;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.utils.InputValidator;

public class SummarizationTutorialInputForm extends Activity implements
		View.OnClickListener {

	Button explain, reset;
	EditText leastIp, greatestIp;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tutorial_summary_input_form);
		initialize();
	}

	private void initialize() {
		explain = (Button) findViewById(R.id.b_explain);
		reset = (Button) findViewById(R.id.b_reset);

		leastIp = (EditText) findViewById(R.id.et_leastIPAddress);
		greatestIp = (EditText) findViewById(R.id.et_greatestIPAddress);

		explain.setOnClickListener(this);
		reset.setOnClickListener(this);
		
		registerInputListeners();
	}
	
	/**
	 * Returns whether the text passes the dotted-decimal check and, as a side effect, marks the
	 * field with an error when it fails.
	 */
	private boolean leastIpInputIsOk() {
		boolean status = false;
		if (InputValidator.isValid_IPV4_PATTERN_DECIMAL_DOTTED(leastIp.getText().toString())) {
			status = true;
		} else {
			leastIp.setError(getResources().getString(R.string.err_invalid_ip_format));
		}
		return status;
	}
	
	private boolean greatestIpInputIsOk() {
		boolean status = false;
		if (InputValidator.isValid_IPV4_PATTERN_DECIMAL_DOTTED(greatestIp.getText().toString())) {
			status = true;
		} else {
			greatestIp.setError(getResources().getString(R.string.err_invalid_ip_format));
		}
		return status;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.b_reset:
			resetViews();
			break;
		case R.id.b_explain:
			// Both checks run before the && so each invalid field gets its own error; a
			// short-circuit inside the if would skip the second.
			boolean lstIsValid = leastIpInputIsOk();
			boolean grtIsValid = greatestIpInputIsOk();
			
			if (lstIsValid && grtIsValid) {
				// These keys have to match the ones read in
				// SummarizationTutorialOutputForm.initialize.
				Intent intent = new Intent(this, SummarizationTutorialOutputForm.class);
				Bundle b = new Bundle();
				b.putString("leastIP", leastIp.getText().toString());
				b.putString("greatestIP", greatestIp.getText().toString());
				intent.putExtras(b);
				startActivity(intent);
			} else {
				// Any invalid field, including an empty one, leads here.
				Toast.makeText(
					this,
					getResources().getString(R.string.err_empty_form),
					Toast.LENGTH_LONG)
					.show();
			}
			break;
		default:
			break;
		}

	}

	private void resetViews() {
		// Error marks are cleared along with the text so no stale warnings remain.
		leastIp.setText("");
		leastIp.setError(null);
		greatestIp.setText("");
		greatestIp.setError(null);
	}
	
	private void registerInputListeners() {
		leastIp.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The check runs only when focus leaves the field, not while the user is typing.
				if (!hasFocus) {
					if (!InputValidator.isValid_IPV4_PATTERN_DECIMAL_DOTTED(leastIp.getText().toString())) {
						leastIp.setError(getResources().getString(R.string.err_invalid_ip_format));
					}
				}
			}
		});
		
		greatestIp.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					if (!InputValidator.isValid_IPV4_PATTERN_DECIMAL_DOTTED(greatestIp.getText().toString())) {
						greatestIp.setError(getResources().getString(R.string.err_invalid_ip_format));
					}
				}
			}
		});
	}
	
	@Override
	public boolean dispatchTouchEvent( MotionEvent event ) {
		// Focus is read before dispatch, so the check runs only if an EditText was focused when
		// the touch arrived.
		View v = getCurrentFocus();
		boolean ret = super.dispatchTouchEvent(event);

		if (v instanceof EditText) {
			// This is the focus after dispatch, which the touch itself may have moved.
			View w = getCurrentFocus();
			int scrcoords[] = new int[2];

				w.getLocationOnScreen(scrcoords);
				// Raw coordinates are screen-based; adding getLeft and subtracting w's screen
				// position maps them into the parent's space used by getLeft and getRight. For
				// example, with w at screen x 100 and left 20, a raw x of 50 gives -30, which is
				// outside.
				float x = event.getRawX() + w.getLeft() - scrcoords[0];
				float y = event.getRawY() + w.getTop() - scrcoords[1];
			// Only the ACTION_UP of a touch outside the field hides the keyboard.
			if (event.getAction() == MotionEvent.ACTION_UP
					&& (x < w.getLeft() || x >= w.getRight()
							|| y < w.getTop() || y > w.getBottom()) ) {
				InputMethodManager imm = 
						(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
			}
		}
		// The result of the normal dispatch is returned unchanged.
		return ret;
	}

}
