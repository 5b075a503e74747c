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

import com.liulishuo.filedownloader.l;
import com.liulishuo.filedownloader.w;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.c_2;
import com.shehuan.nicedialog.e_2;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.utils.ToastUtils;
import com.zalronix.jinjishi.utils.UriUtils;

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
  
  private static com.liulishuo.filedownloader.a_2 downloadTask;
  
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
  
  private static void startDownload(final Context context, String url, final TextView tvNow, final TextView tvTotal, final ProgressBar progress, final com.shehuan.nicedialog.a_2 dialog, final int status, final e_2 holder) {
    File file = new File(getApkDirectory(context), "jjs.apk");
    try {
      if (file.exists())
        file.delete(); 
    } catch (Exception exception) {}
    downloadTask = w.i().f(url).v(file.getPath()).p(false).s0(new l() {
          @Override
          protected void k(com.liulishuo.filedownloader.a_2 task) {}
          
          @Override
          protected void h(com.liulishuo.filedownloader.a_2 task, int soFarBytes, int totalBytes) {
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
          protected void g(com.liulishuo.filedownloader.a_2 task, int soFarBytes, int totalBytes) {}
          
          @Override
          protected void b(com.liulishuo.filedownloader.a_2 task) {
            progress.setProgress(100);
            if (status != 1) {
              dialog.t();
            } else {
              TextView textView = (TextView)holder.c(R.id.tvBackUpdate);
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
          protected void d(com.liulishuo.filedownloader.a_2 task, Throwable throwable) {
            dialog.t();
          }
          
          @Override
          protected void f(com.liulishuo.filedownloader.a_2 task, int soFarBytes, int totalBytes) {}
        });
    downloadTask.start();
  }
  
  public static void showProgressDialog(final Context context, final String downloadUrl, String apkName, final int type) {
    FragmentActivity fragmentActivity = (FragmentActivity)context;
    c_2.d0().g0(R.layout.dialog_update_progress).e0(new ViewConvertListener() {
          @Override
          protected void a(e_2 holder, final com.shehuan.nicedialog.a_2 dialog) {
            TextView textView2 = (TextView)holder.c(R.id.tvNow);
            TextView textView1 = (TextView)holder.c(R.id.tvTotal);
            ProgressBar progressBar = (ProgressBar)holder.c(R.id.progress);
            if (type == 1) {
              holder.c(R.id.tvBackUpdate).setVisibility(8);
              holder.c(R.id.tvCancel).setVisibility(8);
            } 
            AppInnerDownLoder.startDownload(context, downloadUrl, textView2, textView1, progressBar, dialog, type, holder);
            holder.f(R.id.tvCancel, new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    if (AppInnerDownLoder.downloadTask != null) {
                      AppInnerDownLoder.downloadTask.pause();
                      AppInnerDownLoder.downloadTask = null;
                    } 
                    dialog.t();
                  }
                });
            holder.f(R.id.tvBackUpdate, new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    dialog.t();
                  }
                });
          }
        }).Y(48).a0(false).Z(false).c0(fragmentActivity.getSupportFragmentManager());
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
    return ("mounted".equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) ? 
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
    Uri uri = UriUtils.getUriForFile(context, file);
    if (Build.VERSION.SDK_INT >= 24)
      intent.addFlags(1); 
    intent.setDataAndType(uri, "application/vnd.android.package-archive");
    context.startActivity(intent);
  }
}
