/*
 * Shows a form for creating or editing an owner record, which is either sent to the server through
 * a Retrofit service or stored locally in Realm. onCreateView reads an optional Owner and an
 * offline flag from the host activity's intent, fills the fields from that owner and decides which
 * buttons appear. The country and job-type picker activities and the two date dialogs write back
 * into the shared fields nationality, jobType and birthdate. Both action buttons go through
 * update(), which checks the name rule and then calls send() or save() according to
 * is_save_action. send() either updates an existing owner, with this fragment as the callback, or
 * creates a new one and opens the details screen on success, while save() copies the owner into
 * Realm asynchronously. The Realm instance opened in onCreateView is closed in onDestroyView.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment.form;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import cn.pedant.SweetAlert.SweetAlertDialog;

import io.realm.Realm;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import net.alhazmy13.hijridatepicker.date.gregorian.GregorianDatePickerDialog;
import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.com.galvaren.vzool.aseel.Const;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.api.AseelClient;
import sa.com.galvaren.vzool.aseel.api.service.OwnerService;
import sa.com.galvaren.vzool.aseel.databinding.FragmentOwnerFormBinding;
import sa.com.galvaren.vzool.aseel.model.Country;
import sa.com.galvaren.vzool.aseel.model.JobType;
import sa.com.galvaren.vzool.aseel.model.Owner;
import sa.com.galvaren.vzool.aseel.model.response.AseelResponse;
import sa.com.galvaren.vzool.aseel.model.response.OwnerCreateResponse;
import sa.com.galvaren.vzool.aseel.ui.activity.OwnerDetailsActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.CountryPickerActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.JobTypePickerActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.picker.OwnerPickerByTextSearchActivity;
import sa.com.galvaren.vzool.aseel.ui.dry.UnauthorizedHandler;
import sa.com.galvaren.vzool.aseel.util.ArabicUtil;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.HttpUtil;

/**
 * Acts as the Retrofit callback for the update request and as the listener for both date dialogs,
 * so one instance receives update results and dates picked in either calendar.
 */
