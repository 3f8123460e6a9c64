/*
 * Turns an outcome into a SweetAlert dialog for the user, and turns a server error code into a
 * fixed Arabic message chosen by the form that made the request. Every show method checks for a
 * null Context first, then builds, configures and shows the dialog in one call, so it must run
 * where a dialog may be shown. The error overloads read a numeric code and a message from a raw
 * error body, a HouseDetailsResponse, an AseelResponse or plain strings. They send the code to the
 * private table for the given FormType, then pass the result to the String-based showError that
 * draws the dialog. getError uses the same tables but returns the text and shows nothing.
 */
package sa.com.galvaren.vzool.aseel.util;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.google.gson.Gson;
import cn.pedant.SweetAlert.SweetAlertDialog;

import okhttp3.ResponseBody;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.model.response.AseelResponse;
import sa.com.galvaren.vzool.aseel.model.response.ErrorResponse;
import sa.com.galvaren.vzool.aseel.model.response.HouseDetailsResponse;

/**
 * Holds only static methods and the FormType enum, and keeps no state between calls, so callers
 * can use it from any screen without making an instance.
 */
public class FormUtil
{
    /**
     * Log tag for every message this class writes; each message, including plain status lines,
     * goes out at error level through Log.e.
     */
    private static final String TAG = "FormUtil";

    /**
     * Shows a neutral note dialog with a titled message and an OK button, and passes a null
     * listener so no dismiss callback is attached.
     */
    public static void showInfo(Context context, String message)
    {
        showInfo(context, message, null);
    }

    /**
     * Private because only the overload above calls it. With a null context it logs and returns,
     * and nothing is shown.
     */
    private static void showInfo(Context context, String message, DialogInterface.OnDismissListener dismissListener)
    {
        if (context != null)
        {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText(context.getString(R.string.note))
                    .setContentText(message)
                    .setConfirmText(context.getString(R.string.action_ok));

            // The listener is attached only when given, so the dialog keeps SweetAlertDialog's own
            // dismiss behaviour otherwise; the same check appears in each dialog builder below.
            if (dismissListener != null)
                sweetAlertDialog.setOnDismissListener(dismissListener);

            sweetAlertDialog.show();
        }
        else
            Log.e(TAG, "context is NULL");
    }

    /**
     * Success dialog that uses the stored "record saved" text as its body, for callers that have
     * no message of their own.
     */
    public static void showSuccess(Context context)
    {
        showSuccess(context, null);
    }

    /**
     * Same as the one-argument form, but lets the caller run code, such as closing the screen,
     * once the user dismisses the dialog.
     */
    public static void showSuccess(Context context, DialogInterface.OnDismissListener dismissListener)
    {
        if (context != null)
        {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText(context.getString(R.string.operation_success))
                    .setContentText(context.getString(R.string.record_saved_success))
                    .setConfirmText(context.getString(R.string.action_ok));

            if (dismissListener != null)
                sweetAlertDialog.setOnDismissListener(dismissListener);

            sweetAlertDialog.show();
        }
        else
            Log.e(TAG, "context is NULL");
    }

    /**
     * Success dialog with a message from the caller in place of the stored "record saved" text;
     * the title and button text still come from resources.
     */
    public static void showSuccess(Context context, String message, DialogInterface.OnDismissListener dismissListener)
    {
        if (context != null)
        {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText(context.getString(R.string.operation_success))
                    .setContentText(message)
                    .setConfirmText(context.getString(R.string.action_ok));

            if (dismissListener != null)
                sweetAlertDialog.setOnDismissListener(dismissListener);

            sweetAlertDialog.show();
        }
        else
            Log.e(TAG, "context is NULL");
    }

    /**
     * Reuses the error builder with WARNING_TYPE, so the dialog gets a warning icon but keeps the
     * "operation failed" title and has no dismiss listener.
     */
    public static void showWarning(Context context, String message)
    {
        showError(context, message, null, SweetAlertDialog.WARNING_TYPE);
    }

