/*
 * Runs a multi-step visit form on a StepperLayout. When the form is finished, it either uploads
 * the collected visit points and then acknowledges the visit to the server, or, in offline mode,
 * stores the acknowledgement and points in Realm. onCreate sets up shared static state that other
 * classes read: gVisit comes from the intent or is rebuilt from a stored VisitAck, gVisitAck is
 * created fresh, and the image paths and points are cleared. onCompleted calls send, which stamps
 * the finish date in finalize_the_visit and then goes on to save, send_visit_points or ack_visit.
 * Deleting the visit, leaving the form and removing a point each ask for confirmation in a dialog
 * first.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment.form.visit;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import io.realm.Realm;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.api.AseelClient;
import sa.com.galvaren.vzool.aseel.api.service.VisitService;
import sa.com.galvaren.vzool.aseel.databinding.ActivityVisitFormBinding;
import sa.com.galvaren.vzool.aseel.model.Visit;
import sa.com.galvaren.vzool.aseel.model.VisitPoint;
import sa.com.galvaren.vzool.aseel.model.form.VisitAck;
import sa.com.galvaren.vzool.aseel.model.response.AseelResponse;
import sa.com.galvaren.vzool.aseel.ui.adapter.stepper.VisitFormStepperAdapter;
import sa.com.galvaren.vzool.aseel.ui.dry.UnauthorizedHandler;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.DoStrayCatsExistFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.DoStrayDogsExistFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.IsAdultMosquitoExistsFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.IsAwarenessExistsFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.IsCleansingWorksExistFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.IsCrawlingInsectsExistFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.IsRodentExistsFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.WriteNotesFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.step.reproduction_area.fragment.ReproductionAreaListFragment;
import sa.com.galvaren.vzool.aseel.util.ArabicUtil;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.HttpUtil;
import sa.com.galvaren.vzool.aseel.util.ImageUtil;
import sa.com.galvaren.vzool.aseel.util.VisitPointUtil;

/**
 * Acts as the stepper's listener, so completion, verification errors and return come back here. It
 * is also the reproduction-area list's listener, so tapping a point there leads to a delete
 * prompt.
 */
