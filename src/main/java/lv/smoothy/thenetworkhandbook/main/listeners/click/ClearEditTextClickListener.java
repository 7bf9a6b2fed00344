/*
 * Click listener that empties the EditText it was built with, clearing that view's existing
 * editable text rather than setting new text.
 */
package lv.smoothy.thenetworkhandbook.main.listeners.click;

import android.view.View;
import android.widget.EditText;

public class ClearEditTextClickListener implements View.OnClickListener {
    private final EditText editText;

    public ClearEditTextClickListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        editText.getText().clear();
    }
}
