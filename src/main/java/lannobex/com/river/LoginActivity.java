/*
 * Login start screen. doLogin checks the fields and posts account and password. On a "000000"
 * reply it saves the user through AccoutLogic and the credentials in shared preferences.
 * loadRivers then replaces the stored river table with the rivers of the user's town code, and
 * route runs whether or not that second request succeeds. route keeps the login screen under a
 * password-change screen when the password breaks the length, space or all-digit rules; otherwise
 * it opens the home for the user's type and finishes. The progress dialog is a field because it
 * spans both requests and is dismissed in route or on an error.
 */
package lannobex.com.river;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lannobex.com.river.db.RiverDao;
import lannobex.com.river.entity.RspLoginBean;
import lannobex.com.river.entity.RspReachListByTownCode;
import lannobex.com.river.logic.AccoutLogic;
import lannobex.com.river.logic.RetrofitLogic;
import lannobex.com.river.model.River;
import lannobex.com.river.model.User;
import lannobex.com.river.util.SharePreferenceUtil;
import lannobex.com.river.util.ToastUtil;

/**
 * The launcher: logs in, stores the user and the rivers of the user's town, then routes a weak
 * password to ChangePasswordActivity, a town administrator to HeDaogatherActivity and a river
 * chief to MainActivity.
 */
public class LoginActivity extends Activity {

    private EditText mEtAccount;
    private EditText mEtPassword;
    /**
     * Shared by doLogin, the loadRivers callbacks and route, which dismisses it once routing
     * starts.
     */
    private ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_login);
        findViewById(R.id.title_btn_left).setVisibility(View.GONE);
        findViewById(R.id.title_btn_right).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.title_text_name)).setText("登录");
        mEtAccount = (EditText) findViewById(R.id.et_account);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.bt_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLogin();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return, so a password cleared by ChangePasswordActivity shows so.
        mEtAccount.setText(SharePreferenceUtil.getInstance().getStr("account"));
        mEtPassword.setText(SharePreferenceUtil.getInstance().getStr("password"));
    }

    /**
     * True for non-empty text of digits only.
     */
    public static boolean isNumber(String str) {
        // e.g. "123456" gives true, "12a4" false, and "" or null false, since the isEmpty check
        // runs before matches.
        return !TextUtils.isEmpty(str) && str.matches("[0-9]+");
    }

    private void doLogin() {
        // The account is trimmed but the password is kept as typed, so route's space rule sees any
        // spaces in it.
        final String account = mEtAccount.getText().toString().trim();
        final String password = mEtPassword.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.show(this, "请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(this, "请输入密码");
            return;
        }
        pd = new ProgressDialog(this);
        pd.show();
        RetrofitLogic.getInstance().getService().doLogin(account, password).enqueue(new Callback<RspLoginBean>() {
            @Override
            public void onResponse(Call<RspLoginBean> call, Response<RspLoginBean> response) {
                RspLoginBean body = response.body();
                if (body != null && body.getRtnCode().equals("000000") && body.getResponseData() != null) {
                    User user = body.getResponseData();
                    // The user and the credentials are stored before the river request, so
                    // onResume shows them again if routing leads to a password change.
                    AccoutLogic.getInstance().saveUser(user);
                    SharePreferenceUtil.getInstance().putStr("account", account);
                    SharePreferenceUtil.getInstance().putStr("password", password);
                    loadRivers(user, password);
                } else {
                    pd.dismiss();
                    // A null body, a non-"000000" code and a missing user all land here; only a
                    // body supplies a server message.
                    ToastUtil.show(LoginActivity.this, body != null ? body.getRtnMsg() : "请求异常.");
                }
            }

            @Override
            public void onFailure(Call<RspLoginBean> call, Throwable t) {
                pd.dismiss();
                ToastUtil.show(LoginActivity.this, "网络异常");
            }
        });
    }

    /**
     * Stores the rivers of the user's town for the river choosers, then routes the user.
     */
    private void loadRivers(final User user, final String password) {
        // Second request, keyed by the town code of the logged-in user; it always ends in route,
        // so a failed river list does not block login.
        RetrofitLogic.getInstance().getService().doGetReachListByTownCode(user.getTownCode()).enqueue(new Callback<RspReachListByTownCode>() {
            @Override
            public void onResponse(Call<RspReachListByTownCode> call, Response<RspReachListByTownCode> response) {
                RspReachListByTownCode body = response.body();
                if (body != null && body.getRtnCode().equals("000000") && body.getResponseData() != null) {
                    List<River> rivers = new ArrayList<>();
                    long now = System.currentTimeMillis();
                    for (RspReachListByTownCode.ResponseDataBean r : body.getResponseData()) {
                        // Each row is stamped with the same current time, taken once before the
                        // loop.
                        rivers.add(new River(false, r.getRiverBaseinfoId(), r.getCountyCode(), r.getTownCode(),
                                r.getRiverName(), r.getRiverLength(), now, now, 0));
                    }
                    RiverDao riverDao = RiverApplication.getInstance().getDaoSession().getRiverDao();
                    // Delete then insert in one transaction replaces the table, so the choosers
                    // list only this town's rivers and no duplicates from earlier logins.
                    riverDao.deleteAll();
                    riverDao.insertInTx(rivers);
                }
                route(user, password);
            }

            @Override
            public void onFailure(Call<RspReachListByTownCode> call, Throwable t) {
                // On failure the rivers stored from an earlier login stay in place.
                route(user, password);
            }
        });
    }

    private void route(User user, String password) {
        pd.dismiss();
        // Any one rule sends the user to change the password: e.g. "123456" (all digits), "abc12"
        // (5 characters), "abc 12345" (a space); "abc12345" passes all four and goes on.
        if (isNumber(password) || password.length() < 6 || password.length() > 20 || password.contains(" ")) {
            // Returns without finish, so the login screen stays under the change screen and
            // onResume refills its fields on return.
            ChangePasswordActivity.start(this, user.getUserId(), user.getUserName());
            return;
        }
        // Users of type TYPE_TOWN get HeDaogatherActivity; every other type gets MainActivity.
        startActivity(new Intent(this, user.getUserType() == User.TYPE_TOWN ? HeDaogatherActivity.class : MainActivity.class));
        finish();
    }
}