    /**
     * Plain error dialog with ERROR_TYPE and no listener; every other error overload ends up in
     * the builder below.
     */
    public static void showError(Context context, String message)
    {
        showError(context, message, null, SweetAlertDialog.ERROR_TYPE);
    }

    /**
     * Shared builder for every failure and warning dialog; typeOfDialog picks the SweetAlertDialog
     * icon style, and the title always reads as a failed operation.
     */
    public static void showError(Context context, String message, DialogInterface.OnDismissListener dismissListener, int typeOfDialog)
    {
        if (context != null)
        {
            // Any exception from building or showing the dialog is caught and logged, so a failure
            // here never reaches the caller's network or UI callback.
            try
            {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, typeOfDialog)
                        .setTitleText(context.getString(R.string.operation_failed))
                        .setContentText(message)
                        .setConfirmText(context.getString(R.string.action_ok));

                if (dismissListener != null)
                    sweetAlertDialog.setOnDismissListener(dismissListener);

                sweetAlertDialog.show();
            }
            catch (Exception ex)
            {
                Log.e(TAG, String.valueOf(ex.getMessage()));
            }
        }
        else
            Log.e(TAG, "context is NULL");
    }

    /**
     * Utility method to show Error when Body parameter is ErrorResponse
     */
    public static void showError(Context context, ResponseBody errorBody, FormType formType)
    {
        showError(context, errorBody, formType, null, SweetAlertDialog.ERROR_TYPE);
    }

    /**
     * Utility method to show Error when Body parameter is ErrorResponse
     */
    public static void showError(Context context, ResponseBody errorBody, FormType formType, DialogInterface.OnDismissListener dismissListener, int typeOfDialog)
    {
        // Stays null unless the body parses; if anything below throws, the catch logs it and no
        // dialog is shown.
        String errorMessage = null;

        if (errorBody != null)
        {
            Log.e(TAG, "IS error Body Null: False");
            try
            {
                // ResponseBody.string() reads the whole body, which can be consumed only once, so
                // the caller must not have read this error body before.
                ErrorResponse errorResponse = new Gson().fromJson(errorBody.string(), ErrorResponse.class);

                // The code arrives as a string and is parsed as decimal; a missing or non-numeric
                // code throws, and the catch below ends the call without a dialog.
                int errorCode = Integer.valueOf(errorResponse.getError().getCode());
                errorMessage = errorResponse.getError().getMessage();

                Log.e(TAG, "error message: " + errorMessage);
                Log.e(TAG, "error code: " + errorResponse.getError().getCode());
                Log.e(TAG, "error http code: " + errorResponse.getError().getHttpCode());

                // Only HOUSE codes are mapped on this path; for any other form type the server's
                // own message is shown as it came.
                if (formType == FormType.HOUSE)
                    errorMessage = houseErrorsMessage(errorCode, errorMessage);

                showError(context, errorMessage, dismissListener, typeOfDialog);
            }
            catch (Exception ex)
            {
                Log.e(TAG, String.valueOf(ex.getMessage()));
            }
        }
        else
            Log.e(TAG, "IS error Body Null: True");
    }

    /**
     * Utility method to show Error when Body parameter is HouseDetailsResponse
     */
    public static void showError(Context context, HouseDetailsResponse houseDetailsResponse, FormType formType)
    {
        showError(context, houseDetailsResponse, formType, null, SweetAlertDialog.ERROR_TYPE);
    }

    /**
     * Utility method to show Error when Body parameter is HouseDetailsResponse
     */
    public static void showError(Context context, HouseDetailsResponse houseDetailsResponse, FormType formType, DialogInterface.OnDismissListener dismissListener, int typeOfDialog)
    {
        // Filled by the mapping below; a failed code parse skips the dialog and leaves only a log
        // line.
        String resultMessage = null;

        if (houseDetailsResponse != null)
        {
            Log.e(TAG, "IS error Body Null: False");
            try
            {
                // Parsed in decimal, so a code of "6" selects case 6 of the sticker-visit table.
                int errorCode = Integer.valueOf(houseDetailsResponse.getCode());
                String errorMessage = houseDetailsResponse.getMessage();

                Log.e(TAG, "error message: " + errorMessage);
                Log.e(TAG, "error code: " + houseDetailsResponse.getCode());

                // This is the only path that uses the sticker-visit table; for every other form
                // type the server's message is shown unchanged.
                if (formType == FormType.VISIT_ADD_BY_STICKER)
                    resultMessage = visitAddByStickerErrorsMessage(errorCode, errorMessage);
                else
                    resultMessage = errorMessage;

                showError(context, resultMessage, dismissListener, typeOfDialog);
            }
            catch (Exception ex)
            {
                Log.e(TAG, String.valueOf(ex.getMessage()));
            }
        }
        else
            Log.e(TAG, "IS error Body Null: True");
    }

    /**
     * Utility method to show Error when Body parameter is AseelResponse
     */
    public static void showError(Context context, AseelResponse aseelResponse, FormType formType)
    {
        showError(context, aseelResponse, formType, null, SweetAlertDialog.ERROR_TYPE);
    }

    /**
     * Utility method to show Error when Body parameter is AseelResponse
     */
    public static void showError(Context context, AseelResponse aseelResponse, FormType formType, DialogInterface.OnDismissListener dismissListener, int typeOfDialog)
    {
        // Same flow as the other response overloads, but this one knows six form types, each with
        // its own code table.
        String resultMessage = null;

        if (aseelResponse != null)
        {
            Log.e(TAG, "IS error Body Null: False");
            try
            {
                String code = aseelResponse.getCode();
                Log.e(TAG, "error code: " + code);
                // A null or non-numeric code throws here before any mapping, so the catch logs it
                // and the user sees no dialog.
                int errorCode = Integer.valueOf(code);
                String errorMessage = aseelResponse.getMessage();

                Log.e(TAG, "error message: " + errorMessage);
                Log.e(TAG, "error code: " + aseelResponse.getCode());

                // Tracks whether a table was applied; form types with no table here, such as
                // VISIT_ADD_BY_STICKER or SMS_CHECK, leave it false and keep the server's message.
                boolean found = false;

                // Each branch hands both the code and the server message to a table, and the table
                // returns its own text for a known code or the server message otherwise. For
                // example, TEAM_MEMBER_JOIN with code "16" hits case 0x10, while code "50" returns
                // the message unchanged.
                if (formType == FormType.TEAM_MEMBER_JOIN)
                {
                    found = true;
                    resultMessage = joinTeamMemberErrorsMessage(errorCode, errorMessage);
                }
                else if (formType == FormType.TEAM_MEMBER_ATTEND)
                {
                    found = true;
                    resultMessage = attendTeamMemberErrorsMessage(errorCode, errorMessage);
                }
                else if (formType == FormType.VISIT_DELETION)
                {
                    found = true;
                    resultMessage = visitDeletionErrorsMessage(errorCode, errorMessage);
                }
                else if (formType == FormType.OWNER)
                {
                    found = true;
                    resultMessage = ownerErrorsMessage(errorCode, errorMessage);
                }
                else if (formType == FormType.HOUSE)
                {
                    found = true;
                    resultMessage = houseErrorsMessage(errorCode, errorMessage);
                }
                else if (formType == FormType.OWNER_COMPLAINT)
                {
                    found = true;
                    resultMessage = ownerCreateNewComplaintErrorsMessage(errorCode, errorMessage);
                }

                // Fallback for form types with no table, so the dialog still shows the server's
                // text instead of null.
                if (!found)
                    resultMessage = errorMessage;

                showError(context, resultMessage, dismissListener, typeOfDialog);
            }
            catch (Exception ex)
            {
                Log.e(TAG, String.valueOf(ex.getMessage()));
            }
        }
        else
            Log.e(TAG, "IS error Body Null: True");
    }

    /**
     * Utility method to show Error when Body parameter is Code and Message
     */
    public static void showError(Context context, String code, String message, FormType formType)
    {
        showError(context, code, message, formType, null, SweetAlertDialog.ERROR_TYPE);
    }

    /**
     * Utility method to show Error when Body parameter is Code and Message
     */
    public static void showError(Context context, String code, String message, FormType formType, DialogInterface.OnDismissListener dismissListener, int typeOfDialog)
    {
        // Same dispatch as the AseelResponse overload, but for a code and message the caller has
        // already taken out of a response.
        String resultMessage = null;

        try
        {
            Log.e(TAG, "error code: " + code);
            // Parsed before any mapping, so a bad code string means no dialog, and the two lines
            // below are not logged.
            int errorCode = Integer.valueOf(code);
            Log.e(TAG, "error message: " + message);
            Log.e(TAG, "error code: " + code);

            boolean found = false;

            if (formType == FormType.TEAM_MEMBER_JOIN)
            {
                found = true;
                resultMessage = joinTeamMemberErrorsMessage(errorCode, message);
            }
            else if (formType == FormType.TEAM_MEMBER_ATTEND)
            {
                found = true;
                resultMessage = attendTeamMemberErrorsMessage(errorCode, message);
            }
            else if (formType == FormType.VISIT_DELETION)
            {
                found = true;
                resultMessage = visitDeletionErrorsMessage(errorCode, message);
            }
            else if (formType == FormType.OWNER)
            {
                found = true;
                resultMessage = ownerErrorsMessage(errorCode, message);
            }
            else if (formType == FormType.HOUSE)
            {
                found = true;
                resultMessage = houseErrorsMessage(errorCode, message);
            }
            else if (formType == FormType.OWNER_COMPLAINT)
            {
                found = true;
                resultMessage = ownerCreateNewComplaintErrorsMessage(errorCode, message);
            }

            if (!found)
                resultMessage = message;

            showError(context, resultMessage, dismissListener, typeOfDialog);
        }
        catch (Exception ex)
        {
            Log.e(TAG, String.valueOf(ex.getMessage()));
        }
    }

    /**
     * Works like the dispatch above but returns the text for the caller to show. Its parse is not
     * wrapped in a try, so a null or non-numeric code throws a NumberFormatException back to the
     * caller.
     */
    public static String getError(String code, FormType formType, String message)
    {
        int errorCode = Integer.valueOf(code);
        Log.e(TAG, "error message: " + message);
        Log.e(TAG, "error code: " + errorCode);

        if (formType == FormType.TEAM_MEMBER_JOIN)
        {
            return joinTeamMemberErrorsMessage(errorCode, message);
        }
        else if (formType == FormType.TEAM_MEMBER_ATTEND)
        {
            return attendTeamMemberErrorsMessage(errorCode, message);
        }
        else if (formType == FormType.VISIT_DELETION)
        {
            return visitDeletionErrorsMessage(errorCode, message);
        }
        else if (formType == FormType.OWNER)
        {
            return ownerErrorsMessage(errorCode, message);
        }
        else if (formType == FormType.HOUSE)
        {
            return houseErrorsMessage(errorCode, message);
        }
        else if (formType == FormType.OWNER_COMPLAINT)
        {
            return ownerCreateNewComplaintErrorsMessage(errorCode, message);
        }

        // Reached for VISIT_ADD_BY_STICKER, SMS_CHECK or a null form type; the server's message
        // comes back as it is.
        return message;
    }

    // Logs every frame of the current thread's stack as file name, line number and method name.
    private static void showStackTrace()
    {
        Log.e(TAG, "-----------------------------------------------------------------------");
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        for (StackTraceElement element : elements)
        {
            Log.e(TAG, String.format("%s(%d) - %s", element.getFileName(), element.getLineNumber(), element.getMethodName()));
        }

        Log.e(TAG, "-----------------------------------------------------------------------");
    }

    /**
     * Maps owner-form codes 0, 1, 100 and 101 to fixed messages. Because the parameter is
     * reassigned and then returned, any other code gives back the caller's message as it came.
     */
    private static String ownerErrorsMessage(int code, String errorMessage)
    {
        switch (code)
        {
            case 0:
            {
                errorMessage = "الرقم المرجعي للجنسية مفقود";

                break;
            }
            case 1:
            {
                errorMessage = "الرقم المرجعي لنوع الوظيفة مفقود";

                break;
            }
            case 100:
            {
                errorMessage = "لا يمكن العثور على السجل";

                break;
            }
            case 101:
            {
                errorMessage = "الرقم المرجعي للسجل مفقود";

                break;
            }
        }

        return errorMessage;
    }

    /**
     * House-form table with codes 0 to 9 and 100, 101, 110, 120 and 130. It is used both for raw
     * error bodies and for AseelResponse or code-and-message input when the form type is HOUSE;
     * unknown codes keep the server's text.
     */
    private static String houseErrorsMessage(int code, String errorMessage)
    {
        switch (code)
        {
            case 0:
            {
                errorMessage = "لا يمكن العثور على الساكن";

                break;
            }
            case 1:
            {
                errorMessage = "الرقم المرجعي للحي مفقود";

                break;
            }
            case 2:
            {
                errorMessage = "لا يمكن العثور على الحي";

                break;
            }
            case 3:
            {
                errorMessage = "الرقم المرجعي لنوع نقطة العمل مفقود";

                break;
            }
            case 4:
            {
                errorMessage = "لا يمكن العثور على نوع نقطة العمل";

                break;
            }
            case 5:
            {
                errorMessage = "لم يتم العثور على كود الملصق السريع";

                break;
            }
            case 6:
            {
                errorMessage = "ملصق الوصول السريع مرفوض ﻷنه غير معرف لدى الخادم";

                break;
            }
            case 7:
            {
                errorMessage = "إن ملصق الوصول السريع محجوز لنقطة عمل أخرى";

                break;
            }
            case 8:
            {
                errorMessage = "إن ملصق الوصول السريع محجوز ومؤرشف لنقطة العمل أخرى";

                break;
            }
            case 9:
            {
                errorMessage = "إن ملصق الوصول السريع كان مخصص لنقطة العمل ولكن تمت أرشفته، لذلك لا يمكنك استخدامه مرة أخرى، إبحث عن ملصق آخر";

                break;
            }
            case 100:
            {
                errorMessage = "لا يمكن العثور على السجل";

                break;
            }
            case 101:
            {
                errorMessage = "الرقم المرجعي للسجل مفقود";

                break;
            }
            case 110:
            {
                errorMessage = "إن بيانات الصورة المرسلة لم تتجاوز الفحوصات اللازمة";

                break;
            }
            case 120:
            {
                errorMessage = "عصارة ملف بيانات الصورة SHA-512 لم تتطابق أو أنها غير موجودة";

                break;
            }
            case 130:
            {
                errorMessage = "فشلت عملية تخزين ملف صورة نقطة العمل بالخادم";

                break;
            }
        }

        return errorMessage;
    }

    /**
     * Sticker-visit table, reachable only through the HouseDetailsResponse overload. It has no
     * case 5, so code 5 keeps the server's message.
     */
    private static String visitAddByStickerErrorsMessage(int code, String errorMessage)
    {
        switch (code)
        {
            case 0:
            {
                errorMessage = "لا يمكن العثور على بيانات المستخدم";

                break;
            }
            case 1:
            {
                errorMessage = "أنت لا تنتمي إلى أي فريق";

                break;
            }
            case 2:
            {
                errorMessage = "إن ملصق الوصول السريع غير موجود";

                break;
            }
            case 3:
            {
                errorMessage = "إن ملصق الوصول السريع معرف ولكن غير مرتبط بأي نقطة العمل";

                break;
            }
            case 4:
            {
                errorMessage = "إن ملصق الوصول السريع مرتبط بنقطة عمل مغلقة";

                break;
            }
            case 6:
            {
                errorMessage = "لا يمكن إضافة عدت زيارات لنقاط العمل الواحد بنفس اليوم";

                break;
            }
        }

        return errorMessage;
    }

    /**
     * Team-join table covering codes 0 through 23, with 10 and above written in hex. Any code past
     * 0x17 keeps the server's message.
     */
    private static String joinTeamMemberErrorsMessage(int code, String errorMessage)
    {
        switch (code)
        {
            case 0:
            {
                errorMessage = "لا يمكن العثور على بيانات المستخدم";

                break;
            }
            case 1:
            {
                errorMessage = "أنت لا تنتمي إلى أي فريق";

                break;
            }
            case 2:
            {
                errorMessage = "إن ملصق الوصول السريع هذا غير موجود";

                break;
            }
            case 3:
            {
                errorMessage = "إن ملصق الوصول السريع هذا غير مطبوع";

                break;
            }
            case 4:
            {
                errorMessage = "إن ملصق الوصول السريع هذا مؤرشف";

                break;
            }
            case 5:
            {
                errorMessage = "إن ملصق الوصول السريع هذا غير مرتبط بأي شيء";

                break;
            }
            case 6:
            {
                errorMessage = "إن ملصق الوصول السريع هذا محجوز لمركبة أخرى";

                break;
            }
            case 7:
            {
                errorMessage = "إن ملصق الوصول السريع هذا محجوز لجهاز أخرى";

                break;
            }
            case 8:
            {
                errorMessage = "إن ملصق الوصول السريع هذا فقد الارتباط بالمركبة";

                break;
            }
            case 9:
            {
                errorMessage = "إن الفريق الذي تنتمي إليه مرتبطه بمركبة";

                break;
            }
            // 0xA is decimal 10, so the decimal parse of a server code "10" lands here; the cases
            // up to 0x17 follow the same rule, ending at 23.
            case 0xA:
            {
                errorMessage = "إن ملصق الوصول السريع هذا غير مرتبط بالمركبة";

                break;
            }
            case 0xB:
            {
                errorMessage = "إن الفرقة الخاصة بك تحتوي على العدد الأقصى من المصائد";

                break;
            }
            case 0xC:
            {
                errorMessage = "إن ملصق الوصول السريع هذا غير مرتبط بأي شيء";

                break;
            }
            case 0xD:
            {
                errorMessage = "إن ملصق الوصول السريع فقد الارتباط بجهاز المصيدة";

                break;
            }
            case 0xE:
            {
                errorMessage = "إن جهاز المصيدة هذا محجوز وخاص بفريق آخر";

                break;
            }
            case 0xF:
            {
                errorMessage = "إن جهاز المصيدة هذا منشور ، لذلك لا يمكنك ضم جهاز مصيدة منشور بالفعل";

                break;
            }
            case 0x10:
            {
                errorMessage = "إن ملصق الوصول السريع هذا غير مرتبط بأي جهاز";

                break;
            }
            case 0x11:
            {
                errorMessage = "إن الفريق الذي تنتمي إليه مرتبطه بجهاز مرشات";

                break;
            }
            case 0x12:
            {
                errorMessage = "إن الفريق الذي تنتمي إليه مرتبطه بجهاز رذاذ";

                break;
            }
            case 0x13:
            {
                errorMessage = "إن الفريق الذي تنتمي إليه مرتبطه بجهاز ضباب";

                break;
            }
            case 0x14:
            {
                errorMessage = "إن ملصق الوصول السريع هذا فقد الارتباط بالجهاز";

                break;
            }
            case 0x15:
            {
                errorMessage = "إن هذه المصيدة مرتبطة فعلا بفرقتك";

                break;
            }
            case 0x16:
            {
                errorMessage = "إن هذه المركبة مرتبطة فعلا بفرقتك";

                break;
            }
            case 0x17:
            {
                errorMessage = "إن هذا الجهاز مرتبط فعلا بفرقتك";

                break;
            }
        }

        return errorMessage;
    }

    /**
     * Attendance table covering codes 0 through 12, written in hex from 0xA. A code of "12"
     * reaches case 0xC, and anything larger keeps the server's text.
     */
    private static String attendTeamMemberErrorsMessage(int code, String errorMessage)
    {
        switch (code)
        {
            case 0:
            {
                errorMessage = "لا يمكن العثور على بيانات المستخدم";

                break;
            }
            case 1:
            {
                errorMessage = "أنت لا تنتمي إلى أي فريق";

                break;
            }
            case 2:
            {
                errorMessage = "إن ملصق الوصول السريع هذا غير موجود";

                break;
            }
            case 3:
            {
                errorMessage = "إن ملصق الوصول السريع هذا غير مطبوع";

                break;
            }
            case 4:
            {
                errorMessage = "إن ملصق الوصول السريع هذا مؤرشف";

                break;
            }
            case 5:
            {
                errorMessage = "إن ملصق الوصول السريع هذا غير مرتبط بأي شيء";

                break;
            }
            case 6:
            {
                errorMessage = "إن ملصق الوصول السريع هذا غير مرتبط بأي فريق";

                break;
            }
            case 7:
            {
                errorMessage = "إن ملصق الوصول السريع هذا غير مخصص لفريقك";

                break;
            }
            case 8:
            {
                errorMessage = "إن المركبة تم تحضيرها من قبل خلال هذا اليوم";

                break;
            }
            case 9:
            {
                errorMessage = "إن جهاز المرشات تم تحضيرها من قبل خلال هذا اليوم";

                break;
            }
            case 0xA:
            {
                errorMessage = "إن جهاز الرذاذ تم تحضيره من قبل خلال هذا اليوم";

                break;
            }
            case 0xB:
            {
                errorMessage = "إن جهاز الضباب تم تحضيره من قبل خلال هذا اليوم";

                break;
            }
            case 0xC:
            {
                errorMessage = "المصائد لا تحتاج إلى تحضير";

                break;
            }
        }

        return errorMessage;
    }

    /**
     * Visit-deletion table for codes 0 through 5; any other code returns the message it was given.
     */
    private static String visitDeletionErrorsMessage(int code, String errorMessage)
    {
        switch (code)
        {
            case 0:
            {
                errorMessage = "لا يمكن العثور على هذه الزيارة";

                break;
            }
            case 1:
            {
                errorMessage = "الزيارة المراد حذفها لم تقم بإنشائها أنت";

                break;
            }
            case 2:
            {
                errorMessage = "الزيارة مجدولة ، النظام لا يسمح بحذف الزيارات المجدولة";

                break;
            }
            case 3:
            {
                errorMessage = "إن هذه الزيارة مرتبطة ببيانات آخرى ولا يمكن حذفها";

                break;
            }
            case 4:
            {
                errorMessage = "إن هذه الزيارة حجر أساس ومجدولة بواسطة النظام";

                break;
            }
            case 5:
            {
                errorMessage = "إن الزيارة منتهية بالفعل ولا يمكن حذفها بعد الآن";

                break;
            }
        }

        return errorMessage;
    }

    /**
     * Owner-complaint table for codes 0, 1 and 2; any other code keeps the server's message.
     */
    private static String ownerCreateNewComplaintErrorsMessage(int code, String errorMessage)
    {
        switch (code)
        {
            case 0:
            {
                errorMessage = "لا يمكن العثور على بيانات المستخدم";

                break;
            }
            case 1:
            {
                errorMessage = "رقم الجوال الخاص بك غير مؤكد";

                break;
            }
            case 2:
            {
                errorMessage = "لا يمكن العثور على نقطة العمل المختارة";

                break;
            }
        }

        return errorMessage;
    }

    /**
     * Chooses which code table applies to an error. The same number means different things under
     * different forms, so the caller must pass the form that made the request.
     */
    public enum FormType
    {
        OWNER,
        HOUSE,
        VISIT_ADD_BY_STICKER,
        TEAM_MEMBER_JOIN,
        TEAM_MEMBER_ATTEND,
        VISIT_DELETION,
        OWNER_COMPLAINT,
        /**
         * No table handles this value in this class, so errors for it always show the server's
         * message unchanged.
         */
        SMS_CHECK
    }
}
