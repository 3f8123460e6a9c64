/*
 * Static helpers that take a photo from file creation to upload bytes and storage. cameraIntent
 * reserves a timestamped file under the app's private Aseel directory through getOutputMediaFile,
 * which stores its path in the shared static photoImagePath; the file is then exposed as a
 * FileProvider Uri and the camera is started with it as output. After the camera returns,
 * compressImage or compressImage0 read that same path, re-encode the image as JPEG, show it in an
 * ImageView, overwrite the file with the compressed bytes and return them, so a capture must set
 * photoImagePath before either is called. Other helpers convert to and from Base64, save bytes to
 * the shared gallery, empty the private directory and scale bitmaps.
 */
package sa.com.galvaren.vzool.aseel.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.palette.graphics.Palette;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import sa.com.galvaren.vzool.aseel.R;
import sa.com.galvaren.vzool.aseel.ui.fragment.form.visit.VisitFormActivity;

public final class ImageUtil {
    private static final String TAG = "ImageUtil";

    private static final boolean is_auto_rotate_image_active = false;
    /**
     * Read by compressImage: while true, an image whose dominant Palette colour comes back as 0 is
     * rejected and null is returned.
     */
    private static final boolean is_dominant_black_color_detection_active = true;
    private static final Boolean IS_FAST_DEV_MODE = true;
    /**
     * Subdirectory under the app's internal files dir; getOutputMediaFile writes into it and
     * cleanImages empties it, so both must keep resolving the same name.
     */
    private static final String ImagesDir = "Aseel";

    /**
     * Static and shared across the app; saveImageToGallery sets it back to null after a successful
     * save.
     */
    public static Bitmap photoBitmap;
    /**
     * Absolute path of the last image file getOutputMediaFile created; cameraIntent records it and
     * compressImage/compressImage0 read and overwrite that file, so it must be set before they run
     * and it is replaced on each new capture.
     */
    public static String photoImagePath;

    /**
     * Type codes for getOutputMediaFile that pick prefix and extension: IMG_ .jpg, VID_ .mp4, AUD_
     * .3gp; only the image type also creates the file on disk.
     */
    private static final int MEDIA_TYPE_IMAGE = 0x01;
    private static final int MEDIA_TYPE_VIDEO = 0x02;
    private static final int MEDIA_TYPE_AUDIO = 0x03;

    /**
     * The bounds-only pass fills resize with the dimensions without allocating pixels; the
     * returned bitmap comes from the second, full-size decode with default options, which yields
     * null if the file cannot be decoded.
     */
    private static Bitmap readImage(String name) {
        BitmapFactory.Options resize = new BitmapFactory.Options();
        resize.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(name, resize);
        return BitmapFactory.decodeFile(name, new BitmapFactory.Options());
    }

