/*
 * Binds complaints to RecyclerView rows, inflating one ComplaintItemBinding per holder, and sends
 * a row tap to the fragment's interaction listener with the complaint shown in that row. Every
 * bind rewrites all cells of the reused holder.
 */
package sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import sa.com.galvaren.vzool.aseel.databinding.ComplaintItemBinding;
import sa.com.galvaren.vzool.aseel.model.Complaint;
import sa.com.galvaren.vzool.aseel.ui.fragment.ComplaintFragment;

/**
 * Shows one row per complaint with its house or place, district, date and assignment. The list is held by reference, so the caller notifies after changing it.
 */
public class ComplaintRecyclerViewAdapter extends RecyclerView.Adapter<ComplaintRecyclerViewAdapter.ViewHolder> {
    private final List<Complaint> mValues;
    private final ComplaintFragment.OnListFragmentInteractionListener mListener;

    public ComplaintRecyclerViewAdapter(List<Complaint> items, ComplaintFragment.OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        return new ViewHolder(ComplaintItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        Complaint item = holder.mItem;
        // The first cell is the 1-based position, so the first complaint shows 1.
        holder.binding.id_2.setText(String.valueOf(position + 1));
        // A complaint with no house name shows a fixed fallback label instead of an empty cell.
        holder.binding.house.setText(item.getHouseName() != null ? item.getHouseName() : "موقع بدون منزل");
        holder.binding.district.setText(item.getDistrictName());
        holder.binding.createdDate.setText(item.getCreatedAt());
        // Only the string "1" counts as assigned; null, "0" or any other value shows the waiting
        // label, and calling equals on the literal needs no null check.
        holder.binding.status.setText("1".equals(item.getIsAssigned()) ? "تم الإسناد" : "بانتظار الإسناد");
        // holder.mItem is read when tapped, so a reused holder reports the complaint it shows now;
        // with no listener a tap does nothing.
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
        final ComplaintItemBinding binding;
        Complaint mItem;

        ViewHolder(ComplaintItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
