/*
 * Contract for handing back a result bundle typed as a chosen SubmitActionResult subtype.
 */
package lv.smoothy.thenetworkhandbook.main.activities;

import lv.smoothy.thenetworkhandbook.main.pojo.bundles.SubmitActionResult;

public interface OnSubmitPressedCallback<T extends SubmitActionResult> {

    T getResultBundle();


}
