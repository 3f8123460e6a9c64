/*
 * Binds houses to RecyclerView rows and sends taps and long presses to the listener with that
 * row's house. Each bind rewrites the reused holder's cells, including a status cell chosen from
 * the upload flag.
 */
package sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import sa.com.galvaren.vzool.aseel.databinding.HouseItemBinding;
import sa.com.galvaren.vzool.aseel.model.House;
import sa.com.galvaren.vzool.aseel.ui.listener.OnRecyclerItemClickListener;

/**
 * Shows one row per house with its district, type, owner and sticker, or that it waits on
 * the device to be uploaded. The list is held by reference, so the caller notifies after changing it.
 */
public class HouseRecyclerViewAdapter extends RecyclerView.Adapter<HouseRecyclerViewAdapter.ViewHolder> {
    private final List<House> mValues;
    private final OnRecyclerItemClickListener<House> mListener;

    /**
     * The list is kept by reference, not copied.
     */
    public HouseRecyclerViewAdapter(List<House> items, OnRecyclerItemClickListener<House> listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(HouseItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        House item = holder.mItem;
        holder.binding.houseName.setText(item.getName());
        holder.binding.houseDistrict.setText(item.getDistrictName());
        holder.binding.houseType.setText(item.getHouseTypeName());
        holder.binding.owner.setText(item.getOwnerName());
        // Only an explicit Boolean.FALSE shows the saved-on-device label; TRUE or null shows the
        // sticker code, so a house whose flag was never set still shows its sticker code.
        holder.binding.status.setText(Boolean.FALSE.equals(item.getIsUploaded()) ? "محفوظ على الجهاز" : item.getStickerCode());
        // holder.mItem is read at tap time, so a reused holder reports the house it shows now.
        holder.binding.getRoot().setOnClickListener(view -> {
            if (null != mListener) {
                mListener.onClick(holder.mItem);
            }
        });
        // The && returns false when there is no listener, leaving the long press unconsumed;
        // otherwise the listener's answer decides.
        holder.binding.getRoot().setOnLongClickListener(view -> null != mListener && mListener.onLongClick(holder.mItem));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final HouseItemBinding binding;
        House mItem;

        ViewHolder(HouseItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
