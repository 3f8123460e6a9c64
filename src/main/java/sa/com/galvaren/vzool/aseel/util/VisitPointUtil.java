/*
 * Keeps the visit form's points in the static list VisitFormActivity.gVisitPoints, so every caller
 * in the process works on the same list. Points are added only when their sent reference is
 * unique, can be filtered to those with a larva reproduction area type, and can be removed or
 * cleared in place.
 */
package sa.com.galvaren.vzool.aseel.util;

import android.util.Log;

import java.util.ArrayList;

import sa.com.galvaren.vzool.aseel.model.VisitPoint;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.VisitFormActivity;

public class VisitPointUtil {
    private static final String TAG = "VisitPointUtil";

    /**
     * Returns false when the list is null, the point is null, its sent reference is null, or that
     * reference is already present; otherwise appends and returns true.
     */
    public static boolean addPoint(VisitPoint visitPoint){
        Log.d(TAG, "addPoint()");
        if(VisitFormActivity.gVisitPoints!=null && visitPoint!=null && visitPoint.getSentRef()!=null) {
            // Check Duplication
            for (VisitPoint point : VisitFormActivity.gVisitPoints) {
                // Points added through this method always have a non-null sent reference, which
                // this equals call depends on.
                if(point.getSentRef().equals(visitPoint.getSentRef())){
                    Log.e(TAG, "ERROR: Duplicated SentRef Detected: "+ visitPoint.getSentRef());
                    return false;
                }
            }
            // Adding Point
            VisitFormActivity.gVisitPoints.add(visitPoint);
            return true;
        }
        return false;
    }

    /**
     * Returns a new list of the same point objects; it is empty when the shared list is null or no
     * point has a reproduction area type ID.
     */
    public static ArrayList<VisitPoint> getReproductionAreaPoints() {
        Log.d(TAG, "getReproductionAreaPoints()");
        ArrayList<VisitPoint> visitPoints = new ArrayList<>();
        if(VisitFormActivity.gVisitPoints!=null) {
            Log.d(TAG, "getReproductionAreaPoints() - size: "+ VisitFormActivity.gVisitPoints.size());
            for (VisitPoint point : VisitFormActivity.gVisitPoints) {
                if (point.getLarvaReproductionAreaTypeId() != null) {
                    Log.d(TAG, "getReproductionAreaPoints() - sent_ref: "+point.getSentRef());
                    Log.d(TAG, "getReproductionAreaPoints() - larva_production_area_type: "+point.getLarvaReproductionAreaTypeId());
                    visitPoints.add(point);
                }
            }
        }
        return visitPoints;
    }

    /**
     * Matches by the point's equals method and removes the first equal element.
     */
    public static boolean drop(VisitPoint visitPoint){
        if(VisitFormActivity.gVisitPoints.contains(visitPoint)){
            VisitFormActivity.gVisitPoints.remove(visitPoint);
            return true;
        }else {
            return false;
        }
    }

    /**
     * Empties the shared list in place, so every holder of that list sees it empty.
     */
    public static void clearPoints(){
        Log.d(TAG, "clearPoints()");
        if(VisitFormActivity.gVisitPoints!=null)
            VisitFormActivity.gVisitPoints.clear();
    }
}
