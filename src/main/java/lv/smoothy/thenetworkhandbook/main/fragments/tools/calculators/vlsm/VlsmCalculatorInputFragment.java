/*
 * Collects a major IPv4 network in CIDR form and a list of named subnets with requested host
 * counts, and turns them into a VLSM allocation when getResultBundle is called. onCreateView shows
 * the list in a swipe-to-delete RecyclerView and wires a floating button to an add-subnet dialog.
 * Both the dialog and getResultBundle run the shared static validator lists and stop at the first
 * failure, showing its reason. mSubnetHolderList is the one piece of state shared by the adapter,
 * the dialog and the calculation. getResultBundle validates, sorts a copy of the list, then places
 * the blocks one after another starting at the major network address.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tools.calculators.vlsm;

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
import java.util.List;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.activities.OnSubmitPressedCallback;
import lv.smoothy.thenetworkhandbook.main.adapters.recyclerview.swipeable.SubnetSwipeableRecyclerViewAdapter;
import lv.smoothy.thenetworkhandbook.main.decorations.AnimationItemDecoration;
import lv.smoothy.thenetworkhandbook.main.decorations.SwipeToDeleteItemTouchCallback;
import lv.smoothy.thenetworkhandbook.main.pojo.bundles.VlsmCalculatorSubmitResult;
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

public class VlsmCalculatorInputFragment extends Fragment implements OnSubmitPressedCallback<VlsmCalculatorSubmitResult> {
    private static final String _DEBUG_TAG = VlsmCalculatorInputFragment.class.getSimpleName();

    /**
     * Host context captured in onAttach; onCreateView and the error dialog in getResultBundle use
     * it, so attachment must come first.
     */
    private Context context;

    /**
     * The validator lists are static and shared by every instance. Each loop over a list stops at
     * its first failure, so order matters: the emptiness check runs before the CIDR format check,
     * and its reason is the one shown for an empty field.
     */
    private static final ArrayList<GenericValidator> SUBNET_ADDRESS_INPUT_VALIDATORS =
            new ArrayList<GenericValidator>() {
                {
                    add(new NotEmptyStringValidator());
                    add(new CidrIPv4FormatValidator());
                }
            };

    private static final ArrayList<GenericValidator> SUBNET_NAME_INPUT_VALIDATORS =
            new ArrayList<GenericValidator>() {
                {
                    add(new NotEmptyStringValidator());
                }
            };

    /**
     * Checked in order on the size text. The add handler parses the text only after all three
     * pass, so Integer.parseInt there only ever sees input these validators accepted.
     */
    private static final ArrayList<GenericValidator> SUBNET_SIZE_INPUT_VALIDATORS =
            new ArrayList<GenericValidator>() {
                {
                    add(new NotEmptyStringValidator());
                    add(new CorrectIntegerFormatValidator());
                    add(new GreaterThanZeroIntegerFormatValidator());
                }
            };

    /**
     * Takes the address together with the whole subnet list rather than one field, so it runs only
     * in getResultBundle, after the address itself has passed.
     */
    private static final ArrayList<GenericValidator> SUBNET_PRECALCULATION_VALIDATORS =
            new ArrayList<GenericValidator>() {
                {
                    add(new SubnetMaskValidator());
                }
            };

    static {
        // Process-wide flag, set once when the class loads, that lets vector drawables be loaded
        // from resources on older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.et_subnetMajorAddress)
    TextInputEditText mEditTextSubnetMajorAddress;

    @BindView(R.id.til_subnetMajorAddress)
    TextInputLayout mTilSubnetMajorAddress;

    @BindView(R.id.fab)
    FloatingActionButton mFloatingActionButton;

    private SubnetSwipeableRecyclerViewAdapter mAdapter;
    private Unbinder unbinder;

    /**
     * Starts with two sample subnets so the screen is not empty. The same list object is handed to
     * the adapter, appended to by the add dialog and read by getResultBundle, so changes to it
     * must also be announced to mAdapter.
     */
    private List<SubnetHolder> mSubnetHolderList = new ArrayList<SubnetHolder>() {
        {
            add(new SubnetHolder("Marketing", 15));
            add(new SubnetHolder("IT", 40));
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Obtain the reference to the Views.
        final View rootView = inflater.inflate(R.layout.fragment_vlsm_calculator_input, container, false);

        unbinder = ButterKnife.bind(this, rootView);
        // Must follow ButterKnife.bind, because mRecyclerView is null until the binding runs.
        mAdapter = new SubnetSwipeableRecyclerViewAdapter(context, mRecyclerView, mSubnetHolderList);

        // Configure Swipe To Delete
        Drawable drawableIcon = ContextCompat.getDrawable(context, R.drawable.vic_delete_24dp);
        Drawable drawableBackground = new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.divider_grey_300));
        // SRC_ATOP paints the grey only over the icon's opaque pixels, so the icon keeps its shape
        // but changes colour.
        drawableIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.secondary_text_grey_600), PorterDuff.Mode.SRC_ATOP);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new AnimationItemDecoration(drawableBackground));

        mRecyclerView.setAdapter(mAdapter);

        // Only left swipes are enabled; the callback is given mAdapter so that a swiped row is
        // removed through it.
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new SwipeToDeleteItemTouchCallback(ItemTouchHelper.LEFT,
                drawableBackground, drawableIcon, mAdapter));

        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        // Prefills the major network so a calculation can run straight away with the sample
        // subnets.
        mEditTextSubnetMajorAddress.setText("192.168.1.0/24");

        mFloatingActionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                View layoutView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_vlsm_subnet_add, null);
                final TextInputLayout tilSubnetName = ButterKnife.findById(layoutView, R.id.til_subnet_name);
                final TextInputLayout tilSubnetSize = ButterKnife.findById(layoutView, R.id.til_subnet_size);
                final EditText editTextSubnetName = ButterKnife.findById(layoutView, R.id.et_subnet_name);
                final EditText editTextSubnetSize = ButterKnife.findById(layoutView,R.id.et_subnet_size);

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                dialogBuilder.setTitle("Add Subnet");
                dialogBuilder.setView(layoutView);
                // Null listeners here only create the buttons. The real handlers are attached
                // after show(), because getButton returns null before the dialog is shown and
                // builder listeners would dismiss the dialog on every press, even with invalid
                // input.
                dialogBuilder.setPositiveButton("Add", null);
                dialogBuilder.setNegativeButton("Cancel", null);

                final AlertDialog dialog = dialogBuilder.create();
                dialog.show();

                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        boolean validationPassed = true;

                        final String subnetName = editTextSubnetName.getText().toString();
                        final String subnetSize = editTextSubnetSize.getText().toString();

                        // Clears errors from a previous attempt so that a corrected field does not
                        // keep its old message.
                        tilSubnetName.setError(null);
                        tilSubnetName.setErrorEnabled(false);

                        tilSubnetSize.setError(null);
                        tilSubnetSize.setErrorEnabled(false);

                        // Both fields are always validated, even when the name fails, so errors on
                        // both appear at once; each loop keeps only the reason of its first
                        // failure.
                        for(GenericValidator validator: SUBNET_NAME_INPUT_VALIDATORS) {
                            ValidationResult validationResult = validator.validate(subnetName);

                            if(!validationResult.isValid()) {
                                tilSubnetName.setErrorEnabled(true);
                                tilSubnetName.setError(validationResult.getReason());
                                validationPassed = false;
                                break;
                            }
                        }

                        for(GenericValidator validator: SUBNET_SIZE_INPUT_VALIDATORS) {
                            ValidationResult validationResult = validator.validate(subnetSize);

                            if(!validationResult.isValid()) {
                                tilSubnetSize.setErrorEnabled(true);
                                tilSubnetSize.setError(validationResult.getReason());
                                validationPassed = false;
                                break;
                            }
                        }

                        if(validationPassed) {
                            // Appending and then notifying position size - 1 keeps the adapter in
                            // step with the shared list. The dialog stays open unless this branch
                            // runs.
                            mSubnetHolderList.add(new SubnetHolder(subnetName, Integer.parseInt(subnetSize)));
                            mAdapter.notifyItemInserted(mSubnetHolderList.size() - 1);
                            dialog.dismiss();
                        }
                    }
                });

                // Replacing the button's click listener also replaces its default dismiss, so
                // Cancel has to dismiss explicitly.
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

    /**
     * Newer platforms call onAttach(Context), older ones only this overload; assigning context in
     * both keeps it set either way.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView; unbinder is only set there, so this
        // relies on the view having been created.
        unbinder.unbind();
    }

    /**
     * Returns null when any check fails, after showing the reason either on the address field or
     * in a dialog. Otherwise it returns one SubnetInfoBean per requested subnet, in allocation
     * order.
     */
    @Override
    public VlsmCalculatorSubmitResult getResultBundle() {
        ValidationResult validationResult;
        String subnetAddress = mEditTextSubnetMajorAddress.getText().toString();

        mTilSubnetMajorAddress.setError(null);
        mTilSubnetMajorAddress.setErrorEnabled(false);

        // Any failure returns at once, so the pre-calculation check below never receives a
        // malformed address.
        for (GenericValidator validator: SUBNET_ADDRESS_INPUT_VALIDATORS) {
            validationResult = validator.validate(subnetAddress);
            if (!validationResult.isValid()) {
                mTilSubnetMajorAddress.setErrorEnabled(true);
                mTilSubnetMajorAddress.setError(validationResult.getReason());
                return null;
            }
        }

        // Do a final validation before running a subnetting.
        for (GenericValidator validator: SUBNET_PRECALCULATION_VALIDATORS) {
            // Runs against the unsorted list. The dialog title presents any failure here as a lack
            // of address space.
            validationResult = validator.validate(new SubnetValidationArgs(subnetAddress, mSubnetHolderList));
            if (!validationResult.isValid()) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle("Not enough network address space allocated");
                alertDialog.setMessage(validationResult.getReason());

                alertDialog.setPositiveButton("Got it", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                alertDialog.create().show();
                return null;
            }
        }

        // Create deep copy of mSubnetHolderList and sort it.
        List<SubnetHolder> temporarySortedList = deepCopyList(mSubnetHolderList);
        // Sorting a copy leaves mSubnetHolderList, and with it the order shown in the
        // RecyclerView, untouched; allocation instead follows the natural ordering of
        // SubnetHolder.
        Collections.sort(temporarySortedList);

        SubnetUtils subnetUtils = new SubnetUtils(subnetAddress);
        SubnetUtils.SubnetInfo subnetInfo = subnetUtils.getInfo();

        ArrayList<SubnetInfoBean> subnetInfoBeanArrayList = new ArrayList<>();
        // Allocation starts from the network address reported for the major network rather than
        // from the typed text; that value carries no /prefix, which is why a new prefix can be
        // appended in the loop below.
        subnetAddress = subnetInfo.getNetworkAddress();

        // Each subnet gets a prefix derived from its requested host count and starts at the
        // current address; the next subnet then begins at the address after this block, so the
        // blocks sit back to back in sorted order. For the sample list, the two subnets take
        // consecutive blocks starting at the major network's address.
        for(SubnetHolder subnetHolder: temporarySortedList) {
            int prefix = SubnetUtils.getCidrPrefixByRequestedHosts(subnetHolder.getSubnetSize());
            subnetUtils = new SubnetUtils(subnetAddress + "/" + prefix);
            // The bean records the subnet's original name and its requested size, not the capacity
            // of the block it was given.
            subnetInfoBeanArrayList.add(subnetUtils.getInfoBean(subnetHolder.getSubnetName(), subnetHolder.getSubnetSize()));
            subnetInfo = subnetUtils.getInfo();
            subnetAddress = subnetInfo.getNextSubnetAddress();
        }

        return new VlsmCalculatorSubmitResult(subnetInfoBeanArrayList);
    }

    /**
     * This function provides a deep copy of provided {@code List<SubnetHolder>} holder objects.
     *
     * @param original original {@link List List} of {@link SubnetHolder} objects.
     * @return deep copy of provided {@link List List} of {@link SubnetHolder} objects.
     */
    private List<SubnetHolder> deepCopyList(List<SubnetHolder> original) {
        List<SubnetHolder> copy = new ArrayList<>();

        // Each element is rebuilt with the SubnetHolder copy constructor, so the list that gets
        // sorted holds different objects from the displayed list.
        for(SubnetHolder subnetHolder: original) {
            copy.add(new SubnetHolder(subnetHolder));
        }

        return copy;
    }
}
