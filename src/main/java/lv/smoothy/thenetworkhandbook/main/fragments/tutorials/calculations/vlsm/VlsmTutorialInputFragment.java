/*
 * Collects input for a VLSM tutorial: a major network address in CIDR form and a list of named
 * subnets with requested host counts. The subnets are shown in a RecyclerView with swipe-left to
 * delete, and new ones are added through an "Add Subnet" dialog that validates name and size.
 * mSubnetHolderList is shared with the adapter, so both see every change. When getResultBundle()
 * is called it validates the address and then checks that the subnets fit the block. It then
 * allocates subnets one after another from the block's network address in sorted order and returns
 * null on any failure after showing the error.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tutorials.calculations.vlsm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.activities.OnSubmitPressedCallback;
import lv.smoothy.thenetworkhandbook.main.adapters.recyclerview.swipeable.SubnetSwipeableRecyclerViewAdapter;
import lv.smoothy.thenetworkhandbook.main.decorations.AnimationItemDecoration;
import lv.smoothy.thenetworkhandbook.main.decorations.SwipeToDeleteItemTouchCallback;
import lv.smoothy.thenetworkhandbook.main.pojo.bundles.VlsmTutorialSubmitResult;
import lv.smoothy.thenetworkhandbook.main.pojo.subnet.SubnetHolder;
import lv.smoothy.thenetworkhandbook.main.pojo.subnet.SubnetInfoBean;
import lv.smoothy.thenetworkhandbook.main.processing.validation.GenericValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.ValidationResult;
import lv.smoothy.thenetworkhandbook.main.processing.validation.calculations.SubnetMaskValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.calculations.SubnetValidationArgs;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.CidrIPv4FormatValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.CorrectIntegerFormatValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.GreaterThanZeroIntegerFormatValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.NotEmptyStringValidator;
import lv.smoothy.thenetworkhandbook.main.utils.SubnetUtils;

public class VlsmTutorialInputFragment extends Fragment implements OnSubmitPressedCallback<VlsmTutorialSubmitResult> {

  static {
    // Runs once when the class loads, so AppCompat can load vector drawables from resources before
    // any view is built.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  private static final String _DEBUG_TAG = VlsmTutorialInputFragment.class.getSimpleName();
  /**
   * Validators run in list order and the first failure ends the loop, so its reason is the one
   * shown; emptiness is checked before the CIDR format.
   */
  private static final ArrayList<GenericValidator> SUBNET_ADDRESS_INPUT_VALIDATORS = new ArrayList<GenericValidator>() {{
    add(new NotEmptyStringValidator());
    add(new CidrIPv4FormatValidator());
  }};
  private static final ArrayList<GenericValidator> SUBNET_NAME_INPUT_VALIDATORS = new ArrayList<GenericValidator>() {{
    add(new NotEmptyStringValidator());
  }};
  /**
   * Order matters: "" fails the first check, "abc" fails the integer format check, and "0" reaches
   * and fails the last one.
   */
  private static final ArrayList<GenericValidator> SUBNET_SIZE_INPUT_VALIDATORS = new ArrayList<GenericValidator>() {{
    add(new NotEmptyStringValidator());
    add(new CorrectIntegerFormatValidator());
    add(new GreaterThanZeroIntegerFormatValidator());
  }};
  /**
   * This validator takes SubnetValidationArgs (address plus the whole subnet list), not a single
   * string.
   */
  private static final ArrayList<GenericValidator> SUBNET_PRECALCULATION_VALIDATORS = new ArrayList<GenericValidator>() {{
    add(new SubnetMaskValidator());
  }};

  @BindView(R.id.til_subnetMajorAddress) TextInputLayout mTilSubnetMajorAddress;
  @BindView(R.id.recyclerview) RecyclerView mRecyclerViewSubnetList;
  @BindView(R.id.fab) FloatingActionButton mFloatingActionButton;
  /**
   * Not annotated, so ButterKnife does not bind it; onCreateView looks it up by hand.
   */
  TextInputEditText mEditTextSubnetMajorAddress;
  private Unbinder unbinder;
  private SubnetSwipeableRecyclerViewAdapter mAdapter;
  /**
   * Starts with two sample subnets; the same instance goes to the adapter, so every change here
   * must be followed by an adapter notify call.
   */
  private List<SubnetHolder> mSubnetHolderList = new ArrayList<SubnetHolder>() {{
    add(new SubnetHolder("Subnet A", 50));
    add(new SubnetHolder("Subnet B", 30));
  }};
  /**
   * Set by either onAttach overload, which runs before onCreateView; used for the adapter and the
   * error dialog.
   */
  private Context context;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_vlsm_calculator_input, container, false);
    // The Unbinder is kept so onDestroyView can release the bound views.
    unbinder = ButterKnife.bind(this, rootView);
    mEditTextSubnetMajorAddress = (TextInputEditText) rootView.findViewById(R.id.et_subnetMajorAddress);


    mAdapter = new SubnetSwipeableRecyclerViewAdapter(context, mRecyclerViewSubnetList, mSubnetHolderList);
    // The tinted icon and the grey background are shared by the item decoration and the swipe
    // callback.
    final Drawable drawableIcon = ContextCompat.getDrawable(getActivity(), R.drawable.vic_delete_24dp);
    final Drawable drawableBackground = new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.divider_grey_300));
    drawableIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.secondary_text_grey_600), PorterDuff.Mode.SRC_ATOP);

    mRecyclerViewSubnetList.setLayoutManager(new LinearLayoutManager(getActivity()));
    mRecyclerViewSubnetList.setItemAnimator(new DefaultItemAnimator());
    mRecyclerViewSubnetList.addItemDecoration(new AnimationItemDecoration(drawableBackground));
    mRecyclerViewSubnetList.setAdapter(mAdapter);

    // Only left swipes are handled; the callback gets the adapter to remove swiped items.
    ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new SwipeToDeleteItemTouchCallback(ItemTouchHelper.LEFT, drawableBackground, drawableIcon, mAdapter));
    mItemTouchHelper.attachToRecyclerView(mRecyclerViewSubnetList);

    // Prefills a sample address so the tutorial can be submitted at once.
    mEditTextSubnetMajorAddress.setText("1.2.3.4/24");

    mFloatingActionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        View layoutView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_vlsm_subnet_add, null);
        final TextInputLayout tilSubnetName = (TextInputLayout) ButterKnife.findById(layoutView, R.id.til_subnet_name);
        final TextInputLayout tilSubnetSize = (TextInputLayout) ButterKnife.findById(layoutView, R.id.til_subnet_size);
        final EditText editTextSubnetName = (EditText) ButterKnife.findById(layoutView, R.id.et_subnet_name);
        final EditText editTextSubnetSize = (EditText) ButterKnife.findById(layoutView, R.id.et_subnet_size);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setTitle("Add Subnet");
        dialogBuilder.setView(layoutView);
        // Listeners are null here and set after show(), because getButton() returns null before
        // the dialog is shown; a builder listener would dismiss the dialog even when validation
        // fails.
        dialogBuilder.setPositiveButton("Add", null);
        dialogBuilder.setNegativeButton("Cancel", null);
        final AlertDialog dialog = dialogBuilder.create();
        dialog.show();

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            boolean validationPassed = true;
            ValidationResult validationResult;
            String subnetName = editTextSubnetName.getText().toString();
            String subnetSize = editTextSubnetSize.getText().toString();
            // Old errors are cleared first so only this attempt's failures are shown.
            tilSubnetName.setError(null);
            tilSubnetName.setErrorEnabled(false);
            tilSubnetSize.setError(null);
            tilSubnetSize.setErrorEnabled(false);
            // Both loops always run, so name and size errors can show together; validationPassed
            // is false if either one fails.
            for (GenericValidator validator : SUBNET_NAME_INPUT_VALIDATORS) {
              validationResult = validator.validate(subnetName);
              if (!validationResult.isValid()) {
                tilSubnetName.setErrorEnabled(true);
                tilSubnetName.setError(validationResult.getReason());
                validationPassed = false;
                break;
              }
            }
            for (GenericValidator validator : SUBNET_SIZE_INPUT_VALIDATORS) {
              validationResult = validator.validate(subnetSize);
              if (!validationResult.isValid()) {
                tilSubnetSize.setErrorEnabled(true);
                tilSubnetSize.setError(validationResult.getReason());
                validationPassed = false;
                break;
              }
            }
            if (validationPassed) {
              // Appended at the end, so the new item's position is size - 1 after the add; the
              // dialog closes only on success.
              mSubnetHolderList.add(new SubnetHolder(subnetName, Integer.parseInt(subnetSize)));
              mAdapter.notifyItemInserted(mSubnetHolderList.size() - 1);
              dialog.dismiss();
            }
          }
        });
        // Cancel leaves the list unchanged.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            dialog.dismiss();
          }
        });
      }
    });

    return rootView;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Both overloads store the context, so it is set on old and new platform versions alike.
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
    // After this the bound views are null, so getResultBundle() must not be called until the view
    // is created again.
    unbinder.unbind();
  }

  @Override
  public VlsmTutorialSubmitResult getResultBundle() {
    String subnetAddress = mEditTextSubnetMajorAddress.getText().toString();
    // Clears the previous error so a now-valid address shows none.
    mTilSubnetMajorAddress.setError(null);
    mTilSubnetMajorAddress.setErrorEnabled(false);
    ValidationResult validationResult;
    for (GenericValidator validator : SUBNET_ADDRESS_INPUT_VALIDATORS) {
      validationResult = validator.validate(subnetAddress);
      if (!validationResult.isValid()) {
        mTilSubnetMajorAddress.setErrorEnabled(true);
        mTilSubnetMajorAddress.setError(validationResult.getReason());
        return null;
      }
    }
    ValidationResult precalculationResult;
    for (GenericValidator validator : SUBNET_PRECALCULATION_VALIDATORS) {
      // A fresh args object is built per validator from the current address text and the live
      // list.
      precalculationResult = validator.validate(new SubnetValidationArgs(subnetAddress, mSubnetHolderList));
      if (!precalculationResult.isValid()) {
        // The dialog uses the stored context; its title is fixed and its message is the
        // validator's reason.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("Not enough network address space allocated");
        alertDialog.setMessage(precalculationResult.getReason());
        alertDialog.setPositiveButton("Got it", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
          }
        });
        alertDialog.create().show();
        return null;
      }
    }

    // Sort the list, and create new
    // Creates new major address subnet info object
    // And Adds new networks to list of SubnetInfoBeans
    // This is all done with not to alter original array with newly formed indexes
    List<SubnetHolder> temporarySortedList = deepCopyList(mSubnetHolderList);
    // Sorting uses SubnetHolder's own compareTo, which fixes the allocation order; the user's list
    // keeps its order.
    Collections.sort(temporarySortedList);
    SubnetUtils subnetUtils = new SubnetUtils(subnetAddress);
    SubnetUtils.SubnetInfo subnetInfo = subnetUtils.getInfo();
    ArrayList<SubnetInfoBean> subnetInfoBeanArrayList = new ArrayList<>();
    // Allocation starts from the block's network address as SubnetUtils reports it, not from the
    // typed text.
    subnetAddress = subnetInfo.getNetworkAddress();
    SubnetUtils sUtils;
    int prefix;
    // Each pass finds the prefix for the requested host count and builds that subnet at the
    // current address. It records a bean with the name and size, then moves to the next subnet
    // address, so the subnets follow one another without gaps.
    for (SubnetHolder subnetHolder : temporarySortedList) {
      prefix = SubnetUtils.getCidrPrefixByRequestedHosts(subnetHolder.getSubnetSize());
      sUtils = new SubnetUtils(subnetAddress + "/" + prefix);
      subnetInfoBeanArrayList.add(sUtils.getInfoBean(subnetHolder.getSubnetName(), subnetHolder.getSubnetSize()));
      subnetAddress = sUtils.getInfo().getNextSubnetAddress();
    }
    // subnetAddress has been overwritten, so the typed text is read again; the result carries the
    // beans, the original list and the sorted copy.
    return new VlsmTutorialSubmitResult(
        mEditTextSubnetMajorAddress.getText().toString(),
        subnetInfoBeanArrayList,
        mSubnetHolderList,
        temporarySortedList
    );
  }

  /**
   * Builds a new holder for each element, so sorting the copy never reorders or shares instances
   * with mSubnetHolderList.
   */
  private List<SubnetHolder> deepCopyList(List<SubnetHolder> original) {
    List<SubnetHolder> copy = new ArrayList<>();
    for (SubnetHolder subnetHolder : original) {
      copy.add(new SubnetHolder(subnetHolder));
    }
    return copy;
  }
}
