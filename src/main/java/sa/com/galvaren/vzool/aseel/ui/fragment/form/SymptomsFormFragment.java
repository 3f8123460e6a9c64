/*
 * Lists the symptom entries kept in the static EpidemiologicalSurveyFormActivity.symptomFormList
 * and lets the user delete them. onCreateView builds the adapter over that shared list and wires
 * both swipe layouts to one refresh handler. The list is re-read by notifyDataSetChanged in
 * onResume and onRefresh, so entries added from another screen show up when this one returns or is
 * pulled. updateUI switches an empty-state layout on or off from the list size, and a long-press
 * asks for confirmation before removing the entry from the shared list.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment.form;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.databinding.FragmentEpidemiologicalSurveySymptomsFormBinding;
import sa.com.galvaren.vzool.aseel.model.form.SymptomForm;
import sa.com.galvaren.vzool.aseel.ui.activity.form.EpidemiologicalSurveyFormActivity;
import sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view.SymptomFormRecyclerViewAdapter;
import sa.com.galvaren.vzool.aseel.ui.listener.OnRecyclerItemClickListener;

public class SymptomsFormFragment extends Fragment implements OnRecyclerItemClickListener<SymptomForm>, SwipeRefreshLayout.OnRefreshListener {

    private static final String ARG_SECTION_NUMBER = "section_number";
    final String TAG = this.getClass().getSimpleName();
    SymptomFormRecyclerViewAdapter mAdapter;
    LinearLayoutManager mLayoutManager;
    private FragmentEpidemiologicalSurveySymptomsFormBinding binding;

    public SymptomsFormFragment(){
    }

    public static SymptomsFormFragment newInstance(int index) {
        SymptomsFormFragment fragment = new SymptomsFormFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEpidemiologicalSurveySymptomsFormBinding.inflate(getLayoutInflater());
        // Created before the divider below, because the divider takes its orientation from this
        // manager (vertical by default).
        mLayoutManager = new LinearLayoutManager(getActivity());

        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.recyclerList.getContext(), mLayoutManager.getOrientation());
        binding.recyclerList.addItemDecoration(dividerItemDecoration);
        // The adapter is given the activity's static list. The refresh paths below only call
        // notifyDataSetChanged after that list changes and never pass a new list.
        mAdapter = new SymptomFormRecyclerViewAdapter(EpidemiologicalSurveyFormActivity.symptomFormList, this);
        binding.recyclerList.setAdapter(mAdapter);

        // Both the list layout and the empty layout share one handler, so a pull works whether or
        // not the list is visible.
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshEmptyLayout.setOnRefreshListener(this);

        // Runs once here so the empty layout is already correct on first display, before any
        // resume or refresh.
        updateUI();

        return binding.getRoot();
    }

    private void updateUI(){
        // The empty layout is shown only when there are no entries. For example, 0 items makes it
        // VISIBLE, and 3 items makes it GONE.
        if (EpidemiologicalSurveyFormActivity.symptomFormList.size() <= 0)
            binding.swipeRefreshEmptyLayout.setVisibility(View.VISIBLE);
        else
            binding.swipeRefreshEmptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "symptomFormList Size: "+EpidemiologicalSurveyFormActivity.symptomFormList.size());
        // Refreshes on every return to this screen, because the shared list may have gained
        // entries while another screen was on top.
        mAdapter.notifyDataSetChanged();
        updateUI();
    }

    @Override
    public void onRefresh() {
        Log.d(TAG, "onRefresh()");
        Log.d(TAG, "symptomFormList Size: "+EpidemiologicalSurveyFormActivity.symptomFormList.size());
        mAdapter.notifyDataSetChanged();
        // Both spinners are stopped, because either layout may have started the refresh and this
        // handler cannot tell which one did.
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.swipeRefreshEmptyLayout.setRefreshing(false);
        updateUI();
    }

    @Override
    public void onClick(SymptomForm item) {
        Log.d(TAG, "onClick(): "+item.getSymptomTypeName());
    }

    @Override
    public boolean onLongClick(SymptomForm item) {
        Log.d(TAG, "onLongClick(): "+item.getSymptomTypeName());
        // The list is changed only inside the confirm callback, so pressing the cancel button
        // leaves the entry in place.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(getString(R.string.are_you_sure))
                .setContentText(getString(R.string.you_are_trying_to_delete_this_record))
                .setConfirmText(getString(R.string.yes))
                .setCancelText(getString(R.string.no))
                .setConfirmClickListener(sDialog -> {
                    sDialog.dismissWithAnimation();
                    // Removes the entry from the shared static list itself, so the deletion is
                    // seen by every user of symptomFormList, not just this adapter.
                    EpidemiologicalSurveyFormActivity.symptomFormList.remove(item);
                    mAdapter.notifyDataSetChanged();
                });
        sweetAlertDialog.show();
        // The method returns false straight away. The deletion happens later, asynchronously, if
        // the user confirms.
        return false;
    }

}
