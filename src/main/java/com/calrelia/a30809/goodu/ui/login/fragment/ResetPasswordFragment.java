/*
 * Drives a password reset screen. The phone field is filled from the saved "phone" preference; the
 * user then requests a code and submits a new password with the phone and code, and on success is
 * logged in and taken to the main screen. onViewClicked checks the phone and calls getCode or
 * getReset, and a reset response with code 0 chains into getLogin, which stores the returned
 * account data and starts MainActivity. The flow follows RegisterFragment and differs in its
 * endpoints, the error code reported for a code request, and the extras sent to MainActivity.
 */
package com.calrelia.a30809.goodu.ui.login.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lf.applibrary.base.BaseDefaultFragment;
import com.example.lf.applibrary.bean.BaseSingleBean;
import com.example.lf.applibrary.engine.RetrofitFactory;
import com.example.lf.applibrary.engine.SubscriberFactory;
import com.example.lf.applibrary.util.CodeUtil;
import com.example.lf.applibrary.util.EditTextUtil;
import com.example.lf.applibrary.utils.ObserverUtil;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.bean.login.LoginBean;
import com.calrelia.a30809.goodu.bean.login.ResetBean;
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
 * 重置密码界面
 */
public class ResetPasswordFragment extends BaseDefaultFragment {


    /**
     * Phone input, prefilled in initView and read by all three requests.
     */
    @BindView(R.id.et_PPhone)
    EditText etPhone;
    /**
     * Verification code input, sent only by getReset.
     */
    @BindView(R.id.et_PCode)
    EditText etCode;
    @BindView(R.id.tv_PCode)
    TextView tvCode;
    /**
     * New password input; getLogin sends it too, so the login after a reset uses the new password.
     */
    @BindView(R.id.et_PPassword)
    EditText etPassword;
    @BindView(R.id.tv_PRegister)
    TextView tvRegister;

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_resetpassword;
    }

    @Override
    public String initHeadTitle() {
        return "重置密码";
    }

    @Override
    public void initView(View v) {
        super.initView(v);

        // Fills in the number that the last login in either fragment saved under "phone" from its
        // response.
        etPhone.setText(SpUtil.getString("phone"));


    }


    /**
     * 获取重置密码验证码接口
     */
    private void getCode() {

        // As in RegisterFragment, the sign comes from the trimmed phone text joined with a fixed
        // salt.
        final String mPhone = etPhone.getText().toString().trim();

        String md5Str = null;
        try {
            md5Str = DESUtils.getMD5Str(mPhone + "YOUR_SIGN_SALT");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Keeps the 16 characters from index 8 up to index 24 of the digest string as the sign.
        String sign = md5Str.substring(8, 24);


        // Requests a reset code with the app key, the phone and the sign.
        ObserverUtil.transform(RetrofitFactory.newRetrofitInstance("http://api.example:6767/").create(LoginService.class)
                .getResetCode("YOUR_APP_KEY", EditTextUtil.getEditText(etPhone), sign), ResetPasswordFragment.this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>(){
                    @Override
                    protected void onNext1(BaseBean baseBean) {
                        // Code 0 means the code was sent, -4 that the number does not exist, and
                        // any other code is shown as a general input error.
                        if(baseBean.getCode()==0){
                            ToastUtil.showShort("验证码已发送");
                        }else if(baseBean.getCode()==-4){
                            ToastUtil.showShort("手机号码不存在");
                        }else {
                            ToastUtil.showShort("输入错误");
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
     * 请求重置密码接口
     */
    private void getReset() {
        // Sends the new password, phone, code, app key and MODEL; only the response code is read,
        // not its data.
        ObserverUtil.transform(RetrofitFactory.newRetrofitInstance("http://api.example:6767/").create(LoginService.class)
                .getReset(EditTextUtil.getEditText(etPassword), EditTextUtil.getEditText(etPhone),EditTextUtil.getEditText(etCode),"YOUR_APP_KEY", URLService.MODEL), ResetPasswordFragment.this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver() {
                    @Override
                    protected void onNext1(BaseBean baseBean) {
                        handleReset((BaseSingleBean<ResetBean>) baseBean);
                    }
                    protected void handleReset(BaseSingleBean<ResetBean> baseBean){
                        if(baseBean.getCode()==0){
                            ToastUtil.showShort("重置密码成功,正在登录...");
                            // On code 0 the app logs in at once with the password just set.
                            getLogin();
                        }else {
                            ToastUtil.showShort("重置密码失败");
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
     * 注册登录接口
     */
    private void getLogin() {
        ObserverUtil.transform(RetrofitFactory.newRetrofitInstance("http://api.example:6767/").create(LoginService.class)
                .getLogin(EditTextUtil.getEditText(etPassword), EditTextUtil.getEditText(etPhone), "YOUR_APP_KEY", URLService.MODEL), ResetPasswordFragment.this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver() {
                    @Override
                    protected void onNext1(BaseBean baseBean) {
                        // The BaseBean is cast unchecked to BaseSingleBean<LoginBean> so the
                        // account data can be read.
                        handleLogin((BaseSingleBean<LoginBean>) baseBean);
                    }
                    protected void handleLogin(BaseSingleBean<LoginBean> baseBean){
                        // The account fields and is_login=true are stored before the code check,
                        // whatever code the response carries.
                        SpUtil.putString("phone", baseBean.getData().getPn());
                        SpUtil.putString("login_etphone",EditTextUtil.getEditText(etPhone));
                        SpUtil.putString("login_etpassword","");// the password is not kept on the phone; this clears one kept before
                        SpUtil.putString("name", baseBean.getData().getName());
                        SpUtil.putString("did", baseBean.getData().getDid());
                        SpUtil.putString("host", baseBean.getData().getHost());
                        SpUtil.putString("security", baseBean.getData().getSecurity());
                        SpUtil.putBoolean("is_login", true);
                        if(baseBean.getCode()==0) {
                            ToastUtil.showShort("登录成功");
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            // The extras name=ResetPasswordFragment and key "3" differ from the
                            // ones RegisterFragment sends.
                            intent.putExtra("name","ResetPasswordFragment");
                            intent.putExtra("3","3");
                            getActivity().startActivity(intent);
                            // Finishing the host activity keeps Back from returning to the login
                            // screens.
                            getActivity().finish();
                        }else {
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
    /**
     * 重置密码验证码、请求重置密码
     */
    @OnClick({R.id.tv_PCode, R.id.tv_PRegister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_PCode:     //重置密码验证码

                // Requests start only when EditTextUtil.isPhoneInvalid returns false;
                // CodeUtil.getCode receives the button as soon as the request has started.
                if(!EditTextUtil.isPhoneInvalid(EditTextUtil.getEditText(etPhone))) {
                    getCode();
                    CodeUtil.getCode(tvCode);
                }

                break;
            case R.id.tv_PRegister:     //请求重置密码

                // The reset request needs the same phone check, and the code and password fields
                // are sent as typed.
                if(!EditTextUtil.isPhoneInvalid(EditTextUtil.getEditText(etPhone))) {
                    getReset();
                }


                break;
        }
    }
}
