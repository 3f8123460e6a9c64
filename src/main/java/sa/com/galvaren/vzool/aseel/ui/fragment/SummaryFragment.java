/*
 * Shows a visit summary from the server. It covers 24-hour and all-time counts of owners, houses,
 * added visits and done visits, with each 24-hour count colored against a daily visit target. It
 * also shows a message comparing all-time done visits with a required count and a monthly figure.
 * check_summary runs when the view is created and on each pull-to-refresh. When offline it stops
 * with a no-connection dialog; otherwise it enqueues SummaryService.check with this fragment as
 * the callback. onResponse fills the views from WorkSummary on 200, shows error dialogs for other
 * codes and passes 401 to UnauthorizedHandler, while onFailure shows the throwable's message.
 */
package sa.com.galvaren.vzool.aseel.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.com.galvaren.vzool.aseel.AseelApp;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.api.AseelClient;
import sa.com.galvaren.vzool.aseel.api.service.SummaryService;
import sa.com.galvaren.vzool.aseel.databinding.FragmentSummaryBinding;
import sa.com.galvaren.vzool.aseel.model.WorkSummary;
import sa.com.galvaren.vzool.aseel.ui.dry.UnauthorizedHandler;
import sa.com.galvaren.vzool.aseel.util.FormUtil;
import sa.com.galvaren.vzool.aseel.util.HttpUtil;

public class SummaryFragment extends Fragment implements Callback<WorkSummary>, SwipeRefreshLayout.OnRefreshListener {

    private final String TAG = "SummaryFragment";

