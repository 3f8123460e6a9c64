/*
 * Turns each TeamMember into a numbered row of name and attendance status. A tapped row's member
 * goes to the attendance fragment's interaction listener when one is set.
 */
package sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import sa.com.galvaren.vzool.aseel.databinding.TeamMemberItemBinding;
import sa.com.galvaren.vzool.aseel.model.TeamMember;
import sa.com.galvaren.vzool.aseel.ui.fragment.TeamAttendanceFragment;

/**
 * Shows one row per team member with today's attendance. The list is held by reference, so the caller notifies after changing it.
 */
public class TeamMemberRecyclerViewAdapter extends RecyclerView.Adapter<TeamMemberRecyclerViewAdapter.ViewHolder> {
    private final ArrayList<TeamMember> mValues;
    private final TeamAttendanceFragment.OnListFragmentInteractionListener mListener;

    public TeamMemberRecyclerViewAdapter(ArrayList<TeamMember> items, TeamAttendanceFragment.OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(TeamMemberItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Held on the holder so the tap reports the member this recycled holder currently shows.
        holder.mItem = mValues.get(position);
        TeamMember item = holder.mItem;
        // Row numbers are 1-based: index 2 shows 3.
        holder.binding.id_2.setText(String.valueOf(position + 1));
        holder.binding.name.setText(item.getName());
        // When getIsAttend equals 1, the status is the Arabic word for present, then a space, then
        // the text of getAttendDate. Any other value, including null, shows the not-attended label
        // without calling getAttendDate.
        holder.binding.status.setText(Integer.valueOf(1).equals(item.getIsAttend()) ? "حاضر " + item.getAttendDate() : "لم يحضر");
        // Without a listener the tap is ignored.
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
        final TeamMemberItemBinding binding;
        TeamMember mItem;

        ViewHolder(TeamMemberItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
