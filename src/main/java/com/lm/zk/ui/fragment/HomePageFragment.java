/*
 * Shows a home screen made of an auto-turning image banner above a single-column list of Info
 * items read from a bundled JSON asset. onCreateView builds the views first and only then starts
 * loading, because the load result is handed to the adapter that initViews creates. Loading reads
 * and parses the asset on an IO thread and stores the parsed list in mTotalDatas. It then switches
 * to the main thread to copy that list into the adapter. Tapping a row opens WebViewActivity with
 * that row's URL.
 */
package com.lm.zk.ui.fragment;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.lm.zk.R;
import com.lm.zk.adapter.HomeDataAdapter;
import com.lm.zk.model.ConvernBannerInfo;
import com.lm.zk.model.Info;
import com.lm.zk.model.InfoList;
import com.lm.zk.ui.activity.WebViewActivity;
import com.lm.zk.utils.JsonUtils;
import com.lm.zk.utils.LocalImageHolderView;
import com.lm.zk.widget.RecycleViewItemDivider;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePageFragment extends Fragment implements AdapterView.OnItemClickListener, ViewPager.OnPageChangeListener {
    /**
     * Each successful parse appends one list here, and readers only use index 0. A second parse
     * after view recreation therefore leaves the displayed data coming from the first entry.
     */
    private List<ArrayList<Info>> mTotalDatas = new ArrayList<>();
    private RecyclerView licairv;
    private HomeDataAdapter licaiAdapter;
    private ConvenientBanner mConvenientBanner;
    private ArrayList<Integer> localImages = new ArrayList<>();
    private ArrayList<ConvernBannerInfo> convenientBannerInfo = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment1_layout, container, false);
        initViews(rootView);
        parseData();
        return rootView;
    }

    private void initViews(View rootView) {
        licairv = rootView.findViewById(R.id.licai_rv);
        //设置布局管理器
        licairv.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        //recycleView添加分割线
        int padding = getResources().getDimensionPixelSize(R.dimen.padding);
        // Only bottom padding is set, giving the last row room below it. The staggered grid above
        // has one span, so it lays rows out as a plain vertical list.
        licairv.setPadding(0, 0, 0, padding);
        licairv.addItemDecoration(new RecycleViewItemDivider(getActivity()));
        // Created without data; rows arrive later from parseData's setDatas call.
        licaiAdapter = new HomeDataAdapter(getContext());
        //轮播
        mConvenientBanner = rootView.findViewById(R.id.banner_home_page_convenientBanner);
        setConvenientBanner();
        licaiAdapter.setOnItemClickListener((parent, childView, position) -> {
            // position indexes the adapter's own copied list, not mTotalDatas. The title argument
            // is an empty string.
            WebViewActivity.startActivity(getActivity(), "", licaiAdapter.getDatas().get(position).getUrl());

        });
        licairv.setAdapter(licaiAdapter);
    }

    /**
     * Looks up a static int field by name through reflection, e.g. getResId("img_banner_01",
     * R.mipmap.class) returns that constant. getInt ignores its argument for a static field. A
     * missing name, an instance field or a non-int type all end in the catch and return -1.
     */
    public static int getResId(String variableName, Class<?> c) {
        int integer;
        try {
            Field idField = c.getDeclaredField(variableName);
            integer = idField.getInt(idField);
        } catch (Exception e) {
            integer = -1;
            e.printStackTrace();
        }
        return integer;
    }

    /**
     * Refills the field list with the three banner pages, so a new view shows them once. Pages
     * flip every 2000 ms.
     */
    public void setConvenientBanner() {
        convenientBannerInfo.clear();
        convenientBannerInfo.add(new ConvernBannerInfo(R.mipmap.img_banner_01, ""));
        convenientBannerInfo.add(new ConvernBannerInfo(R.mipmap.img_banner_02, ""));
        convenientBannerInfo.add(new ConvernBannerInfo(R.mipmap.img_banner_03, ""));
        // The creator makes one LocalImageHolderView per page. The two indicator icons draw the
        // page dots, centred horizontally.
        mConvenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new LocalImageHolderView();
                    }
                }, convenientBannerInfo)
                .setPointViewVisible(true)
                .startTurning(2000)
                .setPageIndicator(new int[]{R.mipmap.icon_yuan01, R.mipmap.icon_yuan02})
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    /**
     * 模拟请求json，异步加载数据
     */
    private void parseData() {
        Log.e("parseData", "parseDatarun");
        // This body runs on each subscription. subscribeOn(Schedulers.io()) keeps the asset read
        // and JSON parse off the main thread, and observeOn moves the callbacks back to the main
        // thread, where the adapter is updated.
        Observable<List<ArrayList<Info>>> observable = Observable.create((Observable.OnSubscribe<List<ArrayList<Info>>>) subscriber -> {
            // local json
            InputStream is = null;
            try {
                AssetManager am = getResources().getAssets();
                is = am.open("toutiao.json");
                BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
                String line = "";
                String json = "";
                while ((line = br.readLine()) != null) {
                    // Lines are trimmed and joined with no separator, so every line break and each
                    // line's edge spaces are dropped before parsing, e.g. '  {"a":' and ' 1}'
                    // become {"a":1}.
                    json += line.trim();
                }
                br.close();
                json = json.trim();
                mTotalDatas.add(JsonUtils.jsonToJavaBean(json, InfoList.class).list);
                Log.i("size++++++", mTotalDatas.get(0).size() + "");
            } catch (Exception e) {
                e.printStackTrace();
                subscriber.onError(e);
            } finally {
                // Runs whether or not reading failed. Any IOException from this second close is
                // ignored.
                if (is != null)
                    try {
                        is.close();
                    } catch (IOException e) {
                    }
            }
            subscriber.onNext(null);
            subscriber.onCompleted();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // The emitted value is always null and is ignored. Items are copied from
        // mTotalDatas.get(0) into a new list, so the adapter does not hold the field's list.
        observable.subscribe(ignored -> {
            List<Info> info = new ArrayList<>();
            for (int i = 0; i < mTotalDatas.get(0).size(); i++) {
                info.add(mTotalDatas.get(0).get(i));
            }
            licaiAdapter.setDatas(info);
        }, throwable -> {
            // A load failure only logs, and the list keeps whatever it showed before.
            Log.e("TAG", "数据加载失败");
        }, () -> {
        });
    }

    /**
     * These interface callbacks have empty bodies, so page changes and item clicks delivered to
     * them have no effect.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


}
