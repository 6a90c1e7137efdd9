/*
 * Drives a registration screen where the user types a phone number, asks for a verification code,
 * then submits phone, code and password, and on success is logged in and taken to the main screen.
 * Clicks reach onViewClicked, which checks the phone number and then calls getCode or getRegister.
 * A register response with code 0 chains into getLogin, which writes the returned account data to
 * shared preferences and starts MainActivity. Each request builds its own Retrofit service for the
 * same base URL and passes through ObserverUtil.transform with this fragment. The view fields are
 * assigned by RegisterFragment_ViewBinding, which also routes the button clicks here.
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
import com.example.lf.applibrary.util.CodeUtil;
import com.example.lf.applibrary.util.EditTextUtil;
import com.example.lf.applibrary.utils.ObserverUtil;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.bean.login.LoginBean;
import com.calrelia.a30809.goodu.bean.login.RegisterBean;
import com.calrelia.a30809.goodu.service.LoginService;
import com.calrelia.a30809.goodu.service.URLService;
import com.calrelia.a30809.goodu.ui.home.MainActivity;
import com.nordelor.common.bean.BaseBean;
import com.nordelor.common.engine.proxy.SimpleObserver;
import com.nordelor.common.exception.ExceptionCause;
import com.nordelor.common.utils.DESUtils;
import com.nordelor.common.utils.SpUtil;
import com.nordelor.common.utils.ToastUtil;

/**
 * 注册界面
 */
public class RegisterFragment  extends BaseDefaultFragment{


    /**
     * Phone number input, read by all three requests and by the click checks, and saved as
     * login_etphone after a login.
     */
    @BindView(R.id.et_Phones)
    EditText etPhones;
    /**
     * Verification code typed by the user; only getRegister sends it.
     */
    @BindView(R.id.et_Codes)
    EditText etCodes;
    /**
     * Button that requests a code; it is handed to CodeUtil.getCode once a request has been
     * started.
     */
    @BindView(R.id.tv_Codes)
    TextView tvCodes;
    /**
     * Password input, sent by both getRegister and getLogin, so the login after registering uses
     * the password just registered.
     */
    @BindView(R.id.et_Passwords)
    EditText etPasswords;
    @BindView(R.id.tv_Registers)
    TextView tvRegisters;
    @BindView(R.id.tv_Services)
    TextView tvServices;



    @Override
    public int getResLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public String initHeadTitle() {
        return "注册";
    }

    @Override
    public void initView(View v) {
        super.initView(v);

    }


