/*
 * Shows violation types in a RecyclerView with a one-based number and a name per row, filterable
 * by a case-insensitive substring of the name. The constructor's list is kept as originalList for
 * searching, while filterList, which starts as that same list, drives binding and getItemCount.
 * The Filter built in getFilter computes matches in performFiltering, off the main thread, and
 * publishResults installs them and redraws the whole list. Row taps and long presses on the name
 * go to an OnRecyclerItemClickListener with the bound item.
 */
package sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sa.com.galvaren.vzool.aseel.databinding.ViolationTypeItemBinding;
import sa.com.galvaren.vzool.aseel.model.ViolationType;
import sa.com.galvaren.vzool.aseel.ui.listener.OnRecyclerItemClickListener;

public class ViolationTypeRecyclerViewAdapter extends RecyclerView.Adapter<ViolationTypeRecyclerViewAdapter.ViewHolder> implements Filterable {

    /**
     * Reassigned on the main thread by publishResults; every read in binding and counting goes
     * through this field.
     */
    private ArrayList<ViolationType> filterList;
    private final ArrayList<ViolationType> originalList;
    private final OnRecyclerItemClickListener<ViolationType> mListener;

    public ViolationTypeRecyclerViewAdapter(ArrayList<ViolationType> items, OnRecyclerItemClickListener<ViolationType> listener) {
        this.originalList = items;
        this.filterList = items;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViolationTypeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = filterList.get(position);
        // Numbering follows the filtered order, so the same type can show a different number after
        // a search.
        holder.binding.id_2.setText(String.valueOf(position+1));
        holder.binding.name.setText(filterList.get(position).getName());
        holder.binding.getRoot().setOnClickListener(view -> {
            if (null != mListener) {
                mListener.onClick(holder.mItem);
            }
        });
        // The long-press handler sits on the name view, not the row root, so only long presses on
        // the name reach onLongClick, while a plain tap anywhere on the row goes to onClick.
        holder.binding.name.setOnLongClickListener(view -> {
            if (null != mListener) {
                return mListener.onLongClick(holder.mItem);
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                // Lowercasing both sides makes the match case-insensitive, so "Ab" finds "cab".
                String key = constraint.toString().toLowerCase();
                ArrayList<ViolationType> result;
                if (key.isEmpty()) {
                    // With an empty key the unfiltered list object itself is published, bringing
                    // back every type.
                    result = originalList;
                } else {
                    ArrayList<ViolationType> newlist = new ArrayList<>();
                    for (ViolationType violationType : originalList) {
                        if (violationType.getName().toLowerCase().contains(key)) {
                            newlist.add(violationType);
                        }
                    }
                    result = newlist;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
                // notifyDataSetChanged redraws all rows because the new list may differ in both
                // length and order.
                filterList = (ArrayList<ViolationType>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ViolationTypeItemBinding binding;
        ViolationType mItem;

        ViewHolder(ViolationTypeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public String toString() {
            return super.toString() + " '" + binding.name.getText() + "'";
        }
    }
}
