/*
 * Settings screen: its rows open other screens by router path, and its logout button calls the
 * logout service. initData writes the app version into tvEdition through EditTextUtil. getLogout
 * sends the stored "did" and "security" values. With code 0 it stores is_login as false and opens
 * the login screen, with any other code it shows a failure toast, and in both cases it then
 * finishes the host activity.
 */
package com.calrelia.a30809.goodu.ui.my.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lf.applibrary.base.BaseDefaultFragment;
import com.example.lf.applibrary.engine.RetrofitFactory;
import com.example.lf.applibrary.engine.SubscriberFactory;
import com.example.lf.applibrary.util.EditTextUtil;
import com.example.lf.applibrary.utils.ObserverUtil;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.service.LoginService;
import com.nordelor.common.bean.BaseBean;
import com.nordelor.common.engine.proxy.SimpleObserver;
import com.nordelor.common.exception.ExceptionCause;
import com.nordelor.common.utils.SpUtil;
import com.nordelor.common.utils.ToastUtil;

import rx.Observable;

/**
 * Description:我的 - 设置
 */

public class SettingFragment extends BaseDefaultFragment {
    @BindView(R.id.ll_ChangePhone)
    LinearLayout llChangePhone;
    @BindView(R.id.ll_ChangePassword)
    LinearLayout llChangePassword;
    @BindView(R.id.ll_Service)
    LinearLayout llService;
    @BindView(R.id.tv_Edition)
    TextView tvEdition;
    @BindView(R.id.ll_About)
    LinearLayout llAbout;
    @BindView(R.id.bt_Logout)
    TextView btLogout;


    @Override
    public int getResLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public String initHeadTitle() {
        return "设置";
    }

    @Override
    public void initView(View view) {
        super.initView(view);


    }

    @Override
    public void initData() {
        super.initData();
        //版本号
        EditTextUtil.getVersion(getActivity(),tvEdition);

    }

    /**
     * 注销
     */
    private void getLogout() {

        // Builds its own Retrofit instance with a fixed base address instead of
        // URLService.URLDATA. The two values read from SpUtil are the logout parameters.
        LoginService logoutService = RetrofitFactory.newRetrofitInstance("http://service.example:6767/").create(LoginService.class);
        Observable<BaseBean> logout = logoutService.getLogout(SpUtil.getString("did"), SpUtil.getString("security"));

        ObserverUtil.transform(logout, this).subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
            @Override
            protected void onNext1(BaseBean bean) {
                // code 0成功
                if (bean.getCode() == 0) {
                    ToastUtil.showShort("注销成功");
                    SpUtil.putBoolean("is_login", false);
                    ARouter.getInstance().build("/activity/LoginActivity").navigation();

                } else {
                    ToastUtil.showShort("注销失败");
                }
                // Runs whether or not the code was 0, so a failed logout still closes this screen.
                getActivity().finish();
            }

            @Override
            protected void onRequestError(ExceptionCause cause) {
                super.onRequestError(cause);
                // This error path shows the message and does not finish the activity itself.
                ToastUtil.showShort(cause.showMsg());
            }


        }));

    }

    /**
     * One click handler is bound to five views by id. Every case except logout only opens a screen
     * by router path and expects no result.
     */
    @OnClick({R.id.bt_Logout, R.id.ll_ChangePhone, R.id.ll_ChangePassword, R.id.ll_About, R.id.ll_Service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_Logout://退出
                getLogout();
                break;
            case R.id.ll_ChangePhone://修改手机号
                ARouter.getInstance().build("/activity/ChangeAccountActivity").navigation();
                break;
            case R.id.ll_ChangePassword://修改密码
                ARouter.getInstance().build("/activity/ChangpasswordActivity").navigation();
                break;
            case R.id.ll_About://关于我们
                ARouter.getInstance().build("/activity/IndexActivity").navigation();
                break;
            case R.id.ll_Service:
                ARouter.getInstance().build("/activity/Term_Activity").navigation();
                break;
        }
    }
}
