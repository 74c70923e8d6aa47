/*
 * A bottom bar for a featured item that holds praise, collection and free-contact controls and
 * shows the item's like and collect counts with icons for the liked and collected states. Each
 * constructor stores the context and calls initView. initView inflates the layout, binds the views
 * and passes each click through LoginUtils.isLogin to the one OnFeaturedBottomClickListener,
 * tagged with a type string. setBottomData repaints the counts and icons from a detail bean, and
 * the host supplies the listener through setOnFeaturedBottomClickListener.
 */
package com.alvatix.shouhushen.ui.featured.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.featured.model.FeaturedDetailsModel;
import com.alvatix.shouhushen.util.LoginUtils;

/***
 * 精选底部交易栏
 */
public class FeaturedBottomLayout extends LinearLayout {
    /**
     * Kept from the constructor for the login check in the click handlers and for loading icon
     * resources in setBottomData.
     */
    private Context mContext;

    @BindView(R.id.praise_tv)
    TextView praiseTv;
    @BindView(R.id.collection_tv)
    TextView collectionTv;
    @BindView(R.id.free_contact_rl)
    RelativeLayout freeContactRl;

    /**
     * These type strings are sent as the type argument of OnFeaturedBottomClickListener.onClick,
     * so one listener can tell which of the three controls was tapped.
     */
    public static final String TYPE_FEATURED_BOTTOM_BTN_PRAISE = "type_featured_bottom_btn_praise";
    public static final String TYPE_FEATURED_BOTTOM_BTN_COLLECTIONTV = "type_featured_bottom_btn_collection";
    public static final String TYPE_FEATURED_BOTTOM_BTN_FREE_CONTACT = "type_featured_bottom_btn_free_contact";


    /**
     * Read only when a control is clicked, not when initView attaches the handlers, so the host
     * can set it after construction.
     */
    public OnFeaturedBottomClickListener onFeaturedBottomClickListener;


    public FeaturedBottomLayout(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public FeaturedBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public FeaturedBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }


    /**
     * 初始化视图
     */
    private void initView() {
        // Inflating with this as root attaches the layout's views to this bar and returns the bar
        // itself, so the binding below searches inside it. Binding must come before the click
        // handlers are attached, because they use the bound fields.
        View view = View.inflate(getContext(), R.layout.featured_layout_bottom, this);
        ButterKnife.bind(this, view);
        //点赞
        praiseTv.setOnClickListener(v -> LoginUtils.isLogin(mContext, () -> onFeaturedBottomClickListener.onClick(v, TYPE_FEATURED_BOTTOM_BTN_PRAISE)));
        //收藏
        collectionTv.setOnClickListener(v -> LoginUtils.isLogin(mContext, () -> onFeaturedBottomClickListener.onClick(v, TYPE_FEATURED_BOTTOM_BTN_COLLECTIONTV)));
        //免费预约
        freeContactRl.setOnClickListener(v -> LoginUtils.isLogin(mContext, () -> onFeaturedBottomClickListener.onClick(v, TYPE_FEATURED_BOTTOM_BTN_FREE_CONTACT)));
    }

    /***
     * 为视图填充数据
     */
    public void setBottomData(FeaturedDetailsModel.ResultBean.VsChoicenessEnshrineDetailVoBean bean) {
        // The counts are turned into strings before display, so a like count of 12 shows as "12".
        praiseTv.setText(bean.getGiveLike() + "");
        collectionTv.setText(bean.getCollect() + "");
        //是否点赞过
        if (bean.isGiveLikeFlag()) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_featured_bottom_praiseed);
            // setCompoundDrawables draws a drawable at its current bounds, so the bounds are first
            // set to the drawable's minimum size; without this the icon would have no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Putting the icon in the top slot places it above the count text, and the null slots
            // clear any icons on the other sides.
            praiseTv.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_featured_bottom_praise);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            praiseTv.setCompoundDrawables(null, drawable, null, null);
        }
        //是否收藏过
        if (bean.isCollectFlag()) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_featured_bottom_collectioned);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            collectionTv.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_featured_bottom_collection);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            collectionTv.setCompoundDrawables(null, drawable, null, null);
        }
    }

    //**********************点击事件监听**********************//

    /**
     * 设置精选底部栏点击事件监听
     */
    public void setOnFeaturedBottomClickListener(OnFeaturedBottomClickListener onFeaturedBottomClickListener) {
        // Replaces any earlier listener; all three controls report to this one.
        this.onFeaturedBottomClickListener = onFeaturedBottomClickListener;
    }

    /**
     * The host implements this, and type is one of the three TYPE_FEATURED_BOTTOM_BTN constants.
     */
    public interface OnFeaturedBottomClickListener {
        /***
         * 精选底部栏点击事件
         *
         * @param view 底部按钮控件
         * @param type 事件类型
         *
         */
        void onClick(View view, String type);
    }
}
