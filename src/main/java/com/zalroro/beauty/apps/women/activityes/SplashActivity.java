/*
 * Starts the app by loading remote config for the Flickr key, preloading an interstitial and
 * checking storage and camera permissions before opening OptionActivity after a short delay.
 * loadRemoteConfig writes the fetched "flicker_sticker" value into the static apiKey, which
 * CategoryFragment reads when it builds its request. OptionActivity is opened through
 * openOptionsAfterDelay. That happens at once when both permissions are already held, or from
 * onRequestPermissionsResult once both are granted.
 */
package com.zalroro.beauty.apps.women.activityes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.zalroro.beauty.apps.women.R;
import com.zalroro.beauty.apps.women.gallery.AdManager;

public class SplashActivity extends Activity {



    /**
     * Static, so it outlives this activity. Readers get whatever the last successful fetch stored.
     */
    public  static  String apiKey="";

    public  void  loadRemoteConfig(){
        final FirebaseRemoteConfig remoteConfig= FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings=new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build();
        remoteConfig.setDefaultsAsync(R.xml.remote_config);
        // fetch(0) asks for fresh values with no cache age. The listener outlives this activity,
        // so a result that comes after the splash has closed is still applied.
        remoteConfig.fetch(0).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if(task.isSuccessful()){
                    // Fetched values take effect only after activation, so the key is read after
                    // this call.
                    remoteConfig.activateFetched();
                    apiKey=remoteConfig.getString("flicker_sticker");
                    System.out.println("====>>>Welcome==>>");
                }
            }
        });
    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

       loadRemoteConfig();
        AdManager adManager = new AdManager();
        adManager.loadInterstitial(SplashActivity.this);
        // Below Jelly Bean the permission check is skipped and the next screen opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (hasPermissions()) {
                openOptionsAfterDelay();
            } else {
                requestPermissions();
            }
        } else {
            openOptionsAfterDelay();
        }
    }

    /**
     * After 2500 ms it starts OptionActivity and finishes the splash, so Back from there does not
     * return here.
     */
    private void openOptionsAfterDelay() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent mainIntent = new Intent(SplashActivity.this, OptionActivity.class);
                SplashActivity.this.startActivity(mainIntent);
                SplashActivity.this.finish();
            }
        }, 2500);
    }

    private boolean hasPermissions() {
        // Both permissions must be held.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }


    private void requestPermissions() {
        // Request code 200 ties this request to the check at the start of
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 200);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 200) {
            return;
        }
        if (grantResults == null || grantResults.length <= 0) {
            return;
        }
        boolean storageAccepted;
        boolean cameraAccepted;
        // Results come in the order requested: index 0 is storage and index 1 is camera.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            storageAccepted = true;
        } else {
            storageAccepted = false;
        }
        if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            cameraAccepted = true;
        } else {
            cameraAccepted = false;
        }
        // The next screen opens only when both are granted.
        if (storageAccepted && cameraAccepted) {
            openOptionsAfterDelay();
            return;
        }
        Toast.makeText(this, "You cannot Camera and Storage.", Toast.LENGTH_SHORT).show();
        // The explanation dialog appears only when the system advises one for either permission.
        // Otherwise, for example after "don't ask again", the user stays on the splash with the toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE") || shouldShowRequestPermissionRationale("android.permission.CAMERA"))) {
            showPermissionDialog(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Asks again with code 200, so the answer comes back to this same method.
                    SplashActivity.this.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 200);
                }
            });
        }
    }

    private void showPermissionDialog(DialogInterface.OnClickListener okListener) {
        // Cancel has no listener, so it only closes the dialog.
        new AlertDialog.Builder(this).setMessage("You need to allow access to both the permissions").setPositiveButton("OK", okListener).setNegativeButton("Cancel", null).create().show();
    }
}
