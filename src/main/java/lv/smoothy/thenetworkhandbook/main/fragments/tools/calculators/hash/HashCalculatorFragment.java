/*
 * Computes thirteen checksums and digests of one text input on demand and shows each in its own
 * text view. The fragment turns on its options menu in onCreate. Picking the generate item reads
 * the text, runs CRC32 and Adler32 from java.util.zip plus eleven GNU Crypto digests chosen by
 * name, and writes lowercase hex results. Views are bound in onCreateView and released in
 * onDestroyView, so the menu handler works only while the view exists.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tools.calculators.hash;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import gnu.crypto.hash.HashFactory;
import gnu.crypto.hash.IMessageDigest;

import java.util.zip.Adler32;
import java.util.zip.CRC32;

import lv.smoothy.thenetworkhandbook.R;

public class HashCalculatorFragment extends Fragment
{
  private static final String _DEBUG_TAG = HashCalculatorFragment.class.getSimpleName();
  private Context context;
  private Unbinder unbinder;

  /**
   * These fields are package-private so HashCalculatorFragment_ViewBinding can assign and clear
   * them.
   */
  @BindView(R.id.til_hashInputWrapper)
  TextInputLayout mTextInputLayoutHashString;
  @BindView(R.id.et_hash_text)
  TextInputEditText etHashText;

  @BindView(R.id.tv_adler32)
  TextView mTextViewAdler32;
  @BindView(R.id.tv_crc32)
  TextView mTextViewCrc32;
  @BindView(R.id.tv_md2)
  TextView mTextViewMd2;
  @BindView(R.id.tv_md4)
  TextView mTextViewMd4;
  @BindView(R.id.tv_md5)
  TextView mTextViewMd5;
  @BindView(R.id.tv_ripemd128)
  TextView mTextViewRipeMd128;
  @BindView(R.id.tv_ripemd160)
  TextView mTextViewRipeMd160;
  @BindView(R.id.tv_sha160)
  TextView mTextViewSha160;
  @BindView(R.id.tv_sha256)
  TextView mTextViewSha256;
  @BindView(R.id.tv_sha384)
  TextView mTextViewSha384;
  @BindView(R.id.tv_sha512)
  TextView mTextViewSha512;
  @BindView(R.id.tv_tiger)
  TextView mTextViewTiger;
  @BindView(R.id.tv_whirlpool)
  TextView mTextViewWhirlpool;


  static {
    // Runs once at class load so vector drawables referenced from resources inflate on older API
    // levels.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this call the framework never calls onCreateOptionsMenu or onOptionsItemSelected for
    // this fragment, and nothing would start a calculation.
    setHasOptionsMenu(true);
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View rootView = inflater.inflate(R.layout.fragment_hash_calculator_input_output, container, false);
    // The view fields are null until this binding; the Unbinder is kept for onDestroyView.
    unbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }


  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Both overloads store the host in the same field, whichever one the platform calls.
    context = activity;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After this the view fields are null, and a second unbind would throw IllegalStateException.
    unbinder.unbind();
  }


  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Supplies the action_generate item that onOptionsItemSelected reacts to.
    inflater.inflate(R.menu.menu_generate, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_generate: {
        // Removes any error left on the input wrapper before a new run.
        mTextInputLayoutHashString.setErrorEnabled(false);
        mTextInputLayoutHashString.setError(null);

        boolean validationPassed = true;

        // Empty input is accepted: "" gives CRC32 "0", Adler32 "1" and the digests of an empty
        // message.
        String inputString = etHashText.getText().toString();

        if (validationPassed) {
          // Initialize new CRC32 instance
          CRC32 crc = new java.util.zip.CRC32();
          // Calculate CRC32 checksum
          crc.update(inputString.getBytes());

          // Initialize new ADLER32 instance
          Adler32 adler32 = new Adler32();
          // Calculate ADLER32 checksum
          adler32.update(inputString.getBytes());

          /* Hex representation of the checksums */
          String crc32Result = Long.toHexString(crc.getValue());
          // Long.toHexString drops leading zeros, so a CRC32 value of 0x00ff1234 shows as
          // "ff1234", unlike the zero-padded digest strings.
          String adler32Result = Long.toHexString(adler32.getValue());

          // Each call creates a fresh digest instance, so no state carries over between algorithms
          // or between runs; each name must be one HashFactory recognises.
          String md2Result = getHashedString(inputString, "md2");
          String md4Result = getHashedString(inputString, "md4");
          String md5Result = getHashedString(inputString, "md5");
          String ripeMd128Result = getHashedString(inputString, "ripemd128");
          String ripeMd160Result = getHashedString(inputString, "ripemd160");
          String sha160Result = getHashedString(inputString, "sha-160");
          String sha256Result = getHashedString(inputString, "sha-256");
          String sha384Result = getHashedString(inputString, "sha-384");
          String sha512Result = getHashedString(inputString, "sha-512");
          String tigerResult = getHashedString(inputString, "tiger");
          String whirlpoolResult = getHashedString(inputString, "whirlpool");

          /* Assign all gathered values to UI */
          mTextViewAdler32.setText(adler32Result);
          mTextViewCrc32.setText(crc32Result);
          mTextViewMd2.setText(md2Result);
          mTextViewMd4.setText(md4Result);
          mTextViewMd5.setText(md5Result);
          mTextViewRipeMd128.setText(ripeMd128Result);
          mTextViewRipeMd160.setText(ripeMd160Result);
          mTextViewSha160.setText(sha160Result);
          mTextViewSha256.setText(sha256Result);
          mTextViewSha384.setText(sha384Result);
          mTextViewSha512.setText(sha512Result);
          mTextViewTiger.setText(tigerResult);
          mTextViewWhirlpool.setText(whirlpoolResult);

        }
        break;
      }
    }
    return false;
  }

  private String getHashedString(String argument, String hashAlgorithm) {
    // HashFactory picks the algorithm by its name string, such as "sha-256".
    IMessageDigest iMessageDigest = HashFactory.getInstance(hashAlgorithm);
    // getBytes uses the platform default charset, UTF-8 on Android, so non-ASCII text is hashed as
    // its UTF-8 bytes; the whole array goes in as one update.
    iMessageDigest.update(argument.getBytes(), 0, argument.getBytes().length);
    // digest() finishes the hash and returns its bytes, e.g. 16 for md5 and 32 for sha-256.
    byte[] digest = iMessageDigest.digest();
    return bytesToHex(digest);
  }

  private String bytesToHex(byte[] bytes) {
    StringBuilder builder = new StringBuilder();
    for (byte b : bytes) {
      // "%02x" writes each byte as two lowercase hex digits, treating it as unsigned: 10 gives
      // "0a" and -1 gives "ff". The result is therefore twice the digest length, e.g. 64
      // characters for sha-256.
      builder.append(String.format("%02x", b));
    }
    return builder.toString();
  }
}
