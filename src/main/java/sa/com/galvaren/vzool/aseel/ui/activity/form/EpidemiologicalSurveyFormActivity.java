package sa.com.galvaren.vzool.aseel.ui.activity.form;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import io.realm.RealmList;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.api.AseelClient;
import sa.com.galvaren.vzool.aseel.api.service.EpidemiologicalSurveyService;
import sa.com.galvaren.vzool.aseel.databinding.ActivityEpidemiologicalSurveyFormBinding;
import sa.com.galvaren.vzool.aseel.model.EpidemiologicalSurvey;
import sa.com.galvaren.vzool.aseel.model.Visit;
import sa.com.galvaren.vzool.aseel.model.form.EpidemiologicalSurveyForm;
import sa.com.galvaren.vzool.aseel.model.form.SymptomForm;
import sa.com.galvaren.vzool.aseel.model.response.EpidemiologicalSurveyAckResponse;
import sa.com.galvaren.vzool.aseel.ui.adapter.pager.EpidemiologicalSurveyFormSectionsPagerAdapter;
import sa.com.galvaren.vzool.aseel.ui.dry.UnauthorizedHandler;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.VisitFormActivity;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.HttpUtil;

/**
 * Form screen for one epidemiological survey. Page 0 saves through the floating button, page 1
 * adds symptom records, and the server's acknowledgement can open a follow-up visit form.
 */
public class EpidemiologicalSurveyFormActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener,Callback<EpidemiologicalSurveyAckResponse> {

    static final String TAG = "EpidemiologicalSurvey";

    /**
     * When false, at least one symptom is required before saving.
     */
    private boolean IsSymptomOptional = true;


    /**
     * SectionsPagerAdapter that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    EpidemiologicalSurveyFormSectionsPagerAdapter mSectionsPagerAdapter;
    private ActivityEpidemiologicalSurveyFormBinding binding;
    boolean is_save = true;
    SweetAlertDialog progressDialog;
    Call<EpidemiologicalSurveyAckResponse> saveCall;

    /**
     * These three fields are static, so they live across activity instances. Other screens can
     * reach them through the class, and only form is reset in onDestroy, unless a re-create
     * follows at once.
     */
    public static EpidemiologicalSurvey epidemiologicalSurvey;

    public static RealmList<SymptomForm> symptomFormList;

