/*
 * Shows subnets in a swipeable list and lets the user edit or remove them. onBindViewHolder fills
 * each row with the subnet's name, size and first letter and attaches a click listener; a tap
 * opens a dialog that validates the new name and size, writes them into the shared dataList item
 * and refreshes that row. Removal is done by the base adapter, which then calls onItemRemovedEvent
 * here to show an undo snackbar naming the subnet.
 */
package lv.smoothy.thenetworkhandbook.main.adapters.recyclerview.swipeable;

import android.app.AlertDialog;
import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.pojo.subnet.SubnetHolder;
import lv.smoothy.thenetworkhandbook.main.processing.validation.GenericValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.ValidationResult;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.CorrectIntegerFormatValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.GreaterThanZeroIntegerFormatValidator;
import lv.smoothy.thenetworkhandbook.main.processing.validation.input.NotEmptyStringValidator;

public class SubnetSwipeableRecyclerViewAdapter extends SwipeableRecyclerViewAdapter<SubnetHolder> implements OnSwipeListener {
    private static final String _DEBUG_TAG = SubnetSwipeableRecyclerViewAdapter.class.getSimpleName();

    public SubnetSwipeableRecyclerViewAdapter(Context mContext, RecyclerView recyclerView, List<SubnetHolder> dataList) {
        super(mContext, recyclerView, dataList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, since RecyclerView adds the
        // row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_vlsm_list_item, parent, false);
        return new ListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder is cast to both interfaces; every holder made by onCreateViewHolder is a
        // ListItemViewHolder, which implements them. onViewClicked only sets a click listener, and
        // that listener reads the position when tapped rather than using this one.
        SubnetHolder subnetHolder = dataList.get(position);
        ((Initializable) holder).initializeValues(subnetHolder);
        ((OnListViewItemClicked) holder).onViewClicked(position);
    }

    /**
     * Called by the base class after the item is gone from the list; the name is upper-cased, so a
     * subnet named lan gives SUBNET LAN REMOVED, and the snackbar's UNDO puts the item back at the
     * same index.
     */
    @Override
    protected void onItemRemovedEvent(final SubnetHolder dismissedItem, final int dismissedItemPosition) {
        showUndoSnackbar("SUBNET " + dismissedItem.getSubnetName().toUpperCase() + " REMOVED", dismissedItem, dismissedItemPosition);
    }

    /**
     * Row holder; ButterKnife fills the three annotated text views in the constructor, so they are
     * set before initializeValues runs.
     */
    public class ListItemViewHolder extends RecyclerView.ViewHolder implements Initializable<SubnetHolder>, OnListViewItemClicked {
        @BindView(R.id.tv_subnet_name)
        TextView mSubnetNameTextView;
        @BindView(R.id.tv_subnet_size)
        TextView mSubnetSizeTextView;
        @BindView(R.id.tv_subnet_initial)
        TextView mFirstSubnetLetter;

        public ListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void initializeValues(SubnetHolder subnetHolder) {
            String subnetName = subnetHolder.getSubnetName();
            String subnetSize = String.valueOf(subnetHolder.getSubnetSize());
            // Takes the first character of the name, so an empty name would throw here; the edit
            // dialog rejects empty names before saving.
            String subnetInitials = String.valueOf(subnetHolder.getSubnetName().charAt(0));

            mSubnetNameTextView.setText(subnetName);
            mSubnetSizeTextView.setText(subnetSize);
            mFirstSubnetLetter.setText(subnetInitials);
        }

        /**
         * The position argument is not used; a new listener is attached on every bind, replacing
         * the previous one.
         */
        @Override
        public void onViewClicked(int position) {
            itemView.setOnClickListener(new EditSubnetHolderClickListener(this));
        }
    }

    /**
     * Opens an edit dialog for the tapped row and writes valid input back into dataList. The
     * strings are loaded from mContext when the listener is created, once per bind.
     */
    private class EditSubnetHolderClickListener implements View.OnClickListener {
        private final RecyclerView.ViewHolder viewHolder;
        private String dialogTitle = mContext.getResources().getString(R.string.dialog_title_edit_subnet);
        private String positiveAction = mContext.getResources().getString(R.string.action_edit);
        private String negativeAction = mContext.getResources().getString(R.string.action_cancel);
        /**
         * Validators run in list order and only the first failure per field is shown, so for the
         * size field the later checks only see text the earlier ones accepted.
         */
        private final ArrayList<GenericValidator> SUBNET_NAME_INPUT_VALIDATORS = new ArrayList<GenericValidator>() {{add(new NotEmptyStringValidator());}};
        private final ArrayList<GenericValidator> SUBNET_SIZE_INPUT_VALIDATORS = new ArrayList<GenericValidator>() {{
            add(new NotEmptyStringValidator());
            add(new CorrectIntegerFormatValidator());
            add(new GreaterThanZeroIntegerFormatValidator());
        }};

        public EditSubnetHolderClickListener(RecyclerView.ViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        @Override
        public void onClick(View view) {
            // The position is read once here and reused when the edit is saved. A row being
            // removed has no position, and its tap is ignored.
            final int position = viewHolder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            final SubnetHolder subnet = dataList.get(position);
            // Inflated with no parent because the dialog hosts the layout; the fields are
            // prefilled with the current name and size.
            View layoutView = LayoutInflater.from(mContext).inflate(R.layout.dialog_vlsm_subnet_edit, null);
            final TextInputLayout tilSubnetName = ButterKnife.findById(layoutView, R.id.til_subnet_name);
            final TextInputLayout tilSubnetSize = ButterKnife.findById(layoutView, R.id.til_subnet_size);
            final EditText editTextSubnetName = ButterKnife.findById(layoutView, R.id.et_subnet_name);
            final EditText editTextSubnetSize = ButterKnife.findById(layoutView, R.id.et_subnet_size);
            editTextSubnetName.setText(subnet.getSubnetName());
            editTextSubnetSize.setText(String.valueOf(subnet.getSubnetSize()));

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
            dialogBuilder.setTitle(dialogTitle);
            dialogBuilder.setView(layoutView);
            // Buttons get null listeners here so the real ones can be set after show(); getButton
            // returns null before the dialog is shown, and a listener set on the button directly
            // keeps the dialog open when validation fails.
            dialogBuilder.setPositiveButton(positiveAction, null);
            dialogBuilder.setNegativeButton(negativeAction, null);
            final AlertDialog dialog = dialogBuilder.create();
            dialog.show();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean validationPassed = true;
                    String subnetName = editTextSubnetName.getText().toString();
                    String subnetSize = editTextSubnetSize.getText().toString();

                    // Errors from a previous attempt are cleared first so only current failures
                    // show.
                    tilSubnetName.setError(null);
                    tilSubnetName.setErrorEnabled(false);
                    tilSubnetSize.setError(null);
                    tilSubnetSize.setErrorEnabled(false);

                    // Both loops always run, so name and size errors can appear together; break
                    // stops at a field's first failing validator.
                    for (GenericValidator validator : SUBNET_NAME_INPUT_VALIDATORS) {
                        ValidationResult validationResult = validator.validate(subnetName);
                        if (!validationResult.isValid()) {
                            tilSubnetName.setErrorEnabled(true);
                            tilSubnetName.setError(validationResult.getReason());
                            validationPassed = false;
                            break;
                        }
                    }
                    for (GenericValidator validator : SUBNET_SIZE_INPUT_VALIDATORS) {
                        ValidationResult validationResult = validator.validate(subnetSize);
                        if (!validationResult.isValid()) {
                            tilSubnetSize.setErrorEnabled(true);
                            tilSubnetSize.setError(validationResult.getReason());
                            validationPassed = false;
                            break;
                        }
                    }
                    // Integer.parseInt relies on the size validators having accepted the text; the
                    // item is updated in place at the position read when the dialog opened, then
                    // its row is rebound and the dialog closes.
                    if (validationPassed) {
                        dataList.get(position).setSubnetName(subnetName);
                        dataList.get(position).setSubnetSize(Integer.parseInt(subnetSize));
                        notifyItemChanged(position);
                        dialog.dismiss();
                    }
                }
            });
            // Cancel just closes the dialog and leaves the item unchanged.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }
}
