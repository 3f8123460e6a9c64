/*
 * Hosts a stepper form that builds a single reproduction-area point. Step fragments fill in the
 * static mVisitPoint and, once a branch ends, call complete(). complete() passes the point to
 * VisitPointUtil.addPoint and either closes the activity or reports that the point was saved
 * before. Pressing back first shows a confirmation dialog. Confirming sets a flag and re-enters
 * onBackPressed so that the second pass performs the real back. A VerificationError returned by
 * any step is shown in an error dialog carrying that step's message.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.reproduction_area.form;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.databinding.ActivityReproductionAreaFormBinding;
import sa.com.galvaren.vzool.aseel.model.VisitPoint;
import sa.com.galvaren.vzool.aseel.ui.adapter.stepper.ReproductionAreaFormStepperAdapter;
import sa.com.galvaren.vzool.aseel.util.VisitPointUtil;

public class ReproductionAreaFormActivity extends AppCompatActivity implements StepperLayout.StepperListener {
    final String TAG = getClass().getSimpleName();
    /**
     * Static so step fragments can reach it without a reference; recreated when a new form opens,
     * so a new form starts from an empty point.
     */
    public static VisitPoint mVisitPoint;
    /**
     * Public so that step fragments can call setCurrentStepPosition on it and jump between the yes
     * and no branches instead of moving linearly.
     */
    public StepperLayout mStepperLayout;
    ReproductionAreaFormStepperAdapter mStepperLayoutAdapter;
    private ActivityReproductionAreaFormBinding binding;

    /**
     * Once set to true it stays true for the life of this activity instance, and it only exists to
     * let the second onBackPressed pass through.
     */
    boolean is_exit_confirm = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReproductionAreaFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mStepperLayoutAdapter = new ReproductionAreaFormStepperAdapter(getSupportFragmentManager(), this);
        binding.stepperLayout.setAdapter(mStepperLayoutAdapter);
        binding.stepperLayout.setListener(this);
        mStepperLayout = binding.stepperLayout;
        setTitle(getTitle() + " - " + getString(R.string.reproduction_area_form));
        // On a fresh launch savedInstanceState is null, so any point left over from an earlier
        // form is replaced. After recreation, for example a rotation, the existing point is kept
        // so the answers survive. It is only rebuilt if the static field has become null.
        if (savedInstanceState == null || mVisitPoint == null)
            mVisitPoint = new VisitPoint();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_reproduction_area_form, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Consumes the settings item without doing anything.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed Called");
        if(is_exit_confirm) {
            super.onBackPressed();
            return;
        }
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(getString(R.string.warning))
                .setContentText("هل ترغب فعلا بالخروج من هذا النموذج؟")
                .setConfirmText(getString(R.string.yes));
        // The flag must be set before calling onBackPressed. The re-entrant call then takes the
        // early-return path and performs the real back instead of opening a second dialog.
        sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
            is_exit_confirm = true;
            onBackPressed();
            sweetAlertDialog1.dismiss();
        });
        sweetAlertDialog.setCancelable(true);
        sweetAlertDialog.setCancelText(getString(R.string.cancel));
        sweetAlertDialog.show();
    }

    @Override
    public void onCompleted(View completeButton) { Log.d(TAG, "onCompleted() Called"); }

    @Override
    public void onError(VerificationError verificationError) {
        // Shows whatever message the failing step supplied, for example the missing-reason text
        // from the explain step.
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getString(R.string.inputs_error))
                .setContentText(verificationError.getErrorMessage())
                .setConfirmText(getString(R.string.ok))
                .show();
    }

    @Override
    public void onStepSelected(int newStepPosition) { Log.d(TAG, "onStepSelected("+newStepPosition+")"); }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) { }

    @Override
    public void onReturn() { }

    public void complete(){
        Log.d(TAG, "complete() Called");
        // A true result means the point was added, so a toast is shown and the form closes. A
        // false result is reported as already saved, and the activity stays open so the user can
        // back out.
        if (VisitPointUtil.addPoint(mVisitPoint))
        {
            Toast.makeText(this, "تم إضافة بؤرة جديدة بنجاح", Toast.LENGTH_SHORT).show();
            finish();
        }else
            Toast.makeText(this, "البؤرة محفوظة من قبل", Toast.LENGTH_SHORT).show();
    }
}
