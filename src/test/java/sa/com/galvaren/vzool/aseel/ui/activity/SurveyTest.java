/*
 * Tests epidemiological surveys against the test server: staff adding a survey report, and staff
 * filling a listed survey across the form's pages (details, symptoms, signature) through to the
 * visit it leads to. Symptom records reach the form through
 * EpidemiologicalSurveyFormActivity.symptomFormList, a static list that the add-record screen
 * fills and the symptoms page shows, so the steps rely on that shared state. Pickers are answered
 * by handing their results straight to the screen or fragment, with the request codes the form
 * expects.
 */
package sa.com.galvaren.vzool.aseel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.ServerTest;
import sa.com.galvaren.vzool.aseel.model.District;
import sa.com.galvaren.vzool.aseel.model.House;
import sa.com.galvaren.vzool.aseel.model.Owner;
import sa.com.galvaren.vzool.aseel.model.SymptomType;
import sa.com.galvaren.vzool.aseel.model.Visit;
import sa.com.galvaren.vzool.aseel.ui.activity.form.EpidemiologicalSurveyAddFormActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.form.EpidemiologicalSurveyFormActivity;
import sa.com.galvaren.vzool.aseel.ui.activity.form.SymptomFormAddRecordActivity;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.EpidemiologicalSurveyFormFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.SignatureFormFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.SymptomsFormFragment;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.VisitFormActivity;

