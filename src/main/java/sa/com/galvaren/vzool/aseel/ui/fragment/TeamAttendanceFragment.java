/*
 * Shows the signed-in user's team attendance: a status request fills the team name, the member
 * list and one action button, and two flags from that reply decide what the button does. Pressing
 * the button opens a QR scanner once camera permission allows it. The scan result either opens a
 * choice between joining and attending, or goes straight to a location fix followed by an attend
 * request. A successful join or attend shows a success dialog whose confirm action reloads the
 * status, so the flags, button and list always come from the latest status reply. The flags, the
 * member list and the progress dialog are fields shared by the network callbacks, the click
 * handler and the activity-result handler.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.com.galvaren.vzool.aseel.AseelApp;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.api.AseelClient;
import sa.com.galvaren.vzool.aseel.api.service.TeamAttendanceService;
import sa.com.galvaren.vzool.aseel.databinding.FragmentTeamattendanceBinding;
import sa.com.galvaren.vzool.aseel.model.AseelLocation;
import sa.com.galvaren.vzool.aseel.model.TeamAttendance;
import sa.com.galvaren.vzool.aseel.model.TeamMember;
import sa.com.galvaren.vzool.aseel.model.response.AseelResponse;
import sa.com.galvaren.vzool.aseel.permissionsmanager.PermissionsManager;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.QrCodeScanPickerActivity;
import sa.com.galvaren.vzool.aseel.ui.adapter.recycler_view.TeamMemberRecyclerViewAdapter;
import sa.com.galvaren.vzool.aseel.ui.dry.UnauthorizedHandler;
import sa.com.galvaren.vzool.aseel.util.CameraUtil;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.HttpUtil;
import sa.com.galvaren.vzool.aseel.util.LocationUtil;

public class TeamAttendanceFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code that onActivityResult compares against to recognise the scanner's result; it
     * only has to differ from any other request code this fragment uses.
     */
    private static final int RESULT_FROM_QRCODE_SCAN_PICKER = 231;
    /**
     * Set from the host activity in onAttach and cleared in onDetach; it is handed to the adapter
     * when the view is created, so the adapter keeps the value it had at that moment.
     */
    private OnListFragmentInteractionListener mListener;
    private FragmentTeamattendanceBinding binding;
    /**
     * Created in onCreateView and shown by join_team and getLocation; it is hidden only by the
     * request callbacks or the location failure path, and attend_member expects getLocation to
     * have shown it already.
     */
    SweetAlertDialog progressDialog;
    final String TAG = "TeamAttendanceFragment";
    TeamMemberRecyclerViewAdapter mAdapter;
    /**
     * Holds the last status reply that carried team data; each such reply replaces it as a whole.
     */
    TeamAttendance mTeamAttendance= new TeamAttendance();
    /**
     * The adapter is built on this same list instance, so a status reload clears and refills it in
     * place and then notifies the adapter; assigning a new list here would leave the adapter
     * showing the old one.
     */
    ArrayList<TeamMember> teamMembers = new ArrayList<>();
    /**
     * Both flags stay false until a status reply arrives, so an early click takes the linking
     * path. is_available false means the linking path; true with is_attend false means attend
     * only; both true hides the button.
     */
    boolean is_available=false;
    boolean is_attend=false;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public TeamAttendanceFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates with the fragment's own inflater and without attaching to the container; the
        // fragment manager attaches the returned root.
        binding = FragmentTeamattendanceBinding.inflate(getLayoutInflater());

        // Set the adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.getRoot().getContext());
        binding.list.setLayoutManager(layoutManager);
        // mListener is already set here because onAttach runs before onCreateView.
        mAdapter = new TeamMemberRecyclerViewAdapter(teamMembers, mListener);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.list.getContext(), layoutManager.getOrientation());
        binding.list.addItemDecoration(dividerItemDecoration);
        binding.list.setAdapter(mAdapter);
        binding.button.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshListener(this);

        // Built once per view. It is not cancelable, so the user cannot dismiss it while a request
        // is running.
        progressDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#F36E23"));

        progressDialog.setTitleText(getString(R.string.checking_sticker));
        progressDialog.setCancelable(false);

        // First status load. The same call also runs on pull-to-refresh and after a successful
        // join or attend.
        check_team_status();

        return binding.getRoot();
    }

    void check_team_status(){

        if (!AseelApp.hasNetwork()){
            FormUtil.showError(getContext(), getString(R.string.no_connection));
            return;
        }

        // Temporary text shown while the request runs; the callback replaces it with either the
        // team name or the no-team text.
        binding.teamName.setText("جاري فحص البيانات...");
        binding.button.setText("...");

        AseelClient.getInstance(getContext())
                .create(TeamAttendanceService.class)
                .status()
                .enqueue(new Callback<TeamAttendance>() {
                    @Override
                    public void onResponse(Call<TeamAttendance> call, Response<TeamAttendance> response) {
                        Log.d(TAG, "check_team_status: onResponse()");
                        // Stops the pull-to-refresh spinner for every response outcome, before any
                        // branching.
                        binding.refreshLayout.setRefreshing(false);
                        if (response != null) {
                            int responseCode = response.code();
                            if (responseCode == HttpURLConnection.HTTP_OK) {
                                TeamAttendance result = response.body();
                                if (result != null) {
                                    // Only a body whose status field is null is treated as team
                                    // data. A body that carries any status value falls through to
                                    // the no-team text set after the branches.
                                    if(result.getStatus()==null) {

                                        // The server sends the flags as ints, and only 1 counts as
                                        // true; 0 or any other value gives false.
                                        is_available = result.getIsAvailable() == 1;
                                        is_attend = result.getIsAttend() == 1;
                                        // Example: isAvailable=1 and isAttend=0 gives the attend
                                        // label with the button visible, while isAvailable=0 gives
                                        // the link/attend label whatever isAttend is.
                                        if (!is_available) {
                                            binding.button.setText("ارتباط / تحضير");
                                            binding.button.setVisibility(View.VISIBLE);
                                        } else {
                                            if (!is_attend) {
                                                binding.button.setText("تحضير");
                                                binding.button.setVisibility(View.VISIBLE);
                                            } else{
                                                binding.button.setVisibility(View.GONE);
                                            }
                                        }

                                        mTeamAttendance = result;
                                        binding.teamName.setText(mTeamAttendance.getTeamName());
                                        // Refills the list that the adapter holds. addAll throws
                                        // NullPointerException if getTeamMember returns null.
                                        teamMembers.clear();
                                        teamMembers.addAll(mTeamAttendance.getTeamMember());
                                        mAdapter.notifyDataSetChanged();

                                        // Returns so the no-team text set at the end of onResponse
                                        // does not overwrite the team name.
                                        return;
                                    }
                                } else {
                                    Log.e(TAG, "check_team_status: result is NULL");
                                }
                            } else if (HttpUtil.isBadResponse(responseCode)) {
                                String errorResponse = null;
                                try {
                                    // string() reads the error body stream. An IOException leaves
                                    // errorResponse null, and the fallback chain below is then
                                    // used.
                                    errorResponse = response.errorBody().string();
                                } catch (IOException ioException) {
                                    errorResponse = null;
                                }
                                if (errorResponse != null)
                                    FormUtil.showError(getContext(), errorResponse);
                                else {
                                    if (response.body() != null)
                                        FormUtil.showError(getContext(), response.body().toString());
                                    else {
                                        if (response.errorBody() != null)
                                            FormUtil.showError(getContext(), response.errorBody().toString());
                                        else
                                            FormUtil.showError(getContext(), getString(R.string.operation_failed));
                                    }
                                }
                            } else {
                                // A 401 that isBadResponse did not claim goes to
                                // UnauthorizedHandler with the original call. This happens only
                                // while the fragment is added and its activity is not finishing,
                                // since the handler needs a live context.
                                if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                    // Unauthorized: hand over to the shared handler.
                                    if (isAdded() && !getActivity().isFinishing()) {
                                        new UnauthorizedHandler<TeamAttendance>().handle(getContext(), call, response.message());
                                    }
                                } else {
                                    if (response.body() != null) {
                                        FormUtil.showError(getContext(), response.body().toString());
                                    } else {
                                        if (response.errorBody() != null)
                                            FormUtil.showError(getContext(), response.errorBody().toString());
                                        else
                                            FormUtil.showError(getContext(), getString(R.string.operation_failed));
                                    }
                                }
                            }
                        } else {
                            Log.e(TAG, "check_team_status: response is NULL");
                        }
                        // Reached by every path except the team-data return above, including HTTP
                        // errors and 401. The header therefore ends on the no-team text whenever
                        // the reply gave no usable team data.
                        binding.teamName.setText("أنت لا تنتمي إلى أي فريق");
                    }

                    @Override
                    public void onFailure(Call<TeamAttendance> call, Throwable t) {
                        Log.e(TAG, "check_team_status: onFailure()");
                        binding.refreshLayout.setRefreshing(false);
                        // Errors are shown only while the fragment is still added, because
                        // getContext returns null after detach.
                        if (t != null) {
                            Log.e(TAG, String.valueOf(t.getMessage()));
                            if(isAdded())
                                FormUtil.showError(getContext(), t.getMessage());
                        } else {
                            if(isAdded())
                                FormUtil.showError(getContext(), getString(R.string.operation_failed));
                        }
                    }
                });

    }


    /**
     * Sends the scanned QR content as a join request. The progress dialog is shown here and hidden
     * first thing in both callbacks. An "OK" status leads to a success dialog that reloads the
     * status.
     */
    void join_team(String QrCodeContent){

        if (!AseelApp.hasNetwork()){
            FormUtil.showError(getContext(), getString(R.string.no_connection));
            return;
        }

        progressDialog.show();

        AseelClient.getInstance(getContext())
                .create(TeamAttendanceService.class)
                .join(QrCodeContent)
                .enqueue(new Callback<AseelResponse>() {
                    @Override
                    public void onResponse(Call<AseelResponse> call, Response<AseelResponse> response) {
                        Log.d(TAG, "check_team_status: onResponse()");
                        progressDialog.hide();
                        // The dialog is hidden before this check, so a late reply for a detached
                        // fragment still closes it and does nothing else.
                        if (!isAdded()) return;
                        if (response != null) {
                            int responseCode = response.code();
                            Log.d(TAG, "check_team_status(isSuccessful): " + response.isSuccessful());
                            if (responseCode == HttpURLConnection.HTTP_OK) {
                                AseelResponse result = response.body();
                                if (result != null) {
                                    // The comparison is case-sensitive. Any other status shows the
                                    // body through FormUtil in its TEAM_MEMBER_JOIN form, and logs
                                    // the code, message and server error details.
                                    if (result.getStatus().equals("OK"))
                                        FormUtil.showSuccess(getContext(), sweetAlertDialog -> {
                                            // Reloads the status so the flags, button and list
                                            // reflect the new membership.
                                            check_team_status();
                                        });
                                    else{
                                        FormUtil.showError(getContext(), response.body(), FormUtil.FormType.TEAM_MEMBER_JOIN);
                                        Log.e(TAG, "join_team: result "+response.code());
                                        Log.e(TAG, "join_team: "+response.message());
                                        Log.e(TAG, "join_team: "+result.getMessage());
                                        Log.e(TAG, "join_team: "+result.getCode());
                                    }

                                } else {
                                    Log.e(TAG, "join_team: result is NULL");
                                }
                            } else if (HttpUtil.isBadResponse(responseCode)) {
                                String errorResponse = null;
                                try {
                                    errorResponse = response.errorBody().string();
                                } catch (IOException ioException) {
                                    errorResponse = null;
                                }
                                if (errorResponse != null)
                                    FormUtil.showError(getContext(), errorResponse);
                                else {
                                    if (response.body() != null)
                                        FormUtil.showError(getContext(), response.body().toString());
                                    else {
                                        if (response.errorBody() != null)
                                            FormUtil.showError(getContext(), response.errorBody().toString());
                                        else
                                            FormUtil.showError(getContext(), getString(R.string.operation_failed));
                                    }
                                }
                            } else {
                                if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                    // Unauthorized: hand over to the shared handler.
                                    if (isAdded() && !getActivity().isFinishing()) {
                                        new UnauthorizedHandler<AseelResponse>().handle(getContext(), call, response.message());
                                    }
                                } else {
                                    if (response.body() != null) {
                                        FormUtil.showError(getContext(), response.body().toString());
                                    } else {
                                        if (response.errorBody() != null)
                                            FormUtil.showError(getContext(), response.errorBody().toString());
                                        else
                                            FormUtil.showError(getContext(), getString(R.string.operation_failed));
                                    }
                                }
                            }
                        } else {
                            Log.e(TAG, "join_team: response is NULL");
                        }
                    }

                    @Override
                    public void onFailure(Call<AseelResponse> call, Throwable t) {
                        Log.e(TAG, "join_team: onFailure()");
                        progressDialog.hide();
                        if (!isAdded()) return;
                        if (t != null) {
                            Log.e(TAG, String.valueOf(t.getMessage()));
                            FormUtil.showError(getContext(), t.getMessage());
                        } else {
                            FormUtil.showError(getContext(), getString(R.string.operation_failed));
                        }
                    }
                });

    }

    /**
     * Sends the scanned content together with the device coordinates. It relies on getLocation
     * having shown the progress dialog, which is why the no-network exit hides it before showing
     * the error.
     */
    void attend_member(String QrCodeContent, AseelLocation aseelLocation){

        if (!AseelApp.hasNetwork()){
            progressDialog.hide();
            FormUtil.showError(getContext(), getString(R.string.no_connection));
            return;
        }

        AseelClient.getInstance(getContext())
                .create(TeamAttendanceService.class)
                .attend(QrCodeContent,aseelLocation)
                .enqueue(new Callback<AseelResponse>() {
                    @Override
                    public void onResponse(Call<AseelResponse> call, Response<AseelResponse> response) {
                        Log.d(TAG, "attend_member: onResponse()");
                        progressDialog.hide();
                        if (!isAdded()) return;
                        if (response != null) {
                            Log.d(TAG, "attend_member(isSuccessful): " + response.isSuccessful());
                            int responseCode = response.code();
                            if (responseCode == HttpURLConnection.HTTP_OK) {
                                AseelResponse result = response.body();
                                if (result != null) {
                                    // Same "OK" rule as in join_team; any other value counts as a
                                    // refusal.
                                    if (result.getStatus().equals("OK"))
                                        FormUtil.showSuccess(getContext(), sweetAlertDialog -> {
                                            // Reloads the status so the button disappears once the
                                            // server reports attendance.
                                            check_team_status();
                                        });
                                    else{
                                        // Uses the TEAM_MEMBER_ATTEND form so FormUtil can present
                                        // attend-specific error details.
                                        FormUtil.showError(getContext(), response.body(), FormUtil.FormType.TEAM_MEMBER_ATTEND);
                                        Log.e(TAG, "attend_member: result "+response.code());
                                        Log.e(TAG, "attend_member: "+response.message());
                                        Log.e(TAG, "attend_member: "+result.getMessage());
                                        Log.e(TAG, "attend_member: "+result.getCode());
                                    }

                                } else {
                                    Log.e(TAG, "attend_member: result is NULL");
                                }
                            } else if (HttpUtil.isBadResponse(responseCode)) {
                                String errorResponse = null;
                                try {
                                    errorResponse = response.errorBody().string();
                                } catch (IOException ioException) {
                                    errorResponse = null;
                                }
                                if (errorResponse != null)
                                    FormUtil.showError(getContext(), errorResponse);
                                else {
                                    if (response.body() != null)
                                        FormUtil.showError(getContext(), response.body().toString());
                                    else {
                                        if (response.errorBody() != null)
                                            FormUtil.showError(getContext(), response.errorBody().toString());
                                        else
                                            FormUtil.showError(getContext(), getString(R.string.operation_failed));
                                    }
                                }
                            } else {
                                if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                    // Unauthorized: hand over to the shared handler.
                                    if (isAdded() && !getActivity().isFinishing()) {
                                        new UnauthorizedHandler<AseelResponse>().handle(getContext(), call, response.message());
                                    }
                                } else {
                                    if (response.body() != null) {
                                        FormUtil.showError(getContext(), response.body().toString());
                                    } else {
                                        if (response.errorBody() != null)
                                            FormUtil.showError(getContext(), response.errorBody().toString());
                                        else
                                            FormUtil.showError(getContext(), getString(R.string.operation_failed));
                                    }
                                }
                            }
                        } else {
                            Log.e(TAG, "attend_member: response is NULL");
                        }
                    }

                    @Override
                    public void onFailure(Call<AseelResponse> call, Throwable t) {
                        Log.e(TAG, "attend_member: onFailure()");
                        progressDialog.hide();
                        if (!isAdded()) return;
                        if (t != null) {
                            Log.e(TAG, String.valueOf(t.getMessage()));
                            FormUtil.showError(getContext(), t.getMessage());
                        } else {
                            FormUtil.showError(getContext(), getString(R.string.operation_failed));
                        }
                    }
                });

    }

    /**
     * Used only when the team is not yet available. The positive button joins directly, the
     * negative button goes through getLocation to attend, and the neutral button just closes the
     * dialog.
     */
    void determine_join_or_attend(String QrCodeContent){

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The builder is used only to create the dialog; the title, message, icon and buttons are
        // all set on the dialog itself before show.
        AlertDialog dialog = builder.create();
        dialog.setTitle("إرتباط / تحضير فريق العمل");
        // Not cancelable, so back or an outside tap cannot close it; one of the three buttons must
        // be chosen.
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.qrcode);
        dialog.setMessage("يبدو أن بعض من مكونات الفرقة أو كلها غير مرتبط ، ويمكنك أن تربط أو تحضر مما هو متوفر لديك بفريقتك ، ماذا تريد أن تفعل؟");

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "ارتباط", (dialogInterface, i) -> {

            Log.d(TAG, "JOIN");
            // Closes the choice dialog before the request starts, so it does not sit behind the
            // progress dialog.
            dialogInterface.cancel();
            join_team(QrCodeContent);
        });

        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "تحضير", (dialogInterface, i) -> {

            Log.d(TAG, "ATTEND");
            dialogInterface.cancel();
            getLocation(QrCodeContent);
        });

        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "إلغاء الأمر", (dialogInterface, i) -> {

            Log.d(TAG, "Cancel");
            dialogInterface.cancel();
        });

        dialog.show();

    }

    /**
     * Gets one location fix and passes it to attend_member. The scanned content is captured in the
     * callback, so it survives the asynchronous wait.
     */
    void getLocation(String QrCodeContent){

        // Without a PermissionsManager instance the host activity is finished, not just this
        // screen.
        if (PermissionsManager.get() == null) {
            Log.e(TAG, "PermissionsManager is NULL");
            getActivity().finish();
            return;
        }

        // Location access that is both not granted and set never to be asked again shows the
        // forbidden message and stops before the progress dialog appears. Other cases go on to
        // request a fix.
        if (PermissionsManager.get().neverAskForLocation(TeamAttendanceFragment.this) && !PermissionsManager.get().isLocationGranted()) {
            LocationUtil.showForbiddenMessage(getContext());
            return;
        }

        // Shown here and hidden either by attend_member's callbacks or by the failure callback
        // below.
        progressDialog.show();

        LocationUtil.getOneShotLocation(getContext(),
                location -> {
                    // Only latitude and longitude are copied into the request model.
                    AseelLocation aseelLocation = new AseelLocation();
                    aseelLocation.setLatitude(location.getLatitude());
                    aseelLocation.setLongitude(location.getLongitude());
                    attend_member(QrCodeContent,aseelLocation);
                },
                () ->
                {
                    // On failure the dialog opened above must be hidden here, because
                    // attend_member is never reached.
                    progressDialog.hide();
                    LocationUtil.showForbiddenMessage(getContext());
                });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other host fails with a
        // RuntimeException at attach time.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // dismiss, not hide, so the dialog's window is released when the fragment leaves its
        // activity. onCreateView must have run first for the field to be set.
        progressDialog.dismiss();
    }

    public void startScanActivity() {

        // Same pattern as getLocation: a camera permission that is denied and set never to be
        // asked again shows the forbidden message and launches nothing.
        if(PermissionsManager.get().neverAskForCamera(this) && !PermissionsManager.get().isCameraGranted()){
            CameraUtil.showForbiddenMessage(getContext());
            return;
        }

        // The scanner launch is passed as a callback to CameraUtil.hasPermission, which decides
        // when it runs.
        CameraUtil.hasPermission(getContext(), () -> {
            Intent intent = new Intent(getContext(), QrCodeScanPickerActivity.class);
            // The result comes back through this fragment's onActivityResult under
            // RESULT_FROM_QRCODE_SCAN_PICKER.
            startActivityForResult(intent, RESULT_FROM_QRCODE_SCAN_PICKER);
        });
    }

    @Override
    public void onClick(View view) {
        Log.d(TAG, "onClick() called.");
        // Both open branches launch the scanner. When both flags are true nothing happens, which
        // matches the hidden button.
        if(!is_available){
            Log.d(TAG, "ESTABLISH");
            startScanActivity();
        }else{
            if(!is_attend){
                Log.d(TAG, "ATTEND");
                startScanActivity();
            }
        }
    }

    @Override
    public void onRefresh() {
        Log.d(TAG, "onRefresh() called.");
        // Reloads from the server. The spinner is stopped by the status callbacks.
        check_team_status();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed scans are ignored, so the flags and screen stay as they were.
        if (resultCode == Activity.RESULT_OK) {

            if(requestCode==RESULT_FROM_QRCODE_SCAN_PICKER){
                // Reads the scanner's "scannedData" extra. A RESULT_OK reply is expected to carry
                // a non-null intent.
                String QrCodeContent = data.getStringExtra("scannedData");
                Log.d(TAG, "QrCode: "+QrCodeContent);
                // The flags are read again at result time, using the same mapping as onClick: not
                // available opens the join/attend choice, and available but not attended goes
                // straight to location and attend.
                if(!is_available){
                    Log.d(TAG, "ESTABLISH");
                    determine_join_or_attend(QrCodeContent);
                }else{
                    if(!is_attend){
                        Log.d(TAG, "ATTEND");
                        getLocation(QrCodeContent);
                    }
                }

            }
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnListFragmentInteractionListener {
        /**
         * Takes the tapped TeamMember. This fragment never calls it itself; it only passes the
         * listener to the adapter.
         */
        void onListFragmentInteraction(TeamMember item);
    }
}
