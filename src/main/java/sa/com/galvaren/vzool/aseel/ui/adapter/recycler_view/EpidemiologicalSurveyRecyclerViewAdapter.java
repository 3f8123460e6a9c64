/*
 * Binds epidemiological surveys to RecyclerView rows and sends a row tap to the fragment's
 * interaction listener with that row's survey. Each bind rewrites every cell of the reused holder,
 * including a status label worked out from two flags.
 */
package sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import sa.com.galvaren.vzool.aseel.databinding.EpidemiologicalsurveyItemBinding;
import sa.com.galvaren.vzool.aseel.model.EpidemiologicalSurvey;
import sa.com.galvaren.vzool.aseel.ui.fragment.EpidemiologicalSurveyFragment;

/**
 * Shows one row per epidemiological survey with its reporter and whether its visit is done. The list is held by reference, so the caller notifies after changing it.
 */
public class EpidemiologicalSurveyRecyclerViewAdapter extends RecyclerView.Adapter<EpidemiologicalSurveyRecyclerViewAdapter.ViewHolder> {
    /**
     * The same list object the caller holds; the count and each bind read it live.
     */
    private final List<EpidemiologicalSurvey> mValues;
    private final EpidemiologicalSurveyFragment.OnListFragmentInteractionListener mListener;

    public EpidemiologicalSurveyRecyclerViewAdapter(List<EpidemiologicalSurvey> items, EpidemiologicalSurveyFragment.OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView attaches the row itself.
        return new ViewHolder(EpidemiologicalsurveyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        EpidemiologicalSurvey item = holder.mItem;
        holder.binding.ref.setText(String.valueOf(item.getRef()));
        holder.binding.reporterName.setText(item.getReporterName());
        holder.binding.reporterMobile.setText(item.getReporterMobile());
        holder.binding.district.setText(item.getReporterDistrictName());
        holder.binding.createdDate.setText(item.getCreatedDate());
        // The status is checked in order: a done visit wins even when the created flag is false,
        // then a created but not done visit record, and otherwise the third label; e.g. created
        // true and done false gives the waiting-for-visit label.
        holder.binding.status.setText(item.isVisitRecordIsDone() ? "تمت الزيارة" : item.isVisitRecordCreated() ? "بانتظار الزيارة" : "بانتظار التقصي");
        // holder.mItem is read at tap time, so a recycled holder reports the survey it shows now;
        // with no listener the tap is ignored.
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
        final EpidemiologicalsurveyItemBinding binding;
        EpidemiologicalSurvey mItem;

        ViewHolder(EpidemiologicalsurveyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
