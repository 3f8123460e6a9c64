/*
 * Lists houses as RecyclerView rows with a one-based number, name, district and a distance label,
 * and forwards taps and long presses to an OnRecyclerItemClickListener with the bound house. The
 * distance label switches units at 2: larger values show as rounded whole kilometres, smaller ones
 * as rounded metres.
 */
package sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sa.com.galvaren.vzool.aseel.databinding.HouseLocationItemBinding;
import sa.com.galvaren.vzool.aseel.model.HouseDetails;
import sa.com.galvaren.vzool.aseel.ui.listener.OnRecyclerItemClickListener;

public class VisitByGPSRecyclerViewAdapter extends RecyclerView.Adapter<VisitByGPSRecyclerViewAdapter.ViewHolder> {

    private final List<HouseDetails> mValues;
    private final OnRecyclerItemClickListener<HouseDetails> mListener;

    public VisitByGPSRecyclerViewAdapter(List<HouseDetails> items, OnRecyclerItemClickListener<HouseDetails> listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(HouseLocationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        holder.binding.houseId.setText(String.valueOf(position + 1));
        holder.binding.houseName.setText(mValues.get(position).getHouseName());
        holder.binding.houseDistrict.setText(mValues.get(position).getDistrictName());
        // Read once per bind and used by both the unit choice and the rounding below.
        double distance = mValues.get(position).getDistance();

        // distance is in kilometres; short distances are shown in metres
        if (distance > 2) {
            // Math.round rounds halves up, so 2.5 shows "3 كم" and 12.4 shows "12 كم".
            holder.binding.distance.setText(String.valueOf((Math.round(distance)) + " كم"));
        } else {
            // Exactly 2 falls here and shows "2000 م"; 0.1234 becomes 123.4 and rounds to "123 م".
            holder.binding.distance.setText(String.valueOf((Math.round(distance * 1000)) + " م"));
        }

        holder.binding.getRoot().setOnClickListener(view -> {
            if (null != mListener) {
                mListener.onClick(holder.mItem);
            }
        });
        // The listener's answer decides whether the long press is consumed; with no listener false
        // leaves it unconsumed.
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
        final HouseLocationItemBinding binding;
        HouseDetails mItem;

        ViewHolder(HouseLocationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public String toString() {
            return super.toString() + " '" + binding.houseName.getText() + "'";
        }
    }
}
