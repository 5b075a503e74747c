/*
 * Lets the user edit a profile (nickname, sex, education, work-life band) and a head image.
 * initData2 fills the views from the launching Intent's extras and builds the two picker lists.
 * The dialogs opened from onClick write each choice straight into a TextView, and the pickers also
 * write into educationSelectId and lifeSelectId. The head image goes through a permission check,
 * then camera or gallery, then a 1:1 480x480 crop into cropPhotoFile, and onActivityResult hands
 * the cropped bitmap to the presenter. Saving sends the trimmed name, both ids and a sex code to
 * the presenter, and its success callback closes the screen with result code 1000.
 */
package com.zalronix.jinjishi.activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.RequestBody;
import retrofit2.HttpException;

import com.squareup.picasso.Picasso;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewHolder;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.customview.BottomSelectDialog;
import com.zalronix.jinjishi.customview.CircleTransform;
import com.zalronix.jinjishi.contract.UserInfoContract;
import com.zalronix.jinjishi.golbal.ZYApplicationLike;
import com.zalronix.jinjishi.httpbean.ZYDialogBottomBean;
import com.zalronix.jinjishi.httpbean.ZYSaveImageBean;
import com.zalronix.jinjishi.httpbean.ZYSaveUserInfo;
import com.zalronix.jinjishi.httpbean.event.MyFragmentEvent;
import com.zalronix.jinjishi.listener.StringPairIntListener;
import com.zalronix.jinjishi.network.ApiClient2;
import com.zalronix.jinjishi.network.MultipartBuilder;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.presenter.UserInfoPresenter;
import com.zalronix.jinjishi.utils.BitmapUtils;
import com.zalronix.jinjishi.utils.CacheUtils;
import com.zalronix.jinjishi.utils.FileUtils;
import com.zalronix.jinjishi.utils.ImageUrlUtils;
import com.zalronix.jinjishi.utils.PhotoUtils;
import com.zalronix.jinjishi.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZYPersonalDataActivity extends BaseActivity implements UserInfoContract.View {
    /**
     * Request codes matched in onActivityResult. REQUEST_SETTING is only passed to the permission
     * settings screen from the two denial dialogs, and onActivityResult has no case for it.
     */
    private static final int REQUEST_GALLERY = 0xa0;//从相册中选择
    private static final int REQUEST_CAMERA = 0xa1;//拍照
    private static final int REQUEST_CROP = 0xa2;//剪切图片
    private static final int REQUEST_SETTING = 0xa3;//权限设置
    private static final int TYPE_THREE = 3;
    private static final int TYPE_FOUR = 4;

    /**
     * Set in openCamera just before the camera is launched, then read back in the REQUEST_CAMERA
     * case as the source image for the crop.
     */
    private Uri cameraImageUri;//拍照返回的URI
    /**
     * Reassigned to point at cropPhotoFile before each crop, then read in the REQUEST_CROP case to
     * load the cropped bitmap.
     */
    private Uri cropOutputUri;//剪切后的数据的URI
    /**
     * Filled from the launching Intent in initData2 and used there to prefill the views and load
     * the first head image.
     */
    private String headImageUrl, nickName, education, work, sex;

    @BindView(R.id.activity_personal_head)
    ImageView activityPersonalHead;
    @BindView(R.id.activity_personal_name)
    EditText activityPersonalName;
    @BindView(R.id.activity_personal_sex)
    TextView activityPersonalSex;
    @BindView(R.id.activity_personal_education)
    TextView activityPersonalEducation;
    @BindView(R.id.activity_personal_life)
    TextView activityPersonalLife;
    /**
     * Shared by both BottomSelectDialog instances. The int given at construction (1 for education,
     * 2 for work life) comes back as the type and decides which view and id it updates.
     */
    private StringPairIntListener selectListener;
    /**
     * Holds the picker opened most recently, so selectListener can dismiss it after a pick.
     */
    private BottomSelectDialog selectDialog;
    private ArrayList<ZYDialogBottomBean> educationList;
    private ArrayList<ZYDialogBottomBean> lifeList;
    private UserInfoPresenter presenter;
    private String sexCode;

    private InputMethodManager inputMethodManager;
    /**
     * Full path of the last camera photo file. It stays null until openCamera runs, and that file
     * is deleted after a successful upload.
     */
    private String photoFilePath;

    /**
     * Fixed crop output in the external storage root, so every crop overwrites the same file, and
     * both success handlers delete it by the same path.
     */
    private File cropPhotoFile = new File(Environment.getExternalStorageDirectory().getPath() ,
            "/" + "crop_photo.jpg");

    /**
     * The picker ids sent by saveUserInfo. initData2 overwrites the "0" defaults with Intent
     * extras, and getStringExtra returns null when an extra is absent.
     */
    private String lifeSelectId = "0";
    private String educationSelectId = "0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_data;
    }



    @Override
    public void initData() {
        initData2();
    }

    /**
     * The presenter must exist before any save or upload. initPickerData runs last because the
     * picker clicks depend on the lists and selectListener it builds. The extra keys are
     * case-sensitive, for example "EducationSelectId".
     */
    private void initData2() {
        ZYApplicationLike.getInstance().addActivity(this);
        presenter = new UserInfoPresenter(this);
        headImageUrl = getIntent().getStringExtra("headImageUrl");
        nickName = getIntent().getStringExtra("nickName");
        work = getIntent().getStringExtra("work");
        education = getIntent().getStringExtra("education");
        sex = getIntent().getStringExtra("sex");
        educationSelectId = getIntent().getStringExtra("EducationSelectId");
        lifeSelectId = getIntent().getStringExtra("LifeSelectId");
        activityPersonalName.setText(nickName);
        activityPersonalEducation.setText(education);
        activityPersonalSex.setText(sex);
        activityPersonalLife.setText(work);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The head image is loaded only when a URL was passed. Both the loading state and a failed
        // load show ic_head_default.
        if (!TextUtils.isEmpty(headImageUrl)) {
            Picasso.with(activity).load(ImageUrlUtils.getImageUrl(headImageUrl)).placeholder(R.drawable.ic_head_default).error(R.drawable.ic_head_default).noFade().into(activityPersonalHead);
        }
        initPickerData();
    }

    @OnClick({R.id.activity_personal_name, R.id.activity_personal_life_ll, R.id.top_title_right_back, R.id.top_title_right_save,
            R.id.activity_personal_head_ll, R.id.activity_personal_name_ll, R.id.activity_personal_sex_ll, R.id.activity_personal_education_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            // The title-bar back button and the hardware back key (see onKeyUp) both leave without
            // saving and return result 1000 with an empty Intent.
            case R.id.top_title_right_back:
                setResult(1000, new Intent());
                finish();
                break;
            case R.id.top_title_right_save:
                saveUserInfo();
                break;
            case R.id.activity_personal_head_ll://修改我的头像
                showHeadImageDialog();
                break;
            // Makes the EditText focusable on tap and forces the soft keyboard open. The
            // touch-down before this click already went through dispatchTouchEvent, which hid the
            // keyboard, so a tap here reopens it.
            case R.id.activity_personal_name:
                activityPersonalName.setFocusable(true);
                activityPersonalName.setFocusableInTouchMode(true);
                activityPersonalName.requestFocus();
                activityPersonalName.findFocus();
                inputMethodManager.showSoftInput(activityPersonalName, InputMethodManager.SHOW_FORCED);
                break;
            case R.id.activity_personal_sex_ll://修改性别
                // Reuses the head-picture dialog layout and relabels its two buttons with the two
                // sex labels. A choice only changes the displayed text, and saveUserInfo turns
                // that text into a code when saving.
                NiceDialog.init().setLayoutId(R.layout.dialog_setting_get_head_picture)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                TextView man = holder.getView(R.id.man);
                                TextView woman = holder.getView(R.id.woman);

                                man.setText("男");
                                woman.setText("女");
                                man.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        activityPersonalSex.setText("男");
                                        dialog.dismiss();
                                    }
                                });
                                holder.setOnClickListener(R.id.woman, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        activityPersonalSex.setText("女");
                                        dialog.dismiss();
                                    }
                                });
                                holder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setShowBottom(true)
                        .setOutCancel(true)
                        .setMargin(10)
                        .show(getSupportFragmentManager());
                break;
            case R.id.activity_personal_education_ll:
                // A new BottomSelectDialog is built on every click and stored in selectDialog.
                // Type 1 marks education and type 2 work life for selectListener.
                selectDialog = new BottomSelectDialog(this, selectListener, educationList, 1);
                selectDialog.show();
                break;
            case R.id.activity_personal_life_ll:
                selectDialog = new BottomSelectDialog(this, selectListener, lifeList, 2);
                selectDialog.show();
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Every touch-down anywhere in the window hides the keyboard for the name field, then the
        // event is dispatched as usual.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activityPersonalName.getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key-up and behaves like the title back button: result 1000, then
        // finish. Other keys get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//拦截返回按键
            setResult(1000, new Intent());
            finish();
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * True only when external storage reports MEDIA_MOUNTED. The gallery and camera paths both
     * check it before any image file is used.
     */
    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private void showHeadImageDialog() {
        // Asks for storage read and write first, and shows the picker dialog only once they are
        // granted. Its first button calls openCamera, which asks for camera permission on its own;
        // the second opens the gallery under REQUEST_GALLERY. If a permission is permanently
        // denied, a dialog offers the app settings screen; otherwise a toast explains that the
        // head image feature is unavailable.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        NiceDialog.init().setLayoutId(R.layout.dialog_setting_get_head_picture)
                                .setConvertListener(new ViewConvertListener() {
                                    @Override
                                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                        holder.getView(R.id.man).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                openCamera();
                                                dialog.dismiss();
                                            }
                                        });
                                        holder.setOnClickListener(R.id.woman, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                PhotoUtils.openPic(ZYPersonalDataActivity.this, REQUEST_GALLERY);
                                                dialog.dismiss();
                                            }
                                        });
                                        holder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                })
                                .setShowBottom(true)
                                .setMargin(10)
                                .setOutCancel(true)
                                .show(getSupportFragmentManager());
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        if (AndPermission.hasAlwaysDeniedPermission(ZYPersonalDataActivity.this, data)) {
                            new AlertDialog.Builder(ZYPersonalDataActivity.this)
                                    .setCancelable(false)
                                    .setTitle("提示")
                                    .setMessage("请打开读写相册权限否则无法使用头像功能")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            AndPermission.with(ZYPersonalDataActivity.this).runtime().setting().start(REQUEST_SETTING);
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        } else {
                            ToastUtils.show("没有读写相册权限,无法获取修改头像功能");
                        }
                    }
                })
                .start();
    }

    // 创建专门的文件夹
    private String createPicDirectory() {
        // Builds <external storage>/<package name>/pic and returns that path. mkdirs also returns
        // false when the directory already exists; createNewFile then returns false for the
        // existing directory, and any IOException is only printed. The path is returned in every
        // case.
        String pathstr = Environment.getExternalStorageDirectory() + "/" + getPackageName();
        File path = new File(pathstr);
        if (!path.mkdirs()) {
            try {
                path.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        pathstr = Environment.getExternalStorageDirectory() + "/" + getPackageName() + "/pic";
        path = new File(pathstr);
        if (!path.mkdirs()) {
            try {
                path.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return pathstr;

    }

    // 打开相机
    private void openCamera() {
        // Runs only after the storage permission was granted, and asks for the camera permission
        // group. The photo name is the current time in milliseconds followed by "photo.jpg", for
        // example 1234photo.jpg. The path is kept in photoFilePath and passed to the camera as a
        // Uri built by FileUtils.
        AndPermission.with(this).runtime()
                .permission(Permission.Group.CAMERA)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        if (isSdCardMounted()) {
                            String pathstr = createPicDirectory();
                            String scr_path = System.currentTimeMillis() + "photo.jpg";
                            photoFilePath = pathstr + "/" + scr_path;
                            cameraImageUri = FileUtils.getUriForFile(ZYPersonalDataActivity.this, new File(photoFilePath));
                            PhotoUtils.takePicture(ZYPersonalDataActivity.this, cameraImageUri, REQUEST_CAMERA);
                        } else {
                            ToastUtils.show("设备没有SD卡！");
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        if (AndPermission.hasAlwaysDeniedPermission(ZYPersonalDataActivity.this, data)) {
                            new AlertDialog.Builder(ZYPersonalDataActivity.this)
                                    .setCancelable(false)
                                    .setTitle("提示")
                                    .setMessage("请打开相机权限否则无法使用拍照功能")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            AndPermission.with(ZYPersonalDataActivity.this).runtime().setting().start(REQUEST_SETTING);
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        } else {
                            ToastUtils.show("没有读写相册权限,无法获取修改头像功能");
                        }
                    }
                })
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled camera, gallery or crop changes nothing.
        // Camera and gallery both lead to a 1:1 crop, 480 by 480, written to cropPhotoFile under
        // REQUEST_CROP, and only that crop result is uploaded.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_GALLERY://相册返回数据
                    if (isSdCardMounted()) {
                        cropOutputUri = Uri.fromFile(cropPhotoFile);
                        // The gallery Uri is resolved to a file path by PhotoUtils.getPath and
                        // parsed back into a Uri. From API 24 (Android N) on, that path is wrapped
                        // again with FileUtils.getUriForFile; older versions pass the parsed path
                        // Uri straight to the crop.
                        Uri scr_uri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            scr_uri = FileUtils.getUriForFile(this, new File(scr_uri.getPath()));
                            PhotoUtils.cropImageUri(this, scr_uri, cropOutputUri, 1, 1, 480, 480, REQUEST_CROP);
                        } else {
                            PhotoUtils.cropImageUri(this, scr_uri, cropOutputUri, 1, 1, 480, 480, REQUEST_CROP);
                        }
                    } else {
                        ToastUtils.show("设备没有SD卡！");
                    }
                    break;
                case REQUEST_CAMERA://相机返回数据
                    // Crops the photo that the camera wrote to cameraImageUri. Storage was already
                    // checked in openCamera before the camera was launched.
                    cropOutputUri = Uri.fromFile(cropPhotoFile);
                    PhotoUtils.cropImageUri(this, cameraImageUri, cropOutputUri, 1, 1, 480, 480, REQUEST_CROP);
                    break;
                case REQUEST_CROP://剪切后返回数据
                    // If the cropped file cannot be read into a bitmap, nothing is shown or
                    // uploaded. Otherwise the preview updates at once and the bitmap goes to the
                    // presenter as a string from BitmapUtils; onSaveImageSuccess follows when that
                    // succeeds.
                    Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropOutputUri, this);
                    if (bitmap != null) {
                        activityPersonalHead.setImageBitmap(bitmap);
                        presenter.saveHeadImage(BitmapUtils.bitmapToString(bitmap));
                    }
                    break;
            }
        }

    }

    private void uploadHeadImage(String pathUrl) {
        // Builds a multipart upload. The group id, auth key and AppId 15 are encoded into one
        // "req" part, sent with the method name, version "2", a timestamp in milliseconds and the
        // image as "UImg". The request runs on the io scheduler, and its results are delivered on
        // the main thread.
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 15);
        String req = params.encode(params);
        Map<String, RequestBody> partMap = MultipartBuilder.create()
                .add("method", "JingJiShiApi.UserInfoApiV2.SaveUserHeadImage")
                .add("v", "2")
                .add("timestamp", String.valueOf(System.currentTimeMillis()))
                .add("UImg", pathUrl)
                .add("req", req)
                .build();

        ApiClient2.getInstance("https://api.example/api/").create(ApiService2.class).saveUserHeadImage(partMap)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ZYSaveImageBean>() {
            @Override
            public void onNext(ZYSaveImageBean bean) {
                handleImageResult(bean);
            }

            @Override
            public void onError(Throwable e) {
                // Every error shows the same upload-failed toast and prints the stack trace.
                ToastUtils.show("上传失败！");
                e.printStackTrace();
                if (e instanceof HttpException) {
                    ((HttpException) e).code();
                } else if (e instanceof ConnectException) {
                } else if (e instanceof SocketTimeoutException) {
                }
            }

            public void handleImageResult(ZYSaveImageBean bean) {
                // Acts only when the result field is the string "true", and then loads the server
                // image cropped to a circle. The view null check matters because unbind sets
                // activityPersonalHead to null, and a response can arrive after that.
                if (bean.getResult().equals("true")) {
                    if (activityPersonalHead != null) {
                        Picasso.with(activity).load(ImageUrlUtils.getImageUrl(bean.getData().getHeadImageUrl())).noPlaceholder().noFade().transform(new CircleTransform()).into(activityPersonalHead);
                    }
                    if (photoFilePath != null) {
                        CacheUtils.deleteFiles(new String[]{photoFilePath});
                    }
                    File fileSave = new File(Environment.getExternalStorageDirectory().getPath() + "/" + "crop_photo.jpg");
                    CacheUtils.deleteFiles(new String[]{fileSave.getAbsolutePath()});
                    ToastUtils.show("上传头像成功！");
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        });
    }

    /**
     * Called after the presenter upload. The server URL replaces the local preview only when it is
     * non-empty. The camera photo, if one was taken, and crop_photo.jpg in the storage root from
     * the crop step are deleted on every success.
     */
    @Override
    public void onSaveImageSuccess(ZYSaveImageBean bean) {
        // The null test must come first, because calling equals on a null URL would throw.
        if (bean.getData().getHeadImageUrl() != null && !bean.getData().getHeadImageUrl().equals("")) {
            Picasso.with(activity).load(ImageUrlUtils.getImageUrl(bean.getData().getHeadImageUrl())).noPlaceholder().noFade().transform(new CircleTransform()).into(activityPersonalHead);
        }
        if (photoFilePath != null) {
            CacheUtils.deleteFiles(new String[]{photoFilePath});
        }
        File fileSave = new File(Environment.getExternalStorageDirectory().getPath() + "/" + "crop_photo.jpg");
        CacheUtils.deleteFiles(new String[]{fileSave.getAbsolutePath()});
        ToastUtils.show("上传头像成功！");
        // Posts MyFragmentEvent so EventBus subscribers can refresh after the head image changes.
        EventBus.getDefault().post(new MyFragmentEvent());
    }

    @Override
    public void onSaveUserInfoSuccess(ZYSaveUserInfo bean) {
        setResult(1000, new Intent());
        finish();
        ToastUtils.show(bean.getErrMsg());
    }

    /**
     * Each picker entry pairs a label with a string id from "1" to "5". Picking the fourth
     * education entry, for example, stores "4" in educationSelectId. Type 2 updates the work-life
     * view and lifeSelectId, type 1 updates education, and any other type only dismisses the
     * dialog.
     */
    private void initPickerData() {

        educationList = new ArrayList<>();
        educationList.add(new ZYDialogBottomBean("高中", "1"));
        educationList.add(new ZYDialogBottomBean("中专", "2"));
        educationList.add(new ZYDialogBottomBean("大专", "3"));
        educationList.add(new ZYDialogBottomBean("本科", "4"));
        educationList.add(new ZYDialogBottomBean("硕士", "5"));

        lifeList = new ArrayList<>();
        lifeList.add(new ZYDialogBottomBean("1-2年", "1"));
        lifeList.add(new ZYDialogBottomBean("3-4年", "2"));
        lifeList.add(new ZYDialogBottomBean("5-6年", "3"));
        lifeList.add(new ZYDialogBottomBean("7-10年", "4"));
        lifeList.add(new ZYDialogBottomBean("10年以上", "5"));

        selectListener = new StringPairIntListener() {
            @Override
            public void onStringPairChanged(String text, String id, int type) {
                if (type == 2) {
                    activityPersonalLife.setText(text);
                    lifeSelectId = id;
                } else if (type == 1) {
                    activityPersonalEducation.setText(text);
                    educationSelectId = id;
                }
                selectDialog.dismiss();
            }
        };
    }

    //保存个人信息
    private void saveUserInfo() {
        // The sex code is read from the displayed text: the male label gives "0", the female label
        // "1", and anything else, such as an empty field, gives "2". The name is trimmed; both ids
        // are sent as stored, which are the Intent values if the user picked nothing.
        if (activityPersonalSex.getText().toString().trim().equals("男")) {
            sexCode = "0";
        } else if (activityPersonalSex.getText().toString().trim().equals("女")) {
            sexCode = "1";
        } else {
            sexCode = "2";
        }
        presenter.saveUserInfo(activityPersonalName.getText().toString().trim(), educationSelectId, sexCode, lifeSelectId);
    }
}
