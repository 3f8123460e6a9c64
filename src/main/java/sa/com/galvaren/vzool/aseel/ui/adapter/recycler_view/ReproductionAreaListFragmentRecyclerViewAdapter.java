/*
 * Binds each VisitPoint to a row showing its number, its larva reproduction area type name and its
 * creation time. A tapped row's VisitPoint goes to the list fragment's interaction listener.
 * Holders are created from the inflated item binding and rebound as rows scroll.
 */
package sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import sa.com.galvaren.vzool.aseel.databinding.FragmentReproductionAreaItemBinding;
import sa.com.galvaren.vzool.aseel.model.VisitPoint;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.reproduction_area.fragment.ReproductionAreaListFragment;

/**
 * Shows the reproduction areas added to the visit; a click asks to delete one. The list is held by reference, so the caller notifies after changing it.
 */
public class ReproductionAreaListFragmentRecyclerViewAdapter extends RecyclerView.Adapter<ReproductionAreaListFragmentRecyclerViewAdapter.ViewHolder> {
    private final ArrayList<VisitPoint> mValues;
    private final ReproductionAreaListFragment.OnListFragmentInteractionListener mListener;

    public ReproductionAreaListFragmentRecyclerViewAdapter(ArrayList<VisitPoint> items, ReproductionAreaListFragment.OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(FragmentReproductionAreaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Stored on the holder so the tap reports whichever VisitPoint this recycled holder holds
        // at tap time.
        holder.mItem = mValues.get(position);
        VisitPoint item = holder.mItem;
        // Numbering starts at 1 from the adapter position; after the caller removes an item and
        // notifies, the rows below it renumber on rebind.
        holder.binding.itemNumber.setText(String.valueOf(position + 1));
        holder.binding.content.setText(item.getLarvaReproductionAreaTypeName());
        // Shows getCreatedAt as returned, with no date formatting here.
        holder.binding.createdDate.setText(item.getCreatedAt());
        // A fresh handler is set on each bind; with no listener, a tap is ignored.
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
        final FragmentReproductionAreaItemBinding binding;
        VisitPoint mItem;

        ViewHolder(FragmentReproductionAreaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
