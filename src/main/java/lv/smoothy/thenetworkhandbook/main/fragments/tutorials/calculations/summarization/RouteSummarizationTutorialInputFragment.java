/*
 * Holds a list of network addresses for the route summarization tutorial, seeded with four entries
 * and shown in a RecyclerView with a swipe-left handler. A floating button opens a dialog whose
 * Add button validates the typed address and appends it to the list. The host reads the current
 * list through getResultBundle from OnSubmitPressedCallback. Views are bound in onCreateView and
 * unbound in onDestroyView.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tutorials.calculations.summarization;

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
import lv.smoothy.thenetworkhandbook.main.pojo.bundles.RouteSummarizationTutorialSubmitResult;
import lv.smoothy.thenetworkhandbook.main.pojo.subnet.SummarizationHolder;
import lv.smoothy.thenetworkhandbook.main.processing.validation.GenericValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.ValidationResult;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.IPv4FormatValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.NotEmptyStringValidator;

public class RouteSummarizationTutorialInputFragment extends Fragment implements OnSubmitPressedCallback<RouteSummarizationTutorialSubmitResult> {

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private static final String _DEBUG_TAG = RouteSummarizationTutorialInputFragment.class.getSimpleName();

    /**
     * Checked in order and stopping at the first failure: emptiness first, then IPv4 format, so an
     * empty field reports only the empty-string reason.
     */
    private static final ArrayList<GenericValidator> SUBNET_ADDRESS_INPUT_VALIDATORS = new ArrayList<GenericValidator>() {
        {
            add(new NotEmptyStringValidator());
            add(new IPv4FormatValidator());
        }
    };

    /**
     * The same list object is passed to the adapter, appended to by the dialog, and wrapped by
     * getResultBundle. The four entries are the starting data each time the fragment is created.
     */
    private List<SummarizationHolder> mDataList = new ArrayList<SummarizationHolder>() {
        {
            add(new SummarizationHolder("100.16.0.0"));
            add(new SummarizationHolder("100.17.0.0"));
            add(new SummarizationHolder("100.18.0.0"));
            add(new SummarizationHolder("100.19.0.0"));
        }
    };

    @BindView(R.id.fab) FloatingActionButton mFloatingActionButton;
    @BindView(R.id.recyclerview) RecyclerView mRecyclerView;

    private SummarizationSwipeableRecyclerViewAdapter mAdapter;

    /**
     * Set in onAttach, which runs before onCreateView, so it is already assigned when passed to
     * the adapter constructor.
     */
    private Context context;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true); // This notifies that fragment is going to handle it's own toolbar options
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_summarization_calculator_input, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Built after ButterKnife.bind because it takes mRecyclerView, which is null before
        // binding.
        mAdapter = new SummarizationSwipeableRecyclerViewAdapter(
                context,
                mRecyclerView,
                mDataList
        );

        Drawable drawableIcon = ContextCompat.getDrawable(getActivity(), R.drawable.vic_delete_24dp);
        // One background drawable is shared by the item decoration and the swipe callback.
        Drawable drawableBackground = new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.divider_grey_300));

        // Tint the trash can icon grey
        drawableIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.secondary_text_grey_600), PorterDuff.Mode.SRC_ATOP);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new AnimationItemDecoration(drawableBackground));
        mRecyclerView.setAdapter(mAdapter);

        // ItemTouchHelper.LEFT is the swipe direction given to the callback, along with the grey
        // background, the tinted icon and the adapter.
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(
                new SwipeToDeleteItemTouchCallback(
                        ItemTouchHelper.LEFT,
                        drawableBackground,
                        drawableIcon,
                        mAdapter
                )
        );

        mItemTouchHelper.attachToRecyclerView(mRecyclerView);

        mFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Inflated with a null parent because the dialog supplies the container through
                // setView.
                View layoutView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_summarization_network_add, null);

                final TextInputLayout tilNetworkAddress = (TextInputLayout) ButterKnife.findById(layoutView, R.id.til_network_address);
                final EditText etNetworkAddress = (EditText) ButterKnife.findById(layoutView, R.id.et_network_address);

                final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());

                dialogBuilder.setTitle("Add Network");
                dialogBuilder.setView(layoutView);

                // Both buttons start with null listeners; their real listeners are attached after
                // show(). getButton returns the buttons only once the dialog is shown. A listener
                // set directly on the button replaces the default click handling that dismisses
                // the dialog, so invalid input keeps the dialog open.
                dialogBuilder.setPositiveButton("Add", null);
                dialogBuilder.setNegativeButton("Cancel", null);

                final AlertDialog dialog = dialogBuilder.create();
                dialog.show();

                dialog
                        .getButton(DialogInterface.BUTTON_POSITIVE)
                        .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        boolean validationPassed = true;

                        String networkAddress = etNetworkAddress.getText().toString();

                        // Any previous error is cleared before the new text is validated.
                        tilNetworkAddress.setError(null);
                        tilNetworkAddress.setErrorEnabled(false);

                        for(GenericValidator validator : SUBNET_ADDRESS_INPUT_VALIDATORS) {
                            ValidationResult validationResult =  validator.validate(networkAddress);
                            if (!validationResult.isValid()) {
                                tilNetworkAddress.setErrorEnabled(true);
                                tilNetworkAddress.setError(validationResult.getReason());
                                validationPassed = false;
                                break;
                            }
                        }

                        if(validationPassed) {
                            // The address is appended at the end, so its index is size minus one;
                            // with the four seeded entries untouched, the first added address
                            // lands at index 4.
                            mDataList.add(
                                    new SummarizationHolder(
                                            networkAddress
                                    )
                            );

                            // Notify adapter about item added - adds item to the end of the collection
                            mAdapter.notifyItemInserted(mDataList.size()-1);

                            // Dismissed only after a successful add; on a validation failure the
                            // dialog stays open with the error shown.
                            dialog.dismiss();
                        }
                    }
                });

                dialog
                        .getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The negative button has no validation and just closes the dialog.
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
        // Both onAttach overloads store the context, so it is set whichever one the platform
        // calls.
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
        // Nulls the bound FAB and RecyclerView fields; they are valid again only after the next
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_submit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public RouteSummarizationTutorialSubmitResult getResultBundle() {
        // Wraps the current mDataList, including any addresses added through the dialog.
        return new RouteSummarizationTutorialSubmitResult(
                mDataList
        );
    }
}
