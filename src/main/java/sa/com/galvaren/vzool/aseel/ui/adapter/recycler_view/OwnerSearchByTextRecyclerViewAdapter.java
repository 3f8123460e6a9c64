/*
 * Renders search hits as numbered owner rows with name, identity and mobile. A tapped or
 * long-pressed row's Owner goes to the optional OnRecyclerItemClickListener. The row layout is the
 * same OwnerItemBinding the plain owner list inflates.
 */
package sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import sa.com.galvaren.vzool.aseel.databinding.OwnerItemBinding;
import sa.com.galvaren.vzool.aseel.model.Owner;
import sa.com.galvaren.vzool.aseel.ui.listener.OnRecyclerItemClickListener;

/**
 * Shows the owners a text search found; a click picks one. The list is held by reference, so the caller notifies after changing it.
 */
public class OwnerSearchByTextRecyclerViewAdapter extends RecyclerView.Adapter<OwnerSearchByTextRecyclerViewAdapter.ViewHolder> {
    private final List<Owner> mValues;
    private final OnRecyclerItemClickListener<Owner> mListener;

    public OwnerSearchByTextRecyclerViewAdapter(List<Owner> items, OnRecyclerItemClickListener<Owner> listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(OwnerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Saved on the holder so both handlers report the owner bound now, since a recycled holder
        // is rebound to other positions.
        holder.mItem = mValues.get(position);
        Owner item = holder.mItem;
        // The row number is position plus 1, so the first hit reads 1.
        holder.binding.id_2.setText(String.valueOf(position + 1));
        holder.binding.name.setText(item.getName());
        holder.binding.identity.setText(item.getIdentity());
        holder.binding.mobile.setText(item.getMobile());
        holder.binding.getRoot().setOnClickListener(view -> {
            if (null != mListener) {
                mListener.onClick(holder.mItem);
            }
        });
        // The long press counts as handled only if a listener exists and its onLongClick returns
        // true. Otherwise the short-circuit yields false and the press is not consumed.
        holder.binding.getRoot().setOnLongClickListener(view -> null != mListener && mListener.onLongClick(holder.mItem));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final OwnerItemBinding binding;
        Owner mItem;

        ViewHolder(OwnerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
