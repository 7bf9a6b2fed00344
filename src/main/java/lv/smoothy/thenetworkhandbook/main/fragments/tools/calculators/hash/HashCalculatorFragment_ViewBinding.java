/*
 * Connects a HashCalculatorFragment to its inflated layout. The constructor looks up the input
 * wrapper, the edit text and thirteen result text views by id and stores them in the fragment's
 * package-private fields. unbind sets the same fifteen fields back to null and then drops the
 * target reference, which lets a second call be detected.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tools.calculators.hash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.smoothy.thenetworkhandbook.R;

public class HashCalculatorFragment_ViewBinding<T extends HashCalculatorFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HashCalculatorFragment_ViewBinding(T target, View source) {
    // The fragment is kept so unbind can reach its fields later.
    this.target = target;

    // Each lookup throws IllegalStateException naming the field given as the third argument when
    // the id is not in the layout or the view is not of the requested class, so binding fails at
    // once instead of leaving a field null.
    target.mTextInputLayoutHashString = Utils.findRequiredViewAsType(source, R.id.til_hashInputWrapper, "field 'mTextInputLayoutHashString'", TextInputLayout.class);
    target.etHashText = Utils.findRequiredViewAsType(source, R.id.et_hash_text, "field 'etHashText'", TextInputEditText.class);

    // Each result view maps one id to one field. Adding an algorithm needs a new id in the layout,
    // a field in the fragment, and a line in both the constructor and unbind here.
    target.mTextViewAdler32 = Utils.findRequiredViewAsType(source, R.id.tv_adler32, "field 'mTextViewAdler32'", TextView.class);
    target.mTextViewCrc32 = Utils.findRequiredViewAsType(source, R.id.tv_crc32, "field 'mTextViewCrc32'", TextView.class);
    target.mTextViewMd2 = Utils.findRequiredViewAsType(source, R.id.tv_md2, "field 'mTextViewMd2'", TextView.class);
    target.mTextViewMd4 = Utils.findRequiredViewAsType(source, R.id.tv_md4, "field 'mTextViewMd4'", TextView.class);
    target.mTextViewMd5 = Utils.findRequiredViewAsType(source, R.id.tv_md5, "field 'mTextViewMd5'", TextView.class);
    target.mTextViewRipeMd128 = Utils.findRequiredViewAsType(source, R.id.tv_ripemd128, "field 'mTextViewRipeMd128'", TextView.class);
    target.mTextViewRipeMd160 = Utils.findRequiredViewAsType(source, R.id.tv_ripemd160, "field 'mTextViewRipeMd160'", TextView.class);
    target.mTextViewSha160 = Utils.findRequiredViewAsType(source, R.id.tv_sha160, "field 'mTextViewSha160'", TextView.class);
    target.mTextViewSha256 = Utils.findRequiredViewAsType(source, R.id.tv_sha256, "field 'mTextViewSha256'", TextView.class);
    target.mTextViewSha384 = Utils.findRequiredViewAsType(source, R.id.tv_sha384, "field 'mTextViewSha384'", TextView.class);
    target.mTextViewSha512 = Utils.findRequiredViewAsType(source, R.id.tv_sha512, "field 'mTextViewSha512'", TextView.class);
    target.mTextViewTiger = Utils.findRequiredViewAsType(source, R.id.tv_tiger, "field 'mTextViewTiger'", TextView.class);
    target.mTextViewWhirlpool = Utils.findRequiredViewAsType(source, R.id.tv_whirlpool, "field 'mTextViewWhirlpool'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every view field lets the views be garbage-collected once the fragment's view is
    // destroyed, even while the fragment itself lives on.
    target.mTextInputLayoutHashString = null;
    target.etHashText = null;

    target.mTextViewAdler32 = null;
    target.mTextViewCrc32 = null;
    target.mTextViewMd2 = null;
    target.mTextViewMd4 = null;
    target.mTextViewMd5 = null;
    target.mTextViewRipeMd128 = null;
    target.mTextViewRipeMd160 = null;
    target.mTextViewSha160 = null;
    target.mTextViewSha256 = null;
    target.mTextViewSha384 = null;
    target.mTextViewSha512 = null;
    target.mTextViewTiger = null;
    target.mTextViewWhirlpool = null;

    // Marks this binding as spent, so any later unbind is rejected.
    this.target = null;
  }
}
