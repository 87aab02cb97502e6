/*
 * Drives an in-app update: it reads the installed version code, asks the user to confirm, checks
 * storage permission, and downloads the APK to external storage on a background thread while a
 * progress dialog tracks it in kilobytes. The file is installed only if its package name and
 * signatures match the installed app. The installer is then launched and the process ends. All
 * state is static and shared, and every method works through recieveActivity rather than through
 * this activity instance.
 */
package renren.frame.com.yjt.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VersionUtil extends AppCompatActivity {

    /**
     * Holds the installed versionCode as a decimal string once getAPKVersion succeeds; it stays
     * empty until then.
     */
    public static String version = "";
    public static String result;
    /**
     * Passed straight to java.net.URL by the download thread, so it must be set before downloadAPK
     * runs.
     */
    public static String downloadURL;

    /**
     * Supplies the package manager, dialog context and activity launcher for every method here, so
     * it must be set before any of them is called.
     */
    public static Activity recieveActivity;

    /**
     * If the package lookup throws, the stack trace is printed and version keeps its previous
     * value.
     */
    private static void getAPKVersion(Boolean isNeed) {
        try {
            PackageManager pm = recieveActivity.getPackageManager();
            PackageInfo packInfo = null;
            packInfo = pm.getPackageInfo(recieveActivity.getPackageName(), 0);
            Log.i("TAG", "版本号" + packInfo.versionCode);
            Log.i("TAG", "版本名" + packInfo.versionName);
            version = String.valueOf(packInfo.versionCode);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //显示更新对话框
    private static void showDialogUpdate() {
        AlertDialog.Builder builder = new AlertDialog.Builder(recieveActivity);
        builder.setTitle("提示");
        builder.setMessage("检查到新版本，确定下载并更新吗？");
        // Permission is checked again at click time, and the download starts only if storage
        // access is granted at that moment.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //判断是否选中读写权限
                boolean isPermit = getPersimmionsRsult();
                if(isPermit){
                    downloadAPK();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static void getPersimmions() {
        // Asks only for storage write access that is not yet granted, with request code 127. Below
        // Android 6.0 nothing is requested.
        final int SDK_PERMISSION_REQUEST = 127;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            int storage = recieveActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (storage != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.s("安装app需要您勾选读写权限");
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permissions.size() > 0) {
                ActivityCompat.requestPermissions(recieveActivity, permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean getPersimmionsRsult() {
        // Below Android 6.0 this returns true, since permissions there are granted at install
        // time.
        boolean isPermit = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int storage = recieveActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (storage != PackageManager.PERMISSION_GRANTED) {
                isPermit = false;
                ToastUtils.s("未勾选读写权限");
            }else {
                isPermit = true;
            }
        }
        return isPermit;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i("VersionUtil","此处重写失败，未解决。。。");
    }

    //下载apk
    public static void downloadAPK() {
        //显示下载进度框
        final ProgressDialog pd;
        // Created and shown on the calling thread before the worker starts. The worker fills it
        // with progress and dismisses it after a successful install launch.
        pd = new ProgressDialog(recieveActivity);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载更新");
        pd.show();
        new Thread() {
            @Override
            public void run() {
                try {
                    File file = getFileFromServer(downloadURL, pd);
                    sleep(3000);
                    // A file that fails the check is deleted, and the SecurityException falls into
                    // the catch below, so the failure toast appears and the installer never sees
                    // the file.
                    if (file != null && !isSignedAsInstalledApp(file)) {
                        file.delete();
                        throw new SecurityException("安装包签名与当前应用不一致");
                    }
                    installApk(file);
                    pd.dismiss();
                } catch (Exception e) {
                    ToastUtils.s("下载新版本失败");
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Returns false if the archive cannot be parsed or names a different package. Otherwise both
     * signature arrays must be non-empty and equal element by element in the same order.
     */
    private static boolean isSignedAsInstalledApp(File file) throws Exception {
        PackageManager pm = recieveActivity.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || !recieveActivity.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        PackageInfo installedInfo = pm.getPackageInfo(recieveActivity.getPackageName(), PackageManager.GET_SIGNATURES);
        return archiveInfo.signatures != null && archiveInfo.signatures.length > 0
                && Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
    }

    private static File getFileFromServer(String uri, ProgressDialog pd) throws Exception {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            URL url = new URL(uri);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            // The maximum is set in whole kilobytes. For example, 5,242,880 bytes gives 5120, and
            // an unknown length of -1 gives 0.
            pd.setMax(conn.getContentLength() / 1024);
            InputStream is = conn.getInputStream();
            long time = System.currentTimeMillis();
            // The millisecond timestamp prefix gives each download a distinct file name in the
            // storage root.
            File file = new File(Environment.getExternalStorageDirectory(), (time + "updata.apk"));
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                // Progress is in whole kilobytes to match the maximum: after 3000 bytes it reads
                // 2.
                pd.setProgress(total / 1024);
            }
            fos.close();
            bis.close();
            is.close();
            return file;
        } else {
            // When external storage is not mounted, nothing is downloaded.
            return null;
        }
    }

    /**
     * 安装apk
     *
     * @param file
     */
    private static void installApk(File file) {
        if (file.exists()) {
            try {
                Intent intent = new Intent();
                //执行动作
                intent.setAction(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){ //判读版本是否在7.0以上
                    Uri apkUri =  FileProvider.getUriForFile(recieveActivity.getApplication().getApplicationContext(), recieveActivity.getPackageName() + ".fileprovider", file);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Without permission to install unknown apps, the settings screen is
                        // opened. The install intent below is still sent right after.
                        boolean hasInstallPermission = recieveActivity.getPackageManager().canRequestPackageInstalls();
                        if (!hasInstallPermission) {
                            ToastUtils.s("安装app需要您勾选允许安装未知应用权限");
                            startInstallPermissionSettingActivity();
                        }
                    }
                }else {
                    intent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
                }
                // The intent is started only when some activity can handle it, which avoids an
                // ActivityNotFoundException.
                List<ResolveInfo> resInfoList = recieveActivity.getPackageManager().queryIntentActivities(intent, 0);
                if(resInfoList.size()>0){
                    recieveActivity.startActivity(intent);
                }
                // Kills this app's process right after the installer is launched, whether or not
                // an activity was found.
                android.os.Process.killProcess(android.os.Process.myPid());    //结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
            } catch (java.lang.Throwable e) {
                e.printStackTrace();
                ToastUtils.s("未知应用权限开启失败，请重启应用");
            }
        }
    }

    /**
     * 安装应用的权限
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void startInstallPermissionSettingActivity() {
        //注意这个是8.0新API
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 99; the result comes back to recieveActivity's onActivityResult.
        recieveActivity.startActivityForResult(intent, 99);
    }

}
