/*
 * Lists the town's complaints in two tabs chosen by mHandledTab, reloading from the server on
 * every resume and tab click. Each reply goes through showTousus, which turns the beans into title
 * and description rows with UserCenterActivity's helpers and returns them, so mList keeps the same
 * order as the rows. TousuRepeatActivity reuses showTousus for its search results. A tapped row
 * opens TousuDetailActivity, and because onResume reloads, a complaint claimed or handled there
 * appears in its new state on return.
 */
package lannobex.com.river;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lannobex.com.river.entity.RspListBean;
import lannobex.com.river.entity.TousuBean;
import lannobex.com.river.logic.AccoutLogic;
import lannobex.com.river.logic.RetrofitLogic;
import lannobex.com.river.util.ToastUtil;

/**
 * The town's complaints: those to handle (new, claimed) and those handled (closed, repeats).
 */
public class TousuDealActivity extends Activity implements AdapterView.OnItemClickListener {

    @BindView(R.id.want_bank_view)
    RelativeLayout mBankView;

    private ListView mListView;
    /**
     * false, the default, selects the pending list and true the handled one; it is passed to the
     * request unchanged, so the first load shows pending complaints.
     */
    private boolean mHandledTab;
    /**
     * Same order as the rows on screen, so onItemClick can index it by row position; replaced
     * whole by each reply.
     */
    private List<TousuBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_tousu_deal);
        ButterKnife.bind(this);
        findViewById(R.id.title_btn_right).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.title_text_name)).setText("投诉处理");
        ((TextView) findViewById(R.id.usercenter_xunhe_tab)).setText("待处理");
        ((TextView) findViewById(R.id.usercenter_report_tab)).setText("已处理");
        mListView = (ListView) findViewById(R.id.record_list);
        mListView.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than only in onCreate refreshes the list after the detail screen
        // closes.
        doReqRecord();
    }

    @OnClick(R.id.usercenter_xunhe_tab)
    public void onClickXunHeTab(View v) {
        mHandledTab = false;
        doReqRecord();
    }

    @OnClick(R.id.usercenter_report_tab)
    public void onClickReportTab(View v) {
        mHandledTab = true;
        doReqRecord();
    }

    /**
     * Also bound to the empty view's retry button, so it reloads whichever tab is current.
     */
    @OnClick(R.id.bank_content_do_req)
    public void doReqRecord() {
        RetrofitLogic.getInstance().getService().doGetTousuList(AccoutLogic.getInstance().getTownCode(), mHandledTab)
                .enqueue(new Callback<RspListBean<TousuBean>>() {
                    @Override
                    public void onResponse(Call<RspListBean<TousuBean>> call, Response<RspListBean<TousuBean>> response) {
                        mList = showTousus(TousuDealActivity.this, mListView, mBankView, response.body());
                    }

                    @Override
                    public void onFailure(Call<RspListBean<TousuBean>> call, Throwable t) {
                        // List and rows are emptied together, so a tap cannot reach beans from an
                        // earlier load.
                        mList = new ArrayList<>();
                        UserCenterActivity.showRows(TousuDealActivity.this, mListView, mBankView, new ArrayList<Map<String, String>>());
                        ToastUtil.show(TousuDealActivity.this, "网络异常");
                    }
                });
    }

    /**
     * Shows the complaints of a reply, or the empty view when there are none, and returns them.
     */
    static List<TousuBean> showTousus(Activity activity, ListView list, View bankView, RspListBean<TousuBean> body) {
        // A null body, a code other than "000000" or null data all give an empty list; e.g. code
        // "000001" yields no rows, so the empty view shows.
        List<TousuBean> tousus = body != null && body.getRtnCode().equals("000000") && body.getResponseData() != null
                ? body.getResponseData() : new ArrayList<TousuBean>();
        List<Map<String, String>> rows = new ArrayList<>();
        for (TousuBean t : tousus) {
            // Title is the number and status separated by two spaces; the description is the
            // complaint text.
            rows.add(UserCenterActivity.row(t.getTousuNo() + "  " + t.getStatus(), t.getContent()));
        }
        UserCenterActivity.showRows(activity, list, bankView, rows);
        return tousus;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position matches the bean because showTousus made one row per bean in the same
        // order.
        startActivity(new Intent(this, TousuDetailActivity.class).putExtra("INTENT_DATA", mList.get(position)));
    }

    @OnClick(R.id.main_index)
    public void doIndexBottom(View v) {
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and drops the screens
        // above it, instead of stacking a new one.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @OnClick(R.id.main_complain)
    public void doTousuBottom(View v) {
    }

    @OnClick(R.id.main_personcenter)
    public void doUser(View v) {
        startActivity(new Intent(this, UserCenterActivity.class));
    }

    @OnClick(R.id.title_btn_left)
    public void doBack(View v) {
        finish();
    }
}
