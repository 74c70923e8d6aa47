/*
 * ViewModel base that runs Flowable network requests and builds signed request parameters. The
 * Context-taking loadNetData overloads all lead to the six-argument form. That form fills in
 * default success, error and completion handlers and asks the delegate to show loading when
 * isShowLoading is set. It then subscribes on the io scheduler, observes on the main thread, and
 * keeps the subscription in a CompositeDisposable that onStop clears. factoryParameter adds appId,
 * a timestamp and a signature to caller parameters.
 */
package com.alvatix.shouhushen.base;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.common.LoadingFragment;
import com.alvatix.shouhushen.common.Logger;
import com.alvatix.shouhushen.repository.ErrorRepository;
import com.alvatix.shouhushen.util.AppSignUtils;
import com.alvatix.shouhushen.util.PreferencesUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class BaseViewModel extends ViewModel {

    /**
     * Set by BaseActivity or BaseFragment. When it is null no loading dialog is shown, yet
     * dismissLoading here still acts on LoadingFragment directly.
     */
    protected BaseViewModelDelegate delegate;
    public Integer page = 1;
    /**
     * When false, loadNetData skips showing the loading dialog, but the dismiss calls still run.
     */
    protected boolean isShowLoading = true;
    private static final String TAG = BaseViewModel.class.getSimpleName();

    /**
     * Holds the subscriptions made by the six-argument loadNetData so onStop can cancel them
     * together; clear, unlike dispose, still accepts later requests.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    public static final int CODE_SUCCESS_DATA = 200;
    public static final int CODE_SUCCESS_NO_DATA = 201;
    public static final int CODE_TIPS_MSG = 202;


    /**
     * 封装好加载网络数据的公共方法
     * onError预留，有需要的话可以实现
     */
    protected void loadNetData(Flowable<? extends BaseModel> flowable) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseModel>() {
                    @Override
                    public void onSubscribe(Subscription s) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Each shorter overload passes null for the handlers it leaves out, so the defaults in the
     * six-argument form apply.
     */
    protected void loadNetData(Context context, Flowable<? extends BaseModel> flowable, @Nullable Consumer<BaseModel> consumer) {
        loadNetData(context, flowable, consumer, null);
    }

    protected void loadNetData(Context context, Flowable<? extends BaseModel> flowable, @Nullable Consumer<BaseModel> consumer, @Nullable BaseViewModel.BaseFailureListener listener) {
        loadNetData(context, flowable, consumer, listener, null);
    }

    protected void loadNetData(Context context, Flowable<? extends BaseModel> flowable, @Nullable Consumer<BaseModel> consumer, @Nullable BaseViewModel.BaseFailureListener listener, @Nullable Consumer<Throwable> consumerThrowable) {
        // The argument order changes here: the throwable consumer comes before the action, and the
        // listener moves to the end.
        loadNetData(context, flowable, consumer, consumerThrowable, null, listener);
    }

    protected void loadNetData(Context context, Flowable<? extends BaseModel> flowable, @Nullable Consumer<BaseModel> consumer, @Nullable Consumer<Throwable> consumerThrowable, @Nullable Action action,@Nullable BaseViewModel.BaseFailureListener listener) {
        // The default error handler hides loading and gets a message from ErrorRepository. It
        // shows the message as a toast unless it equals the fixed server-error text, calls the
        // failure listener if one was given, and logs the error. A caller-supplied
        // consumerThrowable replaces all of this, so the listener is then never called.
        if (consumerThrowable == null) {
            consumerThrowable = throwable -> {
                dismissLoading();
                final String errorMessage = ErrorRepository.getErrorMessage(context, throwable);
                if (!errorMessage.equals("服务器出错了，请稍后重试！")) {
                    ToastUtils.showLong(errorMessage);
                }
                if (listener != null) {
                    listener.failure();
                }
                Logger.e("BaseViewModel-----", throwable.getMessage(), throwable);
            };
        }
        // The default completion only hides loading; a custom action replaces it and must hide
        // loading itself.
        if (action == null) {
            action = () -> dismissLoading();
        }
        // A no-op consumer lets callers pass null when they only care about completion or errors.
        if (consumer == null) {
            consumer = baseModel -> { };
        }
        if (isShowLoading) {
            if (delegate != null) {
                this.delegate.showLoading();
            }
        }
        // doOnCancel also hides loading when onStop clears a request that has not finished.
        mDisposable.add(flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCancel(() -> dismissLoading())
                .subscribe(consumer, consumerThrowable, action)
        );
    }

    public void onStop() {
        mDisposable.clear();
    }

    public void setDelegate(BaseViewModelDelegate delegate) {
        this.delegate = delegate;
    }

    public BaseViewModelDelegate getDelegate() {
        return delegate;
    }

    public interface BaseViewModelDelegate {
        void showLoading();

        void dismissLoading();
    }

    public interface BaseFailureListener {
        void failure();
    }

    public interface BaseSuccessListener {
        void success();
    }

    public void setShowLoading(boolean isShowLoading) {
        this.isShowLoading = isShowLoading;
    }

    /**
     * 构造网络请求需要的参数并生成签名
     */
    protected static Map<String, Object> factoryParameter(Context context, Map<String, Object> mapValue) {
        // Copies mapValue, starting empty when it is null, so the caller's map is not changed; any
        // appId or timestamp key in it is overwritten.
        HashMap<String, Object> param = new HashMap<>();
        if (mapValue != null) {
            param.putAll(mapValue);
        }
        param.put("appId", PreferencesUtils.getString(context, "appId", ""));
        param.put("timestamp", Long.toString(System.currentTimeMillis()));
        String sign = AppSignUtils.getSignCode(param, PreferencesUtils.getString(context, "app_key", ""));
        // sign is added only after signing, so the signature covers appId, timestamp and the
        // caller parameters but not itself.
        param.put("sign", sign);
        return param;
    }

    private void dismissLoading() {
        // Same 200 ms delayed, recheck-then-dismiss logic as BaseActivity, used by the error,
        // completion and cancel paths.
        new Handler().postDelayed(() -> {
            if (LoadingFragment.getInstance().isAdded()) {
                LoadingFragment.getInstance().dismiss();
            }
        }, 200);
    }
}