public class SurveyTest extends ServerTest {
    /**
     * Returns the first fragment of the given class attached to the form, failing the test when
     * none is, so a page must already be created before it is looked up.
     */
    private static <T extends Fragment> T page(EpidemiologicalSurveyFormActivity form, Class<T> kind) {
        for (Fragment fragment : form.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) return kind.cast(fragment);
        }
        throw new AssertionError(kind.getSimpleName() + " not shown");
    }

    /**
     * Adds one symptom through its own screen: the symptom-type picker's result is fed back as if
     * picked, the date comes through the date callback with no dialog (2024, month 0, day 15), and
     * saving puts the record in the form's shared symptom list.
     */
    private void addSymptom(String id, String name) {
        SymptomFormAddRecordActivity add = Robolectric.buildActivity(SymptomFormAddRecordActivity.class).setup().visible().get();
        SymptomType type = new SymptomType();
        type.setId(id);
        type.setName(name);
        add.findViewById(R.id.select_symptom_button).performClick();
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("SymptomType", type));
        add.onDateSet((net.alhazmy13.hijridatepicker.date.gregorian.GregorianDatePickerDialog) null, 2024, 0, 15);
        add.findViewById(R.id.save_button).performClick();
    }

    /** Opens the drawer's survey list once the server's one survey is listed. */
    private RecyclerView openSurveys(MainActivity main) {
        // The server must list exactly one survey.
        main.mNavigationView.getMenu().performIdentifierAction(R.id.nav_epidemiological, 0);
        shadowOf(main.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        return list;
    }

    @Test
    public void staffAddASurveyButNotWithABadMobile() {
        signIn(STAFF, STAFF_PASSWORD);
        EpidemiologicalSurveyAddFormActivity add = Robolectric.buildActivity(EpidemiologicalSurveyAddFormActivity.class).setup().visible().get();
        District district = new District();
        district.setId("d2");
        district.setName("الملز");
        add.findViewById(R.id.open_select_district_button).performClick();
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("District", district));
        ((EditText) add.findViewById(R.id.reporter_name)).setText("هند المبلغة");
        ((EditText) add.findViewById(R.id.reporter_mobile)).setText("12345");
        // A five-digit mobile must be refused on the device: the field shows an error and the
        // server's survey table keeps its one row.
        add.findViewById(R.id.save_record_button).performClick();
        assertNotNull(((EditText) add.findViewById(R.id.reporter_mobile)).getError());
        assertEquals(1, server.table("epidemiological_surveys").size());

        ((EditText) add.findViewById(R.id.reporter_mobile)).setText("0533334444");
        add.findViewById(R.id.save_record_button).performClick();
        // With a valid number the save reaches the server as a second row, carrying the district
        // picked earlier.
        waitFor(() -> server.table("epidemiological_surveys").size() == 2);
        JsonObject survey = server.table("epidemiological_surveys").get(1).getAsJsonObject();
        assertEquals("d2", survey.get("reporter_district_id").getAsString());
    }

    @Test
    public void staffFillASurveyWithOneSymptomAndASignatureAndItsVisitOpens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(STAFF, STAFF_PASSWORD)).setup().visible().get();
        clickRow(openSurveys(main), 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        // The controller is kept so the screen can later be recreated, as on a rotation.
        org.robolectric.android.controller.ActivityController<EpidemiologicalSurveyFormActivity> screen =
                Robolectric.buildActivity(EpidemiologicalSurveyFormActivity.class, open).setup().visible();
        EpidemiologicalSurveyFormActivity form = screen.get();

        // The place is set before the location button is pressed, so the fix delivered below has
        // coordinates.
        locateAt(24.69, 46.685);
        EpidemiologicalSurveyFormFragment details = page(form, EpidemiologicalSurveyFormFragment.class);
        District district = new District();
        district.setId("d1");
        district.setName("العليا");
        // Request codes 3423, 3424 and 3425 answer the details page's district, owner and house
        // pickers.
        details.onActivityResult(3423, Activity.RESULT_OK, new Intent().putExtra("District", district));
        Owner owner = new Owner();
        owner.setId("o1");
        owner.setName("سالم المالك");
        details.onActivityResult(3424, Activity.RESULT_OK, new Intent().putExtra("Owner", owner));
        House house = new House();
        house.setId("h-100");
        house.setName("منزل سالم - العليا");
        details.onActivityResult(3425, Activity.RESULT_OK, new Intent().putExtra("House", house));
        ((Spinner) form.findViewById(R.id.is_positive_spinner)).setSelection(2);
        form.findViewById(R.id.select_location_button).performClick();
        // The location button starts listening; delivering now hands the form the fix.
        deliverLocation();

        addSymptom("s1", "حمى");
        addSymptom("s2", "صداع");
        // Both symptoms sit in the shared static list before the symptoms page is shown.
        assertEquals(2, EpidemiologicalSurveyFormActivity.symptomFormList.size());
        ((androidx.viewpager.widget.ViewPager) form.findViewById(R.id.container)).setCurrentItem(1, false);
        shadowOf(form.getMainLooper()).idle();
        RecyclerView symptoms = page(form, SymptomsFormFragment.class).getView().findViewById(R.id.recycler_list);
        shownRow(symptoms, 0);
        // A long press on the second row, once confirmed, deletes it, so only s1 is left.
        shownRow(symptoms, 1).performLongClick();
        confirmDialog();
        assertEquals(1, EpidemiologicalSurveyFormActivity.symptomFormList.size());

        com.google.android.material.tabs.TabLayout tabs = form.findViewById(R.id.tabs);
        // Tabs are tapped where they show and frames are drawn, so the pager's scroll to the
        // signature page can finish.
        tap(tabs.getTabAt(2).view);
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) form.findViewById(R.id.container)).getCurrentItem());
        // Back to the first page and again to the signature, whose pad is still blank.
        tap(tabs.getTabAt(0).view);
        tap(tabs.getTabAt(2).view);
        // Saving with a blank pad must fail with the request for the case owner's signature.
        form.findViewById(R.id.fab).performClick();
        assertEquals(app.getString(R.string.operation_failed) + " يرجى التوقيع بواسطة صاحب الحالة", lastDialogText());
        confirmDialog();
        // A 100 px drag across the pad draws a stroke, so the signature is no longer blank.
        touch(shown(page(form, SignatureFormFragment.class).getView().findViewById(R.id.signature_pad)), 100);

        // The screen turns while the save is on its way: the gone screen is told nothing, a late
        // fix reaches no page, and the new screen keeps the symptom and the filled fields.
        form.findViewById(R.id.fab).performClick();
        // Recreating replaces the activity while the first save is in flight; screen.get() then
        // yields the new one.
        screen.recreate();
        deliverLocation();
        settle();
        // String.valueOf turns a missing dialog into the text "null", so the check also holds when
        // no dialog was shown.
        assertFalse(String.valueOf(lastDialogText()).contains(app.getString(R.string.epidemiological_survey_saved_visit_is_needed)));
        form = screen.get();
        form.findViewById(R.id.fab).performClick();
        waitFor(() -> lastDialogText() != null && lastDialogText().contains(app.getString(R.string.epidemiological_survey_saved_visit_is_needed)));
        // The last form the server received must hold the one remaining symptom, is_positive 1
        // from the spinner's third entry, and a 64-character signature hash.
        JsonArray forms = server.table("epidemiological_survey_forms");
        JsonObject sent = forms.get(forms.size() - 1).getAsJsonObject();
        assertEquals(1, sent.getAsJsonArray("symptom_form").size());
        assertEquals("s1", sent.getAsJsonArray("symptom_form").get(0).getAsJsonObject().get("symptom_type_id").getAsString());
        assertEquals(1, sent.get("is_positive").getAsInt());
        assertEquals(64, sent.get("signature_hash").getAsString().length());

        confirmDialog();
        // Confirming must start the visit form for the survey's house, h-100.
        Intent visit = shadowOf(form).getNextStartedActivity();
        assertEquals(VisitFormActivity.class.getName(), visit.getComponent().getClassName());
        assertEquals("h-100", ((Visit) visit.getParcelableExtra("EXTRA_MAIN_INTENT")).getHouseId());

        // The survey is listed again, but clicking its row must start no screen.
        clickRow(openSurveys(main), 0);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
