/*
 * Shows the visit's reproduction-area points in a refreshable list, as one blocking step of the
 * visit form stepper. The points list is a single instance shared with the adapter. load_data
 * refills it from VisitPointUtil and switches an empty-state layout through showMessage and
 * hideMessage. Data reloads on resume, on pull-to-refresh, and one second after the step is
 * selected. The FAB opens ReproductionAreaFormActivity, and Next advances only when at least one
 * point exists.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.reproduction_area.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.util.ArrayList;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.databinding.FragmentReproductionAreaListBinding;
import sa.com.galvaren.vzool.aseel.model.VisitPoint;
import sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view.ReproductionAreaListFragmentRecyclerViewAdapter;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.VisitFormActivity;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.reproduction_area.form.ReproductionAreaFormActivity;
import sa.com.galvaren.vzool.aseel.util.VisitPointUtil;
import sa.com.galvaren.vzool.aseel.ui.adapter.stepper.VisitFormStepperAdapter;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnListFragmentInteractionListener}
 * interface.
 */
public class ReproductionAreaListFragment extends Fragment implements BlockingStep, SwipeRefreshLayout.OnRefreshListener {

    final String TAG = "ReproductionAreaListFragment";
    /**
     * Set in onAttach, which runs before onCreateView, so the adapter created below receives the
     * host activity; cleared again in onDetach.
     */
    private OnListFragmentInteractionListener mListener;
    ReproductionAreaListFragmentRecyclerViewAdapter mAdapter;
    /**
     * Handed to the adapter by reference and only ever cleared and refilled in place, never
     * reassigned, so the adapter always sees the current contents.
     */
    ArrayList<VisitPoint> points = new ArrayList<>();
    private FragmentReproductionAreaListBinding binding;


    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ReproductionAreaListFragment() {
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.d(TAG, "onViewStateRestored()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater, not the inflater and container passed in, and
        // not attached to a parent; the root is returned to the framework at the end.
        binding = FragmentReproductionAreaListBinding.inflate(getLayoutInflater());
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(binding.list.getContext(), llm.getOrientation());
        binding.list.addItemDecoration(itemDecoration);
        binding.list.setLayoutManager(llm);
        // Points is still empty at this moment; load_data fills the same list later.
        mAdapter = new ReproductionAreaListFragmentRecyclerViewAdapter(points, mListener);
        binding.list.setAdapter(mAdapter);
        // Both swipe layouts share this fragment as listener, so pull-to-refresh works whether the
        // list or the empty-state layout is showing.
        binding.refreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshEmptyLayout.setOnRefreshListener(this);
        binding.fab.setOnClickListener(view -> {
            Log.d(TAG, "FAB CLICKED");
            Intent intent = new Intent(getContext(), ReproductionAreaFormActivity.class);
            startActivity(intent);
        });
        // The view starts in the empty state with the default message until load_data finds
        // points.
        showMessage("");
        return binding.getRoot();
    }

    /**
     * Runs synchronously, so the spinners go on and off within the same call. The shared list is
     * cleared and refilled, the adapter is told the whole set changed, and the empty state is
     * shown for zero points and hidden otherwise. Requires the view to exist, since binding is
     * used unchecked.
     */
    public void load_data() {
        Log.d(TAG, "load_data() called.");
        binding.refreshLayout.setRefreshing(true);
        binding.swipeRefreshEmptyLayout.setRefreshing(true);
        points.clear();
        points.addAll(VisitPointUtil.getReproductionAreaPoints());
        mAdapter.notifyDataSetChanged();
        if (points.size() > 0) {
            hideMessage();
        } else if (points.size() == 0) {
            showMessage("");
        }
        binding.refreshLayout.setRefreshing(false);
        binding.swipeRefreshEmptyLayout.setRefreshing(false);
    }

    @Override
    public void onSelected() {
        Log.d(TAG, "onSelected()");
        // Posts the reload to the current thread's Looper to run 1000 ms later instead of loading
        // within onSelected itself.
        new Handler().postDelayed(() -> load_data(), 1000);
    }

    @Override
    public void onError(@NonNull VerificationError error) {
        Log.e(TAG, "onError()");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume()");
        // Reloads on every resume, which includes coming back from ReproductionAreaFormActivity
        // after adding a point.
        load_data();
    }

    @Override
    public void onRefresh() {
        Log.d(TAG, "onRefresh()");
        load_data();
    }

    /**
     * An empty message selects the default string resource and any other text is shown as given;
     * the isAdded guard skips the update while detached, since getString needs a context.
     */
    private void showMessage(String message) {
        if (isAdded()) {
            if (message.length() == 0) {
                binding.emptyText.setText(getString(R.string.no_reproduction_area_added_at_this_visit));
            } else {
                binding.emptyText.setText(message);
            }
            binding.swipeRefreshEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hideMessage() {
        if (isAdded()) {
            binding.swipeRefreshEmptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Always passes; the at-least-one-point rule lives in onNextClicked instead.
     */
    @Nullable
    @Override
    public VerificationError verifyStep() {
        return null;
    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        // Moves on through VisitFormActivity.GoToStep to the adult-mosquito step rather than
        // through the callback, which is not called; with zero points a short toast is shown and
        // the step stays.
        if (points.size() > 0) {
            VisitFormActivity visitFormActivity = ((VisitFormActivity) getActivity());
            visitFormActivity.GoToStep(VisitFormStepperAdapter.IS_ADULT_MOSQUITO_EXISTS_STEP_NUM);
        } else {
            Toast.makeText(getContext(), "يرجى إضافة بؤرة واحدة على الأقل", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
        Log.d(TAG, "onCompleteClicked()");
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        Log.d(TAG, "onBackClicked()");
        callback.goToPrevStep();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d(TAG, "onAttach()");
        // Throws a RuntimeException when the host lacks the listener, so the adapter is never
        // built with a null listener.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        Log.d(TAG, "onDetach()");
        super.onDetach();
        mListener = null;
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(VisitPoint item);
    }
}
