package com.zenvotec.sanjeevanidoctorapp.comman;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.zenvotec.sanjeevanidoctorapp.R;

/**
 * Wraps runtime permission checks and requests, plus a private preference file that records which
 * permissions have been marked, keyed by short names.
 */
public class PermissionUtil
{
    private Context context;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    /**
     * Opens the preference file once and keeps a single editor for every later write.
     */
    public PermissionUtil(Context context)
    {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(context.getString(R.string.permission_preference), Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    // update SharedPreference of specific permission
    public void updatePermissionPreference(String permissionName)
    {
        // Only "camera", "storage", "read_storage" and "contacts" are recognised; any other name
        // writes nothing. A null name throws NullPointerException from the string switch.
        switch (permissionName)
        {
            case "camera":
                editor.putBoolean(context.getString(R.string.permission_camera), true);
                // commit() writes synchronously on the calling thread, so the flag is stored
                // before this method returns.
                editor.commit();
                break;
            case "storage":
                editor.putBoolean(context.getString(R.string.permission_write_storage), true);
                editor.commit();
                break;
            case "read_storage":
                editor.putBoolean(context.getString(R.string.permission_read_storage), true);
                editor.commit();
                break;
            case "contacts":
                editor.putBoolean(context.getString(R.string.permission_contacts), true);
                editor.commit();
                break;
        }
    }

    // check whether the specific permission is marked in SharedPreference
    public boolean checkPermissionPreference(String permissionName)
    {
        // Names outside the four recognised ones, and keys never written, both report false.
        boolean granted = false;
        switch (permissionName)
        {
            case "camera":
                granted = sharedPreferences.getBoolean(context.getString(R.string.permission_camera), false);
                break;
            case "storage":
                granted = sharedPreferences.getBoolean(context.getString(R.string.permission_write_storage), false);
                break;
            case "read_storage":
                granted = sharedPreferences.getBoolean(context.getString(R.string.permission_read_storage), false);
                break;
            case "contacts":
                granted = sharedPreferences.getBoolean(context.getString(R.string.permission_contacts), false);
                break;
        }
        return granted;
    }

    // check permission is granted or not; -1 for an unknown permission
    public int checkPermission(int permission)
    {
        // Codes are 1 camera, 2 write storage, 3 read contacts and 4 read storage, the same
        // numbering requestPermission and showPermissionExplanation use. checkSelfPermission
        // returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), so an unknown code looks the
        // same as a denial.
        int grant = -1;
        switch (permission)
        {
            case 1:
                grant = ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA);
                break;
            case 2:
                grant = ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case 3:
                grant = ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_CONTACTS);
                break;
            case 4:
                grant = ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
        }
        return grant;
    }


    // request any permission
    public void requestPermission(int permission, Activity activity)
    {
        // Request codes 125, 225, 325 and 425 come back to the activity's
        // onRequestPermissionsResult, which must match on these values. An unknown code requests
        // nothing.
        switch (permission)
        {
            case 1:
                ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.CAMERA}, 125);
                break;
            case 2:
                ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 225);
                break;
            case 3:
                ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_CONTACTS}, 325);
                break;

            case 4:
                ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 425);
                break;

        }
    }

    // show specific permission alert dialog
    public void showPermissionExplanation(int permission, Activity activity)
    {
        // An unknown code still shows a dialog, with no title or message, whose Allow button does
        // nothing.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        if (permission == 1)
        {
            alertDialog.setMessage("This app need to access your device Camera..Please allow");
            alertDialog.setTitle("Camera Permission Needed..");
        } else if (permission == 2)
        {
            alertDialog.setMessage("This app need to write to your device storage..Please allow");
            alertDialog.setTitle("Storage Permission Needed..");
        } else if (permission == 4)
        {
            alertDialog.setMessage("This app need to read your device storage..Please allow");
            alertDialog.setTitle("Storage Permission Needed..");
        } else if (permission == 3)
        {
            alertDialog.setMessage("This app need to access your Contacts..Please allow");
            alertDialog.setTitle("Contacts Permission Needed..");
        }
        alertDialog.setPositiveButton("Allow", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // Allow forwards the same code to requestPermission, so the system prompt appears
                // only after the user accepts this explanation.
                if (permission == 1)
                    requestPermission(1, activity);
                else if (permission == 2)
                    requestPermission(2, activity);
                else if (permission == 4)
                    requestPermission(4, activity);
                else if (permission == 3)
                    requestPermission(3, activity);

            }
        });

        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });

        alertDialog.create().show();
    }

}