    /**
     * 获取注册验证码接口
     */
    private void getCode() {
        // The signature is built from the trimmed phone text joined with a fixed salt.
        final String mPhone = etPhones.getText().toString().trim();

        String md5Str = null;
        try {
            // If hashing throws, the exception is only printed.
            md5Str = DESUtils.getMD5Str(mPhone + "YOUR_SIGN_SALT");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // substring(8, 24) keeps the 16 characters from index 8 up to, but not including, index 24
        // of the digest string, and these are sent as the sign.
        String sign = md5Str.substring(8, 24);


        // Sends the app key, the phone and the sign; the fragment is passed to
        // ObserverUtil.transform and the observer is wrapped by SubscriberFactory.
        ObserverUtil.transform(RetrofitFactory.newRetrofitInstance("http://api.example:6767/").create(LoginService.class)
                .getRegisterCode("YOUR_APP_KEY", EditTextUtil.getEditText(etPhones), sign), RegisterFragment.this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>(){
                    @Override
                    protected void onNext1(BaseBean baseBean) {
                        // Code 0 means the code was sent, -2 that the number is already
                        // registered, and any other code is shown as a general input error.
                        if(baseBean.getCode()==0){
                            ToastUtil.showShort("验证码已发送");
                        }else if(baseBean.getCode()==-2){
                            ToastUtil.showShort("手机号已注册");
                        }else {
                            ToastUtil.showShort("输入错误");
                        }
                    }
                    @Override
                    protected void onRequestError(ExceptionCause exceptionCause) {
                        // The superclass handling runs first, then the error's message is shown as
                        // a toast.
                        super.onRequestError(exceptionCause);
                        ToastUtil.showShort(exceptionCause.showMsg());
                    }
                }));
    }
    /**
     * 注册登录接口
     */
    private void getLogin() {
        // Logs in with the password and phone as typed, the app key and URLService.MODEL; it is
        // called only from handleRegister after a register response with code 0.
        ObserverUtil.transform(RetrofitFactory.newRetrofitInstance("http://api.example:6767/").create(LoginService.class)
                .getLogin(EditTextUtil.getEditText(etPasswords), EditTextUtil.getEditText(etPhones), "YOUR_APP_KEY", URLService.MODEL), RegisterFragment.this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver() {
                    @Override
                    protected void onNext1(BaseBean baseBean) {
                        // The raw SimpleObserver delivers a BaseBean, which is cast unchecked to
                        // BaseSingleBean<LoginBean> so the response data can be read.
                        handleLogin((BaseSingleBean<LoginBean>) baseBean);
                    }
                    protected void handleLogin(BaseSingleBean<LoginBean> baseBean){
                        // The account fields and is_login=true are written before the code is
                        // checked, so they are stored whatever code the response carries.
                        SpUtil.putString("phone", baseBean.getData().getPn());
                        SpUtil.putString("login_etphone",EditTextUtil.getEditText(etPhones));
                        SpUtil.putString("login_etpassword","");// the password is not kept on the phone; this clears one kept before
                        SpUtil.putString("name", baseBean.getData().getName());
                        SpUtil.putString("did", baseBean.getData().getDid());
                        SpUtil.putString("host", baseBean.getData().getHost());
                        SpUtil.putString("security", baseBean.getData().getSecurity());
                        SpUtil.putBoolean("is_login", true);
                        // Only code 0 opens MainActivity; the extras name=RegisterFragment and key
                        // "1" differ from the ones ResetPasswordFragment sends.
                        if(baseBean.getCode()==0) {
                            ToastUtil.showShort("登录成功");
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.putExtra("name","RegisterFragment");
                            intent.putExtra("1","1");
                            getActivity().startActivity(intent);
                            // Finishing the host activity takes the login screens off the back
                            // stack, so Back does not return to them.
                            getActivity().finish();
                        }else {
                            ToastUtil.showShort("无效登录");
                        }
                    }
                    @Override
                    protected void onRequestError(ExceptionCause exceptionCause) {
                        super.onRequestError(exceptionCause);
                        ToastUtil.showShort(""+exceptionCause.showMsg());
                    }
                }));
    }

    /**
     * 请求注册接口
     */
    private void getRegister() {
        // Sends password, phone, typed code and MODEL; unlike getCode and getLogin, no app key is
        // passed.
        ObserverUtil.transform(RetrofitFactory.newRetrofitInstance("http://api.example:6767/").create(LoginService.class)
                .getRegister(EditTextUtil.getEditText(etPasswords), EditTextUtil.getEditText(etPhones),EditTextUtil.getEditText(etCodes), URLService.MODEL), RegisterFragment.this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver() {
                    @Override
                    protected void onNext1(BaseBean baseBean) {
                        handleRegister((BaseSingleBean<RegisterBean>) baseBean);
                    }
                    protected void handleRegister(BaseSingleBean<RegisterBean> baseBean){
                        // Name and pn are saved before the code check, whatever the result.
                        SpUtil.putString("name", baseBean.getData().getName());
                        SpUtil.putString("pn", baseBean.getData().getPn());
                        // On code 0 the login request starts with the same inputs, so the user is
                        // not asked to sign in again.
                        if(baseBean.getCode()==0){
                            ToastUtil.showShort("注册成功，正在登录...");
                            getLogin();
                        }else {
                            ToastUtil.showShort("注册失败");
                        }
                    }
                    @Override
                    protected void onRequestError(ExceptionCause exceptionCause) {
                        super.onRequestError(exceptionCause);
                        ToastUtil.showShort(""+exceptionCause.showMsg());
                    }
                }));
    }


    /**
     * 验证码、注册、服务条款
     */
    @OnClick({R.id.tv_Codes, R.id.tv_Registers, R.id.tv_Services})
    public void onViewClicked(View view) {

        // Each of the three buttons is bound to this one handler, and the view id selects the
        // action.
        switch (view.getId()) {
            case R.id.tv_Codes:         //获取验证码

                // Requests start only when EditTextUtil.isPhoneInvalid returns false for the typed
                // number; otherwise the click does nothing here.
                if(!EditTextUtil.isPhoneInvalid(EditTextUtil.getEditText(etPhones))) {
                    getCode();
                    // CodeUtil.getCode is called right after the request starts, not when the
                    // response arrives, so it runs even if the request later fails.
                    CodeUtil.getCode(tvCodes);
                }
                break;
            case R.id.tv_Registers:     //请求注册

                if(!EditTextUtil.isPhoneInvalid(EditTextUtil.getEditText(etPhones))) {
                    getRegister();
                }
                break;
            case R.id.tv_Services:      //用户服务条款

                // Opens the terms screen through ARouter by its path, with no phone check.
                ARouter.getInstance().build("/activity/Term_Activity").navigation();

                break;
        }
    }
}
