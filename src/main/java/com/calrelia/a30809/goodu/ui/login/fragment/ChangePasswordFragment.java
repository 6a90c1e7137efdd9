/*
 * Screen for changing the signed-in user's password from an old one to a new one. The confirm
 * click runs onViewClicked, which returns early when either field is empty and otherwise calls
 * getUpt. getUpt packs both values into a JSON body, posts it through a fresh LoginService bound
 * to this fragment, and shows a toast on success or the error message on failure.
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
import com.example.lf.applibrary.util.EditTextUtil;
import com.example.lf.applibrary.utils.ObserverUtil;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.service.LoginService;
import com.calrelia.a30809.goodu.service.URLService;
import com.nordelor.common.bean.BaseBean;
import com.nordelor.common.engine.proxy.SimpleObserver;
import com.nordelor.common.exception.ExceptionCause;
import com.nordelor.common.utils.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordFragment extends BaseDefaultFragment {
    @BindView(R.id.et_oldPassword)
    EditText etOldPassword;
    @BindView(R.id.et_newPassword)
    EditText etNewPassword;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @Override
    public int getResLayoutId() {
        return R.layout.fragment_uptpassword;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

    }

    @Override
    public String initHeadTitle() {
        return "密码修改";
    }


    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        // Only emptiness is checked; no rule on length or on the two passwords differing is
        // applied here.
        if (EditTextUtil.isEmptyInput(EditTextUtil.getEditText(etOldPassword)) || EditTextUtil.isEmptyInput(EditTextUtil.getEditText(etNewPassword))) {
            return;
        }
        getUpt();
    }
    private void getUpt(){
        LoginService service = RetrofitFactory.newRetrofitInstance(URLService.URLDATA).create(LoginService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ogiPwd", EditTextUtil.getEditText(etOldPassword));
            jsonObject.put("pwd", EditTextUtil.getEditText(etNewPassword));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is sent as raw JSON with content type application/json, not as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        ObserverUtil.transform(service.getUpt(body),this)
        .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
            @Override
            protected void onNext1(BaseBean bean) {
                // Only code 0 produces feedback; other codes end without a toast, and the fragment
                // stays open in either case.
                if(bean.getCode()==0){
                    ToastUtil.showShort("密码修改成功");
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
