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

import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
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
  private static float apkSizeMb;
  
  private static com.liulishuo.filedownloader.BaseDownloadTask downloadTask;
  
  public static final String UPDATE_DIRECTORY = Environment.getExternalStorageDirectory() + "/VersionChecker/";
  
  private static final String TAG = AppInnerDownLoder.class
    .getSimpleName();
  
  public static String formatSize(long bytes) {
    BigDecimal bigDecimal = new BigDecimal(bytes);
    float f = bigDecimal.divide(new BigDecimal(1048576L), 2, 0).floatValue();
    if (f > 1.0F) {
      String str1 = String.valueOf(f);
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(str1);
      stringBuilder.append("MB");
      return stringBuilder.toString();
    } 
    f = bigDecimal.divide(new BigDecimal(1024L), 2, 0).floatValue();
    String str = String.valueOf(f);
    StringBuilder stringBuilder2 = new StringBuilder();
    stringBuilder2.append(str);
    stringBuilder2.append("KB");
    return stringBuilder2.toString();
  }
  
  private static void startDownload(final Context context, String url, final TextView tvNow, final TextView tvTotal, final ProgressBar progress, final com.shehuan.nicedialog.BaseNiceDialog dialog, final int status, final ViewHolder holder) {
    File file = new File(getApkDirectory(context), "jjs.apk");
    try {
      if (file.exists())
        file.delete(); 
    } catch (Exception exception) {}
    downloadTask = FileDownloader.getImpl().create(url).setPath(file.getPath()).setForceReDownload(false).setListener(new FileDownloadListener() {
          @Override
          protected void warn(com.liulishuo.filedownloader.BaseDownloadTask task) {}
          
          @Override
          protected void progress(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
            try {
              tvTotal.setText("/" + AppInnerDownLoder.formatSize(totalBytes));
              tvNow.setText(AppInnerDownLoder.formatSize(soFarBytes));
              try {
                double d = soFarBytes;
                Double.isNaN(d);
                double d2 = totalBytes;
                Double.isNaN(d2);
                progress.setProgress((int)(d / d2 * 100.0D));
              } catch (Exception exception) {
                return;
              } 
            } catch (Exception exception) {
              return;
            } 
          }
          
          @Override
          protected void pending(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {}
          
          @Override
          protected void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {
            progress.setProgress(100);
            if (status != 1) {
              dialog.dismiss();
            } else {
              TextView textView = (TextView)holder.getView(R.id.tvBackUpdate);
              textView.setVisibility(0);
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
            AppInnerDownLoder.installApk(context, new File(AppInnerDownLoder.getApkDirectory(context), "jjs.apk"));
          }
          
          @Override
          protected void error(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable throwable) {
            dialog.dismiss();
          }
          
          @Override
          protected void paused(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {}
        });
    downloadTask.start();
  }
  
  public static void showProgressDialog(final Context context, final String downloadUrl, String apkName, final int type) {
    FragmentActivity fragmentActivity = (FragmentActivity)context;
    NiceDialog.init().setLayoutId(R.layout.dialog_update_progress).setConvertListener(new ViewConvertListener() {
          @Override
          protected void convertView(ViewHolder holder, final com.shehuan.nicedialog.BaseNiceDialog dialog) {
            TextView textView2 = (TextView)holder.getView(R.id.tvNow);
            TextView textView1 = (TextView)holder.getView(R.id.tvTotal);
            ProgressBar progressBar = (ProgressBar)holder.getView(R.id.progress);
            if (type == 1) {
              holder.getView(R.id.tvBackUpdate).setVisibility(8);
              holder.getView(R.id.tvCancel).setVisibility(8);
            } 
            AppInnerDownLoder.startDownload(context, downloadUrl, textView2, textView1, progressBar, dialog, type, holder);
            holder.setOnClickListener(R.id.tvCancel, new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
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
                    dialog.dismiss();
                  }
                });
          }
        }).setMargin(48).setShowBottom(false).setOutCancel(false).show(fragmentActivity.getSupportFragmentManager());
  }
  
  private static File downloadApk(String url, String fileName) throws Exception {
    if ("mounted".equals(Environment.getExternalStorageState())) {
      HttpURLConnection httpURLConnection = (HttpURLConnection)(new URL(url)).openConnection();
      httpURLConnection.setConnectTimeout(5000);
      httpURLConnection.connect();
      InputStream inputStream = httpURLConnection.getInputStream();
      apkSizeMb = (float)(httpURLConnection.getContentLength() / 1024 / 1024);
      StringBuilder stringBuilder2 = new StringBuilder();
      stringBuilder2.append(UPDATE_DIRECTORY);
      stringBuilder2.append(fileName);
      stringBuilder2.append(".apk");
      String path = stringBuilder2.toString();
      File file = new File(path);
      if (!file.getParentFile().exists())
        file.getParentFile().mkdirs(); 
      FileOutputStream fileOutputStream = new FileOutputStream(file);
      BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
      byte[] buffer = new byte[1024];
      int total = 0;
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
    return ("mounted".equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) && context.getExternalCacheDir() != null ? 
      context.getExternalCacheDir().getPath() : 
      context.getCacheDir().getPath();
  }
  
  private static double getAppVersion(Context context) {
    PackageManager packageManager = context.getPackageManager();
    try {
      return Double.valueOf((packageManager.getPackageInfo(context.getPackageName(), 0)).versionName).doubleValue();
    } catch (PackageManager.NameNotFoundException nameNotFoundException) {
      String str = TAG;
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append("获取应用程序版本失败，原因：");
      stringBuilder.append(nameNotFoundException.getMessage());
      Log.e(str, stringBuilder.toString());
      return 0.0D;
    } 
  }
  
  private static void installApk(Context context, File file) {
    Intent intent = new Intent("android.intent.action.VIEW");
    intent.setFlags(268435456);
    Uri uri = FileUtils.getUriForFile(context, file);
    if (Build.VERSION.SDK_INT >= 24)
      intent.addFlags(1); 
    intent.setDataAndType(uri, "application/vnd.android.package-archive");
    context.startActivity(intent);
  }
}