    /**
     * Decodes the image and turns it by the angle its EXIF orientation tag gives. Only the plain
     * 90, 180 and 270 rotation tags set an angle; mirrored or transposed tags, a missing tag or
     * unreadable EXIF leave it at 0. Both decodes use no sampling, so outWidth/outHeight match the
     * decoded bitmap and createBitmap covers the whole source.
     */
    private static Bitmap rotateBitmapOrientation(String name) {
        // Create and configure BitmapFactory
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(name, bounds);
        Bitmap bm = BitmapFactory.decodeFile(name, new BitmapFactory.Options());
        // Read EXIF Data
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(name);
        } catch (IOException e) {
            // Without EXIF data the orientation is treated as normal
        }
        String orientString = exif != null ? exif.getAttribute(ExifInterface.TAG_ORIENTATION) : null;
        // EXIF stores orientation as an integer in text form, so for example "6" equals
        // ORIENTATION_ROTATE_90 and leads to a 90 degree turn below.
        int orientation = orientString != null ? Integer.parseInt(orientString) :  ExifInterface.ORIENTATION_NORMAL;
        // Rotate Bitmap if necessary
        int rotationAngle = 0;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotationAngle = 90;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotationAngle = 180;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotationAngle = 270;
        // Rotate Bitmap
        Matrix matrix = new Matrix();
        // Rotating about the centre lets createBitmap size the output to the rotated bounds, so a
        // 4000x3000 image turned 90 degrees comes back 3000x4000.
        matrix.setRotate(rotationAngle, (float) bm.getWidth() / 2, (float) bm.getHeight() / 2);
        return Bitmap.createBitmap(bm, 0, 0, bounds.outWidth, bounds.outHeight, matrix, true);
    }

    private static void setImageView(ImageView imageView, Bitmap btm) {
        imageView.setImageBitmap(btm);
    }

    /**
     * Base64.DEFAULT breaks the output into lines; a null array gives an empty string rather than
     * null.
     */
    public static String toBase64(byte[] img) {
        if (img != null) {
            return Base64.encodeToString(img, Base64.DEFAULT);
        }
        return "";
    }

    /**
     * DEFAULT decoding accepts the line breaks toBase64 adds; null input gives null, and malformed
     * Base64 makes Base64.decode throw IllegalArgumentException.
     */
    public static byte[] fromBase64(String base64) {
        if (base64 != null) {
            return Base64.decode(base64, Base64.DEFAULT);
        }
        return null;
    }

    /**
     * Builds a unique path in the private Aseel directory, creating the directory first; returns
     * null when the context is null, the directory cannot be made, or the type is not one of the
     * three codes.
     */
    @SuppressLint("SimpleDateFormat")
    private static File getOutputMediaFile(Context applicationContext, int typ) {
        Log.d(TAG, "getOutputMediaFile() type:" + typ);
        File mediaStorageDir, mediaFile;
        if (applicationContext != null) {
            mediaStorageDir =  new File(applicationContext.getFilesDir(), ImagesDir);
        } else {
            Log.e(TAG, "APP_CONTEXT is NULL");
            return null;
        }
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            Log.e(TAG, "failed to create directory");
            return null;
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        if (typ == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
            try {
                // photoImagePath changes only when the file is actually created; if it already
                // exists or creation throws, the File is still returned and photoImagePath keeps
                // its previous value.
                if (mediaFile.createNewFile()) {
                    Log.i(TAG, "Creating: " + mediaFile.getAbsolutePath() + " [DONE] ^_^");
                    photoImagePath = mediaFile.getAbsolutePath();
                } else {
                    Log.i(TAG, "Creating: " + mediaFile.getAbsolutePath() + " [FAILED] *_*");
                }
            } catch (IOException e) {
            }
        } else if (typ == MEDIA_TYPE_VIDEO) {
            // Video and audio paths are returned without creating the file.
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "VID_"+ timeStamp + ".mp4");
        } else if (typ == MEDIA_TYPE_AUDIO) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "AUD_"+ timeStamp + ".3gp");
        } else {
            Log.e(TAG, "typ of media file not supported: type was:" + typ);
            return  null;
        }
        Log.i(TAG, "mediaFile: " + mediaFile.getAbsolutePath());
        return mediaFile;
    }

    /**
     * Returns a mutable ARGB_8888 copy with gText drawn in bold white with a black glow near the
     * top right; on any exception, such as a null gText, the original bitmap is returned
     * unchanged.
     */
    private static Bitmap drawTextToBitmap(Bitmap bitmap, String gText) {
        Log.d(TAG, "drawTextToBitmap()");
        try {
            int color = Color.WHITE;
            int color_bg = Color.BLACK;
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            Bitmap bitmap2 = Bitmap.createBitmap(bitmap);
            // Canvas needs a mutable bitmap; copy with mutable true supplies one even from an
            // immutable source, so the caller's bitmap is not drawn on.
            bitmap2 = bitmap2.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(bitmap2);
            // new antialised Paint
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // text color
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
            paint.setShadowLayer(30f, 0f, 0f, color_bg);
            // text size in pixels
            paint.setTextSize(150);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

            // Measuring the text right-aligns it: on a 4000 px wide image with text 1500 px wide,
            // x = 4000 - 1500 - 60 = 2440, and the baseline sits at the text height so the glyphs
            // start near the top edge.
            Rect textBounds = new Rect();
            paint.getTextBounds(gText, 0, gText.length(), textBounds);
            // draw text at the top right corner of the Canvas

            canvas.drawText(gText,
                    (w - textBounds.width()) - 60,
                    (textBounds.height()),
                    paint);
            return bitmap2;
        } catch (Exception e) {
            return bitmap;
        }
    }

    /**
     * Turns the photo at photoImagePath into upload bytes: stamps the current time on it, rejects
     * it if the colour check yields 0, encodes JPEG at quality 60, shows a copy scaled to the
     * ImageView, overwrites the file with the JPEG and returns those bytes. Returns null when no
     * path is set, decoding fails, the check rejects, or anything throws.
     */
    @SuppressLint("SimpleDateFormat")
    public static byte[] compressImage(ImageView imageView) {
        Log.i(TAG, "compressImage2(" + photoImagePath + ")");
        Bitmap bitmap, bitmap2;
        if (photoImagePath == null) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            bitmap = readImage(photoImagePath);
            if (bitmap != null) {
                String gText = "AseelApp [" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + "]";
                bitmap2 = drawTextToBitmap(bitmap, gText);
                if (is_dominant_black_color_detection_active) {
                    int color = getDominantColor(bitmap2);
                    Log.d(TAG, "DominantColor: " + color);
                    // getDominantColor returns 0 when Palette finds no swatches, and 0 is also
                    // fully transparent black, so either case drops the image here.
                    if (color == 0) {
                        bitmap2.recycle();
                        return null;
                    }
                }
                File photoFile = new File(photoImagePath);
                Log.d(TAG, "Compressing image... " + photoFile.length());
                bitmap2.compress(Bitmap.CompressFormat.JPEG, 60, bos);
                // Scaled to the ImageView's measured size, so the view must already be laid out; a
                // width or height of 0 makes createScaledBitmap throw, and the catch below turns
                // that into a null result even though the JPEG was already encoded.
                Bitmap bitmap5 = Bitmap.createScaledBitmap(bitmap2, imageView.getWidth(), imageView.getHeight(), true);
                setImageView(imageView, bitmap5);
                // Recycled only after both the JPEG encode and the display copy have been made
                // from it.
                bitmap2.recycle();
                InputStream in = new ByteArrayInputStream(bos.toByteArray());
                // Replaces the original capture with the compressed JPEG, so a second call on the
                // same path re-stamps and re-compresses the already compressed file.
                saveStream(in, photoFile);
                return bos.toByteArray();
            } else {
                Log.e(TAG, "bitmap(Bitmap) instance is null");
            }
        } catch(Exception e) {
            Log.e(TAG, "=====================================================");
            Log.e(TAG, "IGNORE bitmap.compress FATAL ERROR");
            Log.e(TAG, "=====================================================");
        }
        return null;
    }

    /**
     * Scales to exactly 1280x720 whatever the aspect ratio (a 3000x4000 portrait is stretched),
     * encodes JPEG at quality 90, shows the scaled bitmap itself, overwrites the file and returns
     * the bytes; no text stamp or colour check here.
     */
    public static byte[] compressImage0(ImageView imageView) {
        Log.i(TAG, "compressImage(" + photoImagePath + ")");
        Bitmap original_image;
        Bitmap bitmap = null;
        if (photoImagePath == null) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        original_image = readImage(photoImagePath);
        if (original_image != null) {
            bitmap = Bitmap.createScaledBitmap(original_image, 1280, 720, true);
            // createScaledBitmap can return the same instance when the size already matches, so
            // the original is recycled only when a new bitmap was made.
            if (bitmap != original_image) {
                original_image.recycle();
            }
            try {
                if (bitmap != null) {
                    File photoFile = new File(photoImagePath);
                    Log.d(TAG, "Compressing image... " + photoFile.length());
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                    setImageView(imageView, bitmap);
                    InputStream in = new ByteArrayInputStream(bos.toByteArray());
                    saveStream(in, photoFile);
                    return bos.toByteArray();
                } else {
                    Log.e(TAG, "bitmap(Bitmap) instance is null");
                }
            } catch(Exception e) {
                Log.e(TAG, "=====================================================");
                Log.e(TAG, "IGNORE bitmap.compress FATAL ERROR");
                Log.e(TAG, "=====================================================");
            }
            // Reached only on failure; on success the scaled bitmap stays alive because the
            // ImageView now displays it.
            if (bitmap != null) {
                bitmap.recycle();
            }
        } else {
            Log.e(TAG, "original_image(Bitmap) instance is null");
        }
        return null;
    }

    /**
     * Copies the stream into the file in 4 KB chunks. If the file cannot be opened, the input is
     * still read to its end but nothing is written; write and close errors are swallowed, and the
     * input stream is closed in every case.
     */
    private static void saveStream(InputStream in, File mediaFile) {
        OutputStream out = null;
        try {
            try {
                out = new FileOutputStream(mediaFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            try {
                try {
                    byte[] buffer = new byte[4 * 1024]; // or other buffer size
                    int read;
                    while ( (read = in.read(buffer) ) != -1 ) {
                        if (out != null) {
                            out.write(buffer, 0, read);
                        }
                    }
                    if (out != null) {
                        out.flush();
                    }
                } finally {
                    if (out != null) {
                        out.close();
                    }
                }
            } catch (Exception ignore) {}
        } finally {
            try {
                in.close();
            } catch (Exception ignore) {}
        }
    }

    /**
     * Creates the media file and wraps it in a content Uri; the authority string must match the
     * app's declared FileProvider, and getUriForFile throws for files outside that provider's
     * configured paths.
     */
    private static Uri getOutputMediaFileUri(Context applicationContext, int type) {
        return exposeImage(applicationContext, getOutputMediaFile(applicationContext, type));
    }

    private static Uri exposeImage(Context applicationContext, File mediaFile) {
        return FileProvider.getUriForFile(applicationContext, "sa.com.galvaren.vzool.aseel.provider.AseelFileProvider", mediaFile);
    }

    /**
     * Decodes the constant from fakeImageBase64, so fromBase64 never receives null here.
     */
    public static byte[] fakeImageBytes() {
        return fromBase64(fakeImageBase64());
    }

    /**
     * BitmapFactory returns null if the bytes cannot be decoded as an image.
     */
    public static Bitmap fakeImageBitmap() {
        byte[] i = fakeImageBytes();
        return BitmapFactory.decodeByteArray(i, 0, i.length);
    }

    public static String fakeImageBase64() {
        return "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z/D/PwAHAwL/qGeMxAAAAABJRU5ErkJggg==";
    }

    public static String fakeImageBytesHash() {
        return "7f6e19fc3f7bf4fcc5c2bb4202d84a9c0addb25db538f6cdff8cf21683207588";
    }

    /**
     * Deletes each entry of the Aseel directory on a new background thread and returns before
     * deletion finishes; a missing directory makes listFiles return null so nothing happens, and a
     * non-empty subdirectory fails to delete and is only logged.
     */
    public static void cleanImages(Context applicationContext) {
        Log.d(TAG, "cleanImages()");
        if (applicationContext == null) {
            Log.e(TAG, "context is NULL");
            return;
        }
        new Thread(() -> {
            // Get reference to directory
            File outputDir = new File(applicationContext.getFilesDir(), ImagesDir);
            File[] files = outputDir.listFiles();
            if (files == null) {
                return;
            }
            Log.d(TAG, "=======================================================");
            Log.d(TAG, "There is a " + files.length + " saved image");
            Log.d(TAG, "=======================================================");
            int i = 0;
            for (File file : files) {
                if (file.delete()) {
                    Log.d(TAG, "DELETE: " + file.getAbsolutePath() + " - OK");
                    i++;
                } else {
                    Log.e(TAG, "DELETE: " + file.getAbsolutePath() + " - FAILED");
                }
            }
            Log.d(TAG, "=======================================================");
            Log.d(TAG, "Deleted count: " + i + " image");
            Log.d(TAG, "=======================================================");
        }).start();
    }

    public static void startCameraIntent(Fragment fragment, ActivityResultLauncher<String> imagePicker) {
        AlertDialog alertDialog = new AlertDialog.Builder(fragment.getContext()).create();
        alertDialog.setTitle("إضافة صورة");
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.drawable.baseline_camera_alt_24);
        alertDialog.setMessage("ما هي الطريقة التي تفضلها لإضافة صورة؟");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "إلتقاط صورة", (dialog, which) -> {
            Log.d(TAG, "Capture Image");
            cameraIntent(fragment);
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "اختيار صورة", (dialog, which) -> {
            Log.d(TAG, "Pick Image");
            imagePicker.launch("image/*");
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "إلغاء الأمر", (dialog, which) -> {
            Log.d(TAG, "Cancel");
            dialog.cancel();
        });
        alertDialog.show();
    }
    /**
     * Same dialog and button wiring as the Fragment overload, with the camera result delivered to
     * the activity.
     */
    public static void startCameraIntent(Activity activity, ActivityResultLauncher<String> imagePicker) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setTitle("إضافة صورة");
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.drawable.baseline_camera_alt_24);
        alertDialog.setMessage("ما هي الطريقة التي تفضلها لإضافة صورة؟");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "إلتقاط صورة", (dialog, which) -> {
            Log.d(TAG, "Capture Image");
            cameraIntent(activity);
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "اختيار صورة", (dialog, which) -> {
            Log.d(TAG, "Pick Image");
            imagePicker.launch("image/*");
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "إلغاء الأمر", (dialog, which) -> {
            Log.d(TAG, "Cancel");
            dialog.cancel();
        });
        alertDialog.show();
    }

    /**
     * Decodes the bytes and inserts them as a JPEG into the shared Pictures/Aseel collection
     * through MediaStore, with a toast for success or failure. imageBytes must not be null; bytes
     * that do not decode end the call with a toast before anything is inserted.
     */
    public static void saveImageToGallery(Context context, byte[] imageBytes) {
        // Convert the byte array to a Bitmap
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

        if (bitmap == null) {
            Log.e(TAG, "Failed to decode image bytes into Bitmap.");
            Toast.makeText(context, "Failed to save image.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Generate a unique file name
        String fileName = new SimpleDateFormat("yyyy-MM-dd'T'HH-mm-ss.SSSS", Locale.getDefault()).format(new Date());

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000L);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Aseel");
        // IS_PENDING 1 hides the entry from other apps while bytes are written and is cleared to 0
        // only after a successful write; RELATIVE_PATH and IS_PENDING exist from Android 10
        // onward.
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);

        ContentResolver resolver = context.getContentResolver();
        Uri imageUri = null;

        try {
            imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (imageUri != null) {
                OutputStream outStream = resolver.openOutputStream(imageUri);
                if (outStream != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
                    outStream.flush();
                    outStream.close();

                    // Clearing the reused values leaves only the IS_PENDING change for the update
                    // call.
                    values.clear();
                    values.put(MediaStore.Images.Media.IS_PENDING, 0);
                    resolver.update(imageUri, values, null, null);

                    Toast.makeText(context, "تم حفظ الصورة في الأستوديو!", Toast.LENGTH_SHORT).show();
                    Log.d(TAG, "Image saved successfully: " + imageUri.toString());
                    photoBitmap = null; // Clear the static bitmap after saving
                }
                else {
                    Log.e(TAG, "Failed to open output stream for URI: " + imageUri);
                    Toast.makeText(context, "فشلت عملية حفظ الصورة.", Toast.LENGTH_SHORT).show();
                }
            }
            else {
                Log.e(TAG, "Failed to create new MediaStore entry.");
                Toast.makeText(context, "فشلت عملية حفظ الصورة.", Toast.LENGTH_SHORT).show();
            }
        }
        catch (IOException e) {
            Log.e(TAG, "Error saving image: " + e.getMessage());
            Toast.makeText(context, "خطأ في حفظ الصورة.", Toast.LENGTH_SHORT).show();
            // On an IOException the pending row is deleted so no empty entry stays in the gallery.
            if (imageUri != null) {
                // Clean up the incomplete entry if an error occurred
                resolver.delete(imageUri, null, null);
            }
        }
        finally {
            // Recycle the bitmap to free memory
            bitmap.recycle();
        }
    }

    /**
     * Prepares a new private image file, records its path in VisitFormActivity.ImagesFilePath, and
     * starts the camera with the file's content Uri as EXTRA_OUTPUT and read permission granted;
     * the result returns to the fragment under request code 5574, which its result handler must
     * match. Any exception, such as failure to create the file, ends the call silently with no
     * camera started.
     */
    public static void cameraIntent(Fragment fragment) {
        try {
            Log.d(TAG, "TEST #1");
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Log.d(TAG, "TEST #2");
            Uri photoFile = getOutputMediaFileUri(fragment.getContext(), MEDIA_TYPE_IMAGE);
            Log.d(TAG, "TEST photoFile(public): " + photoFile.toString());
            Log.d(TAG, "TEST photoFile(private): " + photoImagePath);
            VisitFormActivity.ImagesFilePath.add(photoImagePath);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoFile);
            cameraIntent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, 0);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fragment.startActivityForResult(cameraIntent, 5574);
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Activity counterpart of the Fragment version, with the same file preparation, path recording
     * and request code 5574.
     */
    public static void cameraIntent(Activity activity) {
        try {
            Log.d(TAG, "TEST #1");
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Log.d(TAG, "TEST #2");
            Uri photoFile = getOutputMediaFileUri(activity, MEDIA_TYPE_IMAGE);
            Log.d(TAG, "TEST photoFile(public): " + photoFile.toString());
            Log.d(TAG, "TEST photoFile(private): " + photoImagePath);
            VisitFormActivity.ImagesFilePath.add(photoImagePath);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoFile);
            cameraIntent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, 0);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(cameraIntent, 5574);
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Grants the given permission flag on photoFile to the package of each activity that resolves
     * the camera intent as a default match.
     */
    private static void legacySupport(Context applicationContext, Intent cameraIntent, Uri photoFile, int flagGrantReadUriPermission) {
        Log.d(TAG, "legacySupport()");
        // Grant URI permission to every activity that can handle the intent
        List<ResolveInfo> resInfoList = applicationContext.getPackageManager().queryIntentActivities(cameraIntent,
                PackageManager.MATCH_DEFAULT_ONLY);
        Log.d(TAG, "Activities count: " + resInfoList.size());
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            applicationContext.grantUriPermission(packageName, photoFile, flagGrantReadUriPermission);
        }
    }

    /**
     * Generates a Palette, sorts a mutable copy of its swatches by pixel population, largest
     * first, and returns the RGB of the most populous swatch, or 0 when there are none.
     */
    private static int getDominantColor(Bitmap bitmap) {
        List<Palette.Swatch> swatchesTemp = Palette.from(bitmap).generate().getSwatches();
        List<Palette.Swatch> swatches = new ArrayList<Palette.Swatch>(swatchesTemp);
        // Populations are non-negative pixel counts, so subtracting them cannot overflow and gives
        // a descending order.
        Collections.sort(swatches, (swatch1, swatch2) -> swatch2.getPopulation() - swatch1.getPopulation());
        return swatches.size() > 0 ? swatches.get(0).getRgb() : 0;
    }

    /**
     * Scales the bitmap, keeping its ratio, so its long side fits longSide and its short side
     * fits shortSide, in either orientation.
     */
    public static Bitmap scaleToFit(Bitmap source, int longSide, int shortSide) {
        int width = source.getWidth(), height = source.getHeight();
        // Worked case: 4000x3000 with longSide 1280 and shortSide 720 gives min(1280/4000,
        // 720/3000) = min(0.32, 0.24) = 0.24, so 960x720; a 3000x4000 portrait gets 720x960. A
        // scale above 1 enlarges smaller images.
        float scale = Math.min((float) longSide / Math.max(width, height), (float) shortSide / Math.min(width, height));
        // Rounded sizes are clamped to at least 1 because createScaledBitmap rejects a zero
        // dimension.
        return Bitmap.createScaledBitmap(source, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
    }
}
