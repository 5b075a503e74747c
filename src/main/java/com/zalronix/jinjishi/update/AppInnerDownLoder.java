/*
 * Downloads an update APK and starts the system installer. showProgressDialog shows a progress
 * dialog that outside touches do not close. Building its view calls startDownload, which streams
 * the file into the app's cache through FileDownloader, updates the size labels and progress bar
 * as bytes arrive, and calls installApk on completion. The task sits in a static field shared with
 * the dialog's cancel button, so only one download is tracked at a time. downloadApk is a separate
 * blocking HttpURLConnection path that writes to UPDATE_DIRECTORY; formatSize turns byte counts
 * into MB or KB text.
 */
package com.zalronix.jinjishi.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewHolder;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.utils.ToastUtils;
import com.zalronix.jinjishi.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppInnerDownLoder {
  /**
   * Whole megabytes of the last downloadApk response, set only there.
   */
  private static float apkSizeMb;
  
  /**
   * Set by startDownload and cleared by the cancel button after pausing; each new download
   * overwrites it.
   */
  private static BaseDownloadTask downloadTask;
  
  /**
   * Built once when the class loads, from the external storage root; only downloadApk uses it.
   */
  public static final String UPDATE_DIRECTORY = Environment.getExternalStorageDirectory() + "/VersionChecker/";
  
  private static final String TAG = AppInnerDownLoder.class
    .getSimpleName();
  
  /**
   * Rounds up to two decimals and picks MB only when the result is above 1. For example, 3145728
   * bytes gives 3.0MB. Exactly 1048576 gives 1.0, which is not above 1, so it prints 1024.0KB.
   * 512000 gives 0.49 MB and falls through to 500.0KB.
   */
  public static String formatSize(long bytes) {
    BigDecimal bigDecimal = new BigDecimal(bytes);
    float f = bigDecimal.divide(new BigDecimal(1048576L), 2, BigDecimal.ROUND_UP).floatValue();
    if (f > 1.0F) {
      return f + "MB";
    } 
    f = bigDecimal.divide(new BigDecimal(1024L), 2, BigDecimal.ROUND_UP).floatValue();
    return f + "KB";
  }
  
  private static void startDownload(final Context context, String url, final TextView tvNow, final TextView tvTotal, final ProgressBar progress, final BaseNiceDialog dialog, final int status, final ViewHolder holder) {
    // Has a fixed name, and any existing file is deleted first, so each download starts with no
    // target file.
    File file = new File(getApkDirectory(context), "jjs.apk");
    try {
      if (file.exists())
        file.delete(); 
    } catch (Exception exception) {}
    downloadTask = FileDownloader.getImpl().create(url).setPath(file.getPath()).setForceReDownload(false).setListener(new FileDownloadListener() {
          @Override
          protected void warn(BaseDownloadTask task) {}
          
          @Override
          protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            try {
              // Example: soFarBytes 2621440 with totalBytes 10485760 shows 2.5MB and /10.0MB, and
              // the bar goes to 25.
              tvTotal.setText("/" + AppInnerDownLoder.formatSize(totalBytes));
              tvNow.setText(AppInnerDownLoder.formatSize(soFarBytes));
              try {
                // Dividing as a double keeps the fraction; integer division would stay at 0 until
                // the download finished.
                progress.setProgress((int)((double)soFarBytes / totalBytes * 100.0D));
              } catch (Exception exception) {
                return;
              } 
            } catch (Exception exception) {
              return;
            } 
          }
          
          @Override
          protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {}
          
          @Override
          protected void completed(BaseDownloadTask task) {
            progress.setProgress(100);
            // With status 1 the dialog stays open and the back-update view becomes an install
            // button, which installs from the cached file or shows a toast if the file is gone;
            // other statuses close the dialog.
            if (status != 1) {
              dialog.dismiss();
            } else {
              TextView textView = holder.getView(R.id.tvBackUpdate);
              textView.setVisibility(View.VISIBLE);
              textView.setText("立即安装");
              textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      if ((new File(AppInnerDownLoder.getApkDirectory(context), "jjs.apk")).exists()) {
                        AppInnerDownLoder.installApk(context, new File(AppInnerDownLoder.getApkDirectory(context), "jjs.apk"));
                      } else {
                        ToastUtils.show("请退出app重新下载");
                      } 
                    }
                  });
            } 
            // The installer is launched on completion for every status, in addition to the button
            // offered for status 1.
            AppInnerDownLoder.installApk(context, new File(AppInnerDownLoder.getApkDirectory(context), "jjs.apk"));
          }
          
          @Override
          protected void error(BaseDownloadTask task, Throwable throwable) {
            // On failure the dialog just closes; no message is shown here.
            dialog.dismiss();
          }
          
          @Override
          protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {}
        });
    downloadTask.start();
  }
  
  public static void showProgressDialog(final Context context, final String downloadUrl, String apkName, final int type) {
    // context must be a FragmentActivity; anything else makes this cast throw ClassCastException.
    FragmentActivity fragmentActivity = (FragmentActivity)context;
    NiceDialog.init().setLayoutId(R.layout.dialog_update_progress).setConvertListener(new ViewConvertListener() {
          @Override
          protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
            TextView tvNow = holder.getView(R.id.tvNow);
            TextView tvTotal = holder.getView(R.id.tvTotal);
            ProgressBar progressBar = holder.getView(R.id.progress);
            // Type 1 hides both the cancel and back-update buttons, so the layout offers no way to
            // close the dialog.
            if (type == 1) {
              holder.getView(R.id.tvBackUpdate).setVisibility(View.GONE);
              holder.getView(R.id.tvCancel).setVisibility(View.GONE);
            } 
            // The download starts as soon as the dialog's view is built, using that view's labels
            // and bar.
            AppInnerDownLoder.startDownload(context, downloadUrl, tvNow, tvTotal, progressBar, dialog, type, holder);
            holder.setOnClickListener(R.id.tvCancel, new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    // Pauses the shared task and drops the reference; the null check covers a task
                    // that was already cleared.
                    if (AppInnerDownLoder.downloadTask != null) {
                      AppInnerDownLoder.downloadTask.pause();
                      AppInnerDownLoder.downloadTask = null;
                    } 
                    dialog.dismiss();
                  }
                });
            holder.setOnClickListener(R.id.tvBackUpdate, new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    // This button only closes the dialog: the download keeps running and still
                    // launches the installer on completion.
                    dialog.dismiss();
                  }
                });
          }
        }).setMargin(48).setShowBottom(false).setOutCancel(false).show(fragmentActivity.getSupportFragmentManager());
  }
  
  private static File downloadApk(String url, String fileName) throws Exception {
    // "mounted" is Environment.MEDIA_MOUNTED; in any other state an IOException is thrown and
    // nothing is downloaded.
    if ("mounted".equals(Environment.getExternalStorageState())) {
      HttpURLConnection httpURLConnection = (HttpURLConnection)(new URL(url)).openConnection();
      // Only a connect timeout is set; reads use the connection's default.
      httpURLConnection.setConnectTimeout(5000);
      httpURLConnection.connect();
      InputStream inputStream = httpURLConnection.getInputStream();
      // The integer division happens before the float cast. For example, 5500000 bytes gives 5371,
      // then 5, so apkSizeMb is 5.0; an unknown length of -1 gives 0.
      apkSizeMb = (float)(httpURLConnection.getContentLength() / 1024 / 1024);
      String path = UPDATE_DIRECTORY + fileName + ".apk";
      File file = new File(path);
      // Creates the directory on first use so the FileOutputStream can open the file.
      if (!file.getParentFile().exists())
        file.getParentFile().mkdirs(); 
      FileOutputStream fileOutputStream = new FileOutputStream(file);
      BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
      byte[] buffer = new byte[1024];
      int total = 0;
      // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
      while (true) {
        int read = bufferedInputStream.read(buffer);
        if (read == -1)
          break; 
        fileOutputStream.write(buffer, 0, read);
        total += read;
        int totalMb = total / 1024 / 1024;
      }
      fileOutputStream.close();
      bufferedInputStream.close();
      inputStream.close();
      return file;
    } 
    throw new IOException("未发现有SD卡");
  }
  
  private static String getApkDirectory(Context context) {
    // Uses the external cache when external storage is mounted or not removable and
    // getExternalCacheDir is non-null, otherwise the internal cache. The download and both install
    // paths call this, so they resolve the same file.
    return ("mounted".equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) && context.getExternalCacheDir() != null ? 
      context.getExternalCacheDir().getPath() : 
      context.getCacheDir().getPath();
  }
  
  private static double getAppVersion(Context context) {
    PackageManager packageManager = context.getPackageManager();
    try {
      // Parses versionName as a double, so "2.1" gives 2.1. Only NameNotFoundException is caught,
      // returning 0.0; a name that is not a plain number throws NumberFormatException.
      return Double.valueOf((packageManager.getPackageInfo(context.getPackageName(), 0)).versionName).doubleValue();
    } catch (PackageManager.NameNotFoundException nameNotFoundException) {
      Log.e(TAG, "获取应用程序版本失败，原因：" + nameNotFoundException.getMessage());
      return 0.0D;
    } 
  }
  
  private static void installApk(Context context, File file) {
    Intent intent = new Intent("android.intent.action.VIEW");
    // FLAG_ACTIVITY_NEW_TASK lets the installer start from a context that is not an activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    Uri uri = FileUtils.getUriForFile(context, file);
    // From API 24 the receiving app needs this read grant to open the URI.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); 
    // The APK MIME type routes the VIEW intent to the package installer.
    intent.setDataAndType(uri, "application/vnd.android.package-archive");
    context.startActivity(intent);
  }
}