    public static EpidemiologicalSurveyForm form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEpidemiologicalSurveyFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);

        // Create the adapter that will return a fragment for each of the
        // primary sections of the activity.
        mSectionsPagerAdapter = new EpidemiologicalSurveyFormSectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        binding.container.setAdapter(mSectionsPagerAdapter);
        // All three pages stay alive: a signature page rebuilt from its saved state reports the
        // pad as signed.
        binding.container.setOffscreenPageLimit(2);
        binding.container.addOnPageChangeListener(this);

        binding.tabs.setupWithViewPager(binding.container);

        // The same button does two jobs depending on the current page, chosen by is_save, which
        // onPageSelected keeps in step with the icon.
        binding.fab.setOnClickListener(view -> {
            if(is_save) {
                validateForm();
            } else {
                Intent intent = new Intent(EpidemiologicalSurveyFormActivity.this,SymptomFormAddRecordActivity.class);
                startActivityForResult(intent,3423);
            }
        });
        // Without the survey there is no report id to attach the form to, so the screen closes at
        // once.
        epidemiologicalSurvey = getIntent().getParcelableExtra("EXTRA_MAIN_INTENT");
        if(epidemiologicalSurvey == null) {
            Log.e(TAG, "epidemiologicalSurvey is NULL");
            finish();
            return;
        }
        // symptomFormList is created only once, and the end of onCreate clears it on every new
        // launch. Symptoms from an earlier launch therefore never carry over into a new form, while
        // a re-create, such as a rotation, keeps them.
        if(symptomFormList == null) symptomFormList = new RealmList<>();
        // A fresh form is built on each new launch, and a re-create keeps the one already filled.
        // Its only preset field is the report id, and every other field starts null until the
        // pages fill it.
        if(savedInstanceState == null || form == null) {
            form = new EpidemiologicalSurveyForm();
            form.setReportId(epidemiologicalSurvey.getId());
        }

        progressDialog = new SweetAlertDialog(this,SweetAlertDialog.PROGRESS_TYPE);
        // Orange bar color for the saving spinner.
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#F36E23"));
        progressDialog.setTitleText(getString(R.string.saving_record));
        // The dialog cannot be cancelled, so it stays up until onResponse hides it or onFailure
        // dismisses it.
        progressDialog.setCancelable(false);

        if(savedInstanceState == null) symptomFormList.clear(); // initial RealmList
    }


    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away, so an open dialog is not left
        // attached to a destroyed activity.
        if(progressDialog != null) {
            progressDialog.dismiss();
        }
        // A save still on its way is cancelled, so its answer never reaches this gone window.
        if(saveCall != null) {
            saveCall.cancel();
        }
        super.onDestroy();

        /*
         * Destroy all data, unless the activity is re-created at once, such as on a rotation
         */
        if(!isChangingConfigurations()) form = null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.d(TAG,"onPageScrolled(): "+position);
    }

    @Override
    public void onPageSelected(int position) {
        Log.d(TAG,"onPageSelected(): "+position);
        // Only page 1 switches the button into add mode. Page 0 and any other index stay in save
        // mode.
        switch (position) {
            case 0: {
                binding.fab.setImageResource(R.drawable.ic_action_save);
                is_save = true;
                break;
            }
            case 1: {
                binding.fab.setImageResource(R.drawable.ic_action_add);
                is_save = false;
                break;
            }
            default: {
                binding.fab.setImageResource(R.drawable.ic_action_save);
                is_save = true;
                break;
            }
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.epidemiological_survey_form, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        if (item.getItemId() == R.id.action_call) {
            Intent call = new Intent(Intent.ACTION_DIAL);
            // This opens the dialer with the number filled in, and the user still has to place the
            // call.
            call.setData(Uri.parse("tel:" + epidemiologicalSurvey.getReporterMobile()));
            startActivity(call);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * This copies the shared symptom list into the form just before validation. The list in the
     * form is then the same object that later edits change.
     */
    private void assignData() {
        Log.d(TAG, "assignData()");
        form.setSymptomForm(symptomFormList);
    }

    private void validateForm() {
        Log.d(TAG, "validateForm()");
        assignData();
        // form is null after onDestroy. In that case the whole validation is skipped and nothing
        // is sent.
        if(form != null) {
            // The checks run in a fixed order and stop at the first missing field. The user sees
            // one error at a time: district, location, owner, house, positive flag, symptoms, then
            // signature.
            if(form.getDistrictId() == null) {
                FormUtil.showError(this, "يجب إختيار الحي");
                return;
            }
            if(form.getLatitude() == null || form.getLongitude() == null) {
                FormUtil.showError(this,"يجب إختيار الموقع الجغرافي");
                return;
            }
            if(form.getOwnerId() == null) {
                FormUtil.showError(this, "يجب إختيار الشخص المفحوص");
                return;
            }
            if(form.getHouseId() == null) {
                FormUtil.showError(this, "يجب إختيار نقطة العمل");
                return;
            }
            if(form.getIsPositive() == null) {
                FormUtil.showError(this, "يجب تحديد إذا كانت الحالة مؤكدة أو لا!");
                return;
            }
            // With IsSymptomOptional true, an empty symptom list passes this check.
            if(form.getSymptomForm().size() <= 0 && !IsSymptomOptional) {
                FormUtil.showError(this, "يجب إضافة عرض مرضي واحد على الأقل");
                return;
            }
            if(form.getSignature() == null || form.getSignatureHash() == null) {
                FormUtil.showError(this, "يرجى التوقيع بواسطة صاحب الحالة");
                return;
            }
            save();
        }
    }

    /**
     * Sends the form to the server.
     */
    private void save() {
        Log.d(TAG, "save()");
        progressDialog.show();
        EpidemiologicalSurveyService service = AseelClient.getInstance(this).create(EpidemiologicalSurveyService.class);
        // The request runs asynchronously, and this activity receives the result as its own
        // Callback.
        saveCall = service.update(form);
        saveCall.enqueue(this);

    }

    @Override
    public void onResponse(Call<EpidemiologicalSurveyAckResponse> call, Response<EpidemiologicalSurveyAckResponse> response) {
        Log.d(TAG, "onResponse()");
        // hide() keeps the dialog object so a later save can show it again.
        progressDialog.hide();
        if (response != null) {
            int statudCode = response.code();
            if (statudCode == 200) {
                // On 200 the user must dismiss the success dialog. After that the activity always
                // finishes, even when no visit comes back to open.
                FormUtil.showSuccess(this, getString(R.string.epidemiological_survey_saved_visit_is_needed),dialogInterface -> {
                    if(response != null) {
                        EpidemiologicalSurveyAckResponse result = response.body();
                        if(result != null) {
                            Visit visit = result.getVisit();
                            if(visit != null) {
                                Log.d(TAG, "Visit: " + visit.getVisitId());
                                Intent intent = new Intent(this, VisitFormActivity.class);
                                intent.putExtra("EXTRA_MAIN_INTENT", visit);
                                startActivityForResult(intent, 584);
                            } else {
                                Log.e(TAG, "visit is NULL");
                            }
                        } else {
                            Log.e(TAG, "result is NULL");
                        }
                    } else {
                        Log.e(TAG, "response is NULL");
                    }
                    finish();
                });
            } else if (HttpUtil.isBadResponse(statudCode)) {
                // For an error response, body() is null in Retrofit, so the raw error text read
                // here is what the user normally sees.
                String err = null;
                try {
                    err = response.errorBody().string();
                } catch (IOException e) {
                    // ignored
                }
                if (err != null) {
                    FormUtil.showError(this, err);
                } else if (response.body() != null) {
                    FormUtil.showError(this, response.body().toString());
                } else if (response.errorBody() != null) {
                    FormUtil.showError(this, response.errorBody().toString());
                } else {
                    FormUtil.showError(this, getString(R.string.operation_failed));
                }
            } else if (statudCode == 401) {
                // The handler is not started when the activity is already finishing.
                if (!this.isFinishing()) {
                    new UnauthorizedHandler<EpidemiologicalSurveyAckResponse>().handle(this, call, response.message());
                }
            } else {
                if (response.body() != null) {
                    FormUtil.showError(this, response.body().toString());
                }else if (response.errorBody() != null) {
                    FormUtil.showError(this, response.errorBody().toString());
                } else {
                    FormUtil.showError(this, getString(R.string.operation_failed));
                }
            }
        }
    }

    @Override
    public void onFailure(Call<EpidemiologicalSurveyAckResponse> call, Throwable t) {
        Log.e(TAG, "onFailure()");
        // A save cancelled in onDestroy has no window left to report to.
        if(call.isCanceled()) return;
        if(t != null) {
            Log.e(TAG, "Error: " + t.getMessage());
            if(progressDialog != null) progressDialog.dismiss();
            FormUtil.showError(this, t.getMessage());
        } else {
            Log.d(TAG, "Error: Unknown");
            Toast.makeText(this,"Error: Unknown", Toast.LENGTH_LONG).show();
        }

    }

}