public class OwnerFormFragment extends Fragment implements Callback<AseelResponse>, GregorianDatePickerDialog.OnDateSetListener, HijriDatePickerDialog.OnDateSetListener {
    final String TAG = "OwnerFormActivity";
    /**
     * Bundle key under which newInstance stores the section number; the form's own data comes from
     * the activity intent, not from these arguments.
     */
    private static final String ARG_SECTION_NUMBER = "OwnerFormFragment_section_number";
    /**
     * Holds the single name rule added in onCreateView; update() runs it before anything is sent
     * or saved.
     */
    private final AwesomeValidation validation = new AwesomeValidation(ValidationStyle.BASIC);
    SweetAlertDialog progressDialog;
    /**
     * Owner being edited, taken from the intent; null means a new record. save() assigns a fresh
     * Owner here on its add path, so a second save on the same screen takes the update path, while
     * send() builds its new owner in a local variable and leaves this field null.
     */
    Owner owner;
    /**
     * When editing, onCreateView always creates this and jobType, even if the owner has neither,
     * so send() and save() then write their ids back onto the owner.
     */
    Country nationality;
    JobType jobType;
    /**
     * Stays null until the stored birthdate parses or a date dialog opens; while it is null,
     * send() and save() leave the owner's birthdate untouched.
     */
    Calendar birthdate;
    /**
     * is_new_record is set only when no owner arrives in the intent, is_save_action records which
     * button was pressed last and is read by update(), and is_offline comes from the IS_OFFLINE
     * extra.
     */
    boolean is_new_record = false, is_save_action = false, is_offline = false;
    /**
     * Opened in onCreateView and used by save(); onDestroyView closes it, so a save must not run
     * after the view is gone.
     */
    Realm realm;
    private FragmentOwnerFormBinding binding;
    public OwnerFormFragment() {
    }
    /**
     * Only the section number goes into the arguments; callers still have to start the host
     * activity with the intent extras that onCreateView reads.
     */
    public static OwnerFormFragment newInstance(int sectionNumber) {
        OwnerFormFragment fragment = new OwnerFormFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentOwnerFormBinding.inflate(getLayoutInflater());
        // The pattern needs at least one non-whitespace character anywhere in the text, so an
        // empty or spaces-only name fails; for example "   " is rejected and " x" passes.
        validation.addValidation(binding.ownerName, "(?m)^\\s*\\S+[\\s\\S]*$", getString(R.string.field_required));
        realm = Realm.getDefaultInstance();
        // The form relies on the host intent for its input: EXTRA_MAIN_INTENT holds an Owner to
        // edit or is absent for a new record, and IS_OFFLINE defaults to false.
        Intent intent = getActivity().getIntent();
        owner = intent.getParcelableExtra("EXTRA_MAIN_INTENT");
        is_offline = intent.getBooleanExtra("IS_OFFLINE", false);
        // Built once and reused: send() and save() show it, and the response and failure callbacks
        // dismiss it. It is not cancelable, so the user cannot close it while a request is
        // running.
        progressDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#F36E23"));
        progressDialog.setTitleText(getString(R.string.saving_record));
        progressDialog.setCancelable(false);
        /* Default sex selection */
        binding.sexSpinner.setSelection(1);
        // Offline there is no server to send to, so only the local save button can remain.
        if (is_offline)
            binding.sendOwnerButton.setVisibility(View.GONE);
        if (owner != null) {
            if (owner.getId() != null)
                Log.d(TAG, "Owner ID: " + owner.getId());
            binding.ownerName.setText(owner.getName());
            if (owner.getMobile() != null)
                binding.ownerMobile.setText(ArabicUtil.formatNumbers(owner.getMobile()));
            binding.ownerIdentity.setText(owner.getIdentity());
            // Sex is stored as the spinner position, so the stored number is used directly as the
            // index, and send() and save() write the selected position back.
            if (owner.getSex() != null)
                binding.sexSpinner.setSelection(owner.getSex());
            Log.d(TAG, "DATA Sex: " + owner.getSex());
            Log.d(TAG, "UI Sex: " + binding.sexSpinner.getSelectedItemPosition());
            if (owner.getCountryName() != null)
                binding.ownerCountry.setText(owner.getCountryName());
            if (owner.getJobTypeName() != null)
                binding.ownerJobType.setText(owner.getJobTypeName());
            if (owner.getEmail() != null)
                binding.ownerEmail.setText(owner.getEmail());
            // The picker objects are only created when missing, so a value already chosen is kept;
            // their id and name are copied only when the owner has a country or job-type id.
            if (nationality == null)
                nationality = new Country();
            if (owner.getCountryId() != null) {
                nationality.setId(owner.getCountryId());
                nationality.setName(owner.getCountryName());
            }
            if (jobType == null)
                jobType = new JobType();
            if (owner.getJobTypeId() != null) {
                jobType.setId(owner.getJobTypeId());
                jobType.setName(owner.getJobTypeName());
            }
            // Only a non-empty stored date is shown and parsed; an empty string leaves birthdate
            // null, as if no date were set.
            if (owner.getBirthdate() != null && owner.getBirthdate().length() > 0) {
                binding.ownerBirthdate.setText(ArabicUtil.formatNumbers(owner.getBirthdate()));
                Log.d(TAG, "Owner Birthdate: " + owner.getBirthdate());
                birthdate = Calendar.getInstance();
                try {
                    // On a parse failure birthdate goes back to null, so the next send or save keeps
                    // the stored text instead of writing today's date over it.
                    birthdate.setTime(new SimpleDateFormat(getString(R.string.mysql_date_only_format)).parse(owner.getBirthdate()));
                } catch (ParseException e) {
                    Log.e(TAG, String.valueOf(e.getMessage()));
                    birthdate = null;
                }
            }
            owner.init();
            // Offline the title is replaced; online it is extended, so a current title T becomes
            // "T - " followed by the update text.
            if (is_offline)
                getActivity().setTitle(getString(R.string.offline_update_owner) + " (" + getString(R.string.offline_mode) + ")");
            else
                getActivity().setTitle(getActivity().getTitle() + " - " + getString(R.string.update_owner));
        } else {
            // Without an incoming owner the form is in add mode, which also affects whether the
            // save button stays visible below.
            is_new_record = true;
            if (is_offline)
                getActivity().setTitle(getString(R.string.offline_add_owner) + " (" + getString(R.string.offline_mode) + ")");
            else
                getActivity().setTitle(getActivity().getTitle() + " - " + getString(R.string.add_owner));
        }
        // Forces the country and job-type fields to redraw after their text may have been set
        // above.
        updateUI();
        binding.buttonSelectCountry.setOnClickListener(view -> openSelectCountry());
        binding.buttonSelectJobType.setOnClickListener(view -> openSelectJobType());
        // The flag must be set before update() runs, because update() reads it to choose between
        // send() and save().
        binding.sendOwnerButton.setOnClickListener(view -> {
            is_save_action = false;
            update();
        });
        binding.saveOwnerButton.setOnClickListener(view -> {
            is_save_action = true;
            update();
        });
        binding.buttonGregorian.setOnClickListener(view -> {
            Log.d(TAG, "Gregorian");
            gregorianDate();
        });
        binding.buttonHijri.setOnClickListener(view -> {
            Log.d(TAG, "HijriDate");
            hijriDate();
        });
        // The local save button stays only when the full-offline constant is on and the form is
        // either offline or adding a record; for example, editing an existing owner online hides
        // it even with the constant on.
        if (!Const.Alpha.IS_FULL_OFFLINE_ACTIVE || (!is_offline && !is_new_record))
            binding.saveOwnerButton.setVisibility(View.GONE);
        return binding.getRoot();
    }
    /**
     * Invalidates and re-lays out the two picker fields after their text changes; a missing field
     * is only logged, never treated as an error.
     */
    private void updateUI() {
        Log.d(TAG, "updateUI()");
        if (binding.ownerCountry != null) {
            binding.ownerCountry.invalidate();
            binding.ownerCountry.requestLayout();
        } else
            Log.e(TAG, "mOwnerCountry is NULL");
        if (binding.ownerJobType != null) {
            binding.ownerJobType.invalidate();
            binding.ownerJobType.requestLayout();
        } else
            Log.e(TAG, "mOwnerJobType is NULL");
    }
    /* Sends the owner to the server */
    private void send() {
        // Copies the form into an Owner and calls the server: an update with the owner's id when
        // editing, or a create when adding. Unlike save(), it sends only ids for country and job
        // type, not their names.
        Log.d(TAG, "Save() called");
        progressDialog.show();
        // Calendar months start at 0, so one is added: a birthdate of 5 January 1990 (month 0) is
        // passed to the format resource as 1990, 1, 5. The result stays empty while birthdate is
        // null and is then not used.
        String formatted = "";
        if (birthdate != null)
            formatted = String.format(getString(R.string.mysql_date_format), birthdate.get(Calendar.YEAR), birthdate.get(Calendar.MONTH) + 1, birthdate.get(Calendar.DATE));
        // The edit path changes the received owner in place and sends it with its own id. The
        // reply comes to this fragment's onResponse, which shows a message but does not navigate.
        if (owner != null) {
            Log.d(TAG, "UPDATE");
            owner.setName(binding.ownerName.getText().toString().trim());
            if (nationality != null)
                owner.setCountryId(nationality.getId());
            if (jobType != null)
                owner.setJobTypeId(jobType.getId());
            if (birthdate != null)
                owner.setBirthdate(ArabicUtil.formatNumbers(formatted));
            owner.setIdentity(binding.ownerIdentity.getText().toString().trim());
            // An emptied mobile field clears an existing mobile to "" so the change is sent; a
            // mobile that was already null stays null.
            if (!binding.ownerMobile.getText().toString().isEmpty())
                owner.setMobile(ArabicUtil.formatNumbers(binding.ownerMobile.getText().toString().trim()));
            else {
                if (owner.getMobile() != null)
                    owner.setMobile("");
            }
            owner.setSex(binding.sexSpinner.getSelectedItemPosition());
            owner.setEmail(binding.ownerEmail.getText().toString().trim());
            // A new service is created from the shared client on every call.
            OwnerService service = AseelClient.getInstance(getContext()).create(OwnerService.class);
            service.update(owner.getId(), owner).enqueue(this);
        } else
        /* Add new owner */{
            Log.d(TAG, "ADD");
            // This local variable shadows the field, so after a create the fragment's owner field
            // is still null.
            Owner owner = new Owner();
            owner.setName(binding.ownerName.getText().toString().trim());
            owner.setIdentity(binding.ownerIdentity.getText().toString().trim());
            owner.setSex(binding.sexSpinner.getSelectedItemPosition());
            if (!binding.ownerMobile.getText().toString().isEmpty())
                owner.setMobile(ArabicUtil.formatNumbers(binding.ownerMobile.getText().toString().trim()));
            if (nationality != null)
                owner.setCountryId(nationality.getId());
            if (jobType != null)
                owner.setJobTypeId(jobType.getId());
            if (birthdate != null)
                owner.setBirthdate(ArabicUtil.formatNumbers(formatted));
            owner.setEmail(binding.ownerEmail.getText().toString().trim());
            OwnerService ownerService = AseelClient.getInstance(getContext()).create(OwnerService.class);
            // The create request has its own callback because success must read the created owner
            // from the response and open its details.
            ownerService.create(owner).enqueue(new Callback<OwnerCreateResponse>() {
                @Override
                public void onResponse(Call<OwnerCreateResponse> call, Response<OwnerCreateResponse> response) {
                    progressDialog.dismiss();
                    if (response != null) {
                        int code = response.code();
                        // On 200 only the success dialog appears; navigation waits until the user
                        // confirms it.
                        if (code == HttpURLConnection.HTTP_OK) {
                            SweetAlertDialog pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE)
                                    .setTitleText(getString(R.string.operation_success))
                                    .setContentText(getString(R.string.record_saved_success));
                            // On confirm, the host activity is finished and the details screen is
                            // opened with the owner returned by the server, not the one that was
                            // sent. A null body only logs.
                            pDialog.setConfirmClickListener(sDialog -> {
                                sDialog.dismiss();
                                OwnerCreateResponse result = response.body();
                                if (result != null) {
                                    Owner owner = result.getOwner();
                                    Log.d(TAG, "Result is Owner: " + owner.getId());

                                    getActivity().finish();
                                    // The static OwnerIdentity gets the identity, or the mobile
                                    // when the identity is null.
                                    if (owner.getIdentity() != null)
                                        OwnerPickerByTextSearchActivity.OwnerIdentity = owner.getIdentity();
                                    else
                                        OwnerPickerByTextSearchActivity.OwnerIdentity = owner.getMobile();
                                    final Intent intent = new Intent(getActivity(), OwnerDetailsActivity.class);
                                    intent.putExtra("EXTRA_MAIN_INTENT", owner);
                                    startActivity(intent);
                                } else {
                                    Log.d(TAG, "Result is Null");
                                }
                            });
                            pDialog.show();
                        } else
                        if (HttpUtil.isBadResponse(code)) {
                            // The message shown is chosen in this order: the raw error body text,
                            // the body's toString, the error body's toString, then the generic
                            // failure text. Reading the error body with string() consumes it.
                            String errorMessage;
                            try {
                                errorMessage = response.errorBody().string();
                            } catch (IOException e) {
                                errorMessage = null;
                            }
                            if (errorMessage != null)
                                FormUtil.showError(getContext(), errorMessage);
                            else if (response.body() != null)
                                FormUtil.showError(getContext(), response.body().toString());
                            else if (response.errorBody() != null)
                                FormUtil.showError(getContext(), response.errorBody().toString());
                            else
                                FormUtil.showError(getContext(), getString(R.string.operation_failed));
                        } else
                        if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            // The unauthorized handler runs only while the fragment is attached
                            // and its activity is not finishing, so a late reply after leaving the
                            // screen shows nothing.
                            if (!getActivity().isFinishing() && isAdded()) {
                                UnauthorizedHandler<OwnerCreateResponse> handler = new UnauthorizedHandler<>();
                                handler.handle(getContext(), call, response.message());
                            }
                        } else {
                            // Any other status code shows the body or error body as text, falling
                            // back to the generic failure message.
                            if (response.body() != null)
                                FormUtil.showError(getContext(), response.body().toString());
                            else if (response.errorBody() != null)
                                FormUtil.showError(getContext(), response.errorBody().toString());
                            else
                                FormUtil.showError(getContext(), getString(R.string.operation_failed));
                        }
                    }
                }
                // On a network failure the progress dialog is dismissed and the exception message
                // is shown; a null throwable is only logged, and the dialog stays up.
                @Override
                public void onFailure(Call<OwnerCreateResponse> call, Throwable t) {
                    if (t != null) {
                        Log.e(TAG, "Error: " + t.getMessage());
                        progressDialog.dismiss();
                        FormUtil.showError(getContext(), t.getMessage());
                    } else
                        Log.d(TAG, "Error: Unknown");
                }
            });
        }
    }
    /* Stores the owner locally in Realm */
    private void save() {
        // Stores the form in Realm instead of sending it. It builds the owner like send() but also
        // stores the country and job-type names, because onCreateView shows those names when the
        // record is edited again.
        Log.d(TAG, "Save() called");
        progressDialog.show();
        String formatted = "";
        if (birthdate != null)
            formatted = String.format(getString(R.string.mysql_date_format), birthdate.get(Calendar.YEAR), birthdate.get(Calendar.MONTH) + 1, birthdate.get(Calendar.DATE));
        // Editing changes the incoming owner object in place, and copyToRealmOrUpdate later writes
        // it as it stands.
        if (owner != null) {
            Log.d(TAG, "UPDATE");
            owner.setName(binding.ownerName.getText().toString().trim());
            if (nationality != null) {
                owner.setCountryId(nationality.getId());
                owner.setCountryName(nationality.getName());
            }
            if (jobType != null) {
                owner.setJobTypeId(jobType.getId());
                owner.setJobTypeName(jobType.getName());
            }
            if (birthdate != null)
                owner.setBirthdate(ArabicUtil.formatNumbers(formatted));
            owner.setIdentity(binding.ownerIdentity.getText().toString().trim());
            if (!binding.ownerMobile.getText().toString().isEmpty())
                owner.setMobile(ArabicUtil.formatNumbers(binding.ownerMobile.getText().toString().trim()));
            else {
                if (owner.getMobile() != null)
                    owner.setMobile("");
            }
            owner.setSex(binding.sexSpinner.getSelectedItemPosition());
            owner.setEmail(binding.ownerEmail.getText().toString().trim());
        } else
        /* Add new owner */{
            Log.d(TAG, "ADD");
            // The new owner is kept in the field, so the transaction below and any later save on
            // this screen use the same object.
            owner = new Owner();
            owner.init();
            owner.setName(binding.ownerName.getText().toString().trim());
            owner.setIdentity(binding.ownerIdentity.getText().toString().trim());
            owner.setSex(binding.sexSpinner.getSelectedItemPosition());
            if (!binding.ownerMobile.getText().toString().isEmpty())
                owner.setMobile(ArabicUtil.formatNumbers(binding.ownerMobile.getText().toString().trim()));
            if (nationality != null) {
                owner.setCountryId(nationality.getId());
                owner.setCountryName(nationality.getName());
            }
            if (jobType != null) {
                owner.setJobTypeId(jobType.getId());
                owner.setJobTypeName(jobType.getName());
            }
            if (birthdate != null)
                owner.setBirthdate(ArabicUtil.formatNumbers(formatted));
            owner.setEmail(binding.ownerEmail.getText().toString().trim());
        }
        try {
            // The progress dialog is hidden once the transaction is queued, not when the
            // transaction completes.
            progressDialog.hide();
            // The lambdas capture this local reference, so they keep working with the owner that
            // was written even if the field is later reassigned.
            final Owner transactionOwner = owner;
            // copyToRealmOrUpdate runs on Realm's background thread with its own Realm instance r.
            // The success and error callbacks run back on the calling thread.
            realm.executeTransactionAsync(r -> {
                r.copyToRealmOrUpdate(transactionOwner);
            }, () -> {
                // The success dialog appears only after the write has committed.
                SweetAlertDialog pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText(getString(R.string.operation_success))
                        .setContentText(getString(R.string.record_saved_success));
                pDialog.setConfirmClickListener(sDialog -> {
                    sDialog.dismiss();
                    // The screen moves to the details activity only when
                    // OwnerDetailsActivity.TabsCount is 1; otherwise confirming just closes the
                    // dialog and the form stays open.
                    if (OwnerDetailsActivity.TabsCount == 1) {
                        getActivity().finish();
                        if (transactionOwner.getIdentity() != null)
                            OwnerPickerByTextSearchActivity.OwnerIdentity = transactionOwner.getIdentity();
                        else
                            OwnerPickerByTextSearchActivity.OwnerIdentity = transactionOwner.getMobile();
                        final Intent intent = new Intent(getActivity(), OwnerDetailsActivity.class);
                        intent.putExtra("EXTRA_MAIN_INTENT", transactionOwner);
                        // The details screen is told it is showing a locally stored owner.
                        intent.putExtra("IS_OFFLINE", true);
                        startActivity(intent);
                    }
                });
                pDialog.show();
            }, e -> FormUtil.showError(getContext(), e.getMessage()));
        } catch (Exception e) {
            // Catches only errors raised while starting the transaction; failures inside the write
            // reach the error lambda above instead.
            FormUtil.showError(getContext(), e.getMessage());
        }
    }
    /**
     * Request code 3423 must match the country branch in onActivityResult.
     */
    public void openSelectCountry() {
        Intent intent = new Intent(getActivity(), CountryPickerActivity.class);
        startActivityForResult(intent, 3423);
    }
    /**
     * Request code 3424 reaches the job-type branch in onActivityResult.
     */
    public void openSelectJobType() {
        Intent intent = new Intent(getActivity(), JobTypePickerActivity.class);
        startActivityForResult(intent, 3424);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves nationality and jobType as they were.
        if (resultCode == Activity.RESULT_OK)
        /* Country Picker */ {
            // Any OK result whose request code is not 3423 is read as a job-type pick.
            if (requestCode == 3423) {
                nationality = data.getParcelableExtra("Country");
                binding.ownerCountry.setText(nationality.getName());
                Log.d(TAG, "Selected Country: " + nationality.getName());
            } else
            /* JobType Picker */ {
                jobType = data.getParcelableExtra("JobType");
                binding.ownerJobType.setText(jobType.getName());
                Log.d(TAG, "Selected JobType: " + jobType.getName());
            }
            updateUI();
        }
    }
    /**
     * The name rule gates both actions: if validate() returns false, nothing is sent or saved and
     * the progress dialog never appears.
     */
    private void update() {
        if (!validation.validate())
            return;
        if (is_save_action)
            save();
        else {
            send();
        }
    }
    /**
     * Handles only the update request made by send() for an existing owner. Success shows a
     * message and the form stays open for further edits.
     */
    @Override
    public void onResponse(Call<AseelResponse> call, Response<AseelResponse> response) {
        Log.d(TAG, "onResponse()");
        progressDialog.dismiss();
        if (response != null) {
            int code = response.code();
            if (code == HttpURLConnection.HTTP_OK) {
                FormUtil.showSuccess(getContext());
            } else if (HttpUtil.isBadResponse(code)) {
                // Uses the raw error body text if it can be read, otherwise the body's toString.
                String errorMessage;
                try {
                    errorMessage = response.errorBody().string();
                } catch (IOException e) {
                    errorMessage = null;
                }
                if (errorMessage != null)
                    FormUtil.showError(getContext(), errorMessage);
                else
                    FormUtil.showError(getContext(), response.body().toString());
            } else if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // Same guard as for the create request: the unauthorized handler runs only while
                // the fragment is attached and its activity is not finishing.
                if (isAdded() && !getActivity().isFinishing()) {
                    UnauthorizedHandler<AseelResponse> handler = new UnauthorizedHandler<>();
                    handler.handle(getContext(), call, response.message());
                }
            } else {
                // For other codes the error body text is shown; if reading it throws, the body's
                // toString is shown instead.
                ResponseBody body = response.errorBody();
                Log.e(TAG, "Result is not NULL");
                try {
                    FormUtil.showError(getContext(), body.string());
                } catch (Exception e) {
                    Log.e(TAG, String.valueOf(e.getMessage()));
                    FormUtil.showError(getContext(), response.body().toString());
                }
            }
        } else {
            Log.d(TAG, "Error: Unknown");
        }
    }
    @Override
    public void onFailure(Call<AseelResponse> call, Throwable t) {
        Log.e(TAG, "onFailure()");
        // A null throwable gets a toast, and the progress dialog is not dismissed on that path.
        if (t != null) {
            Log.e(TAG, "Error: " + t.getMessage());
            progressDialog.dismiss();
            FormUtil.showError(getContext(), t.getMessage());
        } else
            Toast.makeText(getContext(), "Error: Unknown", Toast.LENGTH_LONG).show();
    }
    /*Date Picker [START]*/
    void gregorianDate() {
        // A null birthdate is set to now so the dialog opens on today. This also means a closed
        // dialog leaves today in birthdate, which send() and save() then use. Calendar and the
        // dialog both count months from 0, so the values pass straight through.
        Log.d(TAG, "gregorianDate()");
        if (birthdate == null)
            birthdate = Calendar.getInstance();
        GregorianDatePickerDialog dialog = GregorianDatePickerDialog.newInstance(this, birthdate.get(Calendar.YEAR), birthdate.get(Calendar.MONTH), birthdate.get(Calendar.DATE));
        dialog.show(getActivity().getSupportFragmentManager(), "GregorianDatePickerDialog");
    }
    /**
     * Converts the current birthdate into the Umm al-Qura calendar so the Hijri dialog opens on
     * the same day. Like gregorianDate, it sets birthdate to now first when it is null.
     */
    void hijriDate() {
        Log.d(TAG, "hijriDate()");
        UmmalquraCalendar ummalquraCalendar = new UmmalquraCalendar();
        if (birthdate == null)
            birthdate = Calendar.getInstance();
        ummalquraCalendar.setTime(birthdate.getTime());
        HijriDatePickerDialog dialog = HijriDatePickerDialog.newInstance(this, ummalquraCalendar.get(Calendar.YEAR), ummalquraCalendar.get(Calendar.MONTH), ummalquraCalendar.get(Calendar.DATE));
        dialog.show(getActivity().getSupportFragmentManager(), "HijriDatePickerDialog");
    }
    /**
     * birthdate is not null here because gregorianDate set it before opening the dialog. The
     * display adds one to the month: year 1990, month 0, day 5 is passed as 1990, 1, 5.
     */
    @Override
    public void onDateSet(GregorianDatePickerDialog gregorianDatePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        Log.d(TAG, String.format("Gregorian:onDateSet(%d, %d , %d)", year, monthOfYear, dayOfMonth));
        birthdate.set(year, monthOfYear, dayOfMonth);
        Log.d(TAG, "Birthdate(Gregorian): " + birthdate.getTime());
        binding.ownerBirthdate.setText(ArabicUtil.formatNumbers(String.format(getString(R.string.mysql_date_format), year, monthOfYear + 1, dayOfMonth)));
    }
    /**
     * The picked Hijri fields are turned into a point in time and copied into the Gregorian
     * birthdate, so send() and save() write the Gregorian date, while the text field shows the
     * Hijri numbers with the month increased by one.
     */
    @Override
    public void onDateSet(HijriDatePickerDialog hijriDatePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        Log.d(TAG, String.format("Hijri:onDateSet(%d, %d , %d)", year, monthOfYear, dayOfMonth));
        UmmalquraCalendar ummalquraCalendar = new UmmalquraCalendar(year, monthOfYear, dayOfMonth);
        birthdate.setTime(ummalquraCalendar.getTime());
        Log.d(TAG, "Birthdate(Hijri): " + birthdate.getTime());
        binding.ownerBirthdate.setText(ArabicUtil.formatNumbers(String.format(getString(R.string.mysql_date_format), year, monthOfYear + 1, dayOfMonth)));
    }
    /*Date Picker [END]*/
    @Override
    public void onDestroyView() {
        // Closes the Realm instance opened in onCreateView; the null check covers the case where
        // the view was never fully created.
        Log.d(TAG, "onDestroyView()");
        super.onDestroyView();
        if (realm!=null)
        realm.close();
    }
}
