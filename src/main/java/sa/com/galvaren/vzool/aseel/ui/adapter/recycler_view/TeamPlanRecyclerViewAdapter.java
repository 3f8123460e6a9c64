/*
 * Binds each TeamPlan to a numbered row of city name, district name and district house count. A
 * tapped row's plan goes to the plan fragment's interaction listener if one is present.
 */
package sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import sa.com.galvaren.vzool.aseel.databinding.TeamplanItemBinding;
import sa.com.galvaren.vzool.aseel.model.TeamPlan;
import sa.com.galvaren.vzool.aseel.ui.fragment.TeamPlanFragment;

/**
 * Shows one row per district of the team's plan with its house count. The list is held by reference, so the caller notifies after changing it.
 */
public class TeamPlanRecyclerViewAdapter extends RecyclerView.Adapter<TeamPlanRecyclerViewAdapter.ViewHolder> {
    private final List<TeamPlan> mValues;
    private final TeamPlanFragment.OnListFragmentInteractionListener mListener;

    public TeamPlanRecyclerViewAdapter(List<TeamPlan> items, TeamPlanFragment.OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(TeamplanItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Stored on the holder so the tap reports the plan this recycled holder is bound to now.
        holder.mItem = mValues.get(position);
        TeamPlan item = holder.mItem;
        // Numbering is position plus 1.
        holder.binding.id_2.setText(String.valueOf(position + 1));
        holder.binding.city.setText(item.getCityName());
        holder.binding.district.setText(item.getDistrictName());
        // Converted with String.valueOf, so a count of 12 shows as "12". TextView.setText(int)
        // would treat a bare int as a string resource id rather than as text.
        holder.binding.houseCount.setText(String.valueOf(item.getDistrictHouseCount()));
        // With no listener set, the tap does nothing.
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
        final TeamplanItemBinding binding;
        TeamPlan mItem;

        ViewHolder(TeamplanItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
