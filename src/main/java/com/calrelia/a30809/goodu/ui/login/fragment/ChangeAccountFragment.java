/*
 * Screen for moving an account to a different phone number. The user enters a phone number, asks
 * for a verification code, then submits the number, code and password. Both clicks pass through
 * onViewClicked, which rejects an invalid phone number before any request is made. getCode sends
 * the number with an MD5-derived sign, and getChangePhone sends all three fields and, on code 0,
 * opens LoginFragment. Each request builds a fresh LoginService from RetrofitFactory, runs through
 * ObserverUtil.transform bound to this fragment, and reports its result as a toast.
 */
package com.calrelia.a30809.goodu.ui.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lf.applibrary.base.BaseDefaultFragment;
import com.example.lf.applibrary.engine.RetrofitFactory;
import com.example.lf.applibrary.engine.SubscriberFactory;
import com.example.lf.applibrary.util.CodeUtil;
import com.example.lf.applibrary.util.EditTextUtil;
import com.example.lf.applibrary.utils.ObserverUtil;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.service.LoginService;
import com.calrelia.a30809.goodu.service.URLService;
import com.nordelor.common.bean.BaseBean;
import com.nordelor.common.engine.proxy.SimpleObserver;
import com.nordelor.common.exception.ExceptionCause;
import com.nordelor.common.utils.DESUtils;
import com.nordelor.common.utils.ToastUtil;

public class ChangeAccountFragment extends BaseDefaultFragment {
    /**
     * Phone number read by both requests, and the only input checked before either request is
     * sent.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @Override
    public int getResLayoutId() {
        return R.layout.fragment_changeaccount;
    }

    @Override
    public String initHeadTitle() {
        return "更换手机号";
    }

    @OnClick({R.id.tv_code, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // An invalid number stops here, so neither the request nor the CodeUtil step
                // starts.
                if (EditTextUtil.isPhoneInvalid(EditTextUtil.getEditText(etPhone))) {
                    return;
                }
                getCode();
                // This runs as soon as getCode returns, without waiting for the server's reply,
                // because getCode only starts an asynchronous request.
                CodeUtil.getCode(tvCode);
                break;
            case R.id.tv_confirm:
                // Only the phone number is checked here; the code and password go to the server as
                // typed.
                if (EditTextUtil.isPhoneInvalid(EditTextUtil.getEditText(etPhone))) {
                    return;
                }
                getChangePhone();
                break;
            default:
                break;
        }
    }

    private void getCode(){
        String md5Str = null;
        try {
            // signature: MD5 of the phone number plus a salt, middle 16 characters are sent
            md5Str = DESUtils.getMD5Str(etPhone.getText().toString().trim() + "YOUR_SALT");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // substring(8, 24) keeps indexes 8 through 23, which drops the first and last 8 characters
        // of a 32-character hex digest.
        String sign = md5Str.substring(8, 24);
        LoginService service = RetrofitFactory.newRetrofitInstance(URLService.URLDATA).create(LoginService.class);
                ObserverUtil.transform(service.getPnCode(EditTextUtil.getEditText(etPhone), sign),this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
                    @Override
                    protected void onNext1(BaseBean bean) {
                        // Code 0 means the code was sent and -4 means the number was not found;
                        // any other code gets a generic input-error toast.
                        if(bean.getCode()==0){
                            ToastUtil.showShort("验证码已发送");
                        }else if(bean.getCode()==-4){
                            ToastUtil.showShort("手机号码不存在");
                        }else {
                            ToastUtil.showShort("输入错误");
                        }
                    }

                    @Override
                    protected void onRequestError(ExceptionCause exceptionCause) {
                        super.onRequestError(exceptionCause);
                        // Prefixing an empty string turns showMsg() into a String, so a null
                        // message is shown as "null" rather than passed on as null.
                        ToastUtil.showShort(""+exceptionCause.showMsg());
                    }
                }));
    }
    private void getChangePhone(){
        LoginService service = RetrofitFactory.newRetrofitInstance(URLService.URLDATA).create(LoginService.class);
        ObserverUtil.transform(service.getChangePhone(EditTextUtil.getEditText(etPhone),
                                        EditTextUtil.getEditText(etCode),EditTextUtil.getEditText(etPassword)),this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
                    @Override
                    protected void onNext1(BaseBean bean) {
                        // Only code 0 is acted on: it shows a success toast and switches to
                        // LoginFragment. Any other code ends silently.
                        if(bean.getCode()==0){
                            ToastUtil.showShort("账户修改成功");
                            // ChangeAccountFragment.this is needed because a bare this here refers
                            // to the anonymous observer.
                            ChangeAccountFragment.this.addFragment(new LoginFragment(),true);
                        }
                    }

                    @Override
                    protected void onRequestError(ExceptionCause exceptionCause) {
                        super.onRequestError(exceptionCause);
                        ToastUtil.showShort(""+exceptionCause.showMsg());
                    }
                }));
    }
}
