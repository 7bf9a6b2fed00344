/*
 * Screen that turns a typed count into that many random IPv4 addresses of the class picked in a
 * spinner, shown as a numbered list. A click on generate first checks the text with
 * InputValidator, and only accepted text starts GenerateAsyncTask. That task reads the count and
 * class and shows a blocking progress dialog on the UI thread, builds the strings in
 * doInBackground, then replaces the list rows and closes the dialog in onPostExecute. Reset clears
 * the field, its error mark and the list. A touch that ends outside a focused text field hides the
 * soft keyboard.
 */
package lv.smoothy.thenetworkhandbook.tools.generators;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.utils.GeneratingUtils;
import lv.smoothy.thenetworkhandbook.utils.InputValidator;

public class IpGenerator extends Activity implements View.OnClickListener{

    EditText ipsAmountEditText;
    Button generateButton;
    Button resetButton;
    LinearLayout generatedIpsHolderLayout;
    Spinner ipClassSpinner;
    /**
     * Rows of the latest completed run, one per address; replaced as a whole by each
     * onPostExecute.
     */
    TextView[] generatedIpsTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tools_ip_generator);

        initialize();
    }

    /* Methods */
    private void initialize(){
        // Lookups must follow setContentView in onCreate, since every view comes from the inflated
        // tools_ip_generator layout.
        ipsAmountEditText = (EditText)findViewById(R.id.et_ip_generator);
        generateButton = (Button)findViewById(R.id.b_generate);
        resetButton = (Button)findViewById(R.id.b_reset);
        generateButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        generatedIpsHolderLayout = (LinearLayout)findViewById(R.id.ip_generator);

        ipClassSpinner = (Spinner)findViewById(R.id.sp_tools_ipgenclass);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.b_reset:
                reset();
                break;
            case R.id.b_generate:
                // Validation runs before any task exists, so Integer.parseInt in onPreExecute only
                // ever sees text that isValidGeneratorInput accepted.
                boolean isValidInput = InputValidator.isValidGeneratorInput(ipsAmountEditText.getText().toString());
                if(!isValidInput) {
                    // On rejection the field gets an inline error and a long toast appears; no
                    // task starts and the rows already shown stay in place.
                    ipsAmountEditText.setError(getResources().getString(R.string.err_invalid_gen_amount));
                    Toast.makeText(this, getResources().getString(R.string.err_empty_form), Toast.LENGTH_LONG).show();
                }
                else{
                    new GenerateAsyncTask().execute();
                }
                break;
        }
    }

    /**
     * Clears the count, any error mark left by a failed validation, and all generated rows; the
     * spinner selection is left as it is.
     */
    private void reset(){
        ipsAmountEditText.setText("");
        ipsAmountEditText.setError(null);
        generatedIpsHolderLayout.removeAllViews();
    }

    private class GenerateAsyncTask extends AsyncTask<Void, Void, Void>{

        /**
         * Per-run state: amount and cls are captured on the UI thread before the background step,
         * and ips is filled there and read back in onPostExecute.
         */
        String[] ips;
        int amount;
        String cls;
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The upper-cased spinner text is the class argument later passed to getRandomIPv4; an
            // item "b" would become "B".
            cls = ipClassSpinner.getSelectedItem().toString().toUpperCase();
            amount = Integer.parseInt(ipsAmountEditText.getText().toString());
            dialog = new ProgressDialog(IpGenerator.this);
            // The user cannot dismiss this dialog; it closes only through the cancel() call at the
            // end of onPostExecute.
            dialog.setCancelable(false);
            dialog.setIndeterminate(true);
            dialog.setMessage(getResources().getString(R.string.progress_dialog_generating));
            dialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Old rows are removed first, so a second run replaces the list instead of appending;
            // rows are numbered from 0, so amount 3 gives "0: …", "1: …", "2: …".
            generatedIpsHolderLayout.removeAllViews();
            generatedIpsTextView = new TextView[ips.length];
            for(int i=0; i < generatedIpsTextView.length; i++){
                generatedIpsTextView[i] = new TextView(getApplicationContext());
                generatedIpsTextView[i].setTextAppearance(IpGenerator.this, R.style.TextView);
                generatedIpsTextView[i].setText(i+": "+ ips[i]);
                // Bottom padding only, giving a fixed gap between one row and the next.
                generatedIpsTextView[i].setPadding(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.view_spacing_gap));
                generatedIpsHolderLayout.addView(generatedIpsTextView[i]);
            }
            dialog.cancel();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Works on a worker thread and builds only the string array; all view changes wait for
            // onPostExecute.
            ips = new String[amount];
            for(int i = 0; i < amount; i++){
                ips[i] = GeneratingUtils.getRandomIPv4(cls);
            }
            return null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Focus is read before dispatch, because the touch being dispatched can move focus
        // elsewhere.
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(event);

        if (v instanceof EditText) {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Maps the raw screen point into the parent frame of w: for w at screen x 100 with
            // getLeft 20, a touch at rawX 90 gives x = 90 + 20 - 100 = 10, which is less than
            // getLeft, so the touch counts as outside.
            float x = event.getRawX() + w.getLeft() - scrcoords[0];
            float y = event.getRawY() + w.getTop() - scrcoords[1];

            // Acts only on finger lift, and only when the point lies outside the left, right, top
            // and bottom edges of w.
            if (event.getAction() == MotionEvent.ACTION_UP
                    && (x < w.getLeft() || x >= w.getRight()
                    || y < w.getTop() || y > w.getBottom()) ) {

                InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(this.getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }
        // The result of normal dispatch is returned unchanged, so hiding the keyboard never
        // consumes the touch.
        return ret;
    }
}
