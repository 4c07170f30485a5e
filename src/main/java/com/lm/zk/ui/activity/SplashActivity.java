/*
 * Shows a splash layout and, two seconds later, opens HandleMainActivity on its first tab and
 * finishes. The delay is an RxJava timer observed on the main thread and handed to
 * addSubscription. The class also holds a three-page guide pager with dot indicators that follow
 * the selected page. It has a permission check that walks the models table in order, plus a route
 * to the system settings screen whose result onActivityResult handles by rechecking every
 * permission.
 */
package com.lm.zk.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lm.zk.R;
import com.lm.zk.adapter.GuidePagerAdapter;
import com.lm.zk.base.BaseActivity;
import com.lm.zk.ui.CarouselViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * splash页
 */
public class SplashActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private static final int READ_PHONE_STATE_CODE = 101;
    private static final int WRITE_EXTERNAL_STORAGE_CODE = 102;
    private static final int CALL_PHONE = 104;
    /**
     * Each entry pairs a permission with its explanation text and the request code passed to
     * requestPermissions; the array order decides which missing permission checkPermissions asks
     * for first.
     */
    private static PermissionModel[] models = new PermissionModel[]{
            new PermissionModel(Manifest.permission.ACCESS_FINE_LOCATION, "我们需要读取手机信息的权限来标识您的身份", READ_PHONE_STATE_CODE),
            new PermissionModel(Manifest.permission.ACCESS_COARSE_LOCATION, "我们需要您允许我们读写你的存储卡，以方便我们临时保存一些数据", WRITE_EXTERNAL_STORAGE_CODE),
            new PermissionModel(Manifest.permission.CALL_PHONE, "我们需要读取手机信息的权限来标识您的身份", CALL_PHONE)
    };

    private List<View> views;
    private LinearLayout pointLayout;
    private ImageView[] indicationPoint;
    private CarouselViewPager viewPager;
    private List<ImageView> ivList = new ArrayList<>();

    /**
     * Set to true when checkPermissions finds every model granted, or when onActivityResult
     * rechecks and all are granted.
     */
    public boolean isOpen = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        // Observable.timer emits once after two seconds, and observeOn moves the callback to the
        // main thread before it starts the activity and calls finish.
        addSubscription(Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    HandleMainActivity.startActivity(SplashActivity.this, "", "1");
                    finish();
                }));
    }

    private void checkPermissions() {
        System.out.println("--------------11111111111111111");
        try {
            // At most one permission is requested per call: the first ungranted one in models
            // order is requested with its own code, and the method returns with isOpen unchanged.
            // The loop completes, and isOpen is set, only when all three are granted.
            for (PermissionModel pm : models) {
                if (ContextCompat.checkSelfPermission(this, pm.permission) != PackageManager.PERMISSION_GRANTED) {
                    String[] ar = new String[1];
                    ar[0] = pm.permission;
                    ActivityCompat.requestPermissions(this, ar, pm.requestCode);
                    return;
                } else {
                    continue;
                }
            }
            isOpen = true;
        } catch (Throwable e) {
            e.printStackTrace();
            System.out.println("--------------" + e.getMessage());
        }
    }

    public void setSubView() {
        views = new ArrayList<>();

        //修改默认定位信息
        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("city", "北京");
        edit.putString("name", "");
        edit.putString("age", "");
        edit.putString("sex", "");
        edit.putString("status", "");
        edit.putString("detailedAddress", "");
        edit.apply();

        LayoutInflater lf = LayoutInflater.from(this);
        // With a null parent the guide views stay unattached; they go to GuidePagerAdapter in the
        // order 01, 02, 04.
        View view01 = lf.inflate(R.layout.view_guide_01, null);
        View view02 = lf.inflate(R.layout.view_guide_02, null);
        View view04 = lf.inflate(R.layout.view_guide_04, null);
        views.add(view01);
        views.add(view02);
        views.add(view04);
        GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter(views, this);
        // A click passed on by the adapter leaves the same way the splash timer does: main screen,
        // first tab, then finish.
        guidePagerAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HandleMainActivity.startActivity(SplashActivity.this, "", "1");
                finish();
            }
        });
        viewPager = findViewById(R.id.viewpager_guide);
        viewPager.setAdapter(guidePagerAdapter);
        //设置导航点
        pointLayout = findViewById(R.id.ll_guide_points);
        // There is one indicator per page, three here; the 20 for size and margins are raw pixels,
        // because LayoutParams takes pixel values.
        indicationPoint = new ImageView[views.size()];
        for (int i = 0; i < indicationPoint.length; i++) {
            ImageView point = new ImageView(this);
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(20, 20);
            layout.setMargins(20, 0, 20, 0);
            point.setLayoutParams(layout);
            indicationPoint[i] = point;
            pointLayout.addView(point);
            // Page 0 starts with ic_page_indicator, the image setPointColor gives the selected
            // page, and the others get ic_page_indicator_focused.
            if (i == 0) {
                indicationPoint[i].setBackgroundResource(R.mipmap.ic_page_indicator);
            } else {
                indicationPoint[i].setBackgroundResource(R.mipmap.ic_page_indicator_focused);
            }
        }
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onBackPressed() {
        /**禁止按下返回键【退出】*/
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The modulo maps pager positions past the page count back onto the dots: with three
        // views, position 4 selects dot 1.
        setPointColor(position % views.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void setPointColor(int selectItem) {
        for (int i = 0; i < indicationPoint.length; i++) {
            if (i == selectItem) {
                indicationPoint[i].setBackgroundResource(R.mipmap.ic_page_indicator);
            } else {
                indicationPoint[i].setBackgroundResource(R.mipmap.ic_page_indicator_focused);
            }
        }
    }

    /**
     * A linear search that returns the first matching model's explanation, or null when the
     * permission is not listed; null entries are skipped.
     */
    private String findPermissionExplain(String perm) {
        if (models == null) {
            return null;
        }
        String explain = null;
        for (PermissionModel pm : models) {
            if (pm == null || pm.permission == null) {
                continue;
            }

            if (pm.permission.equals(perm)) {
                explain = pm.explain;
                break;
            }
        }
        return explain;
    }

    /**
     * 是否所有请求的权限都已授予.
     */
    private boolean isAllRequestedPermissionGranted() {
        // Permission state is read fresh on each call, so grants changed in system settings are
        // seen; the method returns false at the first ungranted one.
        for (PermissionModel pm : models) {
            if (ContextCompat.checkSelfPermission(this, pm.permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 123456789 is answered by rechecking every permission: if all are granted,
        // isOpen is set; otherwise a toast shows and the activity finishes. Other codes go to the
        // superclass.
        switch (requestCode) {
            case 123456789:
                if (isAllRequestedPermissionGranted()) {
                    isOpen = true;

                } else {
                    Toast.makeText(this, "部分权限被拒绝获取，退出", Toast.LENGTH_LONG).show();
                    finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;

        }
    }

    private boolean openAppPermissionSetting(int requestCode) {
        // This local isOpen hides the field and reports only whether startActivityForResult
        // returned without throwing.
        boolean isOpen = false;
        try {
            // Opens the system app-details screen for this package; its result comes back to
            // onActivityResult under the given request code.
            Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + getPackageName()));
            localIntent.addCategory("android.intent.category.DEFAULT");
            startActivityForResult(localIntent, requestCode);
            isOpen = true;
        } catch (Throwable thr) {
            Log.e("YoumiSdk", "", thr);
        }
        return isOpen;
    }

    /**
     * A plain holder filled once through the constructor; checkPermissions,
     * isAllRequestedPermissionGranted and findPermissionExplain read its public fields.
     */
    public static class PermissionModel {
        public String explain;
        public String permission;
        public int requestCode;

        public PermissionModel(String permission, String explain, int requestCode) {
            this.permission = permission;
            this.explain = explain;
            this.requestCode = requestCode;
        }
    }
}