    private FragmentSummaryBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = FragmentSummaryBinding.inflate(getLayoutInflater());
        binding.refreshLayout.setOnRefreshListener(this);
        // Runs after binding is set, because check_summary and the callbacks write to it.
        check_summary();
        return binding.getRoot();
    }

    void check_summary()
    {
        Log.d(TAG,"check_summary()");
        // When offline, the request is not sent and the spinner is stopped.
        if (!AseelApp.hasNetwork()) {
            binding.refreshLayout.setRefreshing(false);
            FormUtil.showError(getContext(),getString(R.string.no_connection));
            return;
        }
        binding.refreshLayout.setRefreshing(true);

        AseelClient aseelclient = AseelClient.getInstance(getContext());
        SummaryService summaryService = aseelclient.create(SummaryService.class);
        Call<WorkSummary> call = summaryService.check();
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<WorkSummary> call, Response<WorkSummary> response) {
        Log.d(TAG, "onResponse()");
        // Stopped before any check, so every response, error or not, ends the spinner.
        binding.refreshLayout.setRefreshing(false);

        if (response == null) {
            Log.e(TAG, "response is NULL");
            return;
        }

        Log.d(TAG, "isSuccessful: " + response.isSuccessful());

        int code = response.code();

        // Only 200 is rendered; any other code goes to the error branches below.
        if (code == 200) {
            WorkSummary result = response.body();
            if (result != null) {
                Integer daily_visit = result.getDailyVisits();
                // Upper bound of the middle band. daily_visit 10 gives 10 + 5 - 1 = 14, so the
                // bands split at 10 and 14. Integer division makes daily_visit 3 give 3 + 1 - 1 =
                // 3.
                int orange_zone = daily_visit + daily_visit / 2 - 1;
                // A zero target shows dashes in all three bands instead of ranges.
                if (daily_visit == 0)
                {
                    binding.redZone.setText("-");
                    binding.orangeZone.setText("-");
                    binding.greenZone.setText("-");
                } else {
                    binding.redZone.setText(String.format("أقل من %d",daily_visit));
                    binding.orangeZone.setText(String.format("%d - %d",daily_visit,orange_zone));
                    binding.greenZone.setText(String.format("أكثر من %d",orange_zone));
                }

                binding.ownerCount24h.setText(formatNumber(result.getOwnerCount24h()));
                // Only the 24-hour counts are colored against the target; the all-time counts are
                // shown plain.
                colorTextView(binding.ownerCount24h, binding.ownerCount24hStatus, binding.ownerCount24hTitle, result.getOwnerCount24h(), daily_visit);
                binding.ownerCountAll.setText(formatNumber(result.getOwnerCountAll()));
                binding.houseCount24h.setText(formatNumber(result.getHouseCount24h()));
                colorTextView(binding.houseCount24h, binding.houseCount24hStatus, binding.houseCount24hTitle, result.getHouseCount24h(), daily_visit);
                binding.houseCountAll.setText(formatNumber(result.getHouseCountAll()));
                binding.addedVisitsCount24h.setText(formatNumber(result.getAddedVisitsCount24h()));
                colorTextView(binding.addedVisitsCount24h, binding.addedVisitsCount24hStatus, binding.addedVisitsCount24hTitle, result.getAddedVisitsCount24h(), daily_visit);
                binding.addedVisitsCountAll.setText(formatNumber(result.getAddedVisitsCountAll()));
                binding.doneVisitsCount24h.setText(formatNumber(result.getDoneVisitsCount24h()));
                colorTextView(binding.doneVisitsCount24h, binding.doneVisitsCount24hStatus, binding.doneVisitsCount24hTitle, result.getDoneVisitsCount24h(), daily_visit);
                binding.doneVisitsCountAll.setText(formatNumber(result.getDoneVisitsCountAll()));

                int safe_visit_limit = result.getSafeVisitsLimit();
                int done_visit_all = result.getDoneVisitsCountAll();
                int month_visit = result.getMonthVisits();

                // A positive diff means done visits are below safe_visit_limit. For example, a
                // limit of 1908 and 1770 done give diff 138, which is shown with the limit and
                // month_visit.
                int diff = safe_visit_limit - done_visit_all;
                if (diff > 0) {//غير طبيعي لديك ١٣٨ زيارة متأخرة ﻷن المطلوب ١٩٠٨ زيارة إلى اليوم الحالي حتى توفر الهدف لهذا الشهر وهو ٣٠٤١ زيارة
                    binding.visitLimit.setText(String.format("غير طبيعي لديك %s زيارة متأخرة ﻷن المطلوب %s زيارة إلى اليوم الحالي حتى توفر الهدف لهذا الشهر وهو %s زيارة",formatNumber(diff),formatNumber(safe_visit_limit),formatNumber(month_visit)));
                }
                else {
                    // A limit and done count both of 0 get a fixed message. Otherwise an exact
                    // match shows the limit and month_visit, and being ahead shows the surplus
                    // done_visit_all - safe_visit_limit.
                    if (safe_visit_limit == done_visit_all && safe_visit_limit == 0) {
                        binding.visitLimit.setText("يبدو أن اليوم إجازة ولا نية لك بالعمل");
                    }
                    else if (safe_visit_limit == done_visit_all) {//جيد لديك العدد المطلوب من الزيارات وهو ١٩٠٨ زيارة إلى اليوم الحالي من الممكن أن تصل إلى الهدف لهذا الشهر وهو ٣٠٤١ زيارة
                        binding.visitLimit.setText(String.format("جيد لديك العدد المطلوب من الزيارات وهو %s زيارة إلى اليوم الحالي من الممكن أن تصل إلى الهدف لهذا الشهر وهو %s زيارة",formatNumber(safe_visit_limit),formatNumber(month_visit)));
                    }
                    else //ممتاز لديك ٣٢٤٣ زيارة إضافية عن المطلوب ﻷن المطلوب ١٩٠٨ زيارة إلى اليوم الحالي أتوقع أن تصل إلى الهدف لهذا الشهر وهو ٣٠٤١ زيارة
                        binding.visitLimit.setText(String.format("ممتاز لديك %s زيارة إضافية عن المطلوب ﻷن المطلوب %s زيارة إلى اليوم الحالي أتوقع أن تصل إلى الهدف لهذا الشهر وهو %s زيارة",formatNumber(done_visit_all-safe_visit_limit),formatNumber(safe_visit_limit),formatNumber(month_visit)));
                }

                // The color follows the same comparison: green when ahead or when both the limit
                // and month_visit are 0, orange when exactly on the limit, and red when behind. A
                // limit and done count of 0 with a nonzero month_visit therefore shows the fixed
                // message in orange.
                if (done_visit_all > safe_visit_limit || (safe_visit_limit == month_visit && safe_visit_limit == 0)){
                    binding.visitLimit.setTextColor(Color.parseColor("#228B22"));//green
                }
                else if (done_visit_all == safe_visit_limit)
                {
                    binding.visitLimit.setTextColor(Color.parseColor("#FF8C00"));//orange
                }
                else {
                    binding.visitLimit.setTextColor(Color.parseColor("#FF0000"));//red
                }
            }
            else {
                Log.e(TAG, "result is NULL");
            }
        } else if (HttpUtil.isBadResponse(code)) {
            // The dialog prefers the raw error body text. An IOException while reading it leaves
            // errorBody null, and the chain then tries the body's toString, the error body's
            // toString and finally the generic failure string.
            String errorBody = null;
            try {
                errorBody = response.errorBody().string();
            } catch (IOException e) {
            }
            if (errorBody != null) {
                FormUtil.showError(getContext(), errorBody);
            } else if (response.body() != null) {
                FormUtil.showError(getContext(), response.body().toString());
            } else if (response.errorBody() != null) {
                FormUtil.showError(getContext(), response.errorBody().toString());
            } else
                FormUtil.showError(getContext(), getString(R.string.operation_failed));
        } else if (code == 401) {
            // Reached for 401 only when HttpUtil.isBadResponse rejects it. It is skipped when the
            // fragment is detached or the activity is finishing.
            if (!isAdded() || getActivity().isFinishing()) {
                return;
            }
            UnauthorizedHandler handler = new UnauthorizedHandler();
            handler.handle(getContext(), call, response.message());
            return;
        } else {
            // Other codes show whatever body object exists, without reading the error body text.
            if (response.body() != null) {
                FormUtil.showError(getContext(), response.body().toString());
            } else if (response.errorBody() != null) {
                FormUtil.showError(getContext(), response.errorBody().toString());
            } else
                FormUtil.showError(getContext(), getString(R.string.operation_failed));
        }
    }

    /**
     * Uses US grouping, so 3041 becomes 3,041 whatever the device locale is.
     */
    String formatNumber(Integer nummber)
    {
        return NumberFormat.getNumberInstance(Locale.US).format(nummber);
    }

    /**
     * Colors a 24-hour count, its title and its status icon by comparing number with daily_visit
     * and green_status, where green_status = daily_visit + daily_visit / 2. With daily_visit 10,
     * green_status is 15: 9 is red, 10 to 14 are orange, and 15 and up are green. With daily_visit
     * 1, green_status is 1, and the equality test keeps a count of 1 orange. Nothing changes when
     * the count view or the icon is null.
     */
    void colorTextView(TextView cnt_text, ImageView img_v, TextView txt_v, int number, int daily_visit)
    {
        if (cnt_text != null && img_v != null)
        {
            int green_status = (daily_visit + daily_visit / 2);
            if (number < daily_visit) {
                cnt_text.setTextColor(Color.parseColor("#FF0000"));
                txt_v.setTextColor(Color.parseColor("#FF0000"));
                img_v.setImageResource(R.drawable.ic_summary_24h_red_48dp);
            }
            else if (number == daily_visit || number < green_status) {
                cnt_text.setTextColor(Color.parseColor("#FF8C00"));
                txt_v.setTextColor(Color.parseColor("#FF8C00"));
                img_v.setImageResource(R.drawable.ic_summary_24h_orange_48dp);
            }
            else if (number >= green_status) {
                cnt_text.setTextColor(Color.parseColor("#228B22"));
                txt_v.setTextColor(Color.parseColor("#228B22"));
                img_v.setImageResource(R.drawable.ic_summary_24h_green_48dp);
            }
        }
    }

    @Override
    public void onFailure(Call<WorkSummary> call, Throwable t) {
        Log.e(TAG, "onFailure()");
        // Stops the spinner. The throwable's message goes to a dialog, or the generic failure
        // string is shown when t is null.
        binding.refreshLayout.setRefreshing(false);
        if (t != null) {
            Log.e(TAG, String.valueOf(t.getMessage()));
            FormUtil.showError(getContext(), t.getMessage());
        }
        else
        {
            FormUtil.showError(getContext(), getString(R.string.operation_failed));
        }
    }

    @Override
    public void onRefresh() {
        Log.d(TAG,"onRefresh()");
        // A pull repeats the same request, with the same offline short-cut.
        check_summary();
    }
}
