/*
 * Wraps Android runtime permissions for camera, write storage, read storage and contacts behind
 * two separate key schemes. String names ("camera", "storage", "read_storage", "contacts") select
 * boolean flags in a private SharedPreferences file. Int codes from Constants select the manifest
 * permission to check or request. In showPermissionExplanation, the Allow button passes the same
 * code on to requestPermission, so callers can check, then explain, then request. The preference
 * flags are kept apart from the system's grant state, and nothing in this class compares the two.
 */
package com.zenvotec.sanjeevanidoctorapp.comman;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.zenvotec.sanjeevanidoctorapp.R;

public class PermissionUtil
{
    /**
     * Used to resolve the preference file name and key strings, to query grant state and to build
     * the explanation dialog.
     */
    private Context context;
    /**
     * Preferences file named by R.string.permission_preference, opened once per instance and read
     * by checkPermissionPreference.
     */
    private SharedPreferences sharedPreferences;
    /**
     * A single editor is created in the constructor and reused by every call to
     * updatePermissionPreference.
     */
    private SharedPreferences.Editor editor;

    public PermissionUtil(Context context)
    {
        this.context = context;
        // MODE_PRIVATE limits the file to this app, and every instance opens the same file by
        // name, so flags written by one instance are visible to others.
        sharedPreferences = context.getSharedPreferences(context.getString(R.string.permission_preference), Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    // update SharedPreference of specific permission
    public void updatePermissionPreference(String permissionName)
    {
        // Each known name sets its flag to true; no branch here ever writes false. An unknown name
        // falls through every case and writes nothing. A null name throws NullPointerException, as
        // any switch on a String does.
        switch (permissionName)
        {
            case "camera":
                editor.putBoolean(context.getString(R.string.permission_camera), true);
                // commit writes synchronously before returning, so a checkPermissionPreference
                // call made straight after sees the new value.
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
        boolean granted = false;
        // A name that matches no case, or a flag never written, leaves granted false. For example,
        // checkPermissionPreference("camera") returns false until
        // updatePermissionPreference("camera") has run once.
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
        // Codes are the TXT_* values of Constants, the same ones requestPermission and
        // showPermissionExplanation use. checkSelfPermission returns PERMISSION_GRANTED (0) or
        // PERMISSION_DENIED (-1), so an unknown code looks the same as a denial.
        int grant = -1;
        switch (permission)
        {
            case Constants.TXT_CAMERA:
                grant = ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA);
                break;
            case Constants.TXT_WRITE_STORAGE:
                grant = ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case Constants.TXT_CONTACTS:
                grant = ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_CONTACTS);
                break;
            case Constants.TXT_READ_STORAGE:
                grant = ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
        }
        return grant;
    }


    // request any permission
    public void requestPermission(int permission, Activity activity)
    {
        // The REQUEST_* codes of Constants come back to the activity's
        // onRequestPermissionsResult, which must match on these values. An unknown code requests
        // nothing.
        switch (permission)
        {
            case Constants.TXT_CAMERA:
                // Each branch asks for exactly one permission. The system shows its own prompt,
                // and the outcome arrives later in the activity rather than as a result of this
                // method.
                ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.CAMERA}, Constants.REQUEST_CAMERA);
                break;
            case Constants.TXT_WRITE_STORAGE:
                ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.REQUEST_WRITE_STORSGE);
                break;
            case Constants.TXT_CONTACTS:
                ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_CONTACTS}, Constants.REQUEST_CONTACTS);
                break;

            case Constants.TXT_READ_STORAGE:
                ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, Constants.REQUEST_READ_STORAGE);
                break;

        }
    }

    // show specific permission alert dialog
    public void showPermissionExplanation(int permission, Activity activity)
    {
        // The builder uses the stored context, not the activity argument; the activity is used
        // only when Allow is tapped.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        // A code that matches none of these branches sets no title or message, so the dialog shows
        // only its two buttons.
        if (permission == Constants.TXT_CAMERA)
        {
            alertDialog.setMessage("This app need to access your device Camera..Please allow");
            alertDialog.setTitle("Camera Permission Needed..");
        } else if (permission == Constants.TXT_WRITE_STORAGE)
        {
            alertDialog.setMessage("This app need to write to your device storage..Please allow");
            alertDialog.setTitle("Storage Permission Needed..");
        } else if (permission == Constants.TXT_READ_STORAGE)
        {
            alertDialog.setMessage("This app need to read your device storage..Please allow");
            alertDialog.setTitle("Storage Permission Needed..");
        } else if (permission == Constants.TXT_CONTACTS)
        {
            alertDialog.setMessage("This app need to access your Contacts..Please allow");
            alertDialog.setTitle("Contacts Permission Needed..");
        }
        // Allow sends the same code back to requestPermission. For an unknown code no branch runs,
        // so nothing is requested. The listener reads permission and activity from the enclosing
        // call, so both must stay effectively final.
        alertDialog.setPositiveButton("Allow", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                if (permission == Constants.TXT_CAMERA)
                    requestPermission(Constants.TXT_CAMERA, activity);
                else if (permission == Constants.TXT_WRITE_STORAGE)
                    requestPermission(Constants.TXT_WRITE_STORAGE, activity);
                else if (permission == Constants.TXT_READ_STORAGE)
                    requestPermission(Constants.TXT_READ_STORAGE, activity);
                else if (permission == Constants.TXT_CONTACTS)
                    requestPermission(Constants.TXT_CONTACTS, activity);

            }
        });

        // Cancel requests nothing and records nothing in the preferences, so a later check sees
        // the same state as before.
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });

        // show does not block, so this method returns before the user picks a button.
        alertDialog.create().show();
    }

}
