/*
 * Login screen that prefills the phone field with the last saved account and checks the phone and
 * password when the login button is clicked. It then calls the login service, stores the returned
 * profile values in SpUtil, and on code 0 opens MainActivity and finishes the current activity.
 * The other clicks route through ARouter to the reset-password, registration and terms screens.
 * All feedback is given by toast, and request errors show the ExceptionCause message.
 */
package com.calrelia.a30809.goodu.ui.login.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lf.applibrary.base.BaseDefaultFragment;
import com.example.lf.applibrary.bean.BaseSingleBean;
import com.example.lf.applibrary.engine.RetrofitFactory;
import com.example.lf.applibrary.engine.SubscriberFactory;
import com.example.lf.applibrary.util.EditTextUtil;
import com.example.lf.applibrary.utils.ObserverUtil;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.bean.login.LoginBean;
import com.calrelia.a30809.goodu.service.LoginService;
import com.calrelia.a30809.goodu.service.URLService;
import com.calrelia.a30809.goodu.ui.home.MainActivity;
import com.nordelor.common.bean.BaseBean;
import com.nordelor.common.engine.proxy.SimpleObserver;
import com.nordelor.common.exception.ExceptionCause;
import com.nordelor.common.utils.SpUtil;
import com.nordelor.common.utils.ToastUtil;

public class LoginFragment extends BaseDefaultFragment {

    @BindView(R.id.et_Phone)
    EditText etPhone;  //输入手机号

    @BindView(R.id.et_Password)
    EditText etPassword;//输入密码

    @BindView(R.id.tv_ForgetPassword)
    TextView tvForgetPassword;//忘记密码

    @BindView(R.id.bt_Register)
    TextView btRegister;//立即注册

    @BindView(R.id.tv_Login)
    TextView btLogin;//登陆

    @BindView(R.id.tv_Services)
    TextView tvServices;//协议

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public boolean requestHeadLayout() {
        return false;
    }

    @Override
    public String initHeadTitle() {
        return "登录";
    }


    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public void initData() {
        super.initData();
        // Reads the key that saveLoginInfoAndOpenMain writes, so the field shows the number from
        // the last login that returned data.
        etPhone.setText(SpUtil.getString("login_etphone"));//恢复上次登录的账号
    }


    public void getLogin() {
        // The base address is given inline here, unlike the other screens in this package, which
        // use URLService.URLDATA.
        LoginService service = RetrofitFactory.newRetrofitInstance("http://service.example:6767/").create(LoginService.class);
        // The password is passed first and the phone second; swapping them would send each value
        // in the other's slot.
        ObserverUtil.transform(service.getLogin(EditTextUtil.getEditText(etPassword),
                EditTextUtil.getEditText(etPhone), "YOUR_REGISTRATION_ID", URLService.MODEL), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver() {
                    @Override
                    protected void onNext1(BaseBean bean) {
                        saveLoginInfoAndOpenMain((BaseSingleBean) bean);
                    }

                    protected void saveLoginInfoAndOpenMain(final BaseSingleBean<LoginBean> bean) {
                        // Each value is read from bean.getData(), so this path needs the response
                        // to carry a data object.
                        SpUtil.putString("phone", bean.getData().getPn());
                        SpUtil.putString("login_etphone", EditTextUtil.getEditText(etPhone));
                        SpUtil.putString("login_etpassword", "");// the password is not kept on the phone; this clears one kept before
                        SpUtil.putString("name", bean.getData().getName());
                        SpUtil.putString("did", bean.getData().getDid());
                        SpUtil.putString("host", bean.getData().getHost());
                        SpUtil.putString("security", bean.getData().getSecurity());
                        SpUtil.putBoolean("is_login", true);
                        if (bean.getCode() == 0) {
                            ToastUtil.showShort("登录成功");
                            // MainActivity is started from the hosting activity, which then
                            // finishes, so pressing back from MainActivity does not return to this
                            // screen.
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.putExtra("name", "LoginFragment");
                            intent.putExtra("2", "2");
                            getActivity().startActivity(intent);
                            getActivity().finish();

                        } else {
                            ToastUtil.showShort("无效登录");
                        }

                    }

                    @Override
                    protected void onRequestError(ExceptionCause exceptionCause) {
                        super.onRequestError(exceptionCause);
                        ToastUtil.showShort(exceptionCause.showMsg());

                    }
                }));

    }

    @OnClick({R.id.tv_ForgetPassword, R.id.bt_Register, R.id.tv_Login, R.id.tv_Services})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ForgetPassword:
                // Each ARouter path string must match the path registered on the target activity,
                // or navigation finds no route.
                ARouter.getInstance().build("/activity/ResetPasswordActivity").navigation();

                break;
            case R.id.bt_Register:
                ARouter.getInstance().build("/activity/RegisterActivity").navigation();
                break;
            case R.id.tv_Login:
                // Phone and password are validated together; an invalid pair returns without
                // calling the server.
                if (EditTextUtil.isPhoneOrPasswordInvalid(EditTextUtil.getEditText(etPhone), EditTextUtil.getEditText(etPassword))) {
                    return;
                }
                getLogin();
                break;
            case R.id.tv_Services:
                ARouter.getInstance().build("/activity/Term_Activity").navigation();
                break;
            default:
                break;
        }
    }

}
