/*
 * Lists houses as RecyclerView rows with a one-based number, name, district, the owner's identity
 * and the owner's mobile, the last two each prefixed with a fixed Arabic label. The item at each
 * position is stored in its holder so that taps and long presses hand that house to an
 * OnRecyclerItemClickListener.
 */
package sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sa.com.galvaren.vzool.aseel.databinding.HouseTextItemBinding;
import sa.com.galvaren.vzool.aseel.model.HouseDetails;
import sa.com.galvaren.vzool.aseel.ui.listener.OnRecyclerItemClickListener;

public class VisitByTextRecyclerViewAdapter extends RecyclerView.Adapter<VisitByTextRecyclerViewAdapter.ViewHolder> {

    private final List<HouseDetails> mValues;
    private final OnRecyclerItemClickListener<HouseDetails> mListener;

    public VisitByTextRecyclerViewAdapter(List<HouseDetails> items, OnRecyclerItemClickListener<HouseDetails> listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(HouseTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        // Position 0 shows "1"; the number is the row's place in this list, not an identifier from
        // the house.
        holder.binding.houseId.setText(String.valueOf(position + 1));
        holder.binding.houseName.setText(mValues.get(position).getHouseName());
        holder.binding.houseDistrict.setText(mValues.get(position).getDistrictName());
        // The label is concatenated in code, which is why the method suppresses the SetTextI18n
        // lint check; string concatenation prints a null value as the text null.
        holder.binding.identity.setText("الهوية: " + mValues.get(position).getOwnerIdentity());
        holder.binding.mobile.setText("الجوال: " + mValues.get(position).getOwnerMobile());
        // The handler reads holder.mItem when the tap happens, so a recycled row reports the house
        // it currently shows.
        holder.binding.getRoot().setOnClickListener(view -> {
            if (null != mListener) {
                mListener.onClick(holder.mItem);
            }
        });
        // A false return when no listener is set leaves the long press unconsumed.
        holder.binding.getRoot().setOnLongClickListener(view -> {
            if (null != mListener) {
                return mListener.onLongClick(holder.mItem);
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final HouseTextItemBinding binding;
        HouseDetails mItem;

        ViewHolder(HouseTextItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public String toString() {
            return super.toString() + " '" + binding.houseName.getText() + "'";
        }
    }
}
