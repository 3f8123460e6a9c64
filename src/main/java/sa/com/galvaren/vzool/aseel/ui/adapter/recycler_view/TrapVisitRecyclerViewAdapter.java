/*
 * Binds a list of trap visits into RecyclerView rows, one row per list element, showing a
 * one-based row number, the district, the trap name and a deployment badge with a duration text.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder fills it from the element at the
 * given position and stores that element in the holder. A row tap then hands the stored element to
 * the fragment's listener. The list is kept by reference and read on each bind, so getItemCount
 * and binding both reflect its current contents.
 */
package sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sa.com.galvaren.vzool.aseel.databinding.TrapvisitItemBinding;
import sa.com.galvaren.vzool.aseel.model.TrapVisit;
import sa.com.galvaren.vzool.aseel.ui.fragment.TrapVisitFragment;
import sa.com.galvaren.vzool.aseel.util.DateTimeUtils;

public class TrapVisitRecyclerViewAdapter extends RecyclerView.Adapter<TrapVisitRecyclerViewAdapter.ViewHolder> {

    private final List<TrapVisit> mValues;
    private final TrapVisitFragment.OnListFragmentInteractionListener mListener;

    public TrapVisitRecyclerViewAdapter(List<TrapVisit> items, TrapVisitFragment.OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(TrapvisitItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The holder keeps the bound element so the click handler below reports whatever item the
        // recycled row shows now, not the one it showed when the handler was first set.
        holder.mItem = mValues.get(position);
        // Row numbers are one-based: position 0 shows "1".
        holder.binding.id_2.setText(String.valueOf(position + 1));
        holder.binding.district.setText(mValues.get(position).getDistrictName());
        // A null trap name falls back to a fixed label instead of passing null to setText.
        if (mValues.get(position).getTrapName() != null) {
            holder.binding.trap.setText(String.valueOf(mValues.get(position).getTrapName()));
        } else {
            holder.binding.trap.setText("المصيدة غير محددة");
        }

        // Only an isDeployed value of exactly 1 counts as deployed; any other value takes the red
        // branch, whose duration is the raw stored number followed by an hours suffix.
        if (mValues.get(position).getIsDeployed() == 1) {
            holder.binding.deployed.setText("منشور");
            holder.binding.deployed.setBackgroundColor(Color.parseColor("#008000"));
            // For deployed traps the duration text comes from DateTimeUtils, given the deploy
            // start date and the stored duration.
            holder.binding.duration.setText(DateTimeUtils.printDifferenceFromAfter(
                      mValues.get(position).getStartDeployDate(),
                    mValues.get(position).getDuration()
            ));
        } else {
            holder.binding.deployed.setText("لم تنشر");
            holder.binding.deployed.setBackgroundColor(Color.RED);
            holder.binding.duration.setText(String.valueOf(mValues.get(position).getDuration() + " ساعة"));
        }
        // White text is set after both branches so the green and red badges share the same
        // foreground.
        holder.binding.deployed.setTextColor(Color.WHITE);
        holder.binding.getRoot().setOnClickListener(view -> {
            if (null != mListener) {
                mListener.onListFragmentInteraction(holder.mItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TrapvisitItemBinding binding;
        TrapVisit mItem;

        public ViewHolder(TrapvisitItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public String toString() {
            return super.toString() + " '" + binding.district.getText() + "'";
        }
    }
}
