/*
 * Form for creating or editing a delivery address. initData asks CityPresenter for the province
 * list and reads the intent: type "0" means a new address and "1" means an edit pre-filled from
 * extras. When onCitiesLoaded delivers the list, the handler starts one worker thread that builds
 * cityNames and then posts MSG_CITY_READY, and only after that can the area row open the province
 * and city picker. The picker writes both pairs of ids, save passes the field texts and ids to a
 * new AddAddressPresenter, and onAddressSaved returns result 1001 and closes.
 */
package com.zalronix.jinjishi.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.contract.AddressAddContract;
import com.zalronix.jinjishi.contract.CityContract;
import com.zalronix.jinjishi.golbal.ZYApplicationLike;
import com.zalronix.jinjishi.httpbean.CityBean;
import com.zalronix.jinjishi.httpbean.ZYAddAddress;
import com.zalronix.jinjishi.httpbean.ZYGetCity;
import com.zalronix.jinjishi.presenter.AddAddressPresenter;
import com.zalronix.jinjishi.presenter.CityPresenter;
import com.zalronix.jinjishi.utils.ToastUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZYNewAddressActivity extends BaseActivity implements AddressAddContract.AddAddressView, CityContract.CityView {

    @BindView(R.id.activity_area_tv)
    TextView activityAreaTv;
    @BindView(R.id.activity_detailed_address)
    EditText activityDetailedAddress;
    @BindView(R.id.activity_consignee_tv)
    EditText activityConsigneeTv;
    @BindView(R.id.activity_phone_tv)
    EditText activityPhoneTv;
    @BindView(R.id.top_title_right_content_tv)
    TextView topTitleRightContentTv;
    /**
     * These are the ids the new-address save path sends; both stay "0" until the area picker sets
     * them.
     */
    private String selectedProvinceId = "0";//省
    private String selectedCityId = "0";//市
    /**
     * This comes from the isBlank extra in new mode. When it is true, save passes "1" in the
     * argument where edit mode passes isDefault, and "0" otherwise.
     */
    private boolean blankAddress = false;
    private AddAddressPresenter submitter;
    private String isDefault;

    private static final int MSG_LOAD_CITY = 1;
    private static final int MSG_CITY_READY = 2;
    private static final int MSG_PARSE_ERROR = 3;
    /**
     * Set by MSG_CITY_READY once this screen's city data is parsed.
     */
    private boolean cityDataReady = false;
    /**
     * This is the list handed over by CityPresenter; loadCityNames adopts it as cityData on the
     * worker thread.
     */
    private List<ZYGetCity.DataBean> cities;
    /**
     * These are the ids the edit save path sends: taken from the ProvinceId and CityId extras,
     * with an empty extra stored as "0", and overwritten by any picker choice.
     */
    private String provinceId;
    private String cityId;
    /**
     * It is non-null once a parse thread has started, so a later MSG_LOAD_CITY cannot start a
     * second thread that would append duplicate rows to cityNames.
     */
    private Thread loadThread;
    private CityPresenter presenter;


    /**
     * 所有省
     */
    private List<ZYGetCity.DataBean> cityData = new ArrayList<>();

    /**
     * 所有省对应的城市
     */
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    /**
     * 所有省的所有城市的区县
     */
    private ArrayList<ArrayList<ArrayList<String>>> districtNames = new ArrayList<>();

    /**
     * The handler is created with the activity on the main thread, so both messages are handled
     * there: MSG_LOAD_CITY moves parsing to a worker thread, and MSG_CITY_READY sets cityDataReady
     * on the UI thread, where the area click reads it.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_CITY:
                    if (loadThread == null) {
                        // 在后台子线程中解析城市数据
                        loadThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadCityNames();
                            }
                        });
                        loadThread.start();
                    }
                    break;

                case MSG_CITY_READY:
                    // 数据就绪，允许弹出城市选择框
                    cityDataReady = true;
                    break;
            }
        }
    };


    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);

        // 初始化 Presenter，当前 Activity 实现了 CityView 接口
        presenter = new CityPresenter(this);

        // 调用 loadCities() 方法开始加载数据
        presenter.loadCities();

        // The launching intent must carry a "type" extra. "0" opens an empty form, "1" fills the
        // fields and the edit-path ids from extras, and any other value leaves the title and
        // fields unchanged.
        if (getIntent().getStringExtra("type").equals("0")) {
            blankAddress = getIntent().getBooleanExtra("isBlank", false);
            topTitleRightContentTv.setText("新建收货地址");
        } else if (getIntent().getStringExtra("type").equals("1")) {
            topTitleRightContentTv.setText("编辑收货地址");
            isDefault = getIntent().getStringExtra("isDefault");
            activityConsigneeTv.setText(getIntent().getStringExtra("name"));
            activityPhoneTv.setText(getIntent().getStringExtra("phone"));
            activityAreaTv.setText(getIntent().getStringExtra("province"));
            activityDetailedAddress.setText(getIntent().getStringExtra("address"));
            if (!getIntent().getStringExtra("ProvinceId").equals("")) {
                provinceId = getIntent().getStringExtra("ProvinceId");
            } else {
                provinceId = "0";
            }
            if (!getIntent().getStringExtra("CityId").equals("")) {
                cityId = getIntent().getStringExtra("CityId");
            } else {
                cityId = "0";
            }
        }
    }

    /**
     * The list is stored and MSG_LOAD_CITY is posted, so cityNames is built only after this
     * callback arrives.
     */
    @Override
    public void onCitiesLoaded(List<ZYGetCity.DataBean> cities) {
        this.cities = cities; // 更新 cities 数据
        handler.sendEmptyMessage(MSG_LOAD_CITY);
    }

    @OnClick({R.id.top_title_right_content_tv, R.id.top_title_right_back, R.id.top_title_right_save, R.id.activity_consignee_ll, R.id.activity_phone_ll, R.id.activity_area_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each save builds a fresh AddAddressPresenter from the trimmed field texts and calls
            // addAddress, and the result arrives in onAddressSaved. New mode sends
            // selectedProvinceId and selectedCityId, with "0" in the position where edit mode
            // sends the TableId extra.
            case R.id.top_title_right_save:
                if (getIntent().getStringExtra("type").equals("0")) {
                    if (blankAddress) {
                        submitter = new AddAddressPresenter(this, activityConsigneeTv.getText().toString().trim(),
                                activityPhoneTv.getText().toString().trim(), activityDetailedAddress.getText().toString().trim(),
                                "1",
                                selectedProvinceId,
                                "0",
                                selectedCityId);
                        submitter.addAddress();
                    } else {
                        submitter = new AddAddressPresenter(this, activityConsigneeTv.getText().toString().trim(),
                                activityPhoneTv.getText().toString().trim(), activityDetailedAddress.getText().toString().trim(),
                                "0",
                                selectedProvinceId,
                                "0",
                                selectedCityId);
                        submitter.addAddress();
                    }
                } else if (getIntent().getStringExtra("type").equals("1")) {
                    // Edit mode sends isDefault unchanged and the TableId extra, with provinceId
                    // and cityId from the intent unless the picker has replaced them.
                    submitter = new AddAddressPresenter(this, activityConsigneeTv.getText().toString().trim(),
                            activityPhoneTv.getText().toString().trim(), activityDetailedAddress.getText().toString().trim(),
                            isDefault,
                            provinceId,
                            getIntent().getStringExtra("TableId"),
                            cityId);
                    submitter.addAddress();
                }
                break;
            case R.id.top_title_right_back:
                finish();
                break;
            // The consignee and phone rows take no action here beyond the keyboard hiding done in
            // dispatchTouchEvent.
            case R.id.activity_consignee_ll:
                break;
            case R.id.activity_phone_ll:
                break;
            case R.id.activity_area_ll:
                // Taps that arrive before MSG_CITY_READY has been handled are ignored, so the
                // picker never opens over a partly built cityNames.
                if (cityDataReady) {
                    showCityPicker();
                }
                break;

        }
    }


    /**
     * Builds a picker over cityData and cityNames with two levels, so options3 is not used.
     * options1 indexes a province and options2 a city within it; this matches getProveList because
     * loadCityNames builds each name list in the same order.
     */
    private void showCityPicker() {
        // 用已解析的省市数据初始化城市选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(ZYNewAddressActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String provinceName = "";
                String cityName = "";
                // provinceName and cityName stay empty when the lists are empty.
                if (cityData.size() > 0) {
                    provinceName = cityData.get(options1).getPickerViewText();
                }
                // With cityNames [[A, B], []], picking (0, 1) gives cityName B and the table id of
                // proveList entry 1. Picking province 1 leaves cityName empty and sets both city
                // ids to "0".
                if (cityNames.size() > 0 && cityNames.get(options1).size() > 0) {
                    cityName = cityNames.get(options1).get(options2);
                }
                // Both pairs of ids are updated, so both the new and the edit save paths use the
                // picked area. A province without cities sets the city ids to "0".
                if (cityData.size() > 0) {
                    selectedProvinceId = cityData.get(options1).getTableId();
                    provinceId = cityData.get(options1).getTableId();
                }
                if (cityNames.size() > 0 && cityNames.get(options1).size() > 0) {
                    selectedCityId = cityData.get(options1).getProveList().get(options2).getTableId();
                    cityId = cityData.get(options1).getProveList().get(options2).getTableId();
                } else {
                    selectedCityId = "0";
                    cityId = "0";
                }

                // The label joins the two names with no separator, so province X with city Y shows
                // as XY. Save sends the ids, not this text.
                activityAreaTv.setText(provinceName + cityName);
            }
        })
                .setTitleText("")
                .setSubCalSize(17)
                .setTitleSize(17)
                .setLineSpacingMultiplier(1.5f)
                .setBgColor(Color.WHITE)
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#666666"))
                .setDividerColor(Color.parseColor("#E5E5E5"))
                .setTextColorCenter(Color.parseColor("#EC5A29"))
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(cityData, cityNames);
        // 显示城市选择器
        pvOptions.show();
    }


    /**
     * Shows the message from data.getErrMsg, then hands result code 1001 with an empty intent back
     * to the caller and closes the form.
     */
    @Override
    public void onAddressSaved(ZYAddAddress data) {
        // 显示添加成功的 Toast 消息
        ToastUtils.show(data.getErrMsg());

        Intent resultIntent = new Intent();

        // 设置 Activity 的结果代码和 intent
        setResult(1001, resultIntent);
        finish();
    }

    // 调用此方法使EditText获取焦点并显示软键盘
    public static void focusInput(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    /**
     * Each finger-down anywhere hides the keyboard, using the consignee and phone fields' window
     * tokens. The event still goes to super, so the touched view handles it as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activityConsigneeTv.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(activityPhoneTv.getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    // 子线程中解析省市数据
    private void loadCityNames() {
        // This runs on the worker thread. cityData becomes the presenter's list itself, and each
        // province appends one list of city names to cityNames in getProveList order, so indexes i
        // and j match the picker's options1 and options2. For example, two provinces with 3 and 0
        // cities give [[a, b, c], []].
        cityData = cities;
        for (int i = 0; i < cityData.size(); i++) {// 添加省份
            ArrayList<String> cityList = new ArrayList<>();// 该省的城市列表（第二级）
            ArrayList<ArrayList<String>> districtList = new ArrayList<>();// 该省的所有地区列表（第三级）
            for (int j = 0; j < cityData.get(i).getProveList().size(); j++) {// 遍历该省份的所有城市
                String cityName = cityData.get(i).getProveList().get(j).getCityName();
                cityList.add(cityName);// 添加城市
            }
            cityNames.add(cityList);//添加城市数据
        }
        //解析数据成功，通知主线程，允许弹出城市选择框
        handler.sendEmptyMessage(MSG_CITY_READY);
    }

    /**
     * 读取assets文件内容
     */
    public String readAssetFile(Context context, String file) {
        // Lines are appended without their line breaks. On an IOException, the text read so far,
        // possibly empty, is returned.
        AssetManager am = context.getAssets();
        StringBuilder sb = new StringBuilder();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open(file)))) {
            for (String line = br.readLine(); line != null; line = br.readLine()) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 解析json字符串成CityBean对象列表
     */
    public ArrayList<CityBean> parseCityJson(String json) {
        // The input must be a JSON array of objects, each converted to a CityBean by Gson. Any
        // exception ends the loop, posts MSG_PARSE_ERROR and returns the beans parsed so far, so
        // bad input gives a shorter or empty list, never null.
        ArrayList<CityBean> cities = new ArrayList<>();
        try {
            JSONArray root = new JSONArray(json);
            // 使用Gson 直接转换成Bean对象
            Gson gson = new Gson();
            for (int i = 0; i < root.length(); i++) {
                JSONObject item = root.optJSONObject(i);
                CityBean entity = gson.fromJson(item.toString(), CityBean.class);
                cities.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(MSG_PARSE_ERROR);
        }
        return cities;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing queued messages stops a pending MSG_LOAD_CITY or MSG_CITY_READY from being
        // handled after the screen is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_address;
    }
}
