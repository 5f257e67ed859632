/*
 * Static helpers shared by screens: building a blocking progress dialog, a translucent loading
 * dialog and a one-button alert, formatting today's date and weekday, and turning a photo bitmap
 * upright from its EXIF orientation tag. getRotedImage reads the tag and hands the actual turn to
 * rotateImage.
 */
package com.zenvotec.sanjeevanidoctorapp.comman;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.support.v7.app.AlertDialog;
import android.view.Window;

import com.zenvotec.sanjeevanidoctorapp.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CommanUtil {
    /**
     * The dialog is not cancelable, so back presses and outside taps do not close it; the caller
     * must show and dismiss it.
     */
    public static ProgressDialog biuldProgressDialog(Context mContext) {
        ProgressDialog pd = new ProgressDialog(mContext);
        pd.setTitle("Please Wait");
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setCancelable(false);
        return pd;
    }

    public static Dialog loadingDialog(Context mContext) {
        // The translucent theme lets the screen underneath show around the loading layout, and
        // unlike the progress dialog this one can be cancelled by the user.
        Dialog loadingDialog = new Dialog(mContext, android.R.style.Theme_Translucent);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.loading_dialog);
        loadingDialog.setCancelable(true);
        return loadingDialog;

    }

    public static String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        int cYear = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, hence the +1; parts are not zero-padded, so month index
        // 0 and day 5 give "1-5-" followed by the year.
        int cMonth = calendar.get(Calendar.MONTH) + 1;
        int cDay = calendar.get(Calendar.DAY_OF_MONTH);
        return String.valueOf(cMonth) + "-" + String.valueOf(cDay) + "-" + String.valueOf(cYear);
    }

    public static String getCurrentDay(){
        Calendar calendar = Calendar.getInstance();
        int cYear = calendar.get(Calendar.YEAR);
        int cMonth = calendar.get(Calendar.MONTH);
        int cDay = calendar.get(Calendar.DAY_OF_MONTH) -1;
        // the deprecated Date constructor adds 1900 to the year, which shifts the weekday by one
        Date date = new Date(cYear,cMonth,cDay);
        // EEEE formats the full weekday name in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
        return sdf.format(date);
    }
    public static Bitmap getRotedImage(String photoPath, Bitmap bitmap) {
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(photoPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A file that cannot be read leaves exifInterface null, and the bitmap is returned
        // untouched.
        if (exifInterface == null) {
            return bitmap;
        }

        int roteOrientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        Bitmap rotedBitmap = bitmap;

        // Only the three pure rotations are handled; mirrored, normal and undefined orientations
        // return the bitmap as given.
        switch (roteOrientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotedBitmap = rotateImage(bitmap, 90);
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                rotedBitmap = rotateImage(bitmap, 180);
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                rotedBitmap = rotateImage(bitmap, 270);
                break;
        }
        return rotedBitmap;
    }

    public static Bitmap rotateImage(Bitmap bitmap, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Passing the matrix to createBitmap yields a new bitmap whose width and height are
        // swapped for 90 or 270 degrees; filter true smooths the rotated pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

    }

    public static void showAlertDialog(String message, Context mContext) {
        new AlertDialog.Builder(mContext)
                .setTitle("Alert")
                .setMessage(message)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
