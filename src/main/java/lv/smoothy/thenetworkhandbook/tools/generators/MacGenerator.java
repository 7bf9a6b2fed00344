/*
 * Screen that produces a typed number of random MAC addresses and lists them with their index.
 * Generate passes the field text through InputValidator, and only accepted input launches
 * GeneratorAsyncTask. That task parses the count and opens an undismissable progress dialog, fills
 * an array through GeneratingUtils.getRandomMacAddress off the UI thread, and then rebuilds the
 * list and closes the dialog. Reset is handled inline in onClick and empties the field, its error
 * and the list. Lifting a finger outside a focused text field closes the soft keyboard.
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
import android.widget.TextView;
import android.widget.Toast;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.utils.GeneratingUtils;
import lv.smoothy.thenetworkhandbook.utils.InputValidator;

public class MacGenerator extends Activity implements View.OnClickListener{

    EditText macsAmountEditText;
    Button generateButton;
    Button resetButton;
    LinearLayout generatedMacsHolderLayout;
    /**
     * Holds the rows from the most recent finished run; a new array is allocated on every
     * completion.
     */
    TextView[] generatedMacsTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tools_mac_generator);

        initialize();
    }

    /* Methods */
    private void initialize(){
        // The three ids must exist in tools_mac_generator, which setContentView has already
        // inflated by the time this runs.
        macsAmountEditText = (EditText)findViewById(R.id.et_mac_generator);
        generateButton = (Button)findViewById(R.id.b_generate);
        resetButton = (Button)findViewById(R.id.b_reset);
        generateButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        generatedMacsHolderLayout = (LinearLayout)findViewById(R.id.mac_generator);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.b_reset:
                // Setting the error to null removes a mark left by an earlier failed generate
                // attempt.
                macsAmountEditText.setText("");
                macsAmountEditText.setError(null);
                generatedMacsHolderLayout.removeAllViews();
                break;
            case R.id.b_generate:
                // Only text accepted here reaches the parseInt in onPreExecute.
                boolean isValidInput = InputValidator.isValidGeneratorInput(macsAmountEditText.getText().toString());
                if(!isValidInput) {
                    // Rejected input leaves any previous results on screen and starts no
                    // background work.
                    macsAmountEditText.setError(getResources().getString(R.string.err_invalid_gen_amount));
                    Toast.makeText(this, getResources().getString(R.string.err_empty_form), Toast.LENGTH_LONG).show();
                }
                else{
                    new GeneratorAsyncTask().execute();
                }
                break;
        }
    }

    private class GeneratorAsyncTask extends AsyncTask<Void, Void, Void>{

        /**
         * macs is written by doInBackground and read in onPostExecute; amount is fixed before the
         * background step begins.
         */
        String[] macs;
        int amount;
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            amount = Integer.parseInt(macsAmountEditText.getText().toString());
            dialog = new ProgressDialog(MacGenerator.this);
            // The dialog cannot be dismissed by the user, so it stays up until onPostExecute calls
            // cancel().
            dialog.setCancelable(false);
            dialog.setIndeterminate(true);
            dialog.setMessage(getResources().getString(R.string.progress_dialog_generating));
            dialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The holder is emptied first, so each run shows only its own addresses; numbering
            // starts at 0, so the third address reads "2: …".
            generatedMacsHolderLayout.removeAllViews();
            generatedMacsTextView = new TextView[macs.length];
            for(int i=0; i < generatedMacsTextView.length; i++){
                generatedMacsTextView[i] = new TextView(getApplicationContext());
                generatedMacsTextView[i].setText(i+": "+macs[i]);
                generatedMacsTextView[i].setTextAppearance(MacGenerator.this, R.style.TextView);
                // Bottom-only padding spaces the rows apart.
                generatedMacsTextView[i].setPadding(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.view_spacing_gap));
                generatedMacsHolderLayout.addView(generatedMacsTextView[i]);
            }
            dialog.cancel();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs on a worker thread, one generator call per slot, and touches no views.
            macs = new String[amount];
            for(int i = 0; i < amount; i++){
                macs[i] = GeneratingUtils.getRandomMacAddress();
            }
            return null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Captured before dispatch, since handling the touch may shift focus to another view.
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(event);

        if (v instanceof EditText) {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Offsets the raw screen point by the position of w on screen and its left/top, giving
            // a point in the parent frame of w that can be compared with its edges; with getTop 0
            // and w at screen y 300, a touch at rawY 250 gives y = -50, which is outside.
            float x = event.getRawX() + w.getLeft() - scrcoords[0];
            float y = event.getRawY() + w.getTop() - scrcoords[1];

            // Only an ACTION_UP beyond the bounds of w triggers hiding the keyboard.
            if (event.getAction() == MotionEvent.ACTION_UP
                    && (x < w.getLeft() || x >= w.getRight()
                    || y < w.getTop() || y > w.getBottom()) ) {

                InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(this.getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }
        // Dispatch proceeds normally regardless; the keyboard check only adds a side effect.
        return ret;
    }
}
