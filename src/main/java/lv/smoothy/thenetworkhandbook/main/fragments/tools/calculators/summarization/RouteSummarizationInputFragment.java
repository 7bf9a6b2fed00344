/*
 * Collects a list of IPv4 network addresses for the route summarization tool and hands it on when
 * the host asks for a result. The list starts with three sample networks and is shown in a
 * RecyclerView. Its adapter gets the same list reference, and a left swipe on a row goes through
 * the delete callback. The floating button opens a dialog whose input must pass each validator
 * before it is appended. The host reads the list through getResultBundle, so it sees every change
 * made to the list up to that call.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tools.calculators.summarization;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.activities.OnSubmitPressedCallback;
import lv.smoothy.thenetworkhandbook.main.adapters.recyclerview.swipeable.SummarizationSwipeableRecyclerViewAdapter;
import lv.smoothy.thenetworkhandbook.main.decorations.AnimationItemDecoration;
import lv.smoothy.thenetworkhandbook.main.decorations.SwipeToDeleteItemTouchCallback;
import lv.smoothy.thenetworkhandbook.main.pojo.bundles.RouteSummarizationCalculatorSubmitResult;
import lv.smoothy.thenetworkhandbook.main.pojo.subnet.SummarizationHolder;
import lv.smoothy.thenetworkhandbook.main.processing.validation.GenericValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.ValidationResult;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.IPv4FormatValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.NotEmptyStringValidator;

/**
 * Fragment for Route Summarization tool's inputs
 */

@SuppressWarnings("unchecked")
public class RouteSummarizationInputFragment extends Fragment implements OnSubmitPressedCallback<RouteSummarizationCalculatorSubmitResult> {

    static {
        // Lets vector drawables such as the delete icon load from resources on older platform
        // versions; it runs once, when the class is loaded.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private static final String _DEBUG_TAG = RouteSummarizationInputFragment.class.getSimpleName();
    /**
     * Checked in order, and the first failure stops the check, so empty input reports the
     * emptiness reason rather than a format error. The list is static, so every instance shares
     * it.
     */
    private static final ArrayList<GenericValidator> SUBNET_ADDRESS_INPUT_VALIDATORS = new ArrayList<GenericValidator>() {{
        add(new NotEmptyStringValidator());
        add(new IPv4FormatValidator());
    }};

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.fab)
    FloatingActionButton mFloatingActionButton;

    // Adapter for swipeable RecyclerView
    private SummarizationSwipeableRecyclerViewAdapter mAdapter;
    // Data set used by RecyclerViewAdapter
    private List<SummarizationHolder> mDataList = new ArrayList<SummarizationHolder>() {{
        // Sample networks present when the screen opens; a user can swipe them away or add to
        // them.
        add(new SummarizationHolder("192.168.1.0"));
        add(new SummarizationHolder("192.168.3.0"));
        add(new SummarizationHolder("192.168.5.0"));
    }};

    // Butterknife unbinder
    private Unbinder unbinder;
    /**
     * Set in onAttach, which runs before onCreateView, so the adapter below receives a non-null
     * context.
     */
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the framework would not call onCreateOptionsMenu, and the submit menu would
        // not appear.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating layout
        View rootView = inflater.inflate(R.layout.fragment_summarization_calculator_input, container, false);
        // Binds the annotated fields to views inside rootView; the returned unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        // The adapter and this fragment share mDataList, so every later append here must be
        // followed by a notify call on the adapter.
        mAdapter = new SummarizationSwipeableRecyclerViewAdapter(context, mRecyclerView, mDataList);
        Drawable drawableIcon = ContextCompat.getDrawable(getActivity(), R.drawable.vic_delete_24dp);
        // The item decoration and the swipe callback both use this one background drawable, so
        // rows show the same colour behind them during animation and during a swipe.
        Drawable drawableBackground = new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.divider_grey_300));

        // SRC_ATOP tints only the icon's opaque pixels grey and keeps its shape.
        drawableIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.secondary_text_grey_600), PorterDuff.Mode.SRC_ATOP);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new AnimationItemDecoration(drawableBackground));
        mRecyclerView.setAdapter(mAdapter);

        // Only left swipes are enabled; the callback receives the adapter so it can act on the
        // swiped item.
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(
                new SwipeToDeleteItemTouchCallback(
                        ItemTouchHelper.LEFT,
                        drawableBackground,
                        drawableIcon,
                        mAdapter));
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);

        mFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflated with no parent, because the dialog supplies its own container through
                // setView.
                View layoutView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_summarization_network_add, null);
                final TextInputLayout tilNetworkAddress = ButterKnife.findById(layoutView, R.id.til_network_address);
                final EditText etNetworkAddress = ButterKnife.findById(layoutView, R.id.et_network_address);

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                dialogBuilder.setTitle("Add Network");
                dialogBuilder.setView(layoutView);
                // The null listeners are replaced after show, because the default button handling
                // dismisses the dialog on any click and would close it even when the address is
                // invalid.
                dialogBuilder.setPositiveButton("Add", null);
                dialogBuilder.setNegativeButton("Cancel", null);
                final AlertDialog dialog = dialogBuilder.create();

                // getButton returns null until the dialog has been shown, so the listeners below
                // must be attached after this call.
                dialog.show();

                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        boolean validationPassed = true;

                        String networkAddress = etNetworkAddress.getText().toString();

                        // Clears any message left by an earlier attempt, so only the current
                        // result is shown.
                        tilNetworkAddress.setError(null);
                        tilNetworkAddress.setErrorEnabled(false);

                        for (GenericValidator validator : SUBNET_ADDRESS_INPUT_VALIDATORS) {
                            ValidationResult validationResult = validator.validate(networkAddress);
                            if (!validationResult.isValid()) {
                                tilNetworkAddress.setErrorEnabled(true);
                                tilNetworkAddress.setError(validationResult.getReason());
                                validationPassed = false;
                                break;
                            }
                        }

                        if (validationPassed) {
                            // Appended at the end, so the inserted position is size minus one;
                            // with three entries the new item lands at index 3.
                            mDataList.add(new SummarizationHolder(networkAddress));
                            mAdapter.notifyItemInserted(mDataList.size() - 1);
                            // Dismissed only on success; on failure the dialog stays open with the
                            // reason shown under the field.
                            dialog.dismiss();
                        }
                    }
                });

                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

            }
        });


        return rootView;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Older platform versions deliver the host through this overload, so the context is stored
        // here as well.
        this.context = activity;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Newer platform versions call this overload.
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references once the view hierarchy is torn down; the fragment and
        // mDataList remain, so the list outlives the view.
        unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the submit item to the host's menu.
        inflater.inflate(R.menu.menu_submit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public RouteSummarizationCalculatorSubmitResult getResultBundle() {
        // Wraps the live list, so the result includes every change made to it before this call.
        return new RouteSummarizationCalculatorSubmitResult(mDataList);
    }
}
