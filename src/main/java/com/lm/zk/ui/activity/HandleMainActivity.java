/*
 * Hosts three bottom-tab screens in R.id.main_fragment and asks a remote endpoint whether a newer
 * app version exists. onCreate first builds the fragments and reads the city and fragmentNum
 * extras in setInitView. It then starts the version check, adds the fragment chosen by fragmentNum
 * and ticks that fragment's radio button. Later tab taps reach onCheckedChanged, which sets the
 * title and calls switchFragment to hide the current fragment and add or show the new one;
 * mFragment tracks the visible one. When the server reports a version above the installed code, a
 * dialog that cannot be dismissed asks the user to uninstall this app.
 */
package com.lm.zk.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.lm.zk.HandleMainBinding;
import com.lm.zk.R;
import com.lm.zk.base.BaseActivity;
import com.lm.zk.ui.dialog.MyDialog;
import com.lm.zk.ui.fragment.Fragment4;
import com.lm.zk.ui.fragment.HomePageFragment;
import com.lm.zk.ui.fragment.MyFramment;
import com.lm.zk.utils.AppUtils;
import com.tendcloud.tenddata.TCAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;

import okhttp3.Call;

/**
 * 主页
 */
public class HandleMainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * The System.currentTimeMillis suffix makes the value differ each time the class is loaded.
     */
    public final static String TAG = HandleMainActivity.class.getSimpleName() + System.currentTimeMillis();
    private Handler handler = new Handler();
    /**
     * fragment1 is a Fragment4, fragment2 a HomePageFragment and fragment5 a MyFramment;
     * setInitView creates all three.
     */
    private Fragment fragment1,fragment2,fragment4,fragment5;//定义几个不同的Fragment
    /**
     * It must be set before switchFragment runs, because that method hides it; every branch of
     * onCreate's switch assigns it.
     */
    private Fragment mFragment;//记录当前Fragment
    private HandleMainBinding mBinding;
    private RadioButton btntj, btnlc, btnhb;
    private Location location;
    private LocationManager locationManager;
    private String provider;
    private MyDialog myDialog;
    private TextView title, dialog_time, locationResult;
    private ImageView img;
    private String mCity;
    private int index = 1000;
    public LocationClient mLocationClient = null;
    private String fragmentNum = "";

    /**
     * fragmentNum "1" opens the Fragment4 tab, "2" opens HomePageFragment, "3" opens MyFramment,
     * and any other string falls through to the Fragment4 tab.
     */
    public static void startActivity(Activity activity, String city, String fragmentNum) {
        Intent intent = new Intent(activity, HandleMainActivity.class);
        intent.putExtra("city", city);
        intent.putExtra("fragmentNum", fragmentNum);
        activity.startActivity(intent);
    }

    FragmentManager fragmentManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_handle_main);
        //初始化界面
        setInitView();
        // The update check is asynchronous, so its result arrives later through the callback and
        // does not hold up adding the first fragment.
        checkUpdate();

        fragmentManager = getSupportFragmentManager();

        // Only the starting fragment is added here; switchFragment adds the others on demand.
        // mFragment is set before setChecked, so if the group listener fires, switchFragment sees
        // the same fragment and does nothing, while onCheckedChanged still sets the title.
        switch (fragmentNum) {
            case "1":
                fragmentManager.beginTransaction().add(R.id.main_fragment, fragment1).commit();
                mFragment = fragment1;
                btntj.setChecked(true);
                btnlc.setChecked(false);
                btnhb.setChecked(false);
                break;
            case "2":
                fragmentManager.beginTransaction().add(R.id.main_fragment, fragment2).commit();
                mFragment = fragment2;
                btnlc.setChecked(true);
                btntj.setChecked(false);
                btnhb.setChecked(false);
                break;
            case "3":
                fragmentManager.beginTransaction().add(R.id.main_fragment, fragment5).commit();
                mFragment = fragment5;
                btnhb.setChecked(true);
                btnlc.setChecked(false);
                btntj.setChecked(false);
                break;
            // Any other value, including the empty string, shows the same tab as "1".
            default:
                fragmentManager.beginTransaction().add(R.id.main_fragment, fragment1).commit();
                mFragment = fragment1;
                btntj.setChecked(true);
                btnlc.setChecked(false);
                btnhb.setChecked(false);
                break;
        }
    }

    private void setInitView() {
        fragment1 = new Fragment4();
        fragment2 = new HomePageFragment();
        fragment5 = new MyFramment();
        // The listener is registered before onCreate's setChecked calls, so those calls can reach
        // onCheckedChanged.
        mBinding.navigationBtn.setOnCheckedChangeListener(this);
        btntj = mBinding.btnTj;
        btnlc = mBinding.btnLc;
        btnhb = mBinding.btnHb;
        title = mBinding.tvHandlemainactivityTitle;
        // Both extras are the ones startActivity puts in the intent.
        mCity = getIntent().getStringExtra("city");
        fragmentNum = getIntent().getStringExtra("fragmentNum");
    }

    /**
     * Hiding instead of replacing keeps each fragment alive between taps: a fragment is added the
     * first time it is shown and only shown after that. Tapping the current tab changes nothing.
     */
    private void switchFragment(Fragment fragment) {
        if (mFragment != fragment) {
            if (!fragment.isAdded()) {
                getSupportFragmentManager().beginTransaction()
                        .hide(mFragment).add(R.id.main_fragment, fragment)
                        .commit();
            } else {
                getSupportFragmentManager().beginTransaction().hide(mFragment)
                        .show(fragment).commit();
            }
            mFragment = fragment;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // A field is filled only while it is still null and only by its matching fragment type, so
        // an existing reference is never overwritten; the else-if chain assigns at most one field
        // per attach.
        if (fragment2 == null && fragment instanceof HomePageFragment) {
            fragment2 = fragment;
        } else if (fragment1 == null && fragment instanceof Fragment4) {
            fragment1 = fragment;
        } else if (fragment5 == null && fragment instanceof MyFramment) {
            fragment5 = fragment;
        }
    }


    public void checkUpdate(){
        System.out.print("++++++update");
        // The CHANNEL meta-data value is sent as the code query parameter; on a network failure,
        // onError only prints the message.
        OkHttpUtils
                .get()
                .url("http://update.example:8090/api_name.php")
                .addParams("code", AppUtils.getMetaData(getApplicationContext(), "CHANNEL"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        System.out.println("==update" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            System.out.println("==update" + response);
                            int versionCode = AppUtils.getVersionCode(getApplicationContext());
                            JSONObject json = new JSONObject(response);
                            // "1".equals matches only when "has" holds the string "1"; a numeric 1
                            // in the JSON skips the comparison.
                            if (json.has("has") && "1".equals(json.get("has"))) {
                                String versionName = json.getString("version");
                                String appname = json.getString("appname");

                                // Each dot-separated part is weighted by a power of 100, and the
                                // last part is added as is: "1.2.3" gives 1*100^2 + 2*100 + 3 =
                                // 10203, and "5" gives 5. A non-numeric part throws, is caught
                                // below and skips the prompt.
                                String[] versionCodes = versionName.split("\\.");
                                int code = 0;
                                for (int i = 0, j = versionCodes.length - 1; i < j; i++) {
                                    // The compound assignment casts the double product back to
                                    // int.
                                    code += Integer.parseInt(versionCodes[i]) * Math.pow(100, j - i);
                                }
                                code += Integer.parseInt(versionCodes[versionCodes.length - 1]);

                                // If the installed versionCode is equal or higher, nothing
                                // happens; only a lower one opens the uninstall dialog.
                                if (versionCode >= code) {
                                    //do nothing
                                } else {
                                    showUninstall(versionName);
                                }
                            }
                        } catch (Exception e) {
                            // JSON errors, a missing version or appname key and unparsable parts
                            // all end here, and no dialog is shown.
                            e.printStackTrace();
                        }
                    }
                });
    }

    final void showUninstall(String version) {
        // Not cancelable, so back and outside taps do not dismiss it. The button passes this app's
        // own package name to AppUtils.uninstallApk.
        AlertDialog.Builder builder = new AlertDialog.Builder(HandleMainActivity.this)
                .setCancelable(false)
                .setTitle("温馨提示")
                .setMessage("当前App已升级成" + version + ", 请卸载当前App!")
                .setPositiveButton("立即卸载", (dialog, which) -> {
                    AppUtils.uninstallApk(HandleMainActivity.this, getPackageName());
                });
        builder.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with TCAgent.onPause below, so TCAgent is told each time this screen enters and
        // leaves the foreground.
        TCAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Each case checks its own button, unchecks the other two, sets the title text and
        // switches to that tab's fragment; ids other than the three buttons are ignored.
        switch (checkedId) {
            case R.id.btn_tj:
                btntj.setChecked(true);
                btnlc.setChecked(false);
                btnhb.setChecked(false);
                title.setText(R.string.app_name);
                switchFragment(fragment1);

                break;
            case R.id.btn_lc:
                btnlc.setChecked(true);
                btntj.setChecked(false);
                btnhb.setChecked(false);
                title.setText("推荐");
                switchFragment(fragment2);

                break;
            case R.id.btn_hb:
                btnhb.setChecked(true);
                btnlc.setChecked(false);
                btntj.setChecked(false);
                title.setText("我的");
                switchFragment(fragment5);

                break;
            default:
                break;
        }
    }
}
