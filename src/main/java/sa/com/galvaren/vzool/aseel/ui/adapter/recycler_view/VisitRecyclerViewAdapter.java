/*
 * Shows a list of visits as rows and turns a tap on a row into a listener callback.
 * onCreateViewHolder inflates a row binding. onBindViewHolder fills that row from the visit at its
 * position and picks a colored type label. The click handler checks GPS before it passes the row's
 * visit on. The visit list and the listener are set once in the constructor and shared by every
 * row.
 */
package sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.databinding.VisitItemBinding;
import sa.com.galvaren.vzool.aseel.model.Visit;
import sa.com.galvaren.vzool.aseel.ui.fragment.VisitFragment;
import sa.com.galvaren.vzool.aseel.util.LocationUtil;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Visit} and makes a call to the
 * specified {@link VisitFragment.OnListFragmentInteractionListener}.
 */
public class VisitRecyclerViewAdapter extends RecyclerView.Adapter<VisitRecyclerViewAdapter.ViewHolder> {

    /**
     * Holds the list passed to the constructor by reference rather than a copy, so the item count
     * and each bind read its current contents.
     */
    private final List<Visit> mValues;
    /**
     * May be null; a tap then does nothing once the GPS check has passed.
     */
    private final VisitFragment.OnListFragmentInteractionListener mListener;

    public VisitRecyclerViewAdapter(List<Visit> items, VisitFragment.OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        VisitItemBinding binding = VisitItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Stored on the holder so the click handler below reports whichever visit this holder was
        // last bound to, rather than a position captured at bind time.
        holder.mItem = mValues.get(position);
        // Shows a 1-based row number, not the visit's own ID: position 0 shows "1", position 4
        // shows "5".
        holder.binding.visitId.setText(String.valueOf(position + 1));
        holder.binding.visitHouse.setText(mValues.get(position).getHouseName());
        holder.binding.visitDistrict.setText(mValues.get(position).getDistrictName());
        holder.binding.visitEventDate.setText(mValues.get(position).getEventDate());

        // The label is chosen in priority order. A survey flag of 1 wins, then a visit whose
        // manually-created flag is 0 counts as scheduled, then the complaint flag picks manual for
        // 0 and complaint for any other value. The null check stops a missing survey flag from
        // failing when it is unboxed for the comparison.
        if (mValues.get(position).getIsEpidemiologicalSurvey() != null && mValues.get(position).getIsEpidemiologicalSurvey() == 1) {

            holder.binding.visitIsScheduled.setText(R.string.epidemiological_survey);
            holder.binding.visitIsScheduled.setBackgroundColor(Color.RED);
            holder.binding.visitIsScheduled.setTextColor(Color.WHITE);
        } else if (mValues.get(position).getIsManuallyCreated() == 0) {

            holder.binding.visitIsScheduled.setText(R.string.scheduled_visit);
            holder.binding.visitIsScheduled.setBackgroundColor(Color.YELLOW);
            holder.binding.visitIsScheduled.setTextColor(Color.BLACK);
        } else if (mValues.get(position).getIsComplaint() != null) {

            if (mValues.get(position).getIsComplaint() == 0) {
                holder.binding.visitIsScheduled.setText(R.string.manual_visit);
            } else {
                holder.binding.visitIsScheduled.setText(R.string.complaint_visit);
            }
            holder.binding.visitIsScheduled.setBackgroundColor(Color.RED);
            holder.binding.visitIsScheduled.setTextColor(Color.WHITE);
        }

        holder.binding.getRoot().setOnClickListener(view -> {

            // GPS is checked on every tap, so with location off the user gets the alert and the
            // listener is not called for that tap.
            if (!LocationUtil.IS_GPS_ENABLED(holder.binding.getRoot().getContext())) {

                LocationUtil.showAlertMessageNoGps(holder.binding.getRoot().getContext());
            } else if (null != mListener) {

                // Notify the active callbacks interface (the activity, if the
                // fragment is attached to one) that an item has been selected.
                mListener.onListFragmentInteraction(holder.mItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final VisitItemBinding binding;
        Visit mItem;

        ViewHolder(VisitItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mItem.getVisitId() + "'";
        }
    }
}
