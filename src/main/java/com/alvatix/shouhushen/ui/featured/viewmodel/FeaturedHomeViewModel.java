/*
 * Backs the featured home screen: it builds one list fragment per tab, holds local banner images,
 * fetches advertising banners and pages through the content list. Tabs are two parallel arrays,
 * titles shown to the user and values sent as category or status, matched by index.
 * getChoicenessList reads the public categoryId, keyword and mStatus fields plus the inherited
 * page counter, picks an endpoint in getFlowable, and fills mList. getmList hands out that same
 * list object, so an adapter bound to it sees each refresh.
 */
package com.alvatix.shouhushen.ui.featured.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseModel;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.featured.fragment.FeaturedFragment;
import com.alvatix.shouhushen.ui.featured.model.FeaturedHomeModel;
import com.alvatix.shouhushen.ui.monitor.model.MonitorHomeBannerViewModel;
import com.alvatix.shouhushen.util.PreferencesUtils;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeaturedHomeViewModel extends BaseViewModel {
    //Banner
    private List<Integer> mBannerList = new ArrayList<>();
    /**
     * Server banners, replaced as a whole on each successful getBannerList call.
     */
    private List<MonitorHomeBannerViewModel.ResultBean.RecordsBean> bannerList = new ArrayList<>();
    //Fragment
    private ArrayList<Fragment> mFragmentList;
    //内容
    private List<FeaturedHomeModel.ResultBean.RecordsBean> mList = new ArrayList<>();
    //内容分类ID
    public String categoryId = "";
    //搜索关键字
    public String keyword = "";
    // 标题
    private String mTabTitles[] = {"活动", "建材", "案例", "攻略", "收藏"};
    //请求参数
    public String mTabTitleValue[] = {"1", "2", "3", "4", "featured_collect"};
    //当前
    public String mStatus = "1";

    public StringBuffer mHistoryDataSb = new StringBuffer();

    /**
     * Builds the fragments once and caches them; tab i gets mTabTitleValue[i], so the fifth tab
     * gets "featured_collect". Both arrays must keep the same length, since the loop runs over the
     * titles and indexes the values.
     */
    public ArrayList<Fragment> getFragmentList() {
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            for (int i = 0; i < mTabTitles.length; i++) {
                mFragmentList.add(FeaturedFragment.newInstance(mTabTitleValue[i]));
            }
        }
        return mFragmentList;
    }

    public String[] getTabTitles() {
        return mTabTitles;
    }

    /**
     * Appends three local images on every call, so calling it twice lists each image twice.
     */
    public void initBannerData() {
        mBannerList.add(R.mipmap.ic_featured_home_banner);
        mBannerList.add(R.mipmap.ic_featured_home_banner1);
        mBannerList.add(R.mipmap.ic_featured_home_banner3);
    }

    //获取内容列表
    public void getChoicenessList(Context context,
                                  BaseSuccessListener baseSuccessListener, BaseFailureListener setBaseFailureListener) {
        Map<String, Object> map = new HashMap<>();
        // An empty categoryId falls back to the current tab value, e.g. categoryId "" with mStatus
        // "3" sends categoryId "3".
        map.put("categoryId", TextUtils.isEmpty(categoryId) ? mStatus : categoryId);
        map.put("keyword", keyword);
        // page is the inherited counter; nothing here changes it, and the value 1 is treated below
        // as a refresh.
        map.put("pageNo", page);
        map.put("pageSize", AppConstant.PAGE_SIZE_I);
        loadNetData(context, getFlowable(context, map), model -> {
            if (model.isSuccess()) {
                FeaturedHomeModel featuredModel = (FeaturedHomeModel) model;
                // A refresh empties the list before any append, even when the success code carries
                // no data, so page 1 with no data leaves the list empty.
                if (page.intValue() == 1) {
                    mList.clear();
                }
                if (model.getCode() == CODE_SUCCESS_DATA) {

                    mList.addAll(featuredModel.getResult().getRecords());

                }
                if (baseSuccessListener != null) {
                    baseSuccessListener.success();
                }
            } else {
                if (setBaseFailureListener != null) {
                    setBaseFailureListener.failure();
                }
                ToastUtils.showLong(model.getMessage());
            }
        }, () -> {
            // Request error: the caller is told, but no toast is shown.
            if (setBaseFailureListener != null) {
                setBaseFailureListener.failure();
            }
        });
    }

    /**
     * Chooses among three endpoints: mStatus "featured_collect" uses the collect list; otherwise
     * an empty stored token uses the signed-out list, and any token uses the regular list. The
     * choice looks at mStatus, not categoryId.
     */
    private Flowable<? extends BaseModel> getFlowable(Context context, Map<String, Object> map) {
        return mStatus.equals("featured_collect") ? WebRepository.getWebService().getChoicenessCollectList(factoryParameter(context, map)) :
                TextUtils.isEmpty(PreferencesUtils.getString(context, "token")) ? WebRepository.getWebService().getChoicenessListByNotLogin(factoryParameter(context, map)) :
                        WebRepository.getWebService().getChoicenessList(factoryParameter(context, map))
                ;
    }

    //获取内容广告
    public void getBannerList(Context context,
                              BaseSuccessListener baseSuccessListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PreferencesUtils.getString(context, "user_id", "0"));
        map.put("location", "feature");
        // Shares the inherited page counter with the content list and asks for up to 100 banners
        // in one page.
        map.put("pageNo", page);
        map.put("pageSize", 100);
        loadNetData(context, WebRepository.getWebService().getChoicenessAdvertising(factoryParameter(context, map)), model -> {
            if (model.getCode() == CODE_SUCCESS_DATA) {
                MonitorHomeBannerViewModel.ResultBean result = ((MonitorHomeBannerViewModel) model).getResult();
                bannerList.clear();
                bannerList.addAll(result.getRecords());
                if (baseSuccessListener != null) {
                    baseSuccessListener.success();
                }
            } else {
                ToastUtils.showLong(model.getMessage());
            }


        });
    }

    public List<FeaturedHomeModel.ResultBean.RecordsBean> getmList() {
        return mList;
    }

    public List<MonitorHomeBannerViewModel.ResultBean.RecordsBean> getBannerList() {
        return bannerList;
    }
}
