/*
 * A bottom bar on a merchant detail screen with phone consulting, online consulting and free
 * booking controls. Construction inflates the layout, binds the views and passes each click
 * through LoginUtils.isLogin to the single OnMerchantBottomClickListener, with a type string
 * naming the control. setBottomData uses the bean's appointment flag to switch the booking control
 * between its booked and unbooked look.
 */
package com.alvatix.shouhushen.ui.featured.layout;

import android.content.Context;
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
 * 商家底部交易栏
 */
public class FeaturedMerchantDetailsBottomLayout extends LinearLayout {
    /**
     * Kept for the LoginUtils check made in each click handler.
     */
    private Context mContext;

    @BindView(R.id.phone_consulting_tv)
    TextView phoneConsultingTv;
    @BindView(R.id.online_tv)
    TextView onlineTv;
    /**
     * This is the label inside freeContactRl. The click handler is on the container, and this text
     * changes only in setBottomData.
     */
    @BindView(R.id.free_contact_tv)
    TextView freeContactTv;
    @BindView(R.id.free_contact_rl)
    RelativeLayout freeContactRl;

    /**
     * These three type strings are the values passed to OnMerchantBottomClickListener.onClick.
     */
    public static final String TYPE_MERCHANT_BOTTOM_PHONE = "type_merchant_bottom_phone";//电话咨询
    public static final String TYPE_MERCHANT_BOTTOM_ONLINE = "type_merchant_bottom_online";//在线咨询
    public static final String TYPE_MERCHANT_BOTTOM_BTN_FREE_CONTACT = "type_merchant_bottom_btn_free_contact";//免费预约


    public OnMerchantBottomClickListener onMerchantBottomClickListener;


    public FeaturedMerchantDetailsBottomLayout(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public FeaturedMerchantDetailsBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public FeaturedMerchantDetailsBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }


    /**
     * 初始化视图
     */
    private void initView() {
        // Inflating with this as root attaches the views to this bar, so the binding below finds
        // them inside it. The binding must run before the handlers are attached, because the
        // handlers use the bound fields.
        View view = View.inflate(getContext(), R.layout.featured_layout_merchant_details_bottom, this);
        ButterKnife.bind(this, view);
        //电话咨询
        phoneConsultingTv.setOnClickListener(v -> LoginUtils.isLogin(mContext, () -> onMerchantBottomClickListener.onClick(v, TYPE_MERCHANT_BOTTOM_PHONE)));
        //在线咨询
        onlineTv.setOnClickListener(v -> LoginUtils.isLogin(mContext, () -> onMerchantBottomClickListener.onClick(v, TYPE_MERCHANT_BOTTOM_ONLINE)));
        //免费预约
        freeContactRl.setOnClickListener(v -> LoginUtils.isLogin(mContext, () -> onMerchantBottomClickListener.onClick(v, TYPE_MERCHANT_BOTTOM_BTN_FREE_CONTACT)));
    }

    /***
     * 为视图填充数据
     */
    public void setBottomData(FeaturedDetailsModel.ResultBean.VsChoicenessEnshrineDetailVoBean bean) {
        //是否预约过
        if (bean.isAppointmentFlag()) {
            // When the bean is already booked, the label offers cancelling and the checked
            // background marks the booked state. Otherwise the plain background and the
            // free-booking label are shown.
            freeContactTv.setText("取消预约");
            freeContactRl.setBackgroundResource(R.drawable.featured_bottom_comment_bg_checked);
        } else {
            freeContactTv.setText("免费预约");
            freeContactRl.setBackgroundResource(R.drawable.featured_bottom_comment_bg);
        }
    }

    //**********************点击事件监听**********************//

    /**
     * 设置商家底部栏点击事件监听
     */
    public void setOnMerchantBottomClickListener(OnMerchantBottomClickListener onMerchantBottomClickListener) {
        // Read only at click time, so it may be set after construction; all three controls report
        // to this one listener.
        this.onMerchantBottomClickListener = onMerchantBottomClickListener;
    }

    /**
     * The host implements this, and type is one of the three TYPE_MERCHANT_BOTTOM constants.
     */
    public interface OnMerchantBottomClickListener {
        /***
         * 商家底部栏点击事件
         *
         * @param view 底部按钮控件
         * @param type 事件类型
         *
         */
        void onClick(View view, String type);
    }
}
