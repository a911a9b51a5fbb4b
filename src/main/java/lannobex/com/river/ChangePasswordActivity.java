/*
 * Shows a screen that makes a user whose password was flagged as weak choose a new one, then
 * submits it to the server. start() packs the user id and name into the launching Intent, and
 * onCreate reads them back. onCreate binds views through ButterKnife and wires the submit view to
 * check both password fields locally before calling doModifyPwd through RetrofitLogic. A shared
 * ProgressDialog is shown before the request and dismissed in both callbacks. On success the
 * stored password preference is blanked and the screen closes so the user logs in again.
 */
package lannobex.com.river;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lannobex.com.river.entity.RepModel;
import lannobex.com.river.logic.RetrofitLogic;
import lannobex.com.river.util.SharePreferenceUtil;
import lannobex.com.river.util.ToastUtil;

public class ChangePasswordActivity extends Activity {
	
	@BindView(R.id.title_btn_left)
    ImageButton mTitleBtnLeft;
    @BindView(R.id.title_comm_btn_left)
    Button mTitleCommBtnLeft;
    @BindView(R.id.title_btn_right)
    ImageButton mTitleBtnRight;
    @BindView(R.id.title_comm_btn_right)
    Button mTitleCommBtnRight;
    @BindView(R.id.title_text_name)
    TextView mTitleTextName;
    @BindView(R.id.et_password1)
    EditText mEtPassword1;
    @BindView(R.id.et_password2)
    EditText mEtPassword2;
    @BindView(R.id.tv_tishi)
    TextView mTvTishi;
    @BindView(R.id.tv_sume)
    TextView mTvSume;
    /**
     * Created lazily by showMyDialog on the first submit and reused for later ones; null until
     * then.
     */
    private ProgressDialog pd;

	/**
	 * Does nothing when context is null. The extra keys "userid" and "username" must match the
	 * ones onCreate and the submit handler read back.
	 */
	public static void start(Context context, String userid, String username){
        if (context != null){
            Intent intent = new Intent(context, ChangePasswordActivity.class);
            intent.putExtra("userid", userid);
            intent.putExtra("username", username);
            context.startActivity(intent);
        }
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		// Must run after setContentView so the annotated fields can be found in the inflated
		// layout; every line below dereferences them.
		ButterKnife.bind(this);
		
		// Only the left title button is used, as a back button that just finishes the screen.
		mTitleBtnRight.setVisibility(View.GONE);
		mTitleCommBtnRight.setVisibility(View.GONE);
		mTitleTextName.setText("修改密码");
		
		mTitleBtnLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {finish(); }
		});
		
		Intent intent = getIntent();
		String username = intent.getStringExtra("username");
		// A missing username extra appears as the text null, since Java string concatenation turns
		// a null reference into "null".
		mTvTishi.setText("检测到您的账号: "+username+" 为弱密码请更改密码后使用。");
		mTvSume.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String textpassword = mEtPassword1.getText().toString();
				String textpassword2 =  mEtPassword2.getText().toString();
				hideInput();
				
				// Checks run in order and stop at the first failure, each with its own toast: no
				// spaces, then length 6 to 20 inclusive and not rejected by
				// LoginActivity.isNumber, then both fields equal. For example "abc12" fails the
				// length check even when the confirmation matches.
				if (textpassword.contains(" ")){
					ToastUtil.show(ChangePasswordActivity.this,"密码不能包含空格");
					return;
				}
				if( LoginActivity.isNumber(textpassword) || textpassword.length() < 6 || textpassword.length() > 20) {
					ToastUtil.show(ChangePasswordActivity.this,"密码必须是是6-20为英文字母、数字或符号（除空格），且不能为纯数字");
					return;
				}
				if(!textpassword.equals(textpassword2)){
					ToastUtil.show(ChangePasswordActivity.this,"输入的两次密码不相同");
					return;
				}
				
				showMyDialog();
				// The id and name are read from the launching Intent at tap time, and the new
				// password is sent exactly as typed, with no trimming.
				RetrofitLogic.getInstance().getService().doModifyPwd(intent.getStringExtra("userid"), intent.getStringExtra("username"),textpassword)
				.enqueue(new Callback<RepModel>() {
					@Override
					public void onResponse(Call<RepModel> call, Response<RepModel> response) {
						if (response != null) {
							if (response.isSuccessful()) {
								RepModel body = response.body();
								if (body != null){
									
									// Only rtnCode "000000" counts as success; any other code
									// shows the server's rtnMsg as it is. A null body shows no
									// toast at all.
									if(body.getRtnCode().equals("000000")){
										
										// Blanks the stored "password" preference so the old value
										// is no longer kept in SharePreferenceUtil.
										SharePreferenceUtil.getInstance().putStr("password", "");
										
										ChangePasswordActivity.this.finish();
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												ToastUtil.show(ChangePasswordActivity.this,"修改成功,请重新登录.");
											}
										});
									}else {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												ToastUtil.show(ChangePasswordActivity.this,body.getRtnMsg());
											}
										});
									}
								}
							} else {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										ToastUtil.show(ChangePasswordActivity.this,"请求异常.");
									}
								});
							}
						} else {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									ToastUtil.show(ChangePasswordActivity.this,"请求异常.");
								}
							});
						}
						// Reached on every onResponse path, including a null body or an
						// unsuccessful status, so the dialog is closed after any reply.
						dismissMyDialog();
					}
					
					@Override
					public void onFailure(Call<RepModel> call, Throwable t) {
						// Failures where no response arrives land here instead of onResponse; the
						// dialog is closed before the short toast.
						dismissMyDialog();
						ToastUtil.showShortToast(ChangePasswordActivity.this, "网络异常.");
					}
				});
			}
		});
	}
	
	/**
	 * 隐藏输入法
	 */
	protected void hideInput(){
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// peekDecorView returns null when the window has no decor view yet, and the guard skips
		// hiding in that case.
		View v = getWindow().peekDecorView();
		if (null != v) {
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}

	private void showMyDialog(){
        if (pd == null){
            pd = new ProgressDialog(this);
        }
        pd.show();
    }

    private void dismissMyDialog(){
        // Checking isShowing lets this run safely when the dialog was never created or is already
        // closed.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }
}
