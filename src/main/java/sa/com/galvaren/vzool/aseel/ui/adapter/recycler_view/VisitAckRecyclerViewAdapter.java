/*
 * Lists visit acknowledgements as RecyclerView rows with a one-based number, house name, district,
 * event date and a status badge. Binding picks the badge from two fields of the item: the
 * epidemiological-survey flag is checked first, then the done state. Taps go to
 * onListFragmentInteraction and long presses to onLongPress on the VisitFragment listener, both
 * receiving the item last bound into the holder.
 */
package sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.databinding.VisitAckItemBinding;
import sa.com.galvaren.vzool.aseel.model.form.VisitAck;
import sa.com.galvaren.vzool.aseel.ui.fragment.VisitFragment;

public class VisitAckRecyclerViewAdapter extends RecyclerView.Adapter<VisitAckRecyclerViewAdapter.ViewHolder> {

    private final List<VisitAck> mValues;
    private final VisitFragment.OnListInteractionListener mListener;

    public VisitAckRecyclerViewAdapter(List<VisitAck> items, VisitFragment.OnListInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(VisitAckItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        holder.binding.visitId.setText(String.valueOf(position+1));
        holder.binding.visitHouse.setText(mValues.get(position).getHouseName());
        holder.binding.visitDistrict.setText(mValues.get(position).getDistrictName());
        holder.binding.visitEventDate.setText(mValues.get(position).getEventDate());
        // The null check comes first because comparing a null wrapper value with 1 would unbox it
        // and throw; a flag of 1 takes precedence over the done state, so a finished survey visit
        // still shows the red survey badge.
        if (mValues.get(position).getIsEpidemiologicalSurvey() != null && mValues.get(position).getIsEpidemiologicalSurvey() == 1) {
            holder.binding.visitIsScheduled.setText(R.string.epidemiological_survey);
            holder.binding.visitIsScheduled.setBackgroundColor(Color.RED);
            // Each branch sets both background and text colour, since a recycled row otherwise
            // keeps the colours of the item it showed before.
            holder.binding.visitIsScheduled.setTextColor(Color.WHITE);
        } else {
            // Reached when the survey flag is null or not 1; done visits get a grey badge, other
            // visits a yellow one, both with black text.
            if (mValues.get(position).getIsDone()) {
                holder.binding.visitIsScheduled.setText(R.string.done_visit); // تمت الزيارة
                holder.binding.visitIsScheduled.setBackgroundColor(Color.GRAY);
                holder.binding.visitIsScheduled.setTextColor(Color.BLACK);
            }else {
                holder.binding.visitIsScheduled.setText(R.string.new_visit); // زيارة جديدة
                holder.binding.visitIsScheduled.setBackgroundColor(Color.YELLOW);
                holder.binding.visitIsScheduled.setTextColor(Color.BLACK);
            }
        }
        holder.binding.getRoot().setOnClickListener(view -> {
            if (null != mListener) {
                mListener.onListFragmentInteraction(holder.mItem);
            }
        });
        holder.binding.getRoot().setOnLongClickListener(view -> {
            if (null != mListener) {
                // Returning true marks the long press as consumed, so Android does not also fire
                // the tap handler for the same press.
                mListener.onLongPress(holder.mItem);
                return true;
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final VisitAckItemBinding binding;
        VisitAck mItem;

        ViewHolder(VisitAckItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public String toString() {
            // Reads the bound item's visit id, so it expects onBindViewHolder to have run for this
            // holder first.
            return super.toString() + " '" + mItem.getVisitId() + "'";
        }
    }
}
