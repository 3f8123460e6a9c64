/*
 * Shows visit reason types in a RecyclerView with a one-based number and a name per row, and
 * supports narrowing by a case-insensitive name search through Filterable. originalList holds the
 * constructor's full list for searching; filterList begins as that same object and is what
 * onBindViewHolder and getItemCount read. The Filter returned by getFilter computes the matches in
 * performFiltering off the main thread, then publishResults replaces filterList and redraws all
 * rows. Taps and long presses pass the row's bound item to an OnRecyclerItemClickListener.
 */
package sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sa.com.galvaren.vzool.aseel.databinding.VisitReasonTypeItemBinding;
import sa.com.galvaren.vzool.aseel.model.VisitReasonType;
import sa.com.galvaren.vzool.aseel.ui.listener.OnRecyclerItemClickListener;

public class VisitReasonTypeRecyclerViewAdapter extends RecyclerView.Adapter<VisitReasonTypeRecyclerViewAdapter.ViewHolder> implements Filterable {

    /**
     * Replaced by each published filter result, and reads must go through it so the count and
     * bound rows describe the same list.
     */
    private ArrayList<VisitReasonType> filterList;
    private final ArrayList<VisitReasonType> originalList;
    private final OnRecyclerItemClickListener<VisitReasonType> mListener;

    public VisitReasonTypeRecyclerViewAdapter(ArrayList<VisitReasonType> items, OnRecyclerItemClickListener<VisitReasonType> listener) {
        this.originalList = items;
        this.filterList = items;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(VisitReasonTypeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = filterList.get(position);
        // Numbers follow the filtered list, so they restart at 1 for the first match after every
        // search.
        holder.binding.id_2.setText(String.valueOf(position+1));
        holder.binding.name.setText(filterList.get(position).getName());
        holder.binding.getRoot().setOnClickListener(view -> {
            if (null != mListener) {
                mListener.onClick(holder.mItem);
            }
        });
        // The listener's boolean decides whether the long press is consumed; without a listener
        // false lets the event pass on.
        holder.binding.getRoot().setOnLongClickListener(view -> {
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
                // Both sides are lowercased before the substring test, so a constraint "AB"
                // matches a name "xaBy".
                String key = constraint.toString().toLowerCase();
                ArrayList<VisitReasonType> result;
                if (key.isEmpty()) {
                    // An empty key publishes originalList itself, not a copy, restoring every
                    // reason type.
                    result = originalList;
                } else {
                    ArrayList<VisitReasonType> newlist = new ArrayList<>();
                    for (VisitReasonType treatmentType : originalList) {
                        if (treatmentType.getName().toLowerCase().contains(key)) {
                            newlist.add(treatmentType);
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
                // The cast is sound because performFiltering only stores an ArrayList in values;
                // notifyDataSetChanged follows since length and order may both change.
                filterList = (ArrayList<VisitReasonType>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final VisitReasonTypeItemBinding binding;
        VisitReasonType mItem;

        ViewHolder(VisitReasonTypeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public String toString() {
            return super.toString() + " '" + binding.name.getText() + "'";
        }
    }
}
