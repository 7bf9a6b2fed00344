/*
 * Screen that lists a typed number of random port numbers, limited to the range picked in a
 * spinner. A generate click validates the count with InputValidator, and only valid text runs
 * GenerateAsyncTask. That task parses the count and shows an undismissable progress dialog, then
 * in doInBackground maps the spinner position to a type code and calls
 * GeneratingUtils.getRandomPort once per slot. onPostExecute swaps in the new numbered rows and
 * closes the dialog. Reset empties the field, its error and the list, and lifting a finger outside
 * a focused text field hides the keyboard.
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

public class PortGenerator extends Activity implements View.OnClickListener{

    EditText portsAmountEditText;
    Button generateButton;
    Button resetButton;
    LinearLayout generatedPortsHolderLayout;
    Spinner portTypeSpinner;
    /**
     * Rows for the last completed run, rebuilt from scratch on each completion.
     */
    TextView[] generatedPortsTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tools_port_generator);

        initialize();
    }

    /* Methods */
    private void initialize(){
        portsAmountEditText = (EditText)findViewById(R.id.et_port_generator);
        generateButton = (Button)findViewById(R.id.b_generate);
        resetButton = (Button)findViewById(R.id.b_reset);
        generateButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        generatedPortsHolderLayout = (LinearLayout)findViewById(R.id.port_generator);
        // The spinner is read by position, not by text, so the order of its items decides which
        // type code is sent.
        portTypeSpinner = (Spinner)findViewById(R.id.sp_tools_portgentype);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.b_reset:
                // Clears the error too, so a mark from an earlier rejected count does not linger
                // after reset.
                portsAmountEditText.setText("");
                portsAmountEditText.setError(null);
                generatedPortsHolderLayout.removeAllViews();
                break;
            case R.id.b_generate:
                // Text accepted here is what the parseInt in onPreExecute later converts.
                boolean isValidInput = InputValidator.isValidGeneratorInput(portsAmountEditText.getText().toString());
                if(!isValidInput) {
                    // Invalid input only shows an inline error and a toast; previous rows remain
                    // and no task runs.
                    portsAmountEditText.setError(getResources().getString(R.string.err_invalid_gen_amount));
                    Toast.makeText(this, getResources().getString(R.string.err_empty_form), Toast.LENGTH_LONG).show();
                }
                else{
                    new GenerateAsyncTask().execute();
                }
                break;
        }
    }

    private class GenerateAsyncTask extends AsyncTask<Void, Void, Void>{

        /**
         * ports is produced in doInBackground and consumed in onPostExecute; amount is set on the
         * UI thread beforehand.
         */
        String[] ports;
        int amount;
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            amount = Integer.parseInt(portsAmountEditText.getText().toString());
            dialog = new ProgressDialog(PortGenerator.this);
            // The user cannot close it; only the cancel() in onPostExecute removes it.
            dialog.setCancelable(false);
            dialog.setIndeterminate(true);
            dialog.setMessage(getResources().getString(R.string.progress_dialog_generating));
            dialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Existing rows are removed before new ones are added; indices start at 0, so amount 2
            // gives "0: …" and "1: …".
            generatedPortsHolderLayout.removeAllViews();
            generatedPortsTextView = new TextView[ports.length];
            for(int i=0; i < generatedPortsTextView.length; i++){
                generatedPortsTextView[i] = new TextView(getApplicationContext());
                generatedPortsTextView[i].setText(i+": "+ ports[i]);
                // Bottom padding alone separates each row from the next.
                generatedPortsTextView[i].setPadding(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.view_spacing_gap));
                generatedPortsTextView[i].setTextAppearance(PortGenerator.this, R.style.TextView);
                generatedPortsHolderLayout.addView(generatedPortsTextView[i]);
            }
            dialog.cancel();
        }

        @Override
        protected Void doInBackground(Void... params) {
            String type;
            // Position 1 maps to "WN", 2 to "REG", 3 to "DYN"; position 0 and any other position
            // fall to "ALL".
            switch(portTypeSpinner.getSelectedItemPosition()){
                case 1: type = "WN"; break;
                case 2: type = "REG"; break;
                case 3: type = "DYN"; break;
                default: type = "ALL";
            }

            // One getRandomPort call per slot, all with the same type code chosen above.
            ports = new String[amount];
            for(int i = 0; i < amount; i++){
                ports[i] = GeneratingUtils.getRandomPort(type);
            }
            return null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Read before dispatch, because the touch may move focus while it is handled.
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(event);

        if (v instanceof EditText) {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Converts the raw screen point into the parent frame of w so it can be tested against
            // its left, right, top and bottom edges.
            float x = event.getRawX() + w.getLeft() - scrcoords[0];
            float y = event.getRawY() + w.getTop() - scrcoords[1];

            // The keyboard is hidden only on finger lift outside those edges; touches inside the
            // field keep it open.
            if (event.getAction() == MotionEvent.ACTION_UP
                    && (x < w.getLeft() || x >= w.getRight()
                    || y < w.getTop() || y > w.getBottom()) ) {

                InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(this.getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }
        // Returns the normal dispatch result, leaving the touch handling of every view unchanged.
        return ret;
    }
}
