/*
 * Lists SymptomForm entries as rows of symptom type name, appearance date and onset kind. A tapped
 * or long-pressed row's entry goes to the optional OnRecyclerItemClickListener. These rows carry
 * no position number.
 */
package sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import sa.com.galvaren.vzool.aseel.databinding.SymptomFormItemBinding;
import sa.com.galvaren.vzool.aseel.model.form.SymptomForm;
import sa.com.galvaren.vzool.aseel.ui.listener.OnRecyclerItemClickListener;

/**
 * Shows the symptoms added to an epidemiological survey; a long press asks to remove one. The list is held by reference, so the caller notifies after changing it.
 */
public class SymptomFormRecyclerViewAdapter extends RecyclerView.Adapter<SymptomFormRecyclerViewAdapter.ViewHolder> {
    private final List<SymptomForm> mValues;
    private final OnRecyclerItemClickListener<SymptomForm> mListener;

    public SymptomFormRecyclerViewAdapter(List<SymptomForm> items, OnRecyclerItemClickListener<SymptomForm> listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(SymptomFormItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Kept on the holder so each handler reports the entry this recycled holder shows at the
        // time of the touch.
        holder.mItem = mValues.get(position);
        SymptomForm item = holder.mItem;
        holder.binding.symptom.setText(item.getSymptomTypeName());
        holder.binding.appearanceDate.setText(item.getAppearanceDate());
        // Shows the Arabic label for sudden only when getIsSudden equals 1. A value of 0, any
        // other number, or null gives the gradual label, since equals on Integer.valueOf(1) does
        // not unbox its argument.
        holder.binding.status.setText(Integer.valueOf(1).equals(item.getIsSudden()) ? "مفاجئ" : "تدريجي");
        holder.binding.getRoot().setOnClickListener(view -> {
            if (null != mListener) {
                mListener.onClick(holder.mItem);
            }
        });
        // The press is consumed only when a listener exists and its onLongClick returns true; with
        // no listener the expression short-circuits to false.
        holder.binding.getRoot().setOnLongClickListener(view -> null != mListener && mListener.onLongClick(holder.mItem));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final SymptomFormItemBinding binding;
        SymptomForm mItem;

        ViewHolder(SymptomFormItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
