/*
 * Lets the user change their stored mobile number. onCreate reads the current number from Prefs
 * under AUTH_PERSON_EMAIL and shows it. updateMobile validates the new entry, swaps the form for a
 * progress view and enqueues the update with this activity as callback. On an OK status, the new
 * number is written back to the same Prefs key when the user confirms the success dialog, and the
 * activity then finishes. On errors, a message is shown and the form comes back.
 */
package sa.com.galvaren.vzool.aseel.ui.activity.form;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import es.dmoral.prefs.Prefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.api.AseelClient;
import sa.com.galvaren.vzool.aseel.api.service.AuthService;
import sa.com.galvaren.vzool.aseel.databinding.ActivityUpdateMobileNumberBinding;
import sa.com.galvaren.vzool.aseel.model.response.AseelResponse;
import sa.com.galvaren.vzool.aseel.util.FormUtil;

public class UpdateMobileNumberActivity extends AppCompatActivity implements Callback<AseelResponse>{

    final String TAG = "UpdateMobileNumberActivity";

    private ActivityUpdateMobileNumberBinding binding;

    String new_mobile_number, current_mobile_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityUpdateMobileNumberBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        setContentView(root);

        // Falls back to a fixed placeholder string when nothing is stored. updateMobile later
        // compares the new entry against this value.
        current_mobile_number = Prefs.with(this).read("AUTH_PERSON_EMAIL", "غير معروف");

        binding.mobileNumber.setText(current_mobile_number);

        setTitle(getTitle() + " - " + getString(R.string.update_your_current_mobile_number));
    }

    /**
     * Shows the progress UI and hides the update form.
     */
    private void showProgress(final boolean show) {
        // Both views fade over the platform's short animation time. Visibility is set up front and
        // again in onAnimationEnd, so the final state holds once the fade completes.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        binding.updateMobileForm.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.updateMobileForm.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.updateMobileForm.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        binding.updateProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.updateProgress.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.updateProgress.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });

    }

    public void updateMobile(View view) {

        new_mobile_number = binding.newMobileEditText.getText().toString();
        // Checks run in order: blank or shorter than 10 characters, then not starting with "05",
        // then equal to the current number. For example, "0512" fails the length check and
        // "0612345678" fails the prefix check.
        if (new_mobile_number.trim().isEmpty() || new_mobile_number.length() < 10) {
            binding.newMobileEditText.setError(getString(R.string.field_required));
        } else if (!new_mobile_number.startsWith("05")) {
            binding.newMobileEditText.setError(getString(R.string.invalid_mobile_number));

        } else if (new_mobile_number.equals(current_mobile_number)) {
            binding.newMobileEditText.setError(getString(R.string.not_allowed_to_update_to_your_current_mobile));

        } else {
            // The form stays hidden until one of the callbacks restores it.
            showProgress(true);

            AseelClient.getInstance(this).create(AuthService.class).updateOwnerMobile(new_mobile_number)
                    .enqueue(this);

        }
    }

    @Override
    public void onResponse(Call<AseelResponse> call, Response<AseelResponse> response) {

        Log.d(TAG, "onResponse()");

        if (response != null) {
            // Retrofit leaves body() null for non-2xx statuses. That case shows error #111 and
            // restores the form only when the dialog is confirmed.
            AseelResponse result = response.body();
            if (result == null) {
                Log.e(TAG, "Result is not NULL");
                FormUtil.showError(this, getString(R.string.operation_failed) + " #111", (sweetAlertDialog -> {
                    showProgress(false);
                }), 1);
            } else {
                // getStatus must return a non-null value here. The new number is saved only after
                // the success dialog is confirmed, so leaving without confirming keeps the old
                // stored value.
                if (result.getStatus().equals("OK")) {

                    FormUtil.showSuccess(this, "تم تحديث رقمك الجوال بنجاح", sweetAlertDialog -> {
                        // Writes the same key onCreate reads, so the next time this screen opens
                        // it shows the new number.
                        Prefs.with(this).write("AUTH_PERSON_EMAIL", new_mobile_number);
                        finish();
                    });

                } else {
                    FormUtil.showError(
                            this,
                            getString(R.string.operation_failed) + " #121"
                    );
                    showProgress(false);
                }
            }



        }
    }

    @Override
    public void onFailure(Call<AseelResponse> call, Throwable t) {
        Log.e(TAG, "onFailure() #2");
        // Restores the form and shows the failure message.
        if (t != null) {
            Log.e(TAG, "Error #2: " + t.getMessage());
            showProgress(false);
            FormUtil.showError(this,t.getMessage());
        } else {
            Toast.makeText(this, "Error #2: Unknown", Toast.LENGTH_LONG).show();
        }
    }



}
