package com.talsania.car.application;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.talsania.car.constant.Constant;
import com.talsania.car.model.CountryCode;
import com.talsania.car.utils.LocaleUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The app's Application: holds the app-wide context and the state that screens share
 * (defaults from the cfg reply, the country codes, and the command frames sent to the car).
 */
public class BaseApplication extends Application {

    public static Context mContext;
    public static BaseApplication application;
    public static Locale mLocale = Locale.getDefault();
    public static IWXAPI wxApi;

    /** Default avatars of the cfg reply: each entry has "key" (sent back on pick) and the image url. */
    public static List<Map<String, String>> defAvatar = new ArrayList<>();
    public static List<String> feedback_complaint_reason = new ArrayList<>();
    /** Address of the customer-service page. */
    public static String kefu = "";
    public static List<CountryCode> ctcodes = new ArrayList<>();

    /** The 18-byte frame sent to the Wi-Fi car, and the one sent to the BLE car. */
    public static byte[] wifiCommand = new byte[18];
    public static byte[] bleCommand = new byte[18];

    public static BaseApplication getApplication() {
        return application;
    }

    public static byte[] getWifiCommand() {
        return wifiCommand;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        mContext = getApplicationContext();
        mLocale = LocaleUtils.INSTANCE.getLocale(this);
        wxApi = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, true);
        if (!Constant.WX_APP_ID.isEmpty()) {
            wxApi.registerApp(Constant.WX_APP_ID);
        }
        JPushInterface.init(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mLocale = LocaleUtils.INSTANCE.getLocale(this);
    }
}