public class VisitFormActivity
                extends AppCompatActivity
                implements
                StepperLayout.StepperListener,
                ReproductionAreaListFragment.OnListFragmentInteractionListener {

	/**
	 * Static so step fragments and helpers can reach the current visit without it being passed
	 * around. onCreate replaces it, so only one form's visit is live at a time.
	 */
	public static Visit gVisit;
	/**
	 * The acknowledgement payload that goes to VisitService.ack online or is written to Realm
	 * offline. A new instance is made in every onCreate, so values from an earlier form do not
	 * carry over.
	 */
	public static VisitAck gVisitAck;
	/**
	 * Points gathered by the steps. Online, each one is uploaded before the visit is acknowledged;
	 * offline, save writes them next to gVisitAck.
	 */
	public static ArrayList<VisitPoint> gVisitPoints = new ArrayList<>();
	public static ArrayList<String> ImagesFilePath = new ArrayList<>();
	/**
	 * Taken from the "IS_OFFLINE" extra. It makes send and delete_visit use Realm storage instead
	 * of the network.
	 */
	public static boolean IS_OFFLINE_MODE = false;
	final String TAG = this.getClass().getSimpleName();
	VisitFormStepperAdapter mStepperLayoutAdapter;
	SweetAlertDialog mProgressDialog;
	/**
	 * Together with sent_count, tracks upload progress in send_visit_points. When sent_count
	 * equals points_count, ack_visit is triggered.
	 */
	int points_count;
	/**
	 * Set when the user confirms leaving. The nested onBackPressed call then takes the default
	 * back path instead of asking again.
	 */
	boolean is_exit_confirm = false;
	int sent_count = 0;
	private ActivityVisitFormBinding binding;

	/**
	 * Opened in onCreate and closed in onDestroy. delete_visit reopens it if it finds it closed.
	 */
	Realm realm;

	@Override
	protected void onCreate (Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		binding = ActivityVisitFormBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		gVisit = getIntent().getParcelableExtra("EXTRA_MAIN_INTENT");
		IS_OFFLINE_MODE = getIntent().getBooleanExtra("IS_OFFLINE", false);

		// A stored acknowledgement passed under the VisitAck class name. Offline it stands in for
		// a missing visit, and its local id and fields are copied into the new gVisitAck.
		VisitAck late_visit_ack = getIntent().getParcelableExtra(VisitAck.class.getName());

		// Online mode needs a visit in the intent. Offline mode may instead rebuild one from a
		// stored VisitAck. Without either, the activity finishes.
		if (gVisit == null && (!IS_OFFLINE_MODE || late_visit_ack == null)) {
			finish();
			Log.e(TAG, "gVisit is NULL");
			return;
		} else if (IS_OFFLINE_MODE && late_visit_ack != null) {
			// Builds a minimal visit from the stored ack's house, district, date, location and
			// sticker, so later code that reads gVisit has values to work with.
			gVisit = new Visit();
			gVisit.setHouseName(late_visit_ack.getHouseName());

			gVisit.setEventDate(late_visit_ack.getEventDate());

			gVisit.setDistrictName(late_visit_ack.getDistrictName());

			gVisit.setLatitude(late_visit_ack.getLatitude());
			gVisit.setLongitude(late_visit_ack.getLongitude());
			gVisit.setStickerCode(late_visit_ack.getSticker());

			gVisit.setHouseId(late_visit_ack.getHouseId());
		}

		// Opened only after the early-finish check, so the path that returns above leaves realm
		// null. This is why onDestroy tests it.
		realm = Realm.getDefaultInstance();

		mStepperLayoutAdapter = new VisitFormStepperAdapter(
		                getSupportFragmentManager(),
		                this);

		binding.stepperLayout.setAdapter(mStepperLayoutAdapter);
		binding.stepperLayout.setListener(this);
		setTitle(getTitle() + " - " + getString(R.string.visit_form));

		// A fresh ack is initialised for every form. The following checks then mark whether it
		// belongs to a visit that already exists on the server.
		gVisitAck = new VisitAck();
		gVisitAck.init();
		// A visit that already has a server id is treated as created online.
		if (gVisit.getVisitId() != null) {
			gVisitAck.setIsOnlineOrigin(true);
			gVisitAck.setIsCreated(true);
		}

		// Copies the stored row's identity. Keeping its localID lets delete_visit find that same
		// row by localID later.
		if (late_visit_ack != null) {
			gVisitAck.setLocalID(late_visit_ack.getLocalID());
			gVisitAck.setHouseId(late_visit_ack.getHouseId());
			gVisitAck.setHouseName(late_visit_ack.getHouseName());
			gVisitAck.setDistrictName(late_visit_ack.getDistrictName());
			gVisitAck.setEventDate(late_visit_ack.getEventDate());
			gVisitAck.setHouseId(late_visit_ack.getHouseId());
			gVisitAck.setIsOffline(late_visit_ack.getIsOffline());
			gVisitAck.setSticker(late_visit_ack.getSticker());

		}

		// An isOffline value of 1 marks the ack offline. Any other non-null value marks it as
		// online origin, which makes confirm_save skip its warning. A null value leaves the flags
		// set above unchanged.
		if (gVisit.getIsOffline() != null) {
			gVisitAck.setIsOffline(gVisit.getIsOffline() == 1);
			gVisitAck.setIsOnlineOrigin(gVisit.getIsOffline() != 1);

		}
		gVisitAck.setVisitId(gVisit.getVisitId());

		// Paths and points from an earlier form are dropped before any step adds new ones.
		ImagesFilePath.clear();
		VisitPointUtil.clearPoints();

		// One progress dialog is shared by saving, deleting and point upload. Each operation
		// changes its title, and the delete callbacks and showError reset it to saving_data
		// afterwards.
		mProgressDialog = new SweetAlertDialog(this , SweetAlertDialog.PROGRESS_TYPE);
		mProgressDialog.getProgressHelper()
		               .setBarColor(Color.parseColor("#F36E23"));
		mProgressDialog.setTitleText(getString(R.string.saving_data));

		// Back presses and outside taps do not close it, but the cancel button does. Cancelling
		// only dismisses the dialog; any request in flight goes on.
		mProgressDialog.setCancelable(false);
		mProgressDialog.showCancelButton(true);
		mProgressDialog.setCancelText(getString(R.string.cancel));
		mProgressDialog.setOnCancelListener(dialogInterface -> dialogInterface.dismiss());
	}

	@Override
	public boolean onCreateOptionsMenu (Menu menu) {
		// The delete menu appears only for offline visits (flag 1) or visits with no flag. Visits
		// marked online get no menu.
		if (gVisit.getIsOffline() == null || gVisit.getIsOffline() == 1) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.visit, menu);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected (MenuItem item) {
		// Handle item selection
		int id = item.getItemId();

		if (id == R.id.delete_visit) {
			Log.d(TAG, "Delete Visit");
			confirm_deletion();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * On confirm, the warning dialog is dismissed first and then delete_visit runs with gVisit's
	 * server id. Cancel just closes the dialog.
	 */
	void confirm_deletion () {
		SweetAlertDialog confirm_dialog = new SweetAlertDialog(
		                this,
		                SweetAlertDialog.WARNING_TYPE)
		                .setTitleText(getString(R.string.delete_visit))
		                .setContentText(getString(R.string.delete_visit_message))
		                .setConfirmText(getString(R.string.delete))
		                .setConfirmClickListener(sweetAlertDialog -> {

			                sweetAlertDialog.dismissWithAnimation();

			                delete_visit(gVisit.getVisitId());

		                })
		                .setCancelText(getString(R.string.cancel))
		                .setCancelClickListener(SweetAlertDialog::cancel);
		confirm_dialog.setCancelable(true);
		confirm_dialog.show();
	}

	/**
	 * Offline, it deletes the stored ack rows by local id in a background Realm transaction and
	 * ignores visitId. Online, it calls VisitService.delete and turns the response into a success
	 * or error dialog.
	 */
	void delete_visit (String visitId) {
		mProgressDialog.setTitleText(getString(R.string.deleting_visit));
		mProgressDialog.show();
		if (IS_OFFLINE_MODE) {

			// realm can be closed at this point, for example after onDestroy, so a new default
			// instance is taken before the transaction.
			if (realm.isClosed()) {
				realm = Realm.getDefaultInstance();
			}

			// The lambda parameter hides the field. It is the background instance Realm supplies
			// for this async transaction.
			realm.executeTransactionAsync(realm -> {

				// Removes every VisitAck row with this localID. Point rows are not touched by this
				// query.
				realm.where(VisitAck.class).equalTo("localID" , gVisitAck.getLocalID()).findAll().deleteAllFromRealm();

			} , () -> {
				// Runs after the transaction commits. The progress dialog is hidden and the
				// activity finishes only when the success dialog is dismissed.
				FormUtil.showSuccess(this , dialogInterface -> {
					mProgressDialog.hide();
					finish();
				});
			} , error -> {
				mProgressDialog.hide();
				FormUtil.showError(this , error.getMessage());
			});

			// Runs as soon as the transaction is queued, not after it completes.
			ImageUtil.cleanImages(this);

			// Returning here keeps an offline deletion from also calling the server.
			return;
		}


		AseelClient
		                .getInstance(this)
		                .create(VisitService.class)
		                .delete(visitId)
		                .enqueue(new Callback<AseelResponse>() {
			                @Override
			                public void onResponse (
					                Call<AseelResponse> call,
					                Response<AseelResponse> response) {

				                mProgressDialog.hide();
				                // Restores the default title so the next use of the shared dialog
				                // reads as saving.
				                mProgressDialog.setTitleText(getString(R.string.saving_data));

				                if (response != null) {

					                int http_code = response.code();

					                // HTTP 200 with status "OK" counts as success. Any other
					                // status goes to the VISIT_DELETION error display. A 200 with
					                // a null body only hides the progress dialog.
					                if (http_code == 200) {

						                AseelResponse result = response.body();

						                if (result != null) {

							                if (result.getStatus().equals("OK")) {
								                FormUtil.showSuccess(
								                                VisitFormActivity.this,
								                                dialogInterface -> VisitFormActivity.this.finish());
							                } else {
								                // This logs the HTTP reason phrase, not the server's
								                // status field.
								                Log.d(TAG, "Message: " + response.message());

								                FormUtil.showError(
								                                VisitFormActivity.this,
								                                response.body(),
								                                FormUtil.FormType.VISIT_DELETION);
							                }

						                }

					                } else if (HttpUtil.isBadResponse(http_code)) {

						                // The message shown is chosen in this order: error-body
						                // text, then the body's toString, then the error body's
						                // toString, then the generic operation_failed string.
						                String error = null;
						                try {
							                error = response
							                                .errorBody()
							                                .string();
						                } catch (IOException ignore) {
						                }

						                if (error != null) {
							                FormUtil.showError(
							                                VisitFormActivity.this,
							                                error);
						                } else if (response.body() != null) {
							                FormUtil.showError(
							                                VisitFormActivity.this,
							                                response.body().toString());
						                } else if (response.errorBody() != null) {
							                FormUtil.showError(
							                                VisitFormActivity.this,
							                                response.errorBody().toString());
						                } else {
							                FormUtil.showError(
							                                VisitFormActivity.this,
							                                getString(R.string.operation_failed));
						                }

					                } else if (http_code == 401) {
						                // The branch order matters: a code that
						                // HttpUtil.isBadResponse accepts never gets here. The
						                // handler receives the failed call and is skipped while
						                // the activity is finishing.
						                if (!isFinishing()) {
							                new UnauthorizedHandler<AseelResponse>().handle(
							                                VisitFormActivity.this,
							                                call,
							                                response.message());
						                }
					                } else {
						                // Codes that are neither 200, bad-response nor 401 fall
						                // back to the same message chain, minus the error-body
						                // text.
						                if (response.body() != null) {
							                FormUtil.showError(
							                                VisitFormActivity.this,
							                                response.body().toString());
						                } else if (response.errorBody() != null) {
							                FormUtil.showError(
							                                VisitFormActivity.this,
							                                response.errorBody().toString());
						                } else {
							                FormUtil.showError(
							                                VisitFormActivity.this,
							                                getString(R.string.operation_failed));
						                }
					                }
				                } else {
					                Log.d(TAG, "Error: Unknown");
				                }
			                }

			                @Override
			                public void onFailure (
					                Call<AseelResponse> call,
					                Throwable t) {
				                // A transport failure hides the progress and shows the throwable's
				                // message. A null throwable gets a generic toast instead.
				                mProgressDialog.hide();
				                mProgressDialog.setTitleText(getString(R.string.saving_data));

				                if (t != null) {
					                Log.e(TAG, "Error: " + t.getMessage());
					                FormUtil.showError(
					                                VisitFormActivity.this,
					                                t.getMessage());
				                } else {
					                Log.d(TAG, "Error: Unknown");
					                Toast.makeText(
					                                VisitFormActivity.this,
					                                "Error: Unknown",
					                                Toast.LENGTH_LONG)
					                     .show();
				                }

			                }
		                });
	}

	@Override
	public boolean onKeyDown (int keyCode , KeyEvent event) {

		// Only the first back-key event goes to the exit prompt. Repeats from holding the key down
		// go to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			Log.d(TAG, "onKeyDown Called");
			onBackPressed();
			return true;
		}

		return super.onKeyDown(keyCode , event);

	}

	@Override
	public void onBackPressed () {
		Log.d(TAG, "onBackPressed Called");

		// Reached on the nested call made after confirmation, so the default back behaviour runs
		// only once the user has said yes.
		if (is_exit_confirm) {
			super.onBackPressed();
			return;
		}

		final SweetAlertDialog dialog = new SweetAlertDialog(
		                this,
		                SweetAlertDialog.WARNING_TYPE);

		dialog.setTitleText(getString(R.string.warning));
		dialog.setContentText("هل ترغب فعلا بالخروج من هذا النموذج؟");
		dialog.setConfirmText(getString(R.string.yes));
		// On confirm it sets the flag, deletes the cached images, and calls onBackPressed again,
		// which now takes the early branch and leaves.
		dialog.setConfirmClickListener(sweetAlertDialog -> {
			is_exit_confirm = true;

			ImageUtil.cleanImages(this);
			onBackPressed();
			sweetAlertDialog.dismiss();
		});
		dialog.setCancelable(true);
		dialog.setCancelText(getString(R.string.cancel));

		dialog.show();

	}

	/**
	 * Offline, the visit is finalized and then confirm_save runs; save finalizes again, which
	 * refreshes the finish time. Online, a visit with no points is acknowledged at once, otherwise
	 * the points are uploaded first and their last success triggers the acknowledgement.
	 */
	void send () {
		Log.d(TAG, "send()");

		if (IS_OFFLINE_MODE) {
			finalize_the_visit();
			confirm_save();
			return;
		}

		mProgressDialog.show();
		finalize_the_visit();

		if (gVisitPoints.isEmpty()) {
			ack_visit();
		} else {
			send_visit_points();
		}
	}

	/**
	 * Visits of online origin are saved directly. For the rest, a warning dialog about storing the
	 * whole visit on the device must be confirmed before save runs.
	 */
	public void confirm_save () {
		Log.d(TAG, "confirm_save()");

		if (gVisitAck.getIsOnlineOrigin()) {
			save();
			return;
		}

		final SweetAlertDialog dialog = new SweetAlertDialog(
		                this,
		                SweetAlertDialog.WARNING_TYPE);

		dialog.setTitleText(getString(R.string.warning));
		dialog.setContentText("سوف يقوم التطبيق بحفظ كامل الزيارة بالجهاز ومن ثم يمكنك رفعها لاحقا من واجهة \"البيانات المخزنة بالجهاز\"" +
		                      " ولكن قد يترتب عن ذلك فشل أو رفض بعض البيانات بسبب أنها لا تطابق المواصفات والمعايير الخاصة بسلامة البيانات بمنظومة أسيل ، هل ترغب فعلا في تنفيذ العملية؟");
		dialog.setConfirmText(getString(R.string.yes));
		dialog.setConfirmClickListener(sweetAlertDialog -> {
			save();
			sweetAlertDialog.dismiss();
		});
		dialog.setCancelable(true);
		dialog.setCancelText(getString(R.string.cancel));

		dialog.show();
	}

	/**
	 * Stamps the current time in yyyy-MM-dd HH:mm:ss form, passed through
	 * ArabicUtil.formatNumbers. It fills the house id from gVisit only when the ack has none, and
	 * marks the ack done.
	 */
	void finalize_the_visit () {
		Log.d(TAG, "finalize_the_visit()");

		final String dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		gVisitAck.setFinishDate(ArabicUtil.formatNumbers(dateString));

		if (gVisitAck.getHouseId() == null) {
			gVisitAck.setHouseId(gVisit.getHouseId());
		}

		gVisitAck.setIsDone(true);

	}

	/**
	 * Called by the stepper when its final complete button is pressed.
	 */
	@Override
	public void onCompleted (View completeButton) {
		Log.d(TAG, "onCompleted() Called");

		send();

	}

	/**
	 * Shows the step's verification message in an error dialog. The stepper stays on the current
	 * step.
	 */
	@Override
	public void onError (VerificationError e) {

		final SweetAlertDialog dialog = new SweetAlertDialog(
		                this,
		                SweetAlertDialog.ERROR_TYPE);

		dialog.setTitleText(getString(R.string.inputs_error));
		dialog.setContentText(e.getErrorMessage());
		dialog.setConfirmText(getString(R.string.ok));

		dialog.show();
	}

	/**
	 * Moves the stepper, then records the position in the static LAST_STEP of the fragment class
	 * that covers it; most classes cover two positions. For example, GoToStep(9) sets
	 * DoStrayDogsExistFragment.LAST_STEP to 9. Positions with no case only move the stepper.
	 */
	public void GoToStep (final int step_no) {
		Log.d(TAG, "GoToStep(" + step_no + ")");

		binding.stepperLayout.setCurrentStepPosition(step_no);

		switch (step_no) {
			case 5:
			case 20:
			case 21:
				WriteNotesFragment.LAST_STEP = step_no;
				break;
			case 6:
			case 7:
				IsAdultMosquitoExistsFragment.LAST_STEP = step_no;
				break;

			case 8:
			case 9:
				DoStrayDogsExistFragment.LAST_STEP = step_no;
				break;

			case 10:
			case 11:
				DoStrayCatsExistFragment.LAST_STEP = step_no;
				break;

			case 12:
			case 13:
				IsRodentExistsFragment.LAST_STEP = step_no;
				break;

			case 14:
			case 15:
				IsCrawlingInsectsExistFragment.LAST_STEP = step_no;
				break;

			case 16:
			case 17:
				IsCleansingWorksExistFragment.LAST_STEP = step_no;
				break;

			case 18:
			case 19:
				IsAwarenessExistsFragment.LAST_STEP = step_no;
				break;

		}

	}

	/**
	 * Finalizes the ack, then in a background transaction copies the house name, district and
	 * event date from gVisit and upserts the ack and any points. On commit, the success dialog's
	 * dismissal finishes the activity; a failure shows the error message.
	 */
	void save () {
		Log.d(TAG, "save()");

		finalize_the_visit();

		mProgressDialog.show();

		// The lambda parameter hides the field; it is the transaction's background instance.
		realm.executeTransactionAsync(realm -> {
			gVisitAck.setHouseName(gVisit.getHouseName());
			gVisitAck.setDistrictName(gVisit.getDistrictName());
			gVisitAck.setEventDate(gVisit.getEventDate());

			realm.copyToRealmOrUpdate(gVisitAck);

			// Skips the points write when there is nothing to store.
			if (!VisitFormActivity.gVisitPoints.isEmpty()) {
				realm.copyToRealmOrUpdate(VisitFormActivity.gVisitPoints);
			}
		} , () -> {
			mProgressDialog.hide();
			FormUtil.showSuccess(this , dialogInterface -> {
				finish();
			});
		} , error -> {
			mProgressDialog.hide();

			FormUtil.showError(this , error.getMessage());
		});

	}

	/**
	 * Counts the points, counts the ones already uploaded straight away, and posts the others one
	 * by one through VisitService.point. For example, with 3 points and 1 already uploaded, the
	 * loop counts 1 and sends 2; when both succeed, sent_count reaches 3 and ack_visit runs. If
	 * one fails, the count stays short and no acknowledgement is sent.
	 */
	private void send_visit_points () {
		Log.d(TAG, "send_visit_points()");

		mProgressDialog.show();

		new Thread(() -> {
			if (!gVisitPoints.isEmpty()) {
				// Resetting the counter means a retry counts from zero. Points that succeeded
				// before keep their uploaded flag and are counted without being sent again.
				points_count = gVisitPoints.size();
				sent_count = 0;
				Log.d(TAG ,
				      String.format(
				                      "Start to send (%d) visit points...",
				                      points_count));

				runOnUiThread(() -> {


					String message;

					// Picks the Arabic phrasing by count: separate forms for one, two, three to
					// ten, and more than ten.
					if (points_count == 1) {
						message = "جاري إرسال عنصر واحد";
					} else if (points_count == 2) {
						message = "جاري إرسال عنصران";
					} else if (points_count >= 3 && points_count <= 10) {
						message = "جاري إرسال " + points_count + " عناصر";
					} else {
						message = "جاري إرسال " + points_count + " عنصر";
					}

					mProgressDialog.setTitleText(message);
				});

				for (final Iterator<VisitPoint> iterator =
				     gVisitPoints.iterator() ; iterator.hasNext(); ) {

					final VisitPoint visitPoint = iterator.next();
					//Send only new points
					Log.d(TAG ,
					      String.format(
					                      "Send Visit Point(%s)...",
					                      visitPoint.getSentRef()));

					// A point uploaded earlier still counts toward the total. If it is the last
					// one counted, it triggers the acknowledgement itself.
					if (visitPoint.getIsUploaded()) {
						/*point was already uploaded, count it and move to the next one*/
						if (++sent_count == points_count) {
							//server saved all points.
							Log.d(TAG ,
							      String.format(
							                      "All (%d) points sent successfully.",
							                      sent_count));

							runOnUiThread(() -> {
								mProgressDialog.setTitleText(getString(R.string.finish_the_visit));
							});

							ack_visit();
						}
					} else {


						// Each request is asynchronous and replies can come back in any order. The
						// shared counter, not the loop, decides when ack_visit runs.
						AseelClient
						             .getInstance(this)
						             .create(VisitService.class)
						             .point(visitPoint)
						             .enqueue(new Callback<AseelResponse>() {
							             @Override
							             public void onResponse (
							                             Call<AseelResponse> call ,
							                             Response<AseelResponse> response) {
								             Log.d(TAG , "onResponse()");
								             if (response != null) {
									             AseelResponse result = response.body();
									             // Any non-null body is taken as a saved point; the
									             // status field is not checked here.
									             if (result != null) {
										             Log.d(TAG , "Sent OK");

										             sent_count++;
										             visitPoint.setIsUploaded(true);

										             if (sent_count ==
										                 points_count) {
											             //server saved all points.
											             Log.d(TAG ,
											                   String.format(
											                                   "All (%d) points sent successfully.",
											                                   sent_count));

											             runOnUiThread(() -> {
												             mProgressDialog.setTitleText(getString(R.string.finish_the_visit));
											             });

											             ack_visit();
										             } else {
											             // Reached after every success except the last one
											             // and only logs progress; nothing is retried.
											             Log.e(TAG ,
											                   String.format(
											                                   "Error (%d) from (%d) points sent only.",
											                                   sent_count ,
											                                   points_count));
										             }
									             } else {
										             // A response without a body shows the generic
										             // failure dialog and is not counted.
										             showError();
										             Log.e(TAG ,
										                   "result is NULL");
									             }
								             } else {
									             showError();
									             Log.e(TAG , "response is NULL");
								             }
							             }

							             // A transport failure is logged and shown as an error.
							             // The visit is not acknowledged.
							             @Override
							             public void onFailure (
							                             Call<AseelResponse> call ,
							                             Throwable t) {
								             Log.e(TAG , "onFailure()");
								             if (t != null) {
									             Log.e(TAG , String.valueOf(t.getMessage()));
								             }
								             showError();
							             }
						             });
					}
				}

			} else {
				showError();
				Log.e(TAG , "gVisitPoints is EMPTY");

			}

		}).run();

	}

	/**
	 * Returns early if the activity is finishing. Otherwise it posts gVisitAck. HTTP 200 with
	 * status "OK" shows the success dialog; any other 200 shows the generic failure. Other codes
	 * go through the same message chain as delete_visit.
	 */
	private void ack_visit () {
		Log.d(TAG, "ack_visit()");

		if (isFinishing()) {
			return;
		}

		mProgressDialog.show();

		AseelClient
		                .getInstance(this)
		                .create(VisitService.class)
		                .ack(gVisitAck)
		                .enqueue(new Callback<AseelResponse>() {
			                @Override
			                public void onResponse (
					                Call<AseelResponse> call ,
					                Response<AseelResponse> response) {
				                Log.d(TAG , "onResponse()");
				                // The progress dialog is dismissed before any result dialog
				                // appears, so the two never overlap.
				                mProgressDialog.dismiss();

				                int http_code = response.code();

				                if (http_code == 200) {

					                AseelResponse result = response.body();

					                if (result != null) {

						                Log.d(TAG ,
						                      "result.describeContents(): " +
						                      result.describeContents());
						                Log.d(TAG ,
						                      "result.getStatus(): " +
						                      result.getStatus());
						                Log.d(TAG , "result.toString(): " +
						                            result);
						                Log.d(TAG , "result.getMessage(): " +
						                            result.getMessage());
						                Log.d(TAG , "result.getCode(): " +
						                            result.getCode());

						                if (result
								                .getStatus()
								                .equals("OK")) {
							                showSuccess();
							                return;
						                }
					                }

					                showError();
				                } else if (HttpUtil.isBadResponse(http_code)) {

					                String error = null;
					                try {
						                error = response
								                .errorBody()
								                .string();
					                } catch (java.io.IOException ignore) {
					                }

					                if (error != null) {
						                FormUtil.showError(
								                VisitFormActivity.this ,
								                error);
					                } else if (response.body() != null) {
						                FormUtil.showError(
								                VisitFormActivity.this ,
								                response
										                .body()
										                .toString());
					                } else if (response.errorBody() != null) {
						                FormUtil.showError(
								                VisitFormActivity.this ,
								                response
										                .errorBody()
										                .toString());
					                } else {
						                FormUtil.showError(
								                VisitFormActivity.this ,
								                getString(R.string.operation_failed));
					                }

				                } else if (http_code == 401) {
					                if (!isFinishing()) {
						                new UnauthorizedHandler<AseelResponse>().handle(
								                VisitFormActivity.this ,
								                call ,
								                response.message());
					                }
				                } else {
					                if (response.body() != null) {
						                FormUtil.showError(
								                VisitFormActivity.this ,
								                response
										                .body()
										                .toString());
					                } else if (response.errorBody() != null) {
						                FormUtil.showError(
								                VisitFormActivity.this ,
								                response
										                .errorBody()
										                .toString());
					                } else {
						                FormUtil.showError(
								                VisitFormActivity.this ,
								                getString(R.string.operation_failed));
					                }
				                }

			                }

			                @Override
			                public void onFailure (
					                Call<AseelResponse> call ,
					                Throwable t) {
				                Log.e(TAG , "onFailure()");
				                if (t != null) {
					                Log.e(TAG , "onFailure: " + t.getMessage());
				                }
				                showError();
			                }
		                });
	}

	@Override
	public void onStepSelected (int newStepPosition) {
		Log.d(TAG, "onStepSelected(" + newStepPosition + ")");
	}

	/**
	 * Called by the stepper when going back from its first step. It closes the form without the
	 * exit prompt.
	 */
	@Override
	public void onReturn () {
		finish();
	}

	/**
	 * A dialog that cannot be cancelled. Confirming finishes the activity and deletes the cached
	 * images. It is skipped when the activity is already finishing.
	 */
	void showSuccess () {
		Log.d(TAG, "showSuccess()");

		if (isFinishing()) {
			return;
		}

		final SweetAlertDialog dialog = new SweetAlertDialog(
		                this ,
		                SweetAlertDialog.SUCCESS_TYPE);

		dialog.setTitleText("تم بنجاح حفظ البيانات");
		dialog.setConfirmText("تمام");
		dialog.setCancelable(false);
		dialog.setConfirmClickListener(sweetAlertDialog -> {
			finish();

			ImageUtil.cleanImages(this);

			sweetAlertDialog.dismiss();
		});

		dialog.show();

	}

	@Override
	public void onListFragmentInteraction (final VisitPoint item) {
		// Tapping a point in the reproduction-area list opens a delete confirmation for that
		// point.
		Log.d(TAG , "onListFragmentInteraction() VisitPoint : " + item.getSentRef());
		reproduction_area_confirm_delete(item);
	}

	/**
	 * Asks the reproduction-area list step to reload by calling its onSelected.
	 */
	private void refresh_reproduction_area_list () {
		Log.d(TAG , "refresh_reproduction_area_list() called.");

		//refresh the list.
		mStepperLayoutAdapter.findStep(VisitFormStepperAdapter.REPRODUCTION_AREA_LIST_STEP_NUM).onSelected();
	}

	/**
	 * On confirm it dismisses the dialog, refreshes the list step, removes the point with
	 * VisitPointUtil.drop, and shows a toast for success or failure depending on drop's boolean
	 * result. Cancel only closes the dialog.
	 */
	private void reproduction_area_confirm_delete (final VisitPoint visitPoint) {

		final SweetAlertDialog dialog = new SweetAlertDialog(
		                this ,
		                SweetAlertDialog.CUSTOM_IMAGE_TYPE);

		dialog.setCustomImage(R.drawable.question_256dp);

		dialog.setTitleText("حذف بؤرة");
		dialog.setContentText(
		                "هل ترغب في حذف بؤرة " + visitPoint.getLarvaReproductionAreaTypeName() + " المضاف بتاريخ " + visitPoint.getCreatedAt() + "؟");
		dialog.setConfirmText("حذف");
		dialog.setCancelText("إلغاء");
		dialog.setConfirmClickListener(sweetAlertDialog -> {
			Log.d(TAG , "Confirm");
			sweetAlertDialog.dismiss();
			refresh_reproduction_area_list();

			boolean result = VisitPointUtil.drop(visitPoint);
			String message = result ? "نجحت عملية حذف البؤرة" : "فشلت عملية حذف البؤرة";

			Toast.makeText(this , message , Toast.LENGTH_SHORT).show();
		});

		dialog.setCancelClickListener(sweetAlertDialog -> {
			Log.d(TAG , "Cancel");
			sweetAlertDialog.dismiss();
		});

		dialog.show();
	}

	/**
	 * Closes the shared progress dialog, resets its title, and shows a generic failure dialog. Any
	 * exception thrown while doing this is logged and not rethrown.
	 */
	void showError () {
		Log.d(TAG, "showError()");

		try {
			mProgressDialog.dismiss();
			mProgressDialog.setTitleText(getString(R.string.saving_data));

			final SweetAlertDialog dialog = new SweetAlertDialog(
			                this ,
			                SweetAlertDialog.ERROR_TYPE);

			dialog.setTitleText("فشلت العملية");
			dialog.setConfirmText("طيب");

			dialog.show();
		} catch (Exception ex) {
			Log.e(TAG, String.valueOf(ex.getMessage()));
		}
	}

	/**
	 * The null checks cover the path where onCreate finished early, before the progress dialog and
	 * realm were created.
	 */
	@Override
	protected void onDestroy () {
		Log.d(TAG, "onDestroy Called");
		binding.stepperLayout.clearAnimation();
		binding.stepperLayout.removeAllViews();
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}

		if (realm != null) {
			realm.close();
		}

		super.onDestroy();
	}
}
